package com.dalralix.coreutils;

/**
 * Holds a value that may be null, so an observable can carry "no value" as a real value.
 */
public class Box<T> {
    /**
     * May be null, so a Box holding null still differs from having no Box at all.
     */
    private final T value;

    public Box(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
