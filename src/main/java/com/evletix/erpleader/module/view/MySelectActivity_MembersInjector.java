/*
 * Supplies MySelectActivity with its presenter. An instance holds a presenter Provider, asks it
 * for a presenter on each injectMembers call and writes the result into the activity's
 * package-visible presenter field, the field the activity then returns from injectPresenter.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.MySelectContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySelectActivity_MembersInjector implements MembersInjector<MySelectActivity> {
  private final Provider<MySelectContract.Presenter> presenterProvider;

  public MySelectActivity_MembersInjector(Provider<MySelectContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MySelectActivity> create(
      Provider<MySelectContract.Presenter> presenterProvider) {
    return new MySelectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MySelectActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be assigned directly without going through a Provider.
   */
  public static void injectPresenter(
      MySelectActivity instance, MySelectContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
