/*
 * Defines a run record that Realm stores and that Gson maps to and from JSON field names. Distance
 * and time spans are kept as a unit-name string plus a number and rebuilt into span objects on
 * read. The update method merges another Run into this one field by field, treating null, zero and
 * false values as carrying no new data, replaces the pause list, merges audio events keyed by
 * start time, and reports whether anything changed. The remaining overrides pass straight through
 * to Realm's static helpers for change streams and liveness checks.
 */
package com.dalralix.virtualrace.data.models.run;

import com.google.gson.annotations.SerializedName;
import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;
import com.dalralix.virtualrace.data.models.run.event.PauseEvent;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

@RealmClass
public class Run implements UpdatableModel<Run> {
    /**
     * Indexed so Realm queries filtering or sorting on start time can use the index.
     */
    @Index
    @SerializedName("start_time")
    private Date startTime;
    @SerializedName("end_time")
    private Date endTime;
    /**
     * Boxed so the column can be null; isRace() reads null as false.
     */
    private Boolean isRace;
    @SerializedName("is_public")
    private Boolean isPublic;
    private boolean isUploaded;
    private boolean isCompleted;
    /**
     * Generated per new instance, so each locally created run gets its own key even before a
     * server id exists.
     */
    @PrimaryKey
    private String localId = UUID.randomUUID().toString();
    @SerializedName("is_anonymous")
    private Boolean isAnonymous = false;
    /**
     * Zero means no id has been assigned yet; isDefault() relies on that, and update() never
     * overwrites with zero or a negative value.
     */
    private long id;
    private long steps;
    private String mission;
    /**
     * Each span is split into a unit name and a value because the stored fields are plain strings
     * and numbers; both halves are written together by the span setters.
     */
    private String totalDistanceUnit;
    private Double totalDistanceValue;
    private String totalTimeUnit;
    private Long totalTimeValue;
    private Integer runProgressPercentage;
    private String eventName;
    private String shareText;
    private Double totalCalorieValue;
    private RealmList<PauseEvent> pauses;
    private RealmList<AudioEvent> audioEvents = new RealmList<>();
    private String runThumbnailUrl;
    private String runImageUrl;
    private String runName;
    private String gpsDataUrl;
    /**
     * Written only from update(), and only when a scalar field changed.
     */
    private long updateTimestamp;

