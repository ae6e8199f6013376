/*
 * Sets the ProfilePresenter field on an existing SettingsActivity. The injector stores just the
 * provider. Each injectMembers call requests a presenter from it and assigns the result through
 * the static setter, which can also be called alone with a presenter in hand.
 */
package com.jallenor.entmail.and.ui.settings.view;

import profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<ProfilePresenter> mPresenterProvider;

    public SettingsActivity_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<ProfilePresenter> mPresenterProvider) {
        return new com.jallenor.entmail.and.ui.settings.view.SettingsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // Calling this again on the same activity overwrites the previously injected presenter.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(SettingsActivity instance, ProfilePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
