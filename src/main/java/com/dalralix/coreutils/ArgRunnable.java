/*
 * A callback that receives one value of type T and returns nothing.
 */
package com.dalralix.coreutils;

public interface ArgRunnable<T> {
    void run(T arg);
}
