/*
 * Fills ForgetPwdActivity's prenter field from a Provider, asking it for a value once per
 * injectMembers call. The static injectPrenter assigns the field directly, so that field must stay
 * visible to this package.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.ForgetPwdContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdContract.Prensenter> prenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdContract.Prensenter> prenterProvider) {
    this.prenterProvider = prenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdContract.Prensenter> prenterProvider) {
    return new ForgetPwdActivity_MembersInjector(prenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    injectPrenter(instance, prenterProvider.get());
  }

  public static void injectPrenter(ForgetPwdActivity instance, ForgetPwdContract.Prensenter prenter) {
    instance.prenter = prenter;
  }
}
