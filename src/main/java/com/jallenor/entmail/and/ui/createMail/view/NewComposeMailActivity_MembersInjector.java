/*
 * Writes three presenters into the fields of a NewComposeMailActivity that already exists, as a
 * Dagger MembersInjector. The constructor stores one Provider per field. injectMembers asks each
 * Provider for a value and passes it to the matching static inject method, which does the plain
 * field assignment. get() is called again on every injectMembers call, so whether two activities
 * share a presenter is decided by the Provider, not here.
 */
package com.jallenor.entmail.and.ui.createMail.view;

import compose.ComposeMailPresenter;
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewComposeMailActivity_MembersInjector implements MembersInjector<NewComposeMailActivity> {
  private final Provider<ComposeMailPresenter> mPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public NewComposeMailActivity_MembersInjector(
      Provider<ComposeMailPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<NewComposeMailActivity> create(
      Provider<ComposeMailPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new NewComposeMailActivity_MembersInjector(
        mPresenterProvider, mNavigationPresenterProvider, mLoginPresenterProvider);
  }

  /**
   * Fields are set in the order presenter, navigation, login, each right after its own get(). If a
   * later Provider throws, the earlier fields stay assigned and the remaining ones are left as
   * they were.
   */
  @Override
  public void injectMembers(NewComposeMailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMPresenter(NewComposeMailActivity instance, ComposeMailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigationPresenter(NewComposeMailActivity instance, NavigationPresenter mNavigationPresenter) {
    instance.mNavigationPresenter = mNavigationPresenter;
  }

  public static void injectMLoginPresenter(NewComposeMailActivity instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
