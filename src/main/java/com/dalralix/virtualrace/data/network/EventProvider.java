/*
 * Loads one event's details on request and merges them into local storage through EventRepository.
 * The constructor registers a single consumer for LoadEventWithBrandNewsRaceWorkout on the
 * NetworkEventBus. For each such event the consumer raises the event's loading flag, fetches the
 * details by event id on an io thread, passes the result to realmMergeUpdate, and lowers the flag
 * on completion or error.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.network.events.LoadEventWithBrandNewsRaceWorkout;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.data.repositories.EventRepository;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class EventProvider extends NetworkProvider {

	EventRepository eventRepository;
	EntryService entryService;

	@Inject
	public EventProvider(NetworkEventBus bus, EntryService entryService, EventRepository eventRepository) {

		this.entryService =  entryService;
		this.eventRepository =  eventRepository;
		// REGISTER TO THE BUS
		bus.register(LoadEventWithBrandNewsRaceWorkout.class, loadEventWithNewsRaceWorkout);
	}

	/**
	 * The parameter and the cast result are final because the anonymous callbacks below read the
	 * event to reset its loading flag.
	 */
	private Consumer<NetworkEvents> loadEventWithNewsRaceWorkout = new Consumer<NetworkEvents>() {
		@Override
		public void accept(final NetworkEvents networkEvents) throws Exception {

			if(networkEvents instanceof LoadEventWithBrandNewsRaceWorkout) {
				final LoadEventWithBrandNewsRaceWorkout  event = (LoadEventWithBrandNewsRaceWorkout) networkEvents;

				// TELL THE NETWORK WE ARE LOADING
				event.isLoadingSubject.onNext(true);

				entryService.getEntryDetails(event.getEventId())
						.subscribeOn(Schedulers.io())
						.onErrorResumeNext(new Function<Throwable, Flowable<Event>>() {
							@Override
							public Flowable<Event> apply(Throwable throwable) throws Exception {
								// A failed request is replaced by a new empty Event; with no
								// filter in this chain, that Event is what reaches
								// realmMergeUpdate.
								return Flowable.just(new Event());
							}
						})
						.flatMap(new Function<Event, Flowable<Boolean>>() {
							@Override
							public Flowable<Boolean> apply(Event s) throws Exception {
								return eventRepository.realmMergeUpdate(s);
							}
						})
						.doOnComplete(new Action() {
							// Completion clears the flag, the error consumer clears it when the
							// merge fails, and the empty onNext consumer ignores the merge
							// results.
							@Override
							public void run() throws Exception {
								event.isLoadingSubject.onNext(false);
							}
						})
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean aBoolean) throws Exception {
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								event.isLoadingSubject.onNext(false);
							}
						});
			}
		}
	};
}
