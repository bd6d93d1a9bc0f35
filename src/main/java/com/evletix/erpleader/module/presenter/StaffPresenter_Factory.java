/*
 * Dagger Factory for StaffPresenter: get builds a new presenter and sets its model field from the
 * provider through StaffPresenter_MembersInjector. newStaffPresenter returns an instance whose
 * model is unset until injection.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffPresenter_Factory implements Factory<StaffPresenter> {
  private final Provider<IModel> modelProvider;

  public StaffPresenter_Factory(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public StaffPresenter get() {
    StaffPresenter instance = newStaffPresenter();
    StaffPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static StaffPresenter_Factory create(Provider<IModel> modelProvider) {
    return new StaffPresenter_Factory(modelProvider);
  }

  public static StaffPresenter newStaffPresenter() {
    return new StaffPresenter();
  }
}
