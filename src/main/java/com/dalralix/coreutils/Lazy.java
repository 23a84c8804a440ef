/*
 * Defers the Generator call until the first get and caches the result. get is synchronized, and a
 * null result is generated again on the next call.
 */
package com.dalralix.coreutils;

public class Lazy<T> {
    public Lazy(Generator<T> generator) {
        this.generator = generator;
    }

    private final Generator<T> generator;
    private T value;

    public synchronized T get() {
        if (value == null) {
            value = generator.generate();
        }

        return value;
    }
}
