/*
 * Mission type string and version number, with an enum that maps each known type key to a
 * constant.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

import android.support.annotation.Nullable;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class MissionTypeInfoScript {
    String type = "";
    int version;

    // Type and version joined by a space, so race and 2 give "race 2".
    public String toString() {
        return this.type + " " + this.version;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public enum MISSION_TYPE {
        NULL(""),
        STORY("story"),
        SUPPLY("supply"),
        AIRDROP("airdrop"),
        RACE("race"),
        RADIO("radio"),
        TIMED("timed"),
        INTERVAL("interval");

        private final String key;

        MISSION_TYPE(String key) {
            this.key = key;
        }

        public final String getValue() {
            return this.key;
        }

        /**
         * Linear, case-insensitive scan of the constants by key: "RACE" or "race" both give RACE,
         * and a null or unknown key gives null.
         */
        @Nullable
        public static MISSION_TYPE getEnum(String key) {
            for (MISSION_TYPE v : values()) {
                if (v.getValue().equalsIgnoreCase(key)) {
                    return v;
                }
            }
            return null;
        }
    }

}
