/*
 * Looks up pickup tables, artefacts and supplies by identifier, delivering each through an RxJava
 * Observable.
 */
package com.dalralix.virtualrace.gameengine.models.collectable;

import com.dalralix.virtualrace.gameengine.models.artefact.Artefact;
import com.dalralix.virtualrace.gameengine.models.supply.Supply;

import io.reactivex.Observable;

public interface ContentManager {

    Observable<ZombiePickupTable> getPickupTable(String identifier);

    Observable<Artefact> getArtefact(String identifier);

    Observable<Supply> getSupply(String identifier);

}
