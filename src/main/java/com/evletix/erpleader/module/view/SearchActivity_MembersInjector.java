/*
 * Dagger members injector for SearchActivity. injectMembers takes a presenter from the provider
 * and stores it in the activity's presenter field through the static injectPresenter, which can
 * also be called directly with a presenter already in hand.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.module.contract.SearchContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector
        implements MembersInjector<SearchActivity> {
    private final Provider<SearchContract.Presenter> presenterProvider;

    public SearchActivity_MembersInjector(
            Provider<SearchContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchActivity> create(
            Provider<SearchContract.Presenter> presenterProvider) {
        return new SearchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // get() is called on every injection, so the provider's scope decides whether activities
        // share one presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            SearchActivity instance, SearchContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
