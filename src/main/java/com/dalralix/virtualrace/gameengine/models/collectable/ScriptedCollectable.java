/*
 * Scripted pickup with a delay and a quantity; Collectable here is a type parameter.
 */
package com.dalralix.virtualrace.gameengine.models.collectable;

import io.reactivex.Observable;

public interface ScriptedCollectable<Collectable> {

    Observable<Collectable> getPickup();

    double getDelay();

    int getQuantity();
}
