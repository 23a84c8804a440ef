/*
 * A deferred log producer that runs only once Dlog has decided to log. It passes the stored values
 * and mapper to MapperUtils.map and logs the result's toString as one message.
 */
package com.dalralix.coreutils;

import com.dalralix.coreutils.observable.Mapper;

import java.util.List;

class Dlog$ExampleListLogProducer<Value> implements Dlog$LogProducer {
    private final List<Value> values;
    private final Mapper<Value, String> mapper;

    Dlog$ExampleListLogProducer(List<Value> values, Mapper<Value, String> mapper) {
        this.values = values;
        this.mapper = mapper;
    }

    @Override
    public void produce(Dlog$Logger logger) {
        logger.log(MapperUtils.map(values, mapper).toString());
    }
}
