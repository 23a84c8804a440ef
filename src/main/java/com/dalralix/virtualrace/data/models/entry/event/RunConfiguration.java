/*
 * Mutable holder of the settings a run is built from: event and mission names, a distance or time
 * target, stride length, weight, notification text and tap Intent, images, share text, the mission
 * document bundle, a Tracker and AudioSettings. Every field starts null, or false for isRace, and
 * is filled through the setters; no setter validates its value or checks it against the others.
 * getType is the only derived value, and it is inferred from which span is set.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import android.content.Intent;

import com.dalralix.virtualrace.audio.AudioSettings;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

/**
 * Configuration parameters getting passed to a run for building.
 * Either has a distance span or a time span
 */
public class RunConfiguration {
  /**
   * These are the values returned by getType. Only the presence of distanceSpan decides between
   * them, so timeSpan is never inspected.
   */
  public static final int TYPE_DISTANCE_BASED = 1;
  public static final int TYPE_TIME_BASED = 2;

  private String eventName;
  private String mission;

  /**
   * Setting this makes the run distance-based even if timeSpan is also set.
   */
  private DistanceSpan distanceSpan;
  /**
   * If both spans are left null, getType still reports TYPE_TIME_BASED.
   */
  private TimeSpan timeSpan;

  private DistanceSpan strideLength;

  private String title;

  private String notificationTitle;
  private String notificationDetail;
  private Intent notificationIntent;

  private String runImage;

  private DocumentBundle<MissionScript> documentBundle;
  private Tracker tracker;

  private AudioSettings audioSettings;

  private String runThumbnail;
  private String shareText;

  private WeightSpan weight;

  /**
   * Defaults to false, so a configuration is not a race unless setIsRace(true) is called.
   */
  private boolean isRace;

  /**
   * Leaves every field unset; callers must call whichever setters the run needs before handing the
   * configuration on.
   */
  public RunConfiguration() {
  }

  /**
   * Returns TYPE_DISTANCE_BASED (1) whenever distanceSpan is non-null, otherwise TYPE_TIME_BASED
   * (2). For example, a configuration with only timeSpan set yields 2, one with both spans set
   * yields 1, and a freshly constructed one yields 2.
   */
  public int getType() {
    return distanceSpan == null ? TYPE_TIME_BASED : TYPE_DISTANCE_BASED;
  }

  public DistanceSpan getDistanceSpan() {
    return distanceSpan;
  }

  public void setDistanceSpan(DistanceSpan distanceSpan) {
    this.distanceSpan = distanceSpan;
  }

  public TimeSpan getTimeSpan() {
    return timeSpan;
  }

  public void setTimeSpan(TimeSpan timeSpan) {
    this.timeSpan = timeSpan;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getNotificationTitle() {
    return notificationTitle;
  }

  public void setNotificationTitle(String notificationTitle) {
    this.notificationTitle = notificationTitle;
  }

  public String getNotificationDetail() {
    return notificationDetail;
  }

  public void setNotificationDetail(String notificationDetail) {
    this.notificationDetail = notificationDetail;
  }

  public Intent getNotificationIntent() {
    return notificationIntent;
  }

  public void setNotificationIntent(Intent notificationIntent) {
    this.notificationIntent = notificationIntent;
  }

  public void setDocumentBundle(DocumentBundle<MissionScript> documentBundle) {
    this.documentBundle = documentBundle;
  }

  public DocumentBundle<MissionScript> getDocumentBundle() {
    return documentBundle;
  }

  public void setTracker(Tracker tracker) {
    this.tracker = tracker;
  }

  public Tracker getTracker() {
    return tracker;
  }

  public void setAudioSettings(AudioSettings audioSettings) {
    this.audioSettings = audioSettings;
  }

  public AudioSettings getAudioSettings() {
    return audioSettings;
  }

  public void setRunThumbnail(String runThumbnail) {
    this.runThumbnail = runThumbnail;
  }

  public String getRunThumbnail() {
    return runThumbnail;
  }

  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public String getEventName() {
    return eventName;
  }

  public String getMission() {
    return mission;
  }

  public void setMission(String mission) {
    this.mission = mission;
  }

  public String getShareText() {
    return shareText;
  }

  public void setShareText(String shareText) {
    this.shareText = shareText;
  }

  public WeightSpan getWeight() {
    return weight;
  }

  public void setWeight(WeightSpan weight) {
    this.weight = weight;
  }

  public String getRunImage() {
    return runImage;
  }

  public void setRunImage(String runImage) {
    this.runImage = runImage;
  }

  public boolean isRace() {
    return isRace;
  }

  public void setIsRace(boolean race) {
    isRace = race;
  }

  public DistanceSpan getStrideLength() {
    return strideLength;
  }

  public void setStrideLength(DistanceSpan strideLength) {
    this.strideLength = strideLength;
  }
}
