/*
 * Fills the presenter field of StaffItemActivity. injectMembers asks the provider for a value on
 * each call and passes it to the static injectPresenter, which writes the package-visible field
 * directly.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.StaffItemContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffItemActivity_MembersInjector implements MembersInjector<StaffItemActivity> {
  /**
   * Whether this gives a shared or a new presenter depends on how the component binds it.
   */
  private final Provider<StaffItemContract.Presenter> presenterProvider;

  public StaffItemActivity_MembersInjector(Provider<StaffItemContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StaffItemActivity> create(
      Provider<StaffItemContract.Presenter> presenterProvider) {
    return new StaffItemActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StaffItemActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      StaffItemActivity instance, StaffItemContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
