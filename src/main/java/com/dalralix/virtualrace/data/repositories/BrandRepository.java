/*
 * Serves brands from the Realm cache as a stream and posts a load event on the network bus when a
 * refresh is due. getBrands reads the cache through getAllAsync. It either posts at once or checks
 * the time stamp and the result size on each cache emission. The same loadBrands event is posted
 * every time, so getLoadingStatus follows every brand request. The last selected brand id is kept
 * in private SharedPreferences, apart from Realm.
 */
package com.dalralix.virtualrace.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.network.events.LoadAllBrandsEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Provider;

/**
 * BrandRepository has a public method
 * {@link BrandRepository#getBrands(boolean)} which returns the cached brands and triggers a
 * network request when they need to be reloaded.
 */

public class BrandRepository extends BaseRepository<Brand> {

    private static final String TAG = "BrandRepository";
    private static final String PREFERENCES = "brand_repository_store";
    private static final String KEY_LAST_BRAND_ID = "key_last_brand_id";

    private NetworkEventBus networkEventBus;

    /**
     * Built once and reused for every post; getLoadingStatus returns its processor, so observers
     * stay attached to the one instance.
     */
    private LoadAllBrandsEvent loadBrands;

    SharedPreferences sharedPreferences;

    //refresh rate
    long lastNetworkCall = 0;
    /**
     * 15 * 60 * 1000 = 900000 ms; lastNetworkCall above starts at 0, which getBrands treats as
     * never requested.
     */
    long refreshPeriod = 15 * 60 * 1000; //15 mins

    public BrandRepository(Context context,
                           NetworkEventBus networkEventBus,
                           Provider<Realm> realmProvider) {
        super(realmProvider, Brand.class);
        loadBrands = new LoadAllBrandsEvent();
        this.sharedPreferences =
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.networkEventBus = networkEventBus;
    }

    /**
     * Returns all cached brands first
     * Then checks if there is a network call to be executed.
     */
    public Flowable<RealmResults<Brand>> getBrands(final boolean refreshNow) {
        Log.d(TAG, "getBrands");
        // With refreshNow, the post happens before the cache stream is built, and no staleness
        // check is attached.
        if (refreshNow) {
            requestBrandsFromNetwork();
        }
        Flowable<RealmResults<Brand>> flowable = getAllAsync();
        if (!refreshNow) {
            // Runs on every cache emission, not once. If lastNetworkCall was set at time t, an
            // emission at t + 16 min gives 960000 > 900000 and posts again. An empty or null
            // result posts on every emission regardless of time.
            flowable = flowable.doOnNext(new Consumer<RealmResults<Brand>>() {
                @Override
                public void accept(@NonNull RealmResults<Brand> brands) throws Exception {
                    Log.d(TAG, "getBrands:call");
                    if (lastNetworkCall == 0
                            || brands == null || brands.size() == 0
                            || (System.currentTimeMillis() - lastNetworkCall > refreshPeriod)) {
                        requestBrandsFromNetwork();
                    }
                }
            });
        }
        return flowable;
    }

    public Maybe<Long> getMostRecentlySelectedBrandId() {
        return Maybe.create(new MaybeOnSubscribe<Long>() {
            @Override
            public void subscribe(MaybeEmitter<Long> emitter) throws Exception {
                // A missing key reads as -1, and any stored value below 1 counts as no selection,
                // so the Maybe completes empty.
                long lastSelectedId = sharedPreferences.getLong(KEY_LAST_BRAND_ID, -1);
                if (lastSelectedId < 1) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess(lastSelectedId);
                }
            }
        });
    }

    public void setMostRecentlySelectedBrandId(long brandId) {
        // apply writes to disk asynchronously, but the in-memory value is updated before it
        // returns.
        sharedPreferences.edit().putLong(KEY_LAST_BRAND_ID, brandId).apply();
    }

    /**
     * Get a {@link Brand} by id.
     */
    public Maybe<Brand> getBrandById(final long id) {
        return Maybe.create(new MaybeOnSubscribe<Brand>() {
            @Override
            public void subscribe(@NonNull final MaybeEmitter<Brand> emitter) throws Exception {
                // Only the first matching emission settles the Maybe. Settling or disposing it
                // also disposes the subscription to firstWhere.
                emitter.setDisposable(firstWhere("id", id)
                        .filter(new Predicate<Brand>() {
                            @Override
                            public boolean test(Brand brand) throws Exception {
                                // Skips brands not yet loaded or no longer valid, so the Maybe
                                // waits for a later matching emission.
                                return brand.isLoaded() && brand.isValid();
                            }
                        })
                        .subscribe(new Consumer<Brand>() {
                                       @Override
                                       public void accept(Brand brand) throws Exception {
                                           emitter.onSuccess(brand);
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           emitter.onError(throwable);
                                       }
                                   },
                                new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // If firstWhere completes before any brand passes the
                                        // filter, the Maybe ends empty.
                                        emitter.onComplete();
                                    }
                                }));
            }
        });
    }

    public void clearLastBrand() {
        // clear removes every key in this preferences file, not only the last brand id.
        sharedPreferences.edit().clear().apply();
    }

    final void requestBrandsFromNetwork() {
        // Posts first and then records the time, so the check in getBrands measures from the
        // latest post.
        networkEventBus.post(loadBrands);
        lastNetworkCall = System.currentTimeMillis();
    }

    @Override
    Flowable<RealmResults<Brand>> getAllAsync() {
        return super.getAllAsync();
    }

    Flowable<Boolean> getLoadingStatus() {
        // Exposes the processor of the shared loadBrands event; subscribers see only loading
        // changes pushed after they subscribe.
        return loadBrands.isLoadingSubject;
    }

    @Override
    Brand getDefault() {
        return new Brand();
    }
}
