/*
 * Wires run-related network events to their handlers and builds the flow that downloads every page
 * of the player's runs and stores them. The constructor keeps services and repositories in
 * package-visible fields, which the handler classes read through their RunProvider reference. It
 * also registers one handler per event class on the network bus. getAllRunsFlow chains paging,
 * flattening, mapping, stale-run removal and saving.
 */
package com.dalralix.virtualrace.data.network;

import android.content.Context;

import com.dalralix.virtualrace.API.data.PlayerRunsResponse;
import com.dalralix.virtualrace.API.data.RunUploadModelMapper;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.data.network.events.DeleteRunEvent;
import com.dalralix.virtualrace.data.network.events.GetAllRunsEvent;
import com.dalralix.virtualrace.data.network.events.LoadRunJSONEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import dagger.Lazy;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class RunProvider extends NetworkProvider {
    private static final String TAG = "RunProvider";

    RunService runService;
    RunLocationsService runLocationsService;
    EventRepository eventRepository;
    RunRepository runRepository;
    RunLocationRepository runLocationRepository;
    RunDescriptionRepository runDescriptionRepository;
    RunUploadModelMapper runUploadModelMapper;
    /**
     * Held weakly so this provider does not keep the Context from being garbage collected.
     */
    WeakReference<Context> contextRef;
    DocumentRepository documentRepository;
    ManifestObserver manifestObserver;
    final NetworkEventBus networkEventBus;

    private Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;

    @Inject
    public RunProvider(NetworkEventBus networkEventBus,RunUploadModelMapper runUploadModelMapper, EventRepository eventRepository, RunRepository runRepository, RunLocationRepository runLocationRepository, RunDescriptionRepository runDescriptionRepository, RunService runService, RunLocationsService runLocationsService,DocumentRepository documentRepository, ManifestObserver manifestObserver, Context context, Lazy<BackgroundSyncManager> backgroundSyncManagerLazy) {
        this.networkEventBus = networkEventBus;
        this.runUploadModelMapper = runUploadModelMapper;
        this.eventRepository = eventRepository;
        this.runRepository = runRepository;
        this.runLocationRepository = runLocationRepository;
        this.runDescriptionRepository = runDescriptionRepository;
        this.runService = runService;
        this.runLocationsService = runLocationsService;
        this.documentRepository = documentRepository;
        this.manifestObserver = manifestObserver;
        this.contextRef = new WeakReference<Context>(context);

        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;

        // The handler fields below are already set, because Java runs field initializers before
        // the constructor body, so none of these registrations passes null.
        networkEventBus.register(DeleteRunEvent.class,deleteRun);
        networkEventBus.register(GetAllRunsEvent.class,getAllRuns);
        networkEventBus.register(LoadRunJSONEvent.class,getRunGpsJson);
        networkEventBus.register(RunAnonymityEvent.class,setRunAnonymity);


    }
    private Consumer<NetworkEvents> deleteRun = new DeleteRunConsumer(this);
    public Consumer<NetworkEvents> getAllRuns = new GetAllRunsConsumer(this);
    private Consumer<NetworkEvents> setRunAnonymity = new SetRunAnonymityConsumer(this);
    public Consumer<NetworkEvents> getRunGpsJson = new GetRunGpsJsonConsumer(this);

    /**
     * Fetches the given page and, through NextRunsPageFunction, appends the later pages; concatMap
     * keeps the pages in order.
     */
    final Flowable<PlayerRunsResponse> getRunsPageAndNext(int page) {
        return runService.getRuns(page).concatMap(new NextRunsPageFunction(this));
    }
    /**
     * onErrorReturnItem turns any error in paging, mapping, pruning or saving into a single false
     * item followed by completion. Subscribers therefore get completion rather than an error from
     * this flow.
     */
    public Flowable<Boolean> getAllRunsFlow(int page) {
        // toList waits for every page before emitting one list, and take(1) limits the flow to
        // that list. Example: pages of 10 and 4 runs become one 14-run list, which is then mapped,
        // pruned and saved.
        return getRunsPageAndNext(page).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .toList().toFlowable()
                .take(1)
                .map(new FlattenRunResponsesFunction(this))
                .map(new RunMappingFunction(this))
                .doOnNext(new RemoveStaleRunsConsumer(this))
                .flatMap(new SaveRunsFunction(this))
                .onErrorReturnItem(false);
    }
}
