/*
 * Turns bus requests into REST calls whose entry lists are merged into local storage through
 * EntryRepository. The constructor registers three consumers on the NetworkEventBus, one for each
 * request event type. Each consumer raises the event's isLoadingSubject, starts an RxJava chain on
 * the io scheduler, and lowers the flag again when the chain completes or fails. Every chain swaps
 * request errors for an empty response, keeps only responses with a non-empty results list, and
 * hands that list to realmMergeUpdate. Only the brand handler builds query options; the other two
 * call endpoints that take no arguments.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.API.data.ListEventResponse;
import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.network.events.LoadBrandWithNewsItemSnippets;
import com.dalralix.virtualrace.data.network.events.LoadUserEntriesWithBrandsNewsRaceWorkoutsEvent;
import com.dalralix.virtualrace.data.network.events.LoadUserEntriesWithBrandsRaceWorkoutsEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.data.repositories.EntryRepository;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Extends NetworkProvider, which supplies the tag field assigned in the constructor.
 */
public class EntryProvider extends NetworkProvider {


	/**
	 * Each chain's flatMap turns a fetched list into this repository's realmMergeUpdate Flowable.
	 */
	EntryRepository entryRepository;
	EntryService entryService;

	@Inject
	public EntryProvider(NetworkEventBus bus, EntryService entryService, EntryRepository entryRepository) {
		// Shared Log tag for the debug and error messages of all three handlers.
		this.tag = "EntryProvider";
		this.entryService =  entryService;
		this.entryRepository =  entryRepository;
		// REGISTER TO THE BUS
		bus.register(LoadUserEntriesWithBrandsNewsRaceWorkoutsEvent.class, loadAllEventsWithBrandsNewsRaceWorkouts);

		// The consumer fields below are instance initializers, so they are assigned before this
		// constructor body runs and the references registered here are never null. Each new
		// EntryProvider registers its own three consumers.
		bus.register(LoadUserEntriesWithBrandsRaceWorkoutsEvent.class, loadAllEventsWithBrandsRaceWorkouts);

		bus.register(LoadBrandWithNewsItemSnippets.class, loadBrandWithNewsItemSnippets);
	}

