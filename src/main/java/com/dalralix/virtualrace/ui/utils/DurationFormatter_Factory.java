/*
 * Hands out one shared factory object; since DurationFormatter takes no arguments, get simply
 * builds a fresh formatter on every call.
 */
package com.dalralix.virtualrace.ui.utils;

import dagger.internal.Factory;

/**
 * Dagger factory for the stateless DurationFormatter.
 */
public final class DurationFormatter_Factory implements Factory<DurationFormatter> {
  private static final DurationFormatter_Factory INSTANCE = new DurationFormatter_Factory();

  @Override
  public DurationFormatter get() {
    return new DurationFormatter();
  }

  public static Factory<DurationFormatter> create() {
    return INSTANCE;
  }
}
