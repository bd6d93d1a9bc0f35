/*
 * Assigns the package-private model field of a SearchPresenter. injectMembers takes a model from
 * the stored provider on each call. The static injectModel accepts a ready model and is used by
 * SearchPresenter_Factory after construction.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<IModel> modelProvider;

  public SearchPresenter_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<IModel> modelProvider) {
    return new SearchPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(SearchPresenter instance, IModel model) {
    instance.model = model;
  }
}
