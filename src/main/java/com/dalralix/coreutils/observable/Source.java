/*
 * Owns an observable together with the sink that feeds it, so values put here reach that
 * observable's putter, starting with the initial value.
 */
package com.dalralix.coreutils.observable;

import android.support.annotation.Nullable;

public class Source<T>
{
    private Observable<T> mObservable;

    Sink<T> mSinkOf;

    public Source(@Nullable T initialValue)
    {
        this(null, initialValue);
    }

    public Source(@Nullable Object tag, @Nullable T initialValue)
    {
        mObservable = new Observable<T>(tag, new Observable.Generator<T>()
        {
            @Override
            public void generate(Observable.Putter<T> observablePutter)
            {
                mSinkOf = new Sink<T>(observablePutter);
            }
        });

        // Needs the generator callback to have already stored mSinkOf; otherwise this dereferences
        // null.
        mSinkOf.put(initialValue);
    }

    public Sink<T> getSink()
    {
        return mSinkOf;
    }

    public Observable<T> getObservable()
    {
        return mObservable;
    }

    public void put(T value)
    {
        mSinkOf.put(value);
    }
}
