/*
 * Assigns the package-private model field of a StaffItemPresenter. injectMembers pulls a model
 * from the stored provider on each call. The static injectModel takes a ready model and is what
 * StaffItemPresenter_Factory calls after construction.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffItemPresenter_MembersInjector implements MembersInjector<StaffItemPresenter> {
  private final Provider<IModel> modelProvider;

  public StaffItemPresenter_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<StaffItemPresenter> create(Provider<IModel> modelProvider) {
    return new StaffItemPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(StaffItemPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(StaffItemPresenter instance, IModel model) {
    instance.model = model;
  }
}
