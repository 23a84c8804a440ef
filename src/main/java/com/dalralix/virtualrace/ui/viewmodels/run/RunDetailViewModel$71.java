/*
 * Combiner that takes a tracker, a mission script bundle, audio settings and the run service from
 * four sources and yields the configured service. It builds a RunConfiguration from the selected
 * mission, the view model's run and the settings, hands it to the service's configure call,
 * reports the start to analytics and returns the same service for the next step.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.audio.AudioSettings;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.RunConfiguration;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.run.ActiveRunService;

import io.reactivex.functions.Function4;

import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

class RunDetailViewModel$71 implements Function4<Tracker, DocumentBundle<MissionScript>, AudioSettings, ActiveRunService, ActiveRunService> {
   final RunDetailViewModel viewModel;

   final Mission selectedMission;

   RunDetailViewModel$71(RunDetailViewModel viewModel, Mission selectedMission) {
      this.viewModel = viewModel;
      this.selectedMission = selectedMission;
   }

   public ActiveRunService apply(Tracker tracker, DocumentBundle<MissionScript> bundle, AudioSettings settings, ActiveRunService service) throws Exception {
      RunConfiguration configuration = new RunConfiguration();
      // A mission with a distance runs over that distance, otherwise over the configured duration
      Span span;
      if(this.selectedMission.getDistance() != null) {
         // intValue drops any fraction, so a mission distance of 5000.7 gives a span of 5000
         // meters.
         span = new DistanceSpan(DistanceUnit.METERS, this.selectedMission.getDistance().intValue());
      } else {
         span = this.viewModel.settingsRepository.getRunDuration();
      }

      // Only one of the two spans is set. getRunDuration must return a TimeSpan or a DistanceSpan,
      // because any other Span fails the cast.
      if(span instanceof DistanceSpan) {
         configuration.setDistanceSpan((DistanceSpan)span);
      } else {
         configuration.setTimeSpan((TimeSpan)span);
      }

      configuration.setNotificationIntent(this.viewModel.navigator.getActiveRunIntent());
      // The run must already be set on the view model, since each of these fields is read from
      // run.get().
      configuration.setTitle(this.viewModel.run.get().getTitle());
      configuration.setRunThumbnail(this.viewModel.run.get().getThumbnail());
      configuration.setRunImage(this.viewModel.run.get().getBanner());
      configuration.setNotificationTitle(this.viewModel.run.get().getTitle());
      configuration.setNotificationDetail(this.viewModel.run.get().getShortDescription());
      configuration.setIsRace(this.viewModel.isRace());
      configuration.setEventName(this.viewModel.eventName);
      configuration.setMission(this.selectedMission.getCode());
      configuration.setShareText(this.viewModel.run.get().getShareText());
      configuration.setDocumentBundle(bundle);
      configuration.setTracker(tracker);
      configuration.setAudioSettings(settings);
      configuration.setWeight(this.viewModel.settingsRepository.getWeight());
      configuration.setStrideLength(this.viewModel.settingsRepository.getStrideLength());
      // configure receives the finished configuration, so every setter above has to run before
      // this call.
      service.configure(configuration);
      // Analytics receives the span chosen above, the player code from the bundle's script
      // metadata, the simple class name of the tracker and the music source as text.
      this.viewModel.analyticsManager.trackRunStarted(this.viewModel.eventName, bundle.getScript().getMetadata().getPlayerCode(), configuration.getTitle(), span, tracker.getClass().getSimpleName(), settings.getMusicSource().toString());
      return service;
   }
}
