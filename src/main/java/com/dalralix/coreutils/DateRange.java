/*
 * Represents a span between two dates that may have zero length but never runs backwards. contains
 * treats the span as half-open, including the start and excluding the end.
 */
package com.dalralix.coreutils;

import java.util.Date;

public class DateRange {
    public DateRange(Date startDate, Date endDate) {
        // Both ends are required and the end must not precede the start; equal ends are allowed
        // and give an empty range.
        if (startDate == null || endDate == null || endDate.before(startDate)) {
            throw new RuntimeException();
        }

        mStartDate = startDate;
        mEndDate = endDate;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    private Date mStartDate;

    public Date getEndDate() {
        return mEndDate;
    }

    private Date mEndDate;

    public boolean isEmpty() {
        return mStartDate.equals(mEndDate);
    }

    public boolean contains(Date date) {
        // For a range from 1000 to 2000 ms, 1000 is inside and 2000 is not, so an empty range
        // contains no date.
        return !date.before(mStartDate) && (date.before(mEndDate));
    }

    public Date getMiddleDate() {
        long interval = mEndDate.getTime() - mStartDate.getTime();
        // For a start of 1000 ms and an end of 2000 ms, the interval is 1000 and the midpoint 1500
        // ms; the double product is cast back to whole milliseconds.
        return new Date((long) (mStartDate.getTime() + interval * 0.5));
    }

    @Override
    public String toString() {
        String result = "\t StartDate: " + mStartDate.toString() + "," + "\t EndDate: " + mEndDate.toString();
        return "DateRange {" + result + "}";
    }

    @Override
    public int hashCode() {
        return getStartDate().hashCode() ^ getEndDate().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateRange)) {
            return false;
        }
        DateRange range = (DateRange) o;
        return getStartDate().equals(range.getStartDate()) && getEndDate().equals(range.getEndDate());
    }
}
