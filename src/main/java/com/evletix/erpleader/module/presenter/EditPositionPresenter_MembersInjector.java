/*
 * Writes the model field of an existing EditPositionPresenter. injectMembers fetches a value from
 * the held provider and passes it to the static injectModel, which the factory also calls
 * directly. The field has package access, so this class shares the presenter's package.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.module.model.IEditPositionModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPositionPresenter_MembersInjector implements MembersInjector<EditPositionPresenter> {
    private final Provider<IEditPositionModel> modelProvider;

    public EditPositionPresenter_MembersInjector(Provider<IEditPositionModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<EditPositionPresenter> create(Provider<IEditPositionModel> modelProvider) {
        return new EditPositionPresenter_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(EditPositionPresenter instance) {
        injectModel(instance, modelProvider.get());
    }

    public static void injectModel(EditPositionPresenter instance, IEditPositionModel model) {
        // Replaces any model previously assigned to the instance.
        instance.model = model;
    }
}
