/*
 * Dagger members injector that fills SplashActivity's splashContract field from a provider.
 * injectMembers asks the provider for a presenter on each call and hands it to the static
 * injectSplashContract, which can also be called directly.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.SplashContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Presenter> splashContractProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashContract.Presenter> splashContractProvider) {
    this.splashContractProvider = splashContractProvider;
  }

  /**
   * Factory used in place of the constructor; both only store the provider.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Presenter> splashContractProvider) {
    return new SplashActivity_MembersInjector(splashContractProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashContract(instance, splashContractProvider.get());
  }

  public static void injectSplashContract(SplashActivity instance,
      SplashContract.Presenter splashContract) {
    instance.splashContract = splashContract;
  }
}
