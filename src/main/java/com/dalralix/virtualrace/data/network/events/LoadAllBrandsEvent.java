package com.dalralix.virtualrace.data.network.events;

/**
 * Event posted when Brands needs to be loaded
 */

public class LoadAllBrandsEvent extends NetworkEvents {
}
