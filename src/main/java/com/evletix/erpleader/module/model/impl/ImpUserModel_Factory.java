/*
 * Dagger factory returning a fresh ImpUserModel on each get, while create always returns the same
 * static factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class ImpUserModel_Factory implements Factory<ImpUserModel> {
  private static final ImpUserModel_Factory INSTANCE = new ImpUserModel_Factory();

  @Override
  public ImpUserModel get() {
    return new ImpUserModel();
  }

  public static ImpUserModel_Factory create() {
    return INSTANCE;
  }
}
