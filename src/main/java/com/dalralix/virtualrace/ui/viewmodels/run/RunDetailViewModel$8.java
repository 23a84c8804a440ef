/*
 * Consumer that turns each download record into the run screen's action button, download bar and
 * theme. It looks up the event that owns the document, builds a theme from that event's brand and
 * then picks settings by content state: pending, downloading, downloaded, cancelling or any other.
 * Every branch chooses an action image. After the switch the app bar is shown and the theme is
 * applied to the view model.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.utils.TrueTimeManager;

import io.reactivex.functions.Consumer;

import java.util.Date;

class RunDetailViewModel$8 implements Consumer<DocumentDownload> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$8(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(DocumentDownload download) throws Exception {
      RaceActivityViewModel activityViewModel = this.viewModel.activityViewModelReference.get();
      // When the activity view model is gone, the record is ignored and nothing on screen changes.
      if(activityViewModel != null) {
         // The document identifier serves as the mission key for finding the event.
         Event event = this.viewModel.eventRepository.getEventByMissionSync(download.getDocumentIdentifier());
         Theme theme = this.viewModel.themeManager.builder().setBrand(event.getBrand()).build();
         int actionImage;
         // Pending, downloading and cancelling keep the download bar visible and set the action
         // image to 0; downloaded and any other state hide the bar.
         switch(download.getContentState()) {
         case DocumentDownload.DOWNLOAD_PENDING:
            activityViewModel.actionButtonIsEnabled.set(true);
            Log.d("RunDetailViewModel", "DocumentDownload.DOWNLOAD_PENDING");
            theme.setColorAccent(ContextCompat.getColor(this.viewModel.context, 2131623962));
            activityViewModel.downloadIsHidden.set(false);
            actionImage = 0;
            break;
         case DocumentDownload.DOWNLOADING:
            activityViewModel.actionButtonIsEnabled.set(true);
            Log.d("RunDetailViewModel", "DocumentDownload.DOWNLOADING");
            theme.setColorAccent(ContextCompat.getColor(this.viewModel.context, 2131623962));
            activityViewModel.downloadIsHidden.set(false);
            // The bar shows the share of the bundle written so far, in percent.
            if(download.getDownloadedBytes() != null && download.getTotalDownloadBytesSize() != null && download.getTotalDownloadBytesSize() > 0) {
               // A missing or zero total skips the update, so the bar keeps its last value; 250 of
               // 1000 bytes sets 25.
               activityViewModel.downloadProgressField.set((int) (100 * download.getDownloadedBytes() / download.getTotalDownloadBytesSize()));
            }
            actionImage = 0;
            break;
         case DocumentDownload.DOWNLOADED:
            Log.d("RunDetailViewModel", "DocumentDownload.DOWNLOADED");
            Date trueTime = TrueTimeManager.getTrueTimeIfAltered();
            // The run stays locked until the event has started. A null event start date never
            // locks the run.
            boolean beforeStart = this.viewModel.eventStartDate != null && trueTime.before(this.viewModel.eventStartDate);

            // Before the start the button is disabled and the accent becomes a fixed color
            // resource instead of the brand accent.
            activityViewModel.actionButtonIsEnabled.set(!beforeStart);
            activityViewModel.downloadIsHidden.set(true);
            int colorAccent;
            if(beforeStart) {
               colorAccent = ContextCompat.getColor(this.viewModel.context, 2131624036);
            } else {
               colorAccent = theme.getColorAccent();
            }

            theme.setColorAccent(colorAccent);
            actionImage = 2130837628;
            break;
         case DocumentDownload.DOWNLOAD_CANCELLING:
            // Cancelling is the one state that disables the button whatever the dates.
            activityViewModel.actionButtonIsEnabled.set(false);
            Log.d("RunDetailViewModel", "DocumentDownload.DOWNLOAD_CANCELLING");
            theme.setColorAccent(ContextCompat.getColor(this.viewModel.context, 2131624036));
            activityViewModel.downloadIsHidden.set(false);
            actionImage = 0;
            break;
         default:
            activityViewModel.actionButtonIsEnabled.set(true);
            // Setting the accent to its own value keeps the brand accent unchanged.
            theme.setColorAccent(theme.getColorAccent());
            Log.d("TEAST", "DocumentDownload.default");
            activityViewModel.downloadIsHidden.set(true);
            actionImage = 2130837630;
         }

         activityViewModel.actionImageResource.set(actionImage);
         activityViewModel.appBarIsHidden.set(false);
         // The theme is applied last, after every field above has been set.
         this.viewModel.setTheme(theme);
      }

   }
}
