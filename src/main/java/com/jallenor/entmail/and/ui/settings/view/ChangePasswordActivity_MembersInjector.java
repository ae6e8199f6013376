package com.jallenor.entmail.and.ui.settings.view;

import profile.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the mPresenter field of a ChangePasswordActivity that was created elsewhere. It must run
 * before that field is read.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    private final Provider<ProfilePresenter> mPresenterProvider;

    public ChangePasswordActivity_MembersInjector(Provider<ProfilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChangePasswordActivity> create(Provider<ProfilePresenter> mPresenterProvider) {
        return new com.jallenor.entmail.and.ui.settings.view.ChangePasswordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        // Asks the provider anew on each call. Whether that yields a shared or a fresh
        // ProfilePresenter depends on how the provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ChangePasswordActivity instance, ProfilePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
