/*
 * Assigns the model field of an existing CardsCheckDetailsPresenter. injectMembers takes a value
 * from the held provider and hands it to the static injectModel, which the factory also calls
 * directly. The field is package-private, so this class has to live in the same package.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.ICardsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsCheckDetailsPresenter_MembersInjector implements MembersInjector<CardsCheckDetailsPresenter> {
    private final Provider<ICardsModel> modelProvider;

    public CardsCheckDetailsPresenter_MembersInjector(Provider<ICardsModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<CardsCheckDetailsPresenter> create(Provider<ICardsModel> modelProvider) {
        return new CardsCheckDetailsPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(CardsCheckDetailsPresenter instance) {
        injectModel(instance, modelProvider.get());
    }

    public static void injectModel(CardsCheckDetailsPresenter instance, ICardsModel model) {
        // Overwrites any model already present on the instance.
        instance.model = model;
    }
}
