/*
 * Dagger factory returning a fresh MySelectModel on each get, while create always returns the same
 * static factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class MySelectModel_Factory implements Factory<MySelectModel> {
  private static final MySelectModel_Factory INSTANCE = new MySelectModel_Factory();

  @Override
  public MySelectModel get() {
    return new MySelectModel();
  }

  public static MySelectModel_Factory create() {
    return INSTANCE;
  }
}
