/*
 * Holds the observers of one value stream behind a lock and delivers values to them. The first
 * observer goes into a dedicated slot and later ones into a map, created on first use and keyed by
 * their disposal handles. Delivery copies the observers under the lock and calls them after
 * releasing it.
 */
package com.dalralix.coreutils.observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class ObserverList<T>
{

    Lock mLock = new ReentrantLock();

    Observer<T> mInitialObserver;
    HashMap<Disposable, Observer<T>> mObservers;

    Disposable addObserver(final Observer<T> observer)
    {
        mLock.lock();

        Disposable disposable;
        // The slot is reused only while the map has never been created; once the map exists, every
        // new observer goes into it even if the slot is empty.
        if (mInitialObserver == null && mObservers == null)
        {
            mInitialObserver = observer;
            disposable = new Disposable()
            {
                @Override
                public void dispose()
                {
                    mLock.lock();
                    mInitialObserver = null;
                    mLock.unlock();
                }
            };
        }
        else
        {
            if (mObservers == null)
            {
                mObservers = new HashMap<>();
            }
            disposable = new Disposable()
            {
                @Override
                public void dispose()
                {
                    mLock.lock();
                    // The handle itself is the map key, so removal affects only this registration.
                    mObservers.remove(this);
                    mLock.unlock();
                }
            };
            mObservers.put(disposable, observer);
        }
        mLock.unlock();
        return disposable;
    }

    void notifyObservers(T value)
    {
        mLock.lock();
        Collection<Observer<T>> observers = mObservers == null ? null : new ArrayList<>(mObservers.values());
        Observer<T> initialObserver = mInitialObserver;
        mLock.unlock();

        // The initial slot is copied under the lock, so a concurrent dispose cannot clear this local.
        if (initialObserver != null)
        {
            initialObserver.observe(value);
        }

        if (observers != null)
        {
            for (Observer<T> observer : observers)
            {
                observer.observe(value);
            }
        }
    }

}
