/*
 * Carries no data; its class alone identifies this request on the bus.
 */
package com.dalralix.virtualrace.data.network.events;

public class LoadUserEntriesWithBrandsNewsRaceWorkoutsEvent extends NetworkEvents {
}
