/*
 * Appends each element to a fresh linked-list copy of the prior result, so the input list is left
 * unchanged.
 */
package com.dalralix.coreutils.reducers;

import java.util.LinkedList;
import java.util.List;

public class Collector<T> implements Reducer<List<T>, T> {

    @Override
    public List<T> reduce(List<T> result, T element) {
        List<T> list = new LinkedList<>(result);
        list.add(element);
        return list;
    }

}
