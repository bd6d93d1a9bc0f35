/*
 * Dagger Factory for SearchPresenter: get constructs a new presenter and sets its model field from
 * the provider through SearchPresenter_MembersInjector. newSearchPresenter gives an instance with
 * model still unset, which fails in getData or loadCardData until a model is injected.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<IModel> modelProvider;

  public SearchPresenter_Factory(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = newSearchPresenter();
    SearchPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static SearchPresenter_Factory create(Provider<IModel> modelProvider) {
    return new SearchPresenter_Factory(modelProvider);
  }

  public static SearchPresenter newSearchPresenter() {
    return new SearchPresenter();
  }
}