	/**
	 * Handles LoadBrandWithNewsItemSnippets by requesting the events of one brand, ordered by
	 * event start, and merging them locally.
	 */
	private Consumer<NetworkEvents> loadBrandWithNewsItemSnippets = new Consumer<NetworkEvents>() {
		@Override
		public void accept(NetworkEvents networkEvent) {
			// TELL THE NETWORK WE ARE LOADING
			networkEvent.isLoadingSubject.onNext(true);


			// The cast is needed to read getBrandId from the event.
			if(networkEvent instanceof LoadBrandWithNewsItemSnippets) {

				LoadBrandWithNewsItemSnippets event = (LoadBrandWithNewsItemSnippets) networkEvent;

				// For brand id 7 the map holds expand=event.brand, event__brand=7 and
				// ordering=event__start; String.valueOf turns the id into the string the map
				// needs.
				Map<String, String> options = new HashMap<>();
				options.put("expand", "event.brand");
				options.put("event__brand", String.valueOf(event.getBrandId()));
				options.put("ordering", "event__start");

				// subscribeOn moves the request onto an io thread, and with no observeOn every
				// later stage, including the loading-flag updates and logging, runs on that
				// background thread.
				entryService.getEventsForBrandWithNewsItemSnippets(options)
						.subscribeOn(Schedulers.io())
						.onErrorResumeNext(new Function<Throwable, Flowable<? extends ListEventResponse>>() {
							@Override
							public Flowable<? extends ListEventResponse> apply(Throwable throwable) throws Exception {

								// A failed request becomes one freshly built ListEventResponse, so
								// request errors never reach the error consumer and go on to the
								// filter instead.
								return Flowable.just(new ListEventResponse());
							}
						})
						.filter(new Predicate<ListEventResponse>() {
							@Override
							public boolean test(ListEventResponse listEventResponse) throws Exception {
								// Drops null responses and those with a null or empty results
								// list; when nothing passes, the chain still completes, so
								// doOnComplete below still clears the loading flag.
								return (listEventResponse != null && listEventResponse.results != null && !listEventResponse.results.isEmpty());
							}
						})
						.map(new Function<ListEventResponse, List<Entry>>() {
							@Override
							public List<Entry> apply(ListEventResponse listEventResponse) throws Exception {
								// Unwraps the list so the repository receives only the entries.
								return listEventResponse.results;
							}
						})
						.flatMap(new Function<List<Entry>, Flowable<Boolean>>() {
							@Override
							public Flowable<Boolean> apply(List<Entry> events) throws Exception {

								// flatMap subscribes to the merge Flowable; its Booleans go to the
								// onNext consumer and its errors to the error consumer.
								return entryRepository.realmMergeUpdate(events);
							}
						})
						.doOnComplete(new Action() {
							@Override
							public void run() throws Exception {
								// Runs only on normal completion; the error consumer below covers
								// failures, so one of the two lowers the flag.
								networkEvent.isLoadingSubject.onNext(false);
							}
						})
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean updated) throws Exception {
								// Logs each Boolean emitted by the merge; the value itself is not
								// used.
								Log.d(tag, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onNext");
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								// Reached by errors from filtering, mapping or the merge, because
								// request errors were already replaced above.
								Log.e(tag, "loadBrandWithNewsItemSnippets::call::onError", throwable);
								networkEvent.isLoadingSubject.onNext(false);
							}
						});
			}
		}
	};

	/**
	 * Handles LoadUserEntriesWithBrandsNewsRaceWorkoutsEvent without a type check or cast, because
	 * its endpoint takes no arguments.
	 */
	private Consumer<NetworkEvents> loadAllEventsWithBrandsNewsRaceWorkouts = new Consumer<NetworkEvents>() {
		@Override
		public void accept(NetworkEvents networkEvent) {

			// TELL THE NETWORK WE ARE LOADING
			networkEvent.isLoadingSubject.onNext(true);

			// Same chain as the brand handler apart from the endpoint: errors become an empty
			// response, non-empty results are merged, and the flag is cleared on completion or
			// error.
			entryService.getEventsForUserWithNewsRunsWorkoutsBrands()
					.subscribeOn(Schedulers.io())
					.onErrorResumeNext(new Function<Throwable, Flowable<? extends ListEventResponse>>() {
						@Override
						public Flowable<? extends ListEventResponse> apply(Throwable throwable) throws Exception {

							return Flowable.just(new ListEventResponse());
						}
					})
					.filter(new Predicate<ListEventResponse>() {
						@Override
						public boolean test(ListEventResponse listEventResponse) throws Exception {
							return (listEventResponse != null && listEventResponse.results != null && !listEventResponse.results.isEmpty());
						}
					})
					.map(new Function<ListEventResponse, List<Entry>>() {
						@Override
						public List<Entry> apply(ListEventResponse listEventResponse) throws Exception {
							return listEventResponse.results;
						}
					})
					.flatMap(new Function<List<Entry>, Flowable<Boolean>>() {
						@Override
						public Flowable<Boolean> apply(List<Entry> events) throws Exception {

							return entryRepository.realmMergeUpdate(events);
						}
					})
					.doOnComplete(new Action() {
						@Override
						public void run() throws Exception {
							networkEvent.isLoadingSubject.onNext(false);
						}
					})
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean updated) throws Exception {
							Log.d(tag, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onNext");
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							Log.e(tag, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onError", throwable);
							networkEvent.isLoadingSubject.onNext(false);
						}
					});
		}
	};

	/**
	 * Handles LoadUserEntriesWithBrandsRaceWorkoutsEvent with the same chain as above, calling the
	 * endpoint without news.
	 */
	private Consumer<NetworkEvents> loadAllEventsWithBrandsRaceWorkouts = new Consumer<NetworkEvents>() {
		@Override
		public void accept(NetworkEvents networkEvent) {
			// TELL THE NETWORK WE ARE LOADING
			networkEvent.isLoadingSubject.onNext(true);

			entryService.getEventsForUserWithRunsWorkoutsBrands()
					.subscribeOn(Schedulers.io())
					.onErrorResumeNext(new Function<Throwable, Flowable<? extends ListEventResponse>>() {
						@Override
						public Flowable<? extends ListEventResponse> apply(Throwable throwable) throws Exception {

							return Flowable.just(new ListEventResponse());
						}
					})
					.filter(new Predicate<ListEventResponse>() {
						@Override
						public boolean test(ListEventResponse listEventResponse) throws Exception {
							return (listEventResponse != null && listEventResponse.results != null && !listEventResponse.results.isEmpty());
						}
					}) // double check that the ListEventResponse is valid
					.map(new Function<ListEventResponse, List<Entry>>() {
						@Override
						public List<Entry> apply(ListEventResponse listEventResponse) throws Exception {
							return listEventResponse.results;
						}
					}) // pull out the events to pass on to update the db
					.flatMap(new Function<List<Entry>, Flowable<Boolean>>() {
						@Override
						public Flowable<Boolean> apply(List<Entry> events) throws Exception {

							return entryRepository.realmMergeUpdate(events);
						}
					}) // map the events into a db update call
					.doOnComplete(new Action() {
						@Override
						public void run() throws Exception {
							networkEvent.isLoadingSubject.onNext(false);
						}
					}) // tell the network we are done loading
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean updated) throws Exception {
							Log.d(tag, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onNext");
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							Log.e(tag, "loadAllEventsWithBrandsRaceWorkouts::call::onError", throwable);
							networkEvent.isLoadingSubject.onNext(false);
						}
					}); // Subscription to make it run
		}
	};
}
