/*
 * Fills EditPositionActivity's presenter field from a Provider, asking it for a value once per
 * injectMembers call. The static injectPresenter writes the field directly, which is why that
 * field must not be private.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.EditPositionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPositionActivity_MembersInjector implements MembersInjector<EditPositionActivity> {
  private final Provider<EditPositionContract.Presenter> presenterProvider;

  public EditPositionActivity_MembersInjector(
      Provider<EditPositionContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditPositionActivity> create(
      Provider<EditPositionContract.Presenter> presenterProvider) {
    return new EditPositionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditPositionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditPositionActivity instance,
      EditPositionContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
