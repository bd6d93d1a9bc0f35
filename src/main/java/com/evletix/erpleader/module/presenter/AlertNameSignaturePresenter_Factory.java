/*
 * Dagger factory for AlertNameSignaturePresenter. get() calls the no-argument constructor and then
 * fills the model field through the members injector, using a value pulled from the provider.
 * create wraps a provider in a new factory. newAlertNameSignaturePresenter builds a bare presenter
 * without any field injection, so its model stays null until something injects it.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IAlertNameSignaturModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertNameSignaturePresenter_Factory implements Factory<AlertNameSignaturePresenter> {
  private final Provider<IAlertNameSignaturModel> alertNameSignaturModelProvider;

  public AlertNameSignaturePresenter_Factory(
      Provider<IAlertNameSignaturModel> alertNameSignaturModelProvider) {
    this.alertNameSignaturModelProvider = alertNameSignaturModelProvider;
  }

  @Override
  public AlertNameSignaturePresenter get() {
        AlertNameSignaturePresenter instance = new AlertNameSignaturePresenter();
            // The provider is asked again on every get(), so whether presenters share one model
            // depends on the provider's scope.
            AlertNameSignaturePresenter_MembersInjector.injectAlertNameSignaturModel(instance, alertNameSignaturModelProvider.get());
        return instance;  
  }
  
  public static AlertNameSignaturePresenter_Factory create(
      Provider<IAlertNameSignaturModel> alertNameSignaturModelProvider) {
      return new AlertNameSignaturePresenter_Factory(alertNameSignaturModelProvider);
  }

  /** Proxies {@link AlertNameSignaturePresenter#AlertNameSignaturePresenter()}. */
  public static AlertNameSignaturePresenter newAlertNameSignaturePresenter() {
      return new AlertNameSignaturePresenter();
  }
}
