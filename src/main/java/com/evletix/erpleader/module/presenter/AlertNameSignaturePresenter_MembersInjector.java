/*
 * Sets the model field on an AlertNameSignaturePresenter that already exists. injectMembers pulls
 * a value from the held provider and delegates to the static injectAlertNameSignaturModel, which
 * the factory also calls directly. The field has no access modifier, so this writer must sit in
 * the same package as the presenter.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IAlertNameSignaturModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertNameSignaturePresenter_MembersInjector implements MembersInjector<AlertNameSignaturePresenter> {
    private final Provider<IAlertNameSignaturModel> alertNameSignaturModelProvider;

    public AlertNameSignaturePresenter_MembersInjector(Provider<IAlertNameSignaturModel> alertNameSignaturModelProvider) {
        this.alertNameSignaturModelProvider = alertNameSignaturModelProvider;
    }

    public static MembersInjector<AlertNameSignaturePresenter> create(Provider<IAlertNameSignaturModel> alertNameSignaturModelProvider) {
        return new AlertNameSignaturePresenter_MembersInjector(alertNameSignaturModelProvider);
    }

    @Override
    public void injectMembers(AlertNameSignaturePresenter instance) {
        injectAlertNameSignaturModel(instance, alertNameSignaturModelProvider.get());
    }

    public static void injectAlertNameSignaturModel(AlertNameSignaturePresenter instance, IAlertNameSignaturModel alertNameSignaturModel) {
        // Plain assignment, which replaces any model already set on the instance.
        instance.alertNameSignaturModel = alertNameSignaturModel;
    }
}
