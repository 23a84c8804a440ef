package com.dalralix.coreutils.observable;

/**
 *
 * This interface maps a single value
 *
 */
public interface Mapper<T, S>
{
    /**
     * Converts one value into another type.
     */
    S map(T input);
}
