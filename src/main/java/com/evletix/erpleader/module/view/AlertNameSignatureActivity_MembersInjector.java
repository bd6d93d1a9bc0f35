/*
 * Fills AlertNameSignatureActivity's presenter field from a Provider. create wraps the provider,
 * and injectMembers asks it for an instance on each call. The instance is then assigned through
 * the static helper, which writes the package-visible field directly.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.AlertNameSignatureContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertNameSignatureActivity_MembersInjector implements MembersInjector<AlertNameSignatureActivity> {
  private final Provider<AlertNameSignatureContract.Presenter> alertNameSignaturePresenterProvider;

  public AlertNameSignatureActivity_MembersInjector(Provider<AlertNameSignatureContract.Presenter> alertNameSignaturePresenterProvider) {
    this.alertNameSignaturePresenterProvider = alertNameSignaturePresenterProvider;
  }

  public static MembersInjector<AlertNameSignatureActivity> create(Provider<AlertNameSignatureContract.Presenter> alertNameSignaturePresenterProvider) {
    return new AlertNameSignatureActivity_MembersInjector(alertNameSignaturePresenterProvider);
  }

  @Override
  public void injectMembers(AlertNameSignatureActivity instance) {
    // get is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectAlertNameSignaturePresenter(instance, alertNameSignaturePresenterProvider.get());
  }

  public static void injectAlertNameSignaturePresenter(AlertNameSignatureActivity instance, AlertNameSignatureContract.Presenter alertNameSignaturePresenter) {
    // This direct field write is why the activity's presenter field cannot be private.
    instance.alertNameSignaturePresenter = alertNameSignaturePresenter;
  }
}
