/*
 * Dagger factory that hands out a fresh AlertNameSignaturModel on every get call, while create
 * returns one shared factory instance held in a static field.
 */
package com.evletix.erpleader.module.model.impl;

import dagger.internal.Factory;

public final class AlertNameSignaturModel_Factory implements Factory<AlertNameSignaturModel> {
  private static final AlertNameSignaturModel_Factory INSTANCE =
      new AlertNameSignaturModel_Factory();

  @Override
  public AlertNameSignaturModel get() {
    return new AlertNameSignaturModel();
  }

  public static AlertNameSignaturModel_Factory create() {
    return INSTANCE;
  }
}
