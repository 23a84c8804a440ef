/*
 * Loads the content of a single news item from the server when a LoadNewsItemEvent arrives on the
 * network event bus, and merges it into the local news repository. The constructor stores the
 * service and repository and registers the loadNewsItemContent consumer with the bus. That
 * consumer starts an RxJava chain that fetches, drops default items, saves, and finally reports
 * false and completion on the event's loading subject. The chain runs on IO threads, so the
 * consumer returns before the request ends.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.network.events.LoadNewsItemEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import javax.inject.Inject;

/**
 * handles news-item related requests to/from server.
 */

public class NewsItemProvider extends NetworkProvider {
    private static final String TAG = NewsItemProvider.class.getSimpleName();

    EntryService entryService;
    NewsItemRepository newsItemRepository;

    @Inject
    public NewsItemProvider(NetworkEventBus networkEventBus,
                            EntryService entryService,
                            NewsItemRepository newsItemRepository) {
        this.entryService = entryService;
        this.newsItemRepository = newsItemRepository;

        // The consumer field is initialised before the constructor body runs, even though it is
        // declared below, so the consumer registered here is non-null.
        networkEventBus.register(LoadNewsItemEvent.class, loadNewsItemContent);
    }

    public Consumer<NetworkEvents> loadNewsItemContent = new Consumer<NetworkEvents>() {
        @Override
        public void accept(NetworkEvents networkEvent) throws Exception {
            // The bus hands in the base type. Only a LoadNewsItemEvent starts a request; any other
            // event gets its loading subject closed at once in the else branch.
            if (networkEvent instanceof LoadNewsItemEvent) {
                final LoadNewsItemEvent event = (LoadNewsItemEvent) networkEvent;

                // Signals loading before the request starts; the matching false and completion are
                // sent when the chain completes or fails.
                event.isLoadingSubject.onNext(true);

                // The subscription's Disposable is not kept, so the request cannot be cancelled
                // from here and runs until the chain ends.
                entryService.getNewsItemContent(event.getNewsItemId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .onErrorReturn(new Function<Throwable, NewsItem>() {
                            @Override
                            public NewsItem apply(Throwable err) throws Exception {
                                // A failed request is logged and replaced by a blank NewsItem, so
                                // the chain goes on to the filter and completes instead of
                                // reaching the error consumer.
                                Log.w(TAG, "error getting news item " + err.getMessage());

                                return new NewsItem();
                            }
                        })
                        .filter(new Predicate<NewsItem>() {
                            @Override
                            public boolean test(NewsItem newsItem) throws Exception {
                                // Items reporting isDefault() are dropped before flatMap, so
                                // nothing is merged for them. The chain then just completes and
                                // still triggers doOnTerminate.
                                return !newsItem.isDefault();
                            }
                        })
                        .flatMap(new Function<NewsItem, Publisher<Boolean>>() {
                            @Override
                            public Publisher<Boolean> apply(NewsItem newsItem) throws Exception {
                                // Each surviving item is passed to the repository merge. Every
                                // Boolean it emits reaches the success consumer, and an error it
                                // raises reaches the error consumer below.
                                return newsItemRepository.realmMergeUpdate(newsItem);
                            }
                        })
                        .doOnTerminate(new Action() {
                            // Runs on normal completion and when the save emits an error, so the
                            // loading subject always gets false and completion.
                            @Override
                            public void run() throws Exception {
                                event.isLoadingSubject.onNext(false);
                                event.isLoadingSubject.onComplete();
                            }
                        })
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean saveSuccess) throws Exception {
                                String TAG = "TAG";
                                Log.d(TAG, "news item saved successfully");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable err) throws Exception {
                                Log.e(TAG, "news item save failed " + err.getMessage());
                            }
                        });
            } else {
                // emit something and complete so event can be disposed
                networkEvent.isLoadingSubject.onNext(false);
                networkEvent.isLoadingSubject.onComplete();
            }
        }
    };
}
