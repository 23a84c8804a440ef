/*
 * Adds each Double element to the running total; a null operand throws on unboxing.
 */
package com.dalralix.coreutils.reducers;

public class DoubleSum implements Reducer<Double, Double> {

    @Override
    public Double reduce(Double result, Double element) {
        return result + element;
    }

}
