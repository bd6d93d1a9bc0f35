/*
 * Sets the package-private model field of a StaffPresenter. injectMembers takes a model from the
 * stored provider on each call. The static injectModel takes a ready model and is used by
 * StaffPresenter_Factory after construction.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffPresenter_MembersInjector implements MembersInjector<StaffPresenter> {
  private final Provider<IModel> modelProvider;

  public StaffPresenter_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<StaffPresenter> create(Provider<IModel> modelProvider) {
    return new StaffPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(StaffPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(StaffPresenter instance, IModel model) {
    instance.model = model;
  }
}
