/*
 * Keeps a fragment view model's RxJava subscriptions in one CompositeDisposable. subscribe() adds
 * whatever disposables a subclass returns from getSubscriptions(), and addSubscription and
 * initVisibilityProcessor add more to the same container. unsubscribe() disposes all of them but
 * leaves the container usable for the next subscribe(). Visibility changes from an outside
 * Flowable are relayed into a BehaviorProcessor, which replays the latest value to each new
 * subscriber.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

public abstract class BaseFragmentViewModel extends BaseViewModel {

    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();


    public BehaviorProcessor<Boolean> mVisibilityChangedProcessor = BehaviorProcessor.create();

    public BaseFragmentViewModel() {
    }

    /**
     * A null return is accepted and adds nothing.
     */
    public abstract Disposable[] getSubscriptions();

    public void subscribe() {
        Disposable[] subscriptions = getSubscriptions();
        if (subscriptions != null) {
            mCompositeSubscription.addAll(subscriptions);
        }
    }

    public void addSubscription(@NonNull Disposable subscription) {
        mCompositeSubscription.add(subscription);
    }

    public void unsubscribe() {
        // clear() also disposes the visibility forwarding, so visibility changes stop reaching the
        // processor until initVisibilityProcessor is called again.
        mCompositeSubscription.clear();
    }


    public void onPause() {
    }

    public void onResume() {
    }


    public boolean onBackPressed() {
        return true;
    }


    public void initVisibilityProcessor(Flowable<Boolean> visibilityChanges) {
        // Forward visibility changes into mVisibilityChangedProcessor
        mCompositeSubscription.add(visibilityChanges.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(final Boolean isVisible) throws Exception {
                mVisibilityChangedProcessor.onNext(isVisible);
            }
        }));
    }

}
