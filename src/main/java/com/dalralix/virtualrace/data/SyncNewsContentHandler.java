/*
 * Finds stored news items that have no content yet and sends a load request for each one to the
 * news provider, blocking the caller until the stream of ids ends. process gathers ids from the
 * event of every entry and turns each id into a LoadNewsItemEvent. The events are passed to
 * newsProvider.loadNewsItemContent. Completion or error of the id stream counts down the shared
 * latch, and an error is stored in exception, which decides the GcmNetworkManager result code.
 */
package com.dalralix.virtualrace.data;

import android.util.Log;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.network.NewsItemProvider;
import com.dalralix.virtualrace.data.network.events.LoadNewsItemEvent;
import com.dalralix.virtualrace.data.repositories.EntryRepository;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class SyncNewsContentHandler {

    private String TAG = "SyncNewsContentHandler";

    private NewsItemProvider newsProvider;
    /**
     * A one-shot latch created with the instance, not once per call; it is counted down by
     * completion or error of the id stream.
     */
    CountDownLatch latch = new CountDownLatch(1);
    /**
     * Non-null after a stream error, which makes process return RESULT_FAILURE.
     */
    final AtomicReference<Throwable> exception = new AtomicReference<>();

    private EntryRepository entryRepository;

    @Inject
    public SyncNewsContentHandler(NewsItemProvider newsProvider, EntryRepository entryRepository) {
        this.newsProvider = newsProvider;
        this.entryRepository = entryRepository;
    }

    /**
     * Requests the content of all news items that have none yet and blocks until the requests are done.
     *
     * @return GcmNetworkManager#RESULT_SUCCESS or GcmNetworkManager#RESULT_FAILURE.
     */
    public int process() {

        Log.d(TAG, "start");

        List<Entry> items = entryRepository.getAllAsList();
        // The capacity is only the entry count; each entry can add many ids.
        List<Long> idsToSync = new ArrayList<>(items.size());

        for (Entry entry : items) {
            // Entries without an event add nothing.
            if (entry.getEvent() != null) {
                for (NewsItem item : entry.getEvent().getNewsItems()) {
                    // Only items with null content are requested. For example, an event with item
                    // 5 (no content) and item 7 (has content) adds only 5.
                    if (item.getContent() == null) {
                        idsToSync.add(item.getId());
                    }
                }
            }
        }

        // doOnComplete sits before flatMap, so it fires once the last id has been emitted from the
        // list. An empty list completes at once, and process returns success.
        Flowable.fromIterable(idsToSync).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                latch.countDown();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                exception.set(throwable);
                latch.countDown();
            }
        }).flatMap(new Function<Long, Publisher<LoadNewsItemEvent>>() {
            @Override
            public Publisher<LoadNewsItemEvent> apply(Long newsItemId) throws Exception {
                // Each id becomes exactly one LoadNewsItemEvent, the type consumed by the
                // provider's loadNewsItemContent.
                return Flowable.just(new LoadNewsItemEvent(newsItemId));
            }
        }).subscribe(newsProvider.loadNewsItemContent);

        try {
            // If the wait is interrupted, it ends early and the result depends only on whether an
            // error was already recorded.
            latch.await();
        } catch (InterruptedException e) {
            Log.e(TAG, " sync error", e);
        }

        if (exception.get() != null) {
            Log.e(TAG, " Finished failure", exception.get());
            return GcmNetworkManager.RESULT_FAILURE;
        } else {
            Log.d(TAG, " Finished success");
            return GcmNetworkManager.RESULT_SUCCESS;
        }

    }
}
