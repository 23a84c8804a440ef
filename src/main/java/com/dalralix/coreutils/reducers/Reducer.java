/*
 * Folds one element of type U into an accumulated result of type T and returns the new result.
 */
package com.dalralix.coreutils.reducers;

public interface Reducer<T,U> {
    T reduce(T result, U element);
}
