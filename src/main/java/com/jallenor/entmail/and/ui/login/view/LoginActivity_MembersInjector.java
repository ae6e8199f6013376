package com.jallenor.entmail.and.ui.login.view;

import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;

/**
 * Assigns the mPresenter field of a LoginActivity that was created elsewhere. It must run
 * before that field is first read.
 */
public final class LoginActivity_MembersInjector {
    public static void injectMPresenter(LoginActivity instance, LoginPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
