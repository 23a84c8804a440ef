/*
 * Start and end dates of a run event, implemented by pause and audio events.
 */
package com.dalralix.virtualrace.data.models.run.event;

import java.util.Date;

public interface RunEvent {
  Date getStartTime();
  Date getEndTime();
}
