/*
 * Dagger Factory for SplasePresenter, which has no injected fields; create returns one shared
 * factory, and each get builds a new presenter.
 */
package com.evletix.erpleader.module.presenter;

import dagger.internal.Factory;

public final class SplasePresenter_Factory implements Factory<SplasePresenter> {
  private static final SplasePresenter_Factory INSTANCE = new SplasePresenter_Factory();

  @Override
  public SplasePresenter get() {
    return new SplasePresenter();
  }

  public static SplasePresenter_Factory create() {
    return INSTANCE;
  }
}
