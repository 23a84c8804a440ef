package com.dalralix.coreutils.observable;

import android.support.annotation.Nullable;

/**
 * A value that changes over time. It holds its current value (null until one is put) and tells
 * its observers of each new one. Values come in only through the Putter handed to the generator,
 * which runs inside the constructor.
 */
public class Observable<T> {

    /**
     * Wires the observable's putter to whatever feeds it values.
     */
    public interface Generator<T> {
        void generate(Putter<T> putter);
    }

    /**
     * Sets the current value and notifies the observers; as an Observer it puts what it observes.
     */
    public interface Putter<T> extends Observer<T> {
        void put(@Nullable T value);
    }

    private final Object mTag;
    /**
     * Volatile so that getCurrent on another thread sees the latest value put.
     */
    private volatile T mCurrent;
    private final ObserverList<T> mObservers = new ObserverList<>();

    public Observable(Generator<T> generator) {
        this(null, generator);
    }

    public Observable(@Nullable Object tag, Generator<T> generator) {
        mTag = tag;
        // The generator runs inside the constructor, so it may put values before the constructor
        // returns; observers can only be added after that.
        generator.generate(new Putter<T>() {
            @Override
            public void put(@Nullable T value) {
                // The value is stored before observers are told, so an observer calling getCurrent
                // sees the new value.
                mCurrent = value;
                mObservers.notifyObservers(value);
            }

            @Override
            public void observe(T value) {
                // Lets this putter be added as an observer of another observable, copying each
                // value it puts.
                put(value);
            }
        });
    }

    @Nullable
    public T getCurrent() {
        return mCurrent;
    }

    /**
     * The observer is told of every value put from now on.
     */
    public Disposable addObserver(Observer<T> observer) {
        return mObservers.addObserver(observer);
    }

    /**
     * Like addObserver, but the observer is also told of the current value at once, if there is
     * one.
     */
    public Disposable addObserverImmediate(Observer<T> observer) {
        // The observer is registered before the current value is read, so a value put in between
        // is not missed, though it may then arrive twice.
        Disposable disposable = mObservers.addObserver(observer);
        // Read once into a local so the null check and the call use the same value.
        T current = mCurrent;
        // A null current is never delivered, so an observer can't tell "nothing put yet" from a
        // put null.
        if (current != null) {
            observer.observe(current);
        }
        return disposable;
    }

    /**
     * An observable of the mapped values; null is passed on as null without calling the mapper.
     */
    public <S> Observable<S> map(final Mapper<T, S> mapper) {
        // The mapped observable keeps this one's tag and starts following it as soon as it is
        // built.
        return new Observable<S>(mTag, new Generator<S>() {
            @Override
            public void generate(final Putter<S> putter) {
                addObserverImmediate(new Observer<T>() {
                    @Override
                    public void observe(T value) {
                        putter.put(value == null ? null : mapper.map(value));
                    }
                });
            }
        });
    }

    @Override
    public String toString() {
        return "Observable <" + mTag + "> { current = " + mCurrent + " }";
    }
}
