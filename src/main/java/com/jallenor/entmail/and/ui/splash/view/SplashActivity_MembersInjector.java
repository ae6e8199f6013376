/*
 * Injects two presenters into a SplashActivity: a LoginPresenter into mPresenter and a
 * NavigationPresenter into mNavigationPresenter. injectMembers reads each provider once and passes
 * the value to the matching static setter, which assigns the field directly.
 */
package com.jallenor.entmail.and.ui.splash.view;

import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * The field is named mPresenter but holds a LoginPresenter, so its setter is injectMPresenter,
   * not a login-named method.
   */
  private final Provider<LoginPresenter> mPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  public SplashActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<LoginPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider, mNavigationPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    // This runs after the login presenter is set, but the two field writes are independent.
    injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
  }

  public static void injectMPresenter(SplashActivity instance, LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigationPresenter(SplashActivity instance,
      NavigationPresenter mNavigationPresenter) {
    instance.mNavigationPresenter = mNavigationPresenter;
  }
}
