/*
 * Dagger Factory for StaffItemPresenter: get constructs a new presenter and fills its model field
 * from the provider through StaffItemPresenter_MembersInjector, calling the provider on every get.
 * newStaffItemPresenter returns an instance without a model.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffItemPresenter_Factory implements Factory<StaffItemPresenter> {
  private final Provider<IModel> modelProvider;

  public StaffItemPresenter_Factory(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public StaffItemPresenter get() {
    StaffItemPresenter instance = newStaffItemPresenter();
    StaffItemPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static StaffItemPresenter_Factory create(Provider<IModel> modelProvider) {
    return new StaffItemPresenter_Factory(modelProvider);
  }

  public static StaffItemPresenter newStaffItemPresenter() {
    return new StaffItemPresenter();
  }
}
