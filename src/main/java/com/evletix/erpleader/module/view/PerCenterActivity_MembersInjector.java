/*
 * Fills PerCenterActivity's presenter field from a Provider. injectMembers gets one presenter from
 * the provider each time it is called, and the static helper writes it straight into the field, so
 * that field must stay non-private.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.PerCenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerCenterActivity_MembersInjector implements MembersInjector<PerCenterActivity> {
    private final Provider<PerCenterContract.Presenter> perCenterPresenterProvider;

    public PerCenterActivity_MembersInjector(Provider<PerCenterContract.Presenter> perCenterPresenterProvider) {
        this.perCenterPresenterProvider = perCenterPresenterProvider;
    }

    public static MembersInjector<PerCenterActivity> create(Provider<PerCenterContract.Presenter> perCenterPresenterProvider) {
        return new PerCenterActivity_MembersInjector(perCenterPresenterProvider);
    }

    @Override
    public void injectMembers(PerCenterActivity instance) {
        injectPerCenterPresenter(instance, perCenterPresenterProvider.get());
    }

    /**
     * Static, so a presenter can be assigned without building an injector instance.
     */
    public static void injectPerCenterPresenter(PerCenterActivity instance, PerCenterContract.Presenter perCenterPresenter) {
        instance.perCenterPresenter = perCenterPresenter;
    }
}
