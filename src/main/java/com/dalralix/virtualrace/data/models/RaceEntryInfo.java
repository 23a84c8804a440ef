/*
 * A Realm-stored record of one race and whether it has been paid for; a new instance starts
 * unpaid, with an empty race name.
 */
package com.dalralix.virtualrace.data.models;

import io.realm.RealmObject;

public class RaceEntryInfo extends RealmObject {

    private boolean has_paid;
    private String race;

    public RaceEntryInfo() {
        this.has_paid = false;
        this.race = "";
    }

    public boolean hasPaid() {
        return has_paid;
    }

    public String getRace() {
        return race;
    }
}
