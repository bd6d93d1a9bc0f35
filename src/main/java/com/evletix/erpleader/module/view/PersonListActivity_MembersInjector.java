/*
 * Fills PersonListActivity's presenter field from a Provider. injectMembers gets one presenter
 * from the provider for each activity it is given, and the static injectPresenter writes it
 * straight into the field, so that field must stay non-private.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.PersonListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonListActivity_MembersInjector
        implements MembersInjector<PersonListActivity> {
    private final Provider<PersonListContract.Presenter> presenterProvider;

    public PersonListActivity_MembersInjector(
            Provider<PersonListContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PersonListActivity> create(
            Provider<PersonListContract.Presenter> presenterProvider) {
        return new PersonListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PersonListActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            PersonListActivity instance, PersonListContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
