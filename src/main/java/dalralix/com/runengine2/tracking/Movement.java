/*
 * Holds one immutable tracker reading, a timestamp with a numeric value. Equality compares both
 * fields exactly, and the hash is built from the same two fields, so equal readings hash alike.
 */
package dalralix.com.runengine2.tracking;

public class Movement {
    private final double mValue;
    private final long mTimestamp;

    public Movement(long timestamp, double value) {
        this.mTimestamp = timestamp;
        this.mValue = value;
    }

    public long getTimestamp() {
        return this.mTimestamp;
    }

    public double getValue() {
        return this.mValue;
    }

    public boolean equals(Object other) {
        boolean isEqual = true;
        if(other != this) {
            if(other instanceof Movement) {
                Movement movement = (Movement)other;
                if(this.mTimestamp != movement.mTimestamp || this.mValue != movement.mValue) {
                    isEqual = false;
                }
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public int hashCode() {
        // Hashes the text "timestamp,value", so a reading at 1000 with value 2.5 hashes the string
        // "1000,2.5".
        return (this.mTimestamp + "," + this.mValue).hashCode();
    }

    public String toString() {
        return '<' + this.getClass().getSimpleName() + " timestamp: " + this.mTimestamp + " value: " + this.mValue + '>';
    }
}
