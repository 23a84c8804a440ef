/*
 * Decides for each value whether it passes, returning true to accept it.
 */
package com.dalralix.coreutils.observable;

public interface Filter<T>
{
    boolean passes(T value);
}
