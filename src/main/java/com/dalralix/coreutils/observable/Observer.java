/*
 * Callback that receives each value passed to it by a notifier.
 */
package com.dalralix.coreutils.observable;

public interface Observer<T>
{
    void observe(T value);
}
