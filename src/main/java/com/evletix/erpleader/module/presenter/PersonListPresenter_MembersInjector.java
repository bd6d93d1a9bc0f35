/*
 * Sets the package-private model field of an existing PersonListPresenter. injectMembers asks the
 * stored provider for a model on each call. The static injectModel takes a ready model and is what
 * PersonListPresenter_Factory calls right after construction.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonListPresenter_MembersInjector implements MembersInjector<PersonListPresenter> {
  private final Provider<IModel> modelProvider;

  public PersonListPresenter_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<PersonListPresenter> create(Provider<IModel> modelProvider) {
    return new PersonListPresenter_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(PersonListPresenter instance) {
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(PersonListPresenter instance, IModel model) {
    instance.model = model;
  }
}
