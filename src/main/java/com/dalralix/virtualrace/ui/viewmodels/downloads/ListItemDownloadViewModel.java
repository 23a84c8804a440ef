/*
 * List item model for one downloaded run description: it exposes the event and run titles,
 * computes the total size of its mission downloads on demand, and handles deletion.
 * onDeleteClicked shows a confirmation dialog. A positive answer reaches deleteDocuments through
 * DeleteConfirmConsumer, which removes each mission's document and then clears its download
 * record. setActivity must have been given a live activity before a click, or no dialog is shown.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableField;
import android.text.format.Formatter;
import android.view.View;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseItemViewModel;

import io.realm.RealmList;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ListItemDownloadViewModel extends BaseItemViewModel<RunDescription> {

    private static final String TAG = "ListItemDownloadVM";

    /**
     * Filled by setEventName; name follows setItem.
     */
    public ObservableField<String> eventName = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();

    private RunDescription runDescription;

    /**
     * Weak so the item does not hold the activity; a cleared reference turns delete clicks into
     * no-ops.
     */
    private WeakReference<Activity> activityWeakReference = new WeakReference<Activity>(null);

    private Context context;
    private DocumentRepository documentRepository;
    private RunDescriptionRepository runDescriptionRepository;
    private DocumentDownloadRepository downloadRepository;

    @Inject
    public ListItemDownloadViewModel(Context context, DocumentRepository documentRepository, RunDescriptionRepository runDescriptionRepository, DocumentDownloadRepository downloadRepository) {
        this.context = context;
        this.documentRepository = documentRepository;
        this.runDescriptionRepository = runDescriptionRepository;
        this.downloadRepository = downloadRepository;
    }

    @Override
    public void setItem(RunDescription item) {
        // A null item clears the name; getFileSize then returns null, and neither delete step does
        // anything.
        if (item != null) {
            name.set(item.getTitle());
        } else {
            name.set(null);
        }
        runDescription = item;
    }

    public void setEventName(String eventName) {
        this.eventName.set(eventName);
    }

    public void setActivity(Activity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
    }

    @Bindable
    public String getFileSize() {
        if (runDescription == null) {
            return null;
        }

        long size = 0L;
        if (runDescription.getMissions() != null) {
            for (Mission mission : runDescription.getMissions()) {
                DocumentDownload documentDownload = downloadRepository.getByDocumentIdentifierSync(mission.getCode());
                // Missions with no download record or no recorded size add nothing. Example: sizes
                // of 1,500,000 and 500,000 bytes plus one mission without a record give 2,000,000
                // bytes, then formatted by formatShortFileSize.
                if (documentDownload != null) {
                    Long fileSize = documentDownload.getTotalDownloadBytesSize();
                    if (fileSize != null) {
                        size += fileSize;
                    }
                }
            }
        }
        // A zero total returns null rather than a formatted zero.
        if (size > 0L) {
            return Formatter.formatShortFileSize(context, size);
        } else {
            return null;
        }
    }

    public void onDeleteClicked(View view) {
        Activity activity = activityWeakReference.get();
        // Nothing happens when the run description is unset or the activity has been collected.
        if (runDescription != null && activity != null) {
            AlertDialogManager alertDialogManager = new AlertDialogManager(activity, context.getString(2131296324),
                    context.getString(2131296323), context.getString(2131296322),
                    context.getString(2131296321), null);
            // Subscribing before show puts the confirmation consumer in place before the dialog
            // can be answered.
            alertDialogManager.getObservable().subscribe(new DeleteConfirmConsumer(this));
            alertDialogManager.show();
        }
    }

    /**
     * Package-private so DeleteConfirmConsumer can call it.
     */
    final void deleteDocuments() {
        if (runDescription != null) {
            RealmList<Mission> missions = runDescription.getMissions();
            if (runDescription.getMissions() != null) {
                for (Mission mission : missions) {
                    // A download record is cleared only when removeDocument reports that mission's
                    // document as removed; a false result leaves the record as it is.
                    if (documentRepository.removeDocument(mission.getCode())) {
                        // Errors are logged and then replaced by false, so the bare subscribe()
                        // never receives an error to handle.
                        downloadRepository.clearDownload(mission.getCode()).doOnError(new ClearDownloadErrorConsumer(this)).onErrorReturnItem(false).subscribe();
                    }
                }
            }
        }
    }
}
