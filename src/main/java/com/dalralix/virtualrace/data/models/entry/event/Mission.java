/*
 * Stores one mission, keyed by a string code, with an optional distance and the time of its last
 * change. As in DocumentDownload, getId throws because the record has no numeric id. update copies
 * a differing non-null distance from a mission with the same code. isDefault treats a missing code
 * as the default record.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import android.text.TextUtils;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.MissionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import rx.Observable;

@RealmClass
public class Mission implements UpdatableModel<Mission>, MissionRealmProxyInterface {
    @PrimaryKey private String code;
    /**
     * Boxed Integer so that null can mean no distance; update never copies a null over a stored
     * value.
     */
    private Integer distance;

    private long updateTimestamp;

    @Override
    public long getId() {
        throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    public Integer getDistance() {
        return realmGet$distance();
    }

    public void setDistance(Integer distance) {
        this.realmSet$distance(distance);
    }

    /**
     * Returns false unless the local code is non-null and equal to the incoming one, and the
     * incoming mission is loaded and valid.
     */
    @Override
    public boolean update(ItemRepository repository, Mission newMission) {
        boolean didChange = false;
        if (newMission != null && getCode() != null && getCode().equals(newMission.realmGet$code()) && newMission.isLoaded() && newMission.isValid()){
            // Integers are compared with equals: a stored 5000 and an incoming 5000 mean no change
            // and no timestamp, and an incoming null keeps the stored distance.
            if (newMission.realmGet$distance() != null && !newMission.realmGet$distance().equals(realmGet$distance())){
                didChange = true;
                this.realmSet$distance(newMission.realmGet$distance());
            }

            if (didChange) {
                this.realmSet$updateTimestamp(System.currentTimeMillis());
            }
        }
        return didChange;
    }

    @Override
    public Observable<Mission> asObservable() {
        return RealmObject.asObservable(this);
    }

    @Override
    public boolean isLoaded() {
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isValid() {
        return RealmObject.isValid(this);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one counts as default.
     */
    @Override
    public boolean isDefault() {
        return TextUtils.isEmpty(realmGet$code());
    }

    public long getUpdateTimestamp() {
        return realmGet$updateTimestamp();
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public Integer realmGet$distance() {
        return distance;
    }

    @Override
    public long realmGet$updateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$distance(Integer distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$updateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