    @Override
    public boolean update(ItemRepository itemRepository, Run updateValue) {
        boolean isDirty = false;
        if (updateValue != null) {
            // Ids of zero or less in the incoming run are ignored, so a partial update cannot
            // clear a known id.
            if (updateValue.getId() > 0 && updateValue.getId() != getId()) {
                setId(updateValue.getId());
                isDirty = true;
            }
            if (updateValue.getStartTime() != null && !updateValue.getStartTime().equals(getStartTime())) {
                setStartTime(updateValue.getStartTime());
                isDirty = true;
            }
            if (updateValue.getEndTime() != null && !updateValue.getEndTime().equals(getEndTime())) {
                setEndTime(updateValue.getEndTime());
                isDirty = true;
            }
            if (updateValue.isPublic != null && !updateValue.isPublic.equals(isPublic)) {
                setPublic(updateValue.isPublic);
                isDirty = true;
            }
            if (updateValue.getMission() != null && !updateValue.getMission().equals(getMission())) {
                setMission(updateValue.getMission());
                isDirty = true;
            }
            if (updateValue.getEventName() != null && !updateValue.getEventName().equals(getEventName())) {
                setEventName(updateValue.getEventName());
                isDirty = true;
            }
            if (updateValue.getRunName() != null && !updateValue.getRunName().equals(getRunName())) {
                setRunName(updateValue.getRunName());
                isDirty = true;
            }
            if (updateValue.getRunThumbnailUrl() != null && !updateValue.getRunThumbnailUrl().equals(getRunThumbnailUrl())) {
                setRunThumbnailUrl(updateValue.getRunThumbnailUrl());
                isDirty = true;
            }
            if (updateValue.getRunImageUrl() != null && !updateValue.getRunImageUrl().equals(getRunImageUrl())) {
                setRunImageUrl(updateValue.getRunImageUrl());
                isDirty = true;
            }
            // Zero steps counts as no data, so an existing count is never reset to zero through
            // this path.
            if (updateValue.getSteps() > 0 && updateValue.getSteps() != getSteps()) {
                setSteps(updateValue.getSteps());
                isDirty = true;
            }
            if (updateValue.isRace != null && (isRace == null || !updateValue.isRace.equals(isRace))) {
                setIsRace(updateValue.isRace);
                isDirty = true;
            }
            // Spans are applied and marked dirty whenever present, even if they equal the stored
            // values, since no equality check is made.
            DistanceSpan totalDistance = updateValue.getTotalDistance();
            if (totalDistance != null) {
                setTotalDistance(totalDistance);
                isDirty = true;
            }
            TimeSpan totalTime = updateValue.getTotalTime();
            if (totalTime != null) {
                setTotalTime(totalTime);
                isDirty = true;
            }
            if (updateValue.getRunProgressPercentage() != null && !updateValue.getRunProgressPercentage().equals(getRunProgressPercentage())) {
                setRunProgressPercentage(updateValue.getRunProgressPercentage());
                isDirty = true;
            }
            // Only a false-to-true change is copied; an incoming false never clears the uploaded
            // flag, and the completed flag below works the same way.
            if (updateValue.isUploaded() && updateValue.isUploaded() != isUploaded()) {
                setUploaded(updateValue.isUploaded());
                isDirty = true;
            }
            if (updateValue.isCompleted() && updateValue.isCompleted() != isCompleted()) {
                setIsCompleted(updateValue.isCompleted());
                isDirty = true;
            }
            // A null incoming value leaves the stored anonymity setting unchanged.
            if (updateValue.isAnonymous() != null && updateValue.isAnonymous != isAnonymous()) {
                setIsAnonymous(updateValue.isAnonymous);
                isDirty = true;
            }
            if (updateValue.getShareText() != null && !updateValue.getShareText().equals(getShareText())) {
                setShareText(updateValue.getShareText());
                isDirty = true;
            }
            // A calorie value of 0.0 is treated like null and skipped, so a computed total is not
            // replaced by an empty one.
            if (updateValue.getTotalCalorieValue() != null && updateValue.getTotalCalorieValue() != 0.0d && !updateValue.getTotalCalorieValue().equals(getTotalCalorieValue())) {
                setTotalCalorieValue(updateValue.getTotalCalorieValue());
                isDirty = true;
            }
            if (updateValue.getGpsDataUrl() != null && !updateValue.getGpsDataUrl().equals(getGpsDataUrl())) {
                setGpsDataUrl(updateValue.getGpsDataUrl());
                isDirty = true;
            }
            // The timestamp is set here, before the event lists are merged, so a call that changes
            // only pauses or audio events returns true without moving updateTimestamp.
            if (isDirty) {
                setUpdateTimestamp(System.currentTimeMillis());
            }
            // Pauses are replaced wholesale: when a list already exists its entries are deleted
            // from Realm first, then every incoming pause is added, and the result is always
            // marked dirty.
            if (updateValue.getPauseEvents() != null) {
                if (getPauseEvents() == null) {
                    pauses = new RealmList<>();
                } else {
                    getPauseEvents().deleteAllFromRealm();
                }
                getPauseEvents().addAll(updateValue.getPauseEvents());
                isDirty = true;
            }
            // Audio events are merged rather than replaced. For example, stored events starting at
            // 10 and 20 with incoming events at 20 and 30 end as 10, 20 and 30, with 20 updated in
            // place; stored events are never removed here.
            if (updateValue.getAudioEvents() != null) {
                if (getAudioEvents() == null) {
                    audioEvents = new RealmList<>();
                    getAudioEvents().addAll(updateValue.getAudioEvents());
                    isDirty = true;
                } else {
                    RealmList<AudioEvent> eventsCopy = getAudioEvents();
                    RealmList<AudioEvent> events = updateValue.getAudioEvents();
                    int count = events.size();
                    for (int i = 0; i < count; i++) {
                        AudioEvent event = events.get(i);
                        // The start time acts as the key for matching an incoming event to a
                        // stored one.
                        AudioEvent foundItem = eventsCopy.where().equalTo("startTime", event.getStartTime()).findFirst();
                        if (foundItem != null) {
                            // The event's own update is called first so it always runs, even when
                            // isDirty is already true.
                            isDirty = foundItem.update(itemRepository, event) || isDirty;
                        } else {
                            eventsCopy.add(event);
                            isDirty = true;
                        }
                    }
                }
            }
            return isDirty;
        }
        return false;
    }

