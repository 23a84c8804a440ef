/*
 * Builds observables from others: merge forwards every value of either input, and combine emits a
 * combiner's result over the latest values of both inputs. Each is made by a generator that, given
 * the new observable's putter, subscribes to the inputs. Combined results pass through a null-safe
 * wrapper, so the user's combiner never receives null.
 */
package com.dalralix.coreutils.observable;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A composed observable
 *
 */
public class ComposedObservable<T> extends Observable<T>
{

    private ComposedObservable(Generator<T> generator)
    {
        super(generator);
    }

    static <T> ComposedObservable<T> merge(final Observable<T> first, final Observable<T> second)
    {
        ComposedObservable<T> composedObservable = new ComposedObservable<T>(
                new Generator<T>()
                {
                    @Override
                    public void generate(Putter<T> putter)
                    {
                        // The putter itself is subscribed to both inputs, so values from either
                        // pass through unchanged.
                        first.addObserverImmediate(putter);
                        second.addObserverImmediate(putter);
                    }
                });

        return composedObservable;

    }

    /**
     * Combines two observables into once using a Combiner
     */
    static <A, B, C> ComposedObservable<C> combine(@NonNull final Observable<A> first, @NonNull final Observable<B> second, @NonNull final Combiner<A, B, C> combiner)
    {
        ComposedObservable<C> composedObservable = new ComposedObservable<C>(
                new Generator<C>()
                {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void generate(final Putter<C> putter)
                    {
                        // One wrapper serves the initial put and both observers; for instance,
                        // with an adding combiner and current values 2 and 5, the first put is 7.
                        final NullSafeCombiner<A, B, C> safeCombiner = new NullSafeCombiner<>(combiner);

                        // Listen to initial values
                        putter.put(safeCombiner.combine((first == null ? null : first.getCurrent()), (second == null ? null : second.getCurrent())));

                        // Listen to future values
                        first.addObserverImmediate(new Observer<A>()
                        {
                            @Override
                            public void observe(A value)
                            {
                                // A new first value is paired with the second input's current
                                // value read at this moment; if the first then emits 4 while the
                                // second holds 5, this puts 9.
                                B currentB = second.getCurrent();

                                C combinedValue = safeCombiner.combine(value, currentB);

                                putter.put(combinedValue);
                            }
                        });

                        // Listen to future values
                        second.addObserverImmediate(new Observer<B>()
                        {
                            @Override
                            public void observe(B value)
                            {
                                A currentA = first.getCurrent();

                                C combinedValue = safeCombiner.combine(currentA, value);

                                putter.put(combinedValue);
                            }
                        });
                    }
                }
        );

        return composedObservable;

    }

    /**
     * A composable interface
     */
    public interface Combiner<A, B, C>
    {
        C combine(A a, B b);
    }

    /**
     * A null checking combiner
     */
    static class NullSafeCombiner<A, B, C> implements Combiner<A, B, C>
    {
        Combiner<A, B, C> mCombiner;

        NullSafeCombiner(@NonNull final Combiner<A, B, C> combiner)
        {
            mCombiner = combiner;
        }

        @Nullable
        @Override
        public C combine(@Nullable A a, @Nullable B b)
        {
            // When either side is null the result is null without calling the wrapped combiner, so
            // any null input yields a null output.
            return (a == null || b == null) ? null : mCombiner.combine(a, b);
        }
    }

}
