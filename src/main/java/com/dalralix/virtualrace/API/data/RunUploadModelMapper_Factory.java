/*
 * Dagger-style factory: get builds a new RunUploadModelMapper on each call, while create always
 * returns one shared factory instance.
 */
package com.dalralix.virtualrace.API.data;

import dagger.internal.Factory;

public final class RunUploadModelMapper_Factory implements Factory<RunUploadModelMapper> {
    private static final RunUploadModelMapper_Factory INSTANCE = new RunUploadModelMapper_Factory();

    @Override
    public final RunUploadModelMapper get() {
        return new RunUploadModelMapper();
    }

    public static Factory<RunUploadModelMapper> create() {
        return INSTANCE;
    }
}
