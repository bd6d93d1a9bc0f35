/*
 * Dagger Factory for PersonListPresenter: get builds a new presenter with the no-argument
 * constructor, then fills its model field from the provider through
 * PersonListPresenter_MembersInjector, calling the provider again on each get.
 * newPersonListPresenter returns an instance whose model is still unset.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonListPresenter_Factory implements Factory<PersonListPresenter> {
  private final Provider<IModel> modelProvider;

  public PersonListPresenter_Factory(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonListPresenter get() {
    PersonListPresenter instance = newPersonListPresenter();
    PersonListPresenter_MembersInjector.injectModel(instance, modelProvider.get());
    return instance;
  }

  public static PersonListPresenter_Factory create(Provider<IModel> modelProvider) {
    return new PersonListPresenter_Factory(modelProvider);
  }

  public static PersonListPresenter newPersonListPresenter() {
    return new PersonListPresenter();
  }
}
