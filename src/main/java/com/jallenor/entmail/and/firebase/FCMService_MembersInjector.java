/*
 * Fills the two presenter fields of an existing FCMService, taking each value from its Provider at
 * the moment of injection. injectMembers calls the static setters in a fixed order, navigation
 * presenter first and login presenter second. The setters are public and static, so other
 * injection code can assign one field without holding an injector.
 */
package com.jallenor.entmail.and.firebase;

import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<NavigationPresenter> mPresenterProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public FCMService_MembersInjector(Provider<NavigationPresenter> mPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<NavigationPresenter> mPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new FCMService_MembersInjector(mPresenterProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    // Each injectMembers call asks every provider once, so whether the service gets a fresh or a
    // shared presenter depends on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMPresenter(FCMService instance, NavigationPresenter mPresenter) {
    // Direct assignment needs the service's field to be visible from this package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMLoginPresenter(FCMService instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
