/*
 * Dagger factory producing a new ImplModel per get call, with create returning a single shared
 * factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class ImplModel_Factory implements Factory<ImplModel> {
  private static final ImplModel_Factory INSTANCE = new ImplModel_Factory();

  @Override
  public ImplModel get() {
    return new ImplModel();
  }

  public static ImplModel_Factory create() {
    return INSTANCE;
  }
}
