/*
 * Static helpers that set the navigation and login presenters on an FCMService by writing its
 * fields directly. Each call replaces any presenter already set.
 */
package com.jallenor.entmail.and.firebase;

import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;

import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

public abstract class FCMServiceInjector {
    public static void injectPresenter(FCMService fCMService, NavigationPresenter navigationPresenter) {
        fCMService.mPresenter = navigationPresenter;
    }

    public static void injectLoginPresenter(FCMService fCMService, LoginPresenter loginPresenter) {
        fCMService.mLoginPresenter = loginPresenter;
    }
}
