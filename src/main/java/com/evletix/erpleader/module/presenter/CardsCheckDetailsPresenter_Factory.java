/*
 * Dagger factory for CardsCheckDetailsPresenter. get() constructs the presenter and then assigns
 * its model through the members injector, using a fresh value from the provider. create wraps a
 * provider. newCardsCheckDetailsPresenter skips injection, so the model field of the instance it
 * returns stays null.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.ICardsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsCheckDetailsPresenter_Factory implements Factory<CardsCheckDetailsPresenter> {
  private final Provider<ICardsModel> modelProvider;

  public CardsCheckDetailsPresenter_Factory(Provider<ICardsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public CardsCheckDetailsPresenter get() {  
    CardsCheckDetailsPresenter instance = new CardsCheckDetailsPresenter();
        // Field injection runs after construction, so the constructor itself must not touch model.
        CardsCheckDetailsPresenter_MembersInjector.injectModel(instance, modelProvider.get());
        return instance;  
  }
  
  public static CardsCheckDetailsPresenter_Factory create(Provider<ICardsModel> modelProvider) {
      return new CardsCheckDetailsPresenter_Factory(modelProvider);
  }

  /** Proxies {@link CardsCheckDetailsPresenter#CardsCheckDetailsPresenter()}. */
  public static CardsCheckDetailsPresenter newCardsCheckDetailsPresenter() {
      return new CardsCheckDetailsPresenter();
  }
}
