package com.dalralix.virtualrace.sync;

import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.entry.event.Workout;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetches the missions of an event's race and workouts ahead of time: each gets its download row,
 * and asking the document repository for it queues the download when no bundle is stored yet.
 */
public class ContentAutoDownloader {
    private static final String TAG = "ContentAutoDownloader";

    DocumentDownloadRepository documentDownloadRepository;
    DocumentRepository documentRepository;

    @Inject
    public ContentAutoDownloader(DocumentDownloadRepository documentDownloadRepository, DocumentRepository documentRepository) {
        this.documentDownloadRepository = documentDownloadRepository;
        this.documentRepository = documentRepository;
    }

    /**
     * Returns one subscription per mission, for the caller to dispose; none for a null event.
     */
    public List<Disposable> autoDownloadContent(@Nullable Event event) {
        List<Disposable> disposables = new ArrayList<>();
        if (event != null) {
            List<RunDescription> runDescriptions = new ArrayList<>();
            if (event.getRace() != null) {
                runDescriptions.add(event.getRace().getRunDescription());
            }
            for (Workout workout : event.getWorkouts()) {
                runDescriptions.add(workout.getRunDescription());
            }
            for (RunDescription runDescription : runDescriptions) {
                if (runDescription != null) {
                    for (Mission mission : runDescription.getMissions()) {
                        disposables.add(autoDownload(mission.getCode()));
                    }
                }
            }
        }
        return disposables;
    }

    private Disposable autoDownload(final String code) {
        documentDownloadRepository.getByDocumentIdentifierSync(code);
        return documentRepository.getDocument(code).subscribe(new Consumer<DocumentBundle<MissionScript>>() {
            @Override
            public void accept(DocumentBundle<MissionScript> bundle) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "error auto downloading " + code, throwable);
            }
        });
    }
}
