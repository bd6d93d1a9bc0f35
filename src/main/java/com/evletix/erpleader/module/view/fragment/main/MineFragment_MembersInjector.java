/*
 * Sets MineFragment's presenter from a Provider through Dagger's MembersInjector interface.
 * injectMembers asks the provider for an instance on each call and passes it to the static
 * injectPresenter, which writes the field directly, so the presenter field must stay non-private.
 */
package com.evletix.erpleader.module.view.fragment.main;

import com.evletix.erpleader.module.contract.MineContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineContract.Presenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MineContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MineContract.Presenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MineFragment instance, MineContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
