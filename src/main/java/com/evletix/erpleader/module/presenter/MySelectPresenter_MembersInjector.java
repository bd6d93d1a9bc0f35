/*
 * Fills MySelectPresenter's model field for Dagger. injectMembers takes a model from the provider,
 * and the static injectModel, which MySelectPresenter_Factory also calls, assigns a given one. The
 * field is written from outside its class, so it must stay visible within this package.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IMySelectModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySelectPresenter_MembersInjector implements MembersInjector<MySelectPresenter> {
  private final Provider<IMySelectModel> modelProvider;

  public MySelectPresenter_MembersInjector(Provider<IMySelectModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MySelectPresenter> create(
      Provider<IMySelectModel> modelProvider) {
    return new MySelectPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(MySelectPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(MySelectPresenter instance, IMySelectModel model) {
    instance.model = model;
  }
}
