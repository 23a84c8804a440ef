/*
 * One scripted supply pickup: a code, a quantity that defaults to 0 and a time that defaults to
 * 0.0.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ScriptedSupplyPickupScript {
    Double time = 0.0;
    Integer quantity = 0;
    String code;

    public Double getTime() {
        return this.time;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public String getCode() {
        return this.code;
    }
}
