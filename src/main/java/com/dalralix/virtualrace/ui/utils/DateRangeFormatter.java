package com.dalralix.virtualrace.ui.utils;

import java.text.DateFormat;
import java.util.Date;

/**
 * Writes the span of an event or race as two dates in the device's medium date style.
 */
public class DateRangeFormatter {

    public static String formatDateRange(Date start, Date end) {
        // A new instance on each call, since DateFormat is not thread-safe; the locale is read at
        // call time.
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return format.format(start) + " - " + format.format(end);
    }
}
