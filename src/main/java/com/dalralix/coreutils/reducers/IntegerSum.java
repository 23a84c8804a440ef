/*
 * Adds each Integer element to the running total; int overflow wraps silently.
 */
package com.dalralix.coreutils.reducers;

public class IntegerSum implements Reducer<Integer, Integer> {

    @Override
    public Integer reduce(Integer result, Integer element) {
        return result + element;
    }

}
