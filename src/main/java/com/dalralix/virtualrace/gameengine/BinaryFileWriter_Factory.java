/*
 * One shared factory object serves every request, but get() builds a new writer each time, so
 * progress and cancel state aren't shared.
 */
package com.dalralix.virtualrace.gameengine;

import dagger.internal.Factory;

public final class BinaryFileWriter_Factory implements Factory<BinaryFileWriter> {
  private static final BinaryFileWriter_Factory INSTANCE = new BinaryFileWriter_Factory();

  @Override
  public BinaryFileWriter get() {
    return new BinaryFileWriter();
  }

  public static Factory<BinaryFileWriter> create() {
    return INSTANCE;
  }
}
