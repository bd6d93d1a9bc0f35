/*
 * Dagger factory producing a new CardsModel per get call, with create returning a single shared
 * factory instance.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class CardsModel_Factory implements Factory<CardsModel> {
  private static final CardsModel_Factory INSTANCE = new CardsModel_Factory();

  @Override
  public CardsModel get() {
    return new CardsModel();
  }

  public static CardsModel_Factory create() {
    return INSTANCE;
  }
}
