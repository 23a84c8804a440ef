/*
 * Handle that ends a registration, as returned when an observer is added.
 */
package com.dalralix.coreutils.observable;

public interface Disposable
{
    void dispose();
}
