/*
 * Fills the two presenter fields of an AlarmReceiver from Dagger providers. injectMembers draws
 * one NavigationPresenter and one LoginPresenter from the stored providers and passes each to a
 * static setter that writes the field directly. The static setters can also be called on their own
 * with ready-made presenters. Both fields are assigned by direct access, so they must stay visible
 * to this package.
 */
package com.jallenor.entmail.and.backgroundTask;

import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<NavigationPresenter> mPresenterProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public AlarmReceiver_MembersInjector(Provider<NavigationPresenter> mPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<NavigationPresenter> mPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new AlarmReceiver_MembersInjector(mPresenterProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // Each get call may return a fresh or a shared presenter, depending on how the provider is
    // bound. The navigation presenter is fetched and written before the login presenter.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectMPresenter(AlarmReceiver instance, NavigationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLoginPresenter(AlarmReceiver instance, LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
