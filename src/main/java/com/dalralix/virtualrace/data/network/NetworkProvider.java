package com.dalralix.virtualrace.data.network;

/**
 * all networkproviders should subscribe to event bus in constructor
 * however if most (or all) providers implement some shared functionality here's where to put it
 */

public abstract class NetworkProvider {

    /**
     * Every subclass gets the base class name here unless it overrides it, so it does not identify
     * the concrete provider.
     */
    protected String tag = NetworkProvider.class.getSimpleName();

}
