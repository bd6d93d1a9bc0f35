/*
 * Builds MySelectPresenter for Dagger. get constructs it with the no-argument constructor, then
 * sets its model field through MySelectPresenter_MembersInjector, asking the provider on each
 * call. newMySelectPresenter skips that step, so its result has no model until it is injected.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IMySelectModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySelectPresenter_Factory implements Factory<MySelectPresenter> {
  private final Provider<IMySelectModel> modelProvider;

  public MySelectPresenter_Factory(Provider<IMySelectModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public MySelectPresenter get() {
    MySelectPresenter instance = new MySelectPresenter();
    MySelectPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static MySelectPresenter_Factory create(Provider<IMySelectModel> modelProvider) {
    return new MySelectPresenter_Factory(modelProvider);
  }

  public static MySelectPresenter newMySelectPresenter() {
    return new MySelectPresenter();
  }
}
