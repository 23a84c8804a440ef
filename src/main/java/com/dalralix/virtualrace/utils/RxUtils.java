/*
 * Bridges data-binding ObservableFields to RxJava. toObservable gives a Flowable that emits the
 * field's value on every change notification, plus its current value at subscription when that
 * value is non-null. Each subscriber registers its own callback on the field and removes it on
 * disposal.
 */
package com.dalralix.virtualrace.utils;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Publisher;

public class RxUtils {

    private RxUtils() {
        //this class can't be initialized
    }

    public <T> Flowable<Object>  createEmptyFlowable() {

        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(FlowableEmitter<Object> e) throws Exception {

            }
        }, BackpressureStrategy.LATEST);
    }

    public static <T> Publisher<T> toObservable(@NonNull final ObservableField<T> field) {

        // LATEST backpressure keeps only the newest pending value when the downstream falls
        // behind, which suits state that is simply overwritten.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public final void subscribe(final FlowableEmitter<T> emitter) throws Exception {
                final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(final Observable sender, final int propertyId) {
                        // Notifications from any other Observable are ignored, so only this
                        // field's changes are emitted.
                        if (sender == field) {
                            emitter.onNext(field.get());
                        }
                    }
                };
                field.addOnPropertyChangedCallback(callback);

                // Disposing the subscription removes the callback, so the field stops calling into
                // a finished subscription.
                emitter.setDisposable(new Disposable() {
                    boolean isDisposed = false;
                    @Override
                    public void dispose() {
                        field.removeOnPropertyChangedCallback(callback);
                        isDisposed = true;
                    }

                    @Override
                    public boolean isDisposed() {
                        return isDisposed;
                    }
                });

                // Emit an initial value.
                if (field.get() != null) {
                    // The callback is registered before this read, so a change made between
                    // registration and here is still delivered.
                    emitter.onNext(field.get());
                }
            }
        }, BackpressureStrategy.LATEST);
    }
}
