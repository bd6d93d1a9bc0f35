/*
 * Sets the presenter field of CardsCheckDetailsActivity from a Dagger Provider. injectMembers asks
 * the provider for a presenter on every call and assigns it directly, so the field must be visible
 * within the package. The static injectPresenter lets a component set the field without creating
 * an injector instance.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.CardsCheckDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsCheckDetailsActivity_MembersInjector implements MembersInjector<CardsCheckDetailsActivity> {
  private final Provider<CardsCheckDetailsContract.Presenter> presenterProvider;

  public CardsCheckDetailsActivity_MembersInjector(
      Provider<CardsCheckDetailsContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsCheckDetailsActivity> create(
      Provider<CardsCheckDetailsContract.Presenter> presenterProvider) {
    return new CardsCheckDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardsCheckDetailsActivity instance) {
    // Each injection calls presenterProvider.get(); whether that yields a shared or a new
    // presenter depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CardsCheckDetailsActivity instance, CardsCheckDetailsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
