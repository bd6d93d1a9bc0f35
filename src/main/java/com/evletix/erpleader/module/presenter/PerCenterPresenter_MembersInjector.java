/*
 * Fills PerCenterPresenter's perCenterModel field for Dagger. injectMembers asks the provider for
 * a model on each call, and the static injectPerCenterModel, which PerCenterPresenter_Factory also
 * uses, assigns a given one directly. The field is written from outside the class, so it has to
 * stay package-visible.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IPerCenterModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerCenterPresenter_MembersInjector implements MembersInjector<PerCenterPresenter> {
  private final Provider<IPerCenterModel> perCenterModelProvider;

  public PerCenterPresenter_MembersInjector(Provider<IPerCenterModel> perCenterModelProvider) {
    this.perCenterModelProvider = perCenterModelProvider;
  }

  public static MembersInjector<PerCenterPresenter> create(
      Provider<IPerCenterModel> perCenterModelProvider) {
    return new PerCenterPresenter_MembersInjector(perCenterModelProvider);
  }

  @Override
  public void injectMembers(PerCenterPresenter instance) {
    injectPerCenterModel(instance, perCenterModelProvider.get());
  }

  public static void injectPerCenterModel(PerCenterPresenter instance,
      IPerCenterModel perCenterModel) {
    instance.perCenterModel = perCenterModel;
  }
}
