/*
 * Builds PerCenterPresenter for Dagger. get constructs it with the no-argument constructor, then
 * sets perCenterModel through PerCenterPresenter_MembersInjector, asking the provider on each
 * call. newPerCenterPresenter skips that step, so its result has no model until something injects
 * one.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IPerCenterModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerCenterPresenter_Factory implements Factory<PerCenterPresenter> {
  private final Provider<IPerCenterModel> perCenterModelProvider;

  public PerCenterPresenter_Factory(Provider<IPerCenterModel> perCenterModelProvider) {
    this.perCenterModelProvider = perCenterModelProvider;
  }

  @Override
  public PerCenterPresenter get() {
    PerCenterPresenter instance = new PerCenterPresenter();
    PerCenterPresenter_MembersInjector.injectPerCenterModel(instance, perCenterModelProvider.get());
    return instance;
  }

  public static PerCenterPresenter_Factory create(
      Provider<IPerCenterModel> perCenterModelProvider) {
    return new PerCenterPresenter_Factory(perCenterModelProvider);
  }

  public static PerCenterPresenter newPerCenterPresenter() {
    return new PerCenterPresenter();
  }
}
