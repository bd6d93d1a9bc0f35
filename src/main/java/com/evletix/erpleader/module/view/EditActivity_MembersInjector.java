/*
 * Fills EditActivity's presenter field from a provider. Each injectMembers call takes one
 * presenter from presenterProvider.get() and assigns it through the static injectPresenter. That
 * static method writes the field directly, which works because the field is package-visible.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.EditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<EditContract.Presenter> presenterProvider;

  public EditActivity_MembersInjector(Provider<EditContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditActivity> create(
      Provider<EditContract.Presenter> presenterProvider) {
    return new EditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Usable on its own to set the presenter without a provider, for example to pass in a ready
   * instance.
   */
  public static void injectPresenter(
      EditActivity instance, EditContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
