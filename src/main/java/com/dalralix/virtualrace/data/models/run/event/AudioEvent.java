/*
 * Persists an audio moment of a run as a Realm object. It holds start and end dates, titles for
 * before and after completion, an artwork path, a caption, an icon, a scene identifier and a
 * completed flag. It implements RunEvent for its time span and UpdatableModel so that update can
 * merge a newly received copy into the stored one. The icon is kept as the enum constant's name
 * string and converted back on read. Public getters and setters go through the realmGet$/realmSet$
 * accessors, which hold the field values.
 */
package com.dalralix.virtualrace.data.models.run.event;

import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.AudioEventRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.util.Date;

import rx.Observable;

@RealmClass
public class AudioEvent implements UpdatableModel<AudioEvent>, RunEvent, AudioEventRealmProxyInterface {
    private Date startTime;
    private Date endTime;
    private String preCompletionTitle;
    private String postCompletionTitle;
    private String artworkPath;
    private String caption;
    /**
     * Name of an AudioRunEventInfo.ICON_ID constant, stored as text; renaming a constant makes
     * getIconId fail for rows saved under the old name.
     */
    private String iconId;
    private boolean completed;
    /**
     * Flag reported by isDefault; the constructors set it.
     */
    private boolean isDefault;
    private String sceneIdentifier;

    public AudioEvent(){
        this(false);
    }
    public AudioEvent(boolean isDefault){
        this.realmSet$isDefault(isDefault);
    }

    @Override
    @Deprecated
    public long getId() {
        // Audio events carry no server id, so this always throws IllegalAccessError; the
        // @Deprecated mark makes callers get a compile warning.
        throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
    }

    /**
     * Merges updatedItem into this event and returns true when any field was written. updatedItem
     * must be non-null because it is dereferenced without a check. Artwork path, caption, icon and
     * scene identifier are never changed here.
     */
    @Override
    public boolean update(ItemRepository itemRepository, AudioEvent updatedItem) {
        boolean updated = false;
        // Times are write-once: they are copied only while this event's own value is null. The
        // branch counts as an update even if the incoming time is also null.
        if(this.getStartTime() == null){
            realmSet$startTime(updatedItem.getStartTime());
            updated = true;
        }
        if(this.getEndTime() == null){
            realmSet$endTime(updatedItem.getEndTime());
            updated = true;
        }
        // A title changes only to a non-null value that differs, so a null incoming title never
        // clears a stored one; for example, stored "A" with incoming null keeps "A".
        if(updatedItem.getPreCompletionTitle() != null
                && !updatedItem.getPreCompletionTitle().equals(getPreCompletionTitle())) {
            realmSet$preCompletionTitle(updatedItem.getPreCompletionTitle());
            updated = true;
        }
        if(updatedItem.getPostCompletionTitle() != null
                && !updatedItem.getPostCompletionTitle().equals(getPostCompletionTitle())) {
            realmSet$postCompletionTitle(updatedItem.getPostCompletionTitle());
            updated = true;
        }
        // Completion follows the incoming flag both ways, so a stored true can be reset to false.
        if(realmGet$completed() != updatedItem.realmGet$completed()){
            realmSet$completed(updatedItem.realmGet$completed());
            updated = true;
        }
        return updated;
    }

    @Override
    public Observable<AudioEvent> asObservable() {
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

    @Override
    public boolean isDefault() {
        return realmGet$isDefault();
    }

    @Override
    public Date getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(Date startTime){
        realmSet$startTime(startTime);
    }

    @Override
    public Date getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(Date endTime){
        realmSet$endTime(endTime);
    }

    public String getPreCompletionTitle() {
        return realmGet$preCompletionTitle();
    }

    public void setPreCompletionTitle(String title) {
        realmSet$preCompletionTitle(title);
    }

    public String getPostCompletionTitle() {
        return realmGet$postCompletionTitle();
    }

    public void setPostCompletionTitle(String title) {
        realmSet$postCompletionTitle(title);
    }

    public String getArtworkPath() {
        return realmGet$artworkPath();
    }

    public void setArtworkPath(String artworkPath) {
        realmSet$artworkPath(artworkPath);
    }

    public String getCaption() {
        return realmGet$caption();
    }

    public void setCaption(String caption) {
        realmSet$caption(caption);
    }

    /**
     * Converts the stored name back with valueOf, which throws IllegalArgumentException for an
     * unknown name and NullPointerException when no icon was ever set.
     */
    public AudioRunEventInfo.ICON_ID getIconId() {
        return AudioRunEventInfo.ICON_ID.valueOf(realmGet$iconId());
    }

    public void setIconId(AudioRunEventInfo.ICON_ID iconId) {
        // Stores the constant's name; passing a null iconId throws NullPointerException here.
        realmSet$iconId(iconId.name());
    }

    public String getSceneIdentifier() {
        return realmGet$sceneIdentifier();
    }

    public void setSceneIdentifier(String sceneIdentifier) {
        realmSet$sceneIdentifier(sceneIdentifier);
    }

    public void setCompleted(boolean completed) {
        realmSet$completed(completed);
    }

    public boolean isCompleted() {
        return realmGet$completed();
    }

    @Override
    public String realmGet$artworkPath() {
        return artworkPath;
    }

    @Override
    public String realmGet$caption() {
        return caption;
    }

    @Override
    public boolean realmGet$completed() {
        return completed;
    }

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public String realmGet$iconId() {
        return iconId;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$postCompletionTitle() {
        return postCompletionTitle;
    }

    @Override
    public String realmGet$preCompletionTitle() {
        return preCompletionTitle;
    }

    @Override
    public String realmGet$sceneIdentifier() {
        return sceneIdentifier;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$artworkPath(String artworkPath) {
        this.artworkPath = artworkPath;
    }

    @Override
    public void realmSet$caption(String caption) {
        this.caption = caption;
    }

    @Override
    public void realmSet$completed(boolean completed) {
        this.completed = completed;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$iconId(String iconId) {
        this.iconId = iconId;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$postCompletionTitle(String postCompletionTitle) {
        this.postCompletionTitle = postCompletionTitle;
    }

    @Override
    public void realmSet$preCompletionTitle(String preCompletionTitle) {
        this.preCompletionTitle = preCompletionTitle;
    }

    @Override
    public void realmSet$sceneIdentifier(String sceneIdentifier) {
        this.sceneIdentifier = sceneIdentifier;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }
}
