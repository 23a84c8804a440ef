/*
 * Realm-stored description of a run is keyed by a locally generated UUID instead of a server id.
 * It holds a title, share text, short and full descriptions, a banner, a thumbnail, a completion
 * flag and a list of Mission objects. The public getters and setters go through the
 * realmGet$/realmSet$ accessors of the Realm proxy interface, so field access follows the same
 * path as the merge in update. update folds a received copy into this object field by field and
 * hands the mission list to ItemRepository. It stamps updateTimestamp only when something changed
 * and returns whether it did.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import com.google.gson.annotations.SerializedName;
import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RunDescriptionRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.UUID;

import rx.Observable;

@RealmClass
public class RunDescription implements UpdatableModel<RunDescription>, RunDescriptionRealmProxyInterface {

  /**
   * Both constructors generate this primary key, and update never copies it, so a merged object
   * keeps its own key.
   */
  @PrimaryKey
  private String localId;
  private String title;
  /**
   * Gson fills this field from the JSON key social_media_text.
   */
  @SerializedName("social_media_text")
  private String shareText;
  private RealmList<Mission> missions;
  /**
   * This is a boxed Boolean, so it can be null; update ignores a null source value and keeps the
   * current one.
   */
  private Boolean is_completed;
  private String banner;
  private String short_description;
  private String full_description;
  private String thumbnail;
  /**
   * Set only through the boolean constructor or realmSet$isDefault; update does not merge it.
   */
  private boolean isDefault;

  /**
   * Holds the System.currentTimeMillis() value of the last update that changed anything; it stays
   * 0 until then.
   */
  private long updateTimestamp;

  /**
   * Each instance gets a fresh random UUID and an empty mission list, so getMissions does not
   * return null for objects built here.
   */
  public RunDescription() {
    this.localId = UUID.randomUUID().toString();
    this.missions = new RealmList<>();
  }

  /**
   * Does the same as the no-arg constructor but also sets the isDefault flag.
   */
  public RunDescription(boolean isDefault) {
    this.localId = UUID.randomUUID().toString();
    this.missions = new RealmList<>();
    this.isDefault = isDefault;
  }

  /**
   * Callers must identify this model by getLocalId, because getId always throws
   * IllegalAccessError.
   */
  @Override
  public long getId() {
    // This doesn't have an ID returned from the endpoint
    throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
  }

  public String getBanner() {
    return realmGet$banner();
  }

  public void setBanner(String banner) {
    realmSet$banner(banner);
  }

  public Boolean isCompleted() {
    return realmGet$is_completed();
  }

  public void setIsCompleted(Boolean isCompleted) {
    realmSet$is_completed(isCompleted);
  }

  public String getShortDescription() {
    return realmGet$short_description();
  }

  public void setFullDescription(String full_description) {
    realmSet$full_description(full_description);
  }

  public String getFullDescription() {
    return realmGet$full_description();
  }

  public void setShortDescription(String short_description) {
    realmSet$short_description(short_description);
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  /**
   * Merges src into this object. When src is null, not loaded or no longer valid, nothing changes
   * and false is returned. Each scalar field is copied only when src's value is non-null and
   * differs, so src can never clear a field. With title "Race" here and null in src, the title
   * stays "Race"; with "Race 2" in src it becomes "Race 2" and the result is true.
   */
  @Override
  public boolean update(ItemRepository repository, RunDescription src) {
    boolean updated = false;
    if (src != null && src.isLoaded() && src.isValid()) {
      if (src.realmGet$title() != null && !src.realmGet$title().equals(realmGet$title())) {
        realmSet$title(src.realmGet$title());
        updated = true;
      }

      if (src.realmGet$short_description() != null && !src.realmGet$short_description().equals(realmGet$short_description())) {
        realmSet$short_description(src.realmGet$short_description());
        updated = true;
      }

      if (src.realmGet$banner() != null && !src.realmGet$banner().equals(realmGet$banner())) {
        realmSet$banner(src.realmGet$banner());
        updated = true;
      }

      if (src.realmGet$is_completed() != null && !src.realmGet$is_completed().equals(realmGet$is_completed())) {
        realmSet$is_completed(src.realmGet$is_completed());
        updated = true;
      }

      if (src.realmGet$full_description() != null && !src.realmGet$full_description().equals(realmGet$full_description())) {
        realmSet$full_description(src.realmGet$full_description());
        updated = true;
      }

      if (src.realmGet$thumbnail() != null && !src.realmGet$thumbnail().equals(realmGet$thumbnail())) {
        realmSet$thumbnail(src.realmGet$thumbnail());
        updated = true;
      }

      if (src.realmGet$shareText() != null && !src.realmGet$shareText().equals(realmGet$shareText())) {
        realmSet$shareText(src.realmGet$shareText());
        updated = true;
      }

      // The repository call sits on the left of ||, so the mission list is merged on every call,
      // even when a scalar has already changed. Its result alone can also make the update count as
      // a change.
      if (repository.updateMissionRealmList(realmGet$missions(), src.realmGet$missions()) || updated) {
        updated = true;
      }
    }

    // The timestamp moves only when something changed, and that includes a change reported for the
    // missions.
    if (updated) {
      realmSet$updateTimestamp(System.currentTimeMillis());
    }

    return updated;
  }

  @Override
  public Observable<RunDescription> asObservable() {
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

  public String getLocalId() {
    return realmGet$localId();
  }

  public void setLocalId(String localId) {
    realmSet$localId(localId);
  }

  public RealmList<Mission> getMissions() {
    return realmGet$missions();
  }

  public void setMissions(RealmList<Mission> missions) {
    realmSet$missions(missions);
  }

  public String getThumbnail() {
    return realmGet$thumbnail();
  }

  public String getShareText() {
    return realmGet$shareText();
  }

  public long getUpdateTimestamp() {
    return realmGet$updateTimestamp();
  }

  @Override
  public String realmGet$banner() {
    return this.banner;
  }

  @Override
  public String realmGet$full_description() {
    return this.full_description;
  }

  @Override
  public boolean realmGet$isDefault() {
    return this.isDefault;
  }

  @Override
  public Boolean realmGet$is_completed() {
    return this.is_completed;
  }

  @Override
  public String realmGet$localId() {
    return this.localId;
  }

  /**
   * Returns the raw RealmList type that the proxy interface declares; getMissions returns the same
   * list typed as RealmList<Mission>.
   */
  @Override
  public RealmList realmGet$missions() {
    return this.missions;
  }

  @Override
  public String realmGet$shareText() {
    return this.shareText;
  }

  @Override
  public String realmGet$short_description() {
    return this.short_description;
  }

  @Override
  public String realmGet$thumbnail() {
    return this.thumbnail;
  }

  @Override
  public String realmGet$title() {
    return this.title;
  }

  @Override
  public long realmGet$updateTimestamp() {
    return this.updateTimestamp;
  }

  @Override
  public void realmSet$banner(String banner) {
    this.banner = banner;
  }

  @Override
  public void realmSet$full_description(String full_description) {
    this.full_description = full_description;
  }

  @Override
  public void realmSet$isDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  @Override
  public void realmSet$is_completed(Boolean is_completed) {
    this.is_completed = is_completed;
  }

  @Override
  public void realmSet$localId(String localId) {
    this.localId = localId;
  }

  @Override
  public void realmSet$missions(RealmList missions) {
    this.missions = missions;
  }

  @Override
  public void realmSet$shareText(String shareText) {
    this.shareText = shareText;
  }

  @Override
  public void realmSet$short_description(String short_description) {
    this.short_description = short_description;
  }

  @Override
  public void realmSet$thumbnail(String thumbnail) {
    this.thumbnail = thumbnail;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$updateTimestamp(long updateTimestamp) {
    this.updateTimestamp = updateTimestamp;
  }
}
