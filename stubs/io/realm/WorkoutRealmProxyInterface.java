// Stands in for the interface that Realm's annotation processor generates for the model Workout:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface WorkoutRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$rank();
    public void realmSet$rank(int value);
    public com.dalralix.virtualrace.data.models.entry.event.RunDescription realmGet$run_description();
    public void realmSet$run_description(com.dalralix.virtualrace.data.models.entry.event.RunDescription value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
