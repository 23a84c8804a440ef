/*
 * Stores a pace, a distance paired with a time, as a Realm record by splitting each DistanceSpan
 * and TimeSpan into a numeric value and a unit-name string. The span getters rebuild the objects
 * from these columns with valueOf. The setters write or clear both columns of a pair together, so
 * a span reads back as null whenever it was set to null or never set.
 */
package com.dalralix.virtualrace.data.models.run;

import io.realm.PaceRealmProxyInterface;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

@RealmClass
public class Pace implements PaceRealmProxyInterface, RealmModel {

    @PrimaryKey
    private String id;

    private Double distanceValue;
    private String distanceUnit;
    private Long timeValue;
    private String timeUnit;

    /**
     * Each new instance gets a random UUID string as its primary key, so objects created
     * separately do not collide on insert.
     */
    public Pace() {
        realmSet$id(UUID.randomUUID().toString());
    }

    public DistanceSpan getDistanceSpan() {
        // The unit column alone decides whether a distance is present, and the span is rebuilt
        // from the name that setDistanceSpan stored with toString.
        if (realmGet$distanceUnit() != null) {
            return new DistanceSpan(DistanceUnit.valueOf(realmGet$distanceUnit()), realmGet$distanceValue());
        }
        return null;
    }

    public void setDistanceSpan(DistanceSpan span) {
        if (span != null) {
            realmSet$distanceValue(span.getValue());
            realmSet$distanceUnit(span.getDistanceUnit().toString());
        } else {
            realmSet$distanceValue(null);
            realmSet$distanceUnit(null);
        }
    }

    public TimeSpan getTimeSpan() {
        if (realmGet$timeUnit() != null) {
            // For example, a span of 90 in TimeUnit.SECONDS is stored as "SECONDS" and 90 and
            // comes back as the same TimeSpan. A name that is not a TimeUnit constant makes
            // valueOf throw IllegalArgumentException.
            return new TimeSpan(TimeUnit.valueOf(realmGet$timeUnit()), realmGet$timeValue());
        }
        return null;
    }

    /**
     * Passing null clears both columns, so getTimeSpan afterwards returns null instead of a
     * half-filled span.
     */
    public void setTimeSpan(TimeSpan timeSpan) {
        if (timeSpan != null) {
            realmSet$timeValue(timeSpan.getValue());
            realmSet$timeUnit(timeSpan.getTimeUnit().toString());
        } else {
            realmSet$timeUnit(null);
            realmSet$timeValue(null);
        }
    }

    /**
     * Raw column accessors for the Realm proxy interface, which the span methods above go through.
     */
    public String realmGet$distanceUnit() {
        return this.distanceUnit;
    }

    public Double realmGet$distanceValue() {
        return this.distanceValue;
    }

    public String realmGet$id() {
        return this.id;
    }

    public String realmGet$timeUnit() {
        return this.timeUnit;
    }

    public Long realmGet$timeValue() {
        return this.timeValue;
    }

    public void realmSet$distanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void realmSet$distanceValue(Double distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$timeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void realmSet$timeValue(Long timeValue) {
        this.timeValue = timeValue;
    }
}
