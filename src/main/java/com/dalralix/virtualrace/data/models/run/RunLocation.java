/*
 * Stores one GPS fix of a run as a Realm object and converts it to and from an Android Location.
 * from copies the readings out of a Location, and asLocation rebuilds a Location while skipping
 * fields that are null; runLocalId ties the fix to its run. Every public getter and setter goes
 * through the realmGet$/realmSet$ accessors rather than the fields, so values pass through Realm's
 * proxy once the object is managed. The UpdatableModel methods give no server id and never merge
 * changes, while the observable, loaded and valid checks defer to RealmObject.
 */
package com.dalralix.virtualrace.data.models.run;

import android.location.Location;
import android.support.annotation.NonNull;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.RealmObject;
import io.realm.RunLocationRealmProxyInterface;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;

import rx.Observable;

@RealmClass
public class RunLocation implements UpdatableModel<RunLocation>, RunLocationRealmProxyInterface {
  /**
   * Indexed so fixes can be queried by the local id of the run they belong to.
   */
  @Index
  private String runLocalId;
  @NonNull
  private String provider;
  private Double latitude;
  private Double longitude;
  private Double altitude;
  private Float speed;
  private Float bearing;
  private Float accuracy;
  /**
   * Indexed for time-based queries; nullable, so when it is null asLocation leaves the Location's
   * time at its default.
   */
  @Index
  private Long time; //UNIX time in millis
  /**
   * Filled from the Location altitude only when the fix reported one, so null means the altitude
   * was unknown; hasElevation tests for this.
   */
  private Double elevation;
  /**
   * Flag reported by isDefault; the constructors set it.
   */
  private boolean isDefault;

  /**
   * Stored representation of a {@link Location}.
   */
  public RunLocation() {
    // Public no-arg constructor for Realm; it delegates so every instance gets the default
    // provider name and isDefault false.
    this(false /*isDefault*/);
  }

  public RunLocation(boolean isDefault) {
    // Gives provider a non-null value up front, because the field is @NonNull and asLocation
    // passes it straight to new Location.
    this.realmSet$provider("RunLocation Provider");
    this.realmSet$isDefault(isDefault);
  }

  @NonNull
  public String getProvider() {
    return realmGet$provider();
  }

  public void setProvider(@NonNull String provider) {
    realmSet$provider(provider);
  }

  public Double getLatitude() {
    return realmGet$latitude();
  }

  public void setLatitude(Double latitude) {
    realmSet$latitude(latitude);
  }

  public Double getLongitude() {
    return realmGet$longitude();
  }

  public void setLongitude(Double longitude) {
    realmSet$longitude(longitude);
  }

  public Double getAltitude() {
    return realmGet$altitude();
  }

  public void setAltitude(Double altitude) {
    realmSet$altitude(altitude);
  }

  public Float getSpeed() {
    return realmGet$speed();
  }

  public void setSpeed(Float speed) {
    realmSet$speed(speed);
  }

  public Float getBearing() {
    return realmGet$bearing();
  }

  public void setBearing(Float bearing) {
    realmSet$bearing(bearing);
  }

  public Float getAccuracy() {
    return realmGet$accuracy();
  }

  public void setAccuracy(Float accuracy) {
    realmSet$accuracy(accuracy);
  }

  public Long getTime() {
    return realmGet$time();
  }

  public void setTime(Long time) {
    realmSet$time(time);
  }

  /**
   * Each optional field is applied only when non-null, so missing readings keep the Location's
   * defaults instead of unboxing null.
   */
  public Location asLocation() {
    Location location = new Location(realmGet$provider());
    if (realmGet$longitude() != null) {
      location.setLongitude(realmGet$longitude());
    }
    if (realmGet$latitude() != null) {
      location.setLatitude(realmGet$latitude());
    }
    if (realmGet$altitude() != null) {
      location.setAltitude(realmGet$altitude());
    }
    if (realmGet$accuracy() != null) {
      location.setAccuracy(realmGet$accuracy());
    }
    if (realmGet$time() != null) {
      location.setTime(realmGet$time());
    }
    if (realmGet$speed() != null) {
      location.setSpeed(realmGet$speed());
    }
    if (realmGet$bearing() != null) {
      location.setBearing(realmGet$bearing());
    }
    // Applied after altitude, so a stored elevation overwrites the altitude value; for example,
    // altitude 120.0 and elevation 118.5 give a Location altitude of 118.5.
    if (realmGet$elevation() != null) {
      location.setAltitude(realmGet$elevation());
    }
    return location;
  }

