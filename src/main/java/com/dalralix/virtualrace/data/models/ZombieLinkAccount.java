package com.dalralix.virtualrace.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Zombie Link data object.
 */
public class ZombieLinkAccount extends RealmObject {

    @PrimaryKey
    private String id;
    private String username;
    /**
     * Can be null until it is set.
     */
    private RealmList<RaceEntryInfo> purchasedRaces;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    public void setPurchasedRaces(RealmList<RaceEntryInfo> purchasedRaces) {
        this.purchasedRaces = purchasedRaces;
    }

    /**
     * The purchased races, each with whether the user has paid for it.
     */
    public RealmList<RaceEntryInfo> getPurchasedRaces() {
        return purchasedRaces;
    }
}
