/*
 * Dagger factory for EditPositionPresenter. get() builds the presenter with its empty constructor
 * and then injects model through the members injector, using a value from the provider. create
 * wraps a provider. newEditPositionPresenter returns an uninjected presenter whose model field is
 * null.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IEditPositionModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPositionPresenter_Factory implements Factory<EditPositionPresenter> {
  private final Provider<IEditPositionModel> modelProvider;

  public EditPositionPresenter_Factory(
      Provider<IEditPositionModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EditPositionPresenter get() {
        EditPositionPresenter instance = new EditPositionPresenter();
            // The provider is queried on every get(), so each presenter receives whatever instance
            // that provider hands out.
            EditPositionPresenter_MembersInjector.injectModel(instance, modelProvider.get());
        return instance;  
  }
  
  public static EditPositionPresenter_Factory create(
      Provider<IEditPositionModel> modelProvider) {
      return new EditPositionPresenter_Factory(modelProvider);
  }

  /** Proxies {@link EditPositionPresenter#EditPositionPresenter()}. */
  public static EditPositionPresenter newEditPositionPresenter() {
      return new EditPositionPresenter();
  }
}
