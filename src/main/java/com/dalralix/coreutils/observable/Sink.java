/*
 * Forwards each value, null included, to an observable's putter; because it is an observer, it can
 * relay another stream's values into that observable.
 */
package com.dalralix.coreutils.observable;

import android.support.annotation.Nullable;

public class Sink<T> implements Observer<T>
{
    private Observable.Putter<T> mObservablePutter;

    Sink(Observable.Putter<T> observablePutter)
    {
        mObservablePutter = observablePutter;
    }

    public void put(@Nullable T value)
    {
        mObservablePutter.put(value);
    }

    // Observer Methods

    @Override
    public void observe(T value)
    {
        this.put(value);
    }

}