    @Override
    public Observable<Run> asObservable() {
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
     * A run counts as default until it has a nonzero id.
     */
    @Override
    public boolean isDefault() {
        return getId() == 0;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMission() {
        return mission;
    }

    public void setMission(String mission) {
        this.mission = mission;
    }

    public boolean isPublic() {
        // A null column, as in a run whose visibility was never set, reads as not public.
        return isPublic == null ? false : isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public RealmList<PauseEvent> getPauseEvents() {
        return pauses;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * The stored unit name is turned back into a unit with valueOf, so it must match a constant
     * name; no unit name yields null rather than a span.
     */
    public DistanceSpan getTotalDistance() {
        return totalDistanceUnit != null ? new DistanceSpan(DistanceUnit.valueOf(totalDistanceUnit), totalDistanceValue) : null;
    }

    /**
     * Null clears both halves so the getter returns null instead of a span with a missing value.
     */
    public void setTotalDistance(DistanceSpan totalDistance) {
        if (totalDistance != null) {
            totalDistanceValue = totalDistance.getValue();
            totalDistanceUnit = totalDistance.getDistanceUnit().toString();
        } else {
            totalDistanceValue = null;
            totalDistanceUnit = null;
        }
    }

    /**
     * TimeUnit names are stored via toString, which for the standard enum is the constant name;
     * for example a span of 90000 MILLISECONDS is stored as "MILLISECONDS" and 90000, then rebuilt
     * here.
     */
    public TimeSpan getTotalTime() {
        return totalTimeUnit != null ? new TimeSpan(TimeUnit.valueOf(totalTimeUnit), totalTimeValue) : null;
    }

    public void setTotalTime(TimeSpan totalTime) {
        if (totalTime != null) {
            totalTimeValue = totalTime.getValue();
            totalTimeUnit = totalTime.getTimeUnit().toString();
        } else {
            totalTimeUnit = null;
            totalTimeValue = null;
        }
    }

    public Integer getRunProgressPercentage() {
        return runProgressPercentage;
    }

    public void setRunProgressPercentage(Integer runProgressPercentage) {
        this.runProgressPercentage = runProgressPercentage;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getRunName() {
        return runName;
    }

    public void setRunName(String runName) {
        this.runName = runName;
    }

    public String getRunThumbnailUrl() {
        return runThumbnailUrl;
    }

    public void setRunThumbnailUrl(String runThumbnailUrl) {
        this.runThumbnailUrl = runThumbnailUrl;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public RealmList<AudioEvent> getAudioEvents() {
        return audioEvents;
    }

    public Double getTotalCalorieValue() {
        return totalCalorieValue;
    }

    public void setTotalCalorieValue(Double totalCalorieValue) {
        this.totalCalorieValue = totalCalorieValue;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareText() {
        return shareText;
    }

    /**
     * Returns the boxed value as stored, so callers may receive null, unlike isPublic() and
     * isRace().
     */
    public Boolean isAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setRunImageUrl(String runImageUrl) {
        this.runImageUrl = runImageUrl;
    }

    public String getRunImageUrl() {
        return runImageUrl;
    }

    public boolean isRace() {
        return isRace == null ? false : isRace;
    }

    public void setIsRace(boolean isRace) {
        this.isRace = isRace;
    }

    public void setGpsDataUrl(String gpsDataUrl) {
        this.gpsDataUrl = gpsDataUrl;
    }

    public String getGpsDataUrl() {
        return gpsDataUrl;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    /**
     * Private so only update() stamps the time of the last field change.
     */
    private void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Starts with an empty pause list so getPauseEvents() is non-null for a newly built run.
     */
    public Run() {
        pauses = new RealmList<>();
    }
}
