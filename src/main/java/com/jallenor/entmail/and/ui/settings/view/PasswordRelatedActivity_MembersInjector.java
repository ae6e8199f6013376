/*
 * Sets the ProfilePresenter field on an existing PasswordRelatedActivity. The injector holds only
 * the provider. injectMembers asks it for a presenter on each call and hands the result to the
 * static setter, which tests or other code can call directly with a presenter they already have.
 */
package com.jallenor.entmail.and.ui.settings.view;

import profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRelatedActivity_MembersInjector implements MembersInjector<PasswordRelatedActivity> {
    private final Provider<ProfilePresenter> mPresenterProvider;

    public PasswordRelatedActivity_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PasswordRelatedActivity> create(Provider<ProfilePresenter> mPresenterProvider) {
        return new com.jallenor.entmail.and.ui.settings.view.PasswordRelatedActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PasswordRelatedActivity instance) {
        // A repeated injection on the same activity replaces the earlier presenter with the
        // provider's current result.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(PasswordRelatedActivity instance, ProfilePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
