/*
 * Sets StaffFragment's presenter from a Provider through Dagger's MembersInjector interface.
 * injectMembers asks the provider for an instance on each call and passes it to the static
 * injectPresenter, which writes the field directly, so the presenter field must stay non-private.
 */
package com.evletix.erpleader.module.view.fragment.main;

import com.evletix.erpleader.module.contract.StaffContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaffFragment_MembersInjector implements MembersInjector<StaffFragment> {
  private final Provider<StaffContract.Presenter> presenterProvider;

  public StaffFragment_MembersInjector(Provider<StaffContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StaffFragment> create(
      Provider<StaffContract.Presenter> presenterProvider) {
    return new StaffFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StaffFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StaffFragment instance, StaffContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
