/*
 * Listens on the network event bus for the load-all-brands event. For each event it fetches the
 * brand list from the remote service and merges that list into the local repository. The
 * constructor stores the service and the repository, then registers the handler, which reads both
 * fields only when an event arrives. Progress goes out through the event's loading subject: true
 * at the start, then false after completion or failure.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.API.endpoints.BrandService;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.network.events.LoadAllBrandsEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.data.repositories.BrandRepository;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BrandProvider extends NetworkProvider {

    private static final String TAG = "BrandProvider";

    BrandService brandService;
    BrandRepository brandRepository;

    private Consumer<NetworkEvents> loadAllBrands = new Consumer<NetworkEvents>() {
        @Override
        public void accept(final NetworkEvents events) {
            Log.d(TAG, "loadAllBrands::call");

            events.isLoadingSubject.onNext(true);

            // subscribeOn moves the service call onto the io scheduler. With no observeOn, the
            // later steps and the loading updates run on whichever thread emits, not on the thread
            // that delivered the event.
            brandService.getBrands()
                    .subscribeOn(Schedulers.io())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            events.isLoadingSubject.onNext(false);
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, Flowable<? extends List<Brand>>>() {
                        @Override
                        public Flowable<? extends List<Brand>> apply(Throwable throwable) throws Exception {
                            return Flowable.just(new ArrayList<Brand>());
                        }
                    })
                    .filter(new Predicate<List<Brand>>() {
                        @Override
                        public boolean test(List<Brand> brands) throws Exception {
                            return !brands.isEmpty();
                        }
                    })
                    .flatMap(new Function<List<Brand>, Flowable<Boolean>>() {
                        @Override
                        public Flowable<Boolean> apply(List<Brand> brands) throws Exception {
                            return brandRepository.realmMergeUpdate(brands);
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            events.isLoadingSubject.onNext(false);
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean result) {
                            Log.d(TAG, "loadAllBrands::call::onNext");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.e(TAG, "loadAllBrands::call::onError", throwable);
                            events.isLoadingSubject.onNext(false);
                        }
                    });
        }
    };

    @Inject
    public BrandProvider(NetworkEventBus networkEventBus, BrandService brandService, BrandRepository brandRepository) {
        super();
        this.brandService = brandService;
        this.brandRepository = brandRepository;

        // Registration comes last so that an event can never reach the handler before both fields
        // are set.
        networkEventBus.register(LoadAllBrandsEvent.class, loadAllBrands);
    }
}
