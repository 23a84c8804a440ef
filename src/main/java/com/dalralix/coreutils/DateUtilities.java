/*
 * Helpers for picking, shifting and ISO-formatting java.util.Date values, and for counting
 * calendar days between two instants in the default time zone.
 */
package com.dalralix.coreutils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateUtilities {
	private static final DateTimeFormatter DATE_FORMATTER = ISODateTimeFormat.dateTimeNoMillis();

	/**
	 * When the two dates are equal, earlierOf returns date2 and laterOf returns date1.
	 */
	public static Date earlierOf(Date date1, Date date2) {
		return date1.before(date2) ? date1 : date2;
	}

	public static Date laterOf(Date date1, Date date2) {
		return date1.before(date2) ? date2 : date1;
	}


	public static Date addSeconds(Date date, double seconds) {
		// Seconds are turned into milliseconds with truncation toward zero, so 1.2345 s adds 1234
		// ms, and a negative value moves the date back.
		long dateTime = (long) (date.getTime() + (long) (seconds * 1000));
		return new Date(dateTime);
	}

    public static String getISOString(Date date)
    {
        // Prints through a Joda DateTime in the default zone; the format has no milliseconds, so
        // any millisecond part is dropped.
        return DATE_FORMATTER.print(new DateTime(date));
    }

    public static Date parseISOString(String isoString)
    {
        // Joda throws IllegalArgumentException when the string does not fit the format.
        return DATE_FORMATTER.parseDateTime(isoString).toDate();
    }

    public static int getCalendarDaysBetween(long startDate, long endDate)
    {
        Calendar startDay = Calendar.getInstance();
        startDay.setTimeInMillis(startDate);
        // Both instants are moved to midnight of their own local day, so 23:00 on one day to 01:00
        // on the next counts as 1, and an end before the start gives a negative count.
        truncateCalendar(startDay);

        Calendar endDay = Calendar.getInstance();
        endDay.setTimeInMillis(endDate);
        truncateCalendar(endDay);

        // rounded so that days of 23 or 25 hours (daylight saving changes) still count as one day
        return (int)Math.round((endDay.getTimeInMillis() - startDay.getTimeInMillis()) / (double) millisecondsInDay);
    }

    private static void truncateCalendar(Calendar date)
    {
        date.set(Calendar.MILLISECOND, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.HOUR_OF_DAY, 0);
    }

    private static final int millisecondsInDay = 24 * 60 * 60 * 1000;
}