  /**
   * Copies a live fix into a new RunLocation that isn't yet in Realm. Location's getters return
   * primitives, so every numeric field ends up non-null, with 0 for readings the fix lacked.
   * runLocalId is left null for the caller to set.
   */
  public static RunLocation from(Location location) {
    RunLocation runLocation = new RunLocation();
    runLocation.setProvider(location.getProvider());
    runLocation.setLongitude(location.getLongitude());
    runLocation.setLatitude(location.getLatitude());
    runLocation.setAltitude(location.getAltitude());
    runLocation.setAccuracy(location.getAccuracy());
    runLocation.setTime(location.getTime());
    runLocation.setSpeed(location.getSpeed());
    runLocation.setBearing(location.getBearing());
    // Elevation is the only field guarded by a has-check, so it stays null when the fix had no
    // altitude, even though altitude itself was stored as 0.
    if (location.hasAltitude()) {
      runLocation.setElevation(location.getAltitude());
    }
    return runLocation;
  }

  @Override
  public long getId() {
    // Fixes carry no server id, so any call fails with IllegalAccessError instead of returning a
    // value.
    throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
  }

  @Override
  public boolean update(ItemRepository itemRepository, RunLocation updatedItem) {
    // Merges nothing and always reports no change.
    return false;
  }

  @Override
  public Observable<RunLocation> asObservable() {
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

  /**
   * Primitive overload, chosen by from because getAltitude returns a double; the value is boxed,
   * so this overload never stores null.
   */
  public void setElevation(double elevation) {
    realmSet$elevation(elevation);
  }

  public boolean hasElevation() {
    return realmGet$elevation() != null;
  }

  /**
   * Unboxes the stored Double, so it throws NullPointerException when no elevation was set; call
   * hasElevation first.
   */
  public double getElevation() {
    return realmGet$elevation();
  }

  public String getRunLocalId() {
    return realmGet$runLocalId();
  }

  public void setRunLocalId(String runLocalId) {
    realmSet$runLocalId(runLocalId);
  }

  /**
   * Boxed overload; passing null clears the elevation.
   */
  public void setElevation(Double elevation) {
    this.realmSet$elevation(elevation);
  }

  /**
   * These accessors read and write the backing fields directly, and every public getter and setter
   * above routes through them.
   */
  @Override
  public Float realmGet$accuracy() {
    return this.accuracy;
  }

  @Override
  public Double realmGet$altitude() {
    return this.altitude;
  }

  @Override
  public Float realmGet$bearing() {
    return this.bearing;
  }

  @Override
  public Double realmGet$elevation() {
    return this.elevation;
  }

  @Override
  public boolean realmGet$isDefault() {
    return this.isDefault;
  }

  @Override
  public Double realmGet$latitude() {
    return this.latitude;
  }

  @Override
  public Double realmGet$longitude() {
    return this.longitude;
  }

  @Override
  public String realmGet$provider() {
    return this.provider;
  }

  @Override
  public String realmGet$runLocalId() {
    return this.runLocalId;
  }

  @Override
  public Float realmGet$speed() {
    return this.speed;
  }

  @Override
  public Long realmGet$time() {
    return this.time;
  }

  @Override
  public void realmSet$accuracy(Float accuracy) {
    this.accuracy = accuracy;
  }

  @Override
  public void realmSet$altitude(Double altitude) {
    this.altitude = altitude;
  }

  @Override
  public void realmSet$bearing(Float bearing) {
    this.bearing = bearing;
  }

  @Override
  public void realmSet$elevation(Double elevation) {
    this.elevation = elevation;
  }

  @Override
  public void realmSet$isDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  @Override
  public void realmSet$latitude(Double latitude) {
    this.latitude = latitude;
  }

  @Override
  public void realmSet$longitude(Double longitude) {
    this.longitude = longitude;
  }

  @Override
  public void realmSet$provider(String provider) {
    this.provider = provider;
  }

  @Override
  public void realmSet$runLocalId(String runLocalId) {
    this.runLocalId = runLocalId;
  }

  @Override
  public void realmSet$speed(Float speed) {
    this.speed = speed;
  }

  @Override
  public void realmSet$time(Long time) {
    this.time = time;
  }
}
