/*
 * Sets the ProfilePresenter field on an existing GeneralSettingsActivity. The injector keeps only
 * the provider. injectMembers asks it for a presenter on each call and passes the result to the
 * static setter, which can also be used alone when a presenter is already at hand.
 */
package com.jallenor.entmail.and.ui.settings.view;

import profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralSettingsActivity_MembersInjector implements MembersInjector<GeneralSettingsActivity> {
    private final Provider<ProfilePresenter> mPresenterProvider;

    public GeneralSettingsActivity_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GeneralSettingsActivity> create(Provider<ProfilePresenter> mPresenterProvider) {
        return new com.jallenor.entmail.and.ui.settings.view.GeneralSettingsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GeneralSettingsActivity instance) {
        // Injecting the same activity twice overwrites the field with whatever the provider
        // returns the second time.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(GeneralSettingsActivity instance, ProfilePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
