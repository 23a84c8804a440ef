/*
 * Broadcasts posted events to registered consumers, each of which sees only events whose runtime
 * class equals the class it registered with.
 */
package com.dalralix.virtualrace.data.network.events;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

/**
 * Simple event bus that {@link com.dalralix.virtualrace.data.repositories.BaseRepository}
 * subclasses use to post the events that trigger network calls.
 */

public class NetworkEventBus {

    /**
     * A PublishSubject keeps no history, so events posted before register are never delivered to
     * that consumer.
     */
    private final PublishSubject<NetworkEvents> busSubject = PublishSubject.create();


    public <T> Disposable register(final Class<T> eventClass, Consumer<NetworkEvents> consumer) {
        return busSubject.filter(new Predicate<NetworkEvents>() {
            @Override
            public boolean test(NetworkEvents o) throws Exception {
                // Uses equals rather than isInstance, so a subclass of eventClass is not matched.
                return o != null && o.getClass().equals(eventClass);
            }
        }).subscribe(consumer);
    }

    /**
     * Post event.
     */
    public void post(NetworkEvents event) {
        busSubject.onNext(event);
    }
}
