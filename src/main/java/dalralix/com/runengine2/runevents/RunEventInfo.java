/*
 * Holds the start and end times recorded for one run event.
 */
package dalralix.com.runengine2.runevents;

import java.util.Date;

public interface RunEventInfo {
    void setStartTime(Date time);
    void setEndTime(Date time);
    Date getStartTime();
    Date getEndTime();
}
