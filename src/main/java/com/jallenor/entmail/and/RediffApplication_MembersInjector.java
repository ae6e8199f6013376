/*
 * Fills five fields of an existing RediffApplication object with values taken from Dagger
 * providers, rather than constructing it. create stores the providers. injectMembers then fetches
 * one value from each provider and hands it to a static setter that writes a single field. The
 * static setters can also be called on their own to set one field without touching the others.
 */
package com.jallenor.entmail.and;

import com.jallenor.entmail.and.background.DelegatingWorkerFactory;
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RediffApplication_MembersInjector implements MembersInjector<RediffApplication> {
  private final Provider<DelegatingWorkerFactory> workerFactoryProvider;

  private final Provider<ApplicationPresenter> mPresenterProvider;

  private final Provider<ObdeToPresenter> mObdeToPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  private final Provider<LoginPresenter> mLoginPresenterProvider;

  public RediffApplication_MembersInjector(Provider<DelegatingWorkerFactory> workerFactoryProvider,
      Provider<ApplicationPresenter> mPresenterProvider,
      Provider<ObdeToPresenter> mObdeToPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mObdeToPresenterProvider = mObdeToPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<RediffApplication> create(
      Provider<DelegatingWorkerFactory> workerFactoryProvider,
      Provider<ApplicationPresenter> mPresenterProvider,
      Provider<ObdeToPresenter> mObdeToPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<LoginPresenter> mLoginPresenterProvider) {
    return new RediffApplication_MembersInjector(workerFactoryProvider, mPresenterProvider, mObdeToPresenterProvider, mNavigationPresenterProvider, mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(RediffApplication instance) {
    // Fields are set in a fixed order, worker factory first, so a provider that throws leaves the
    // later fields unset while the earlier ones stay written.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    // The method name differs from the field it writes: it stores the ObdeToPresenter into
    // mObdeToPresenter.
    injectMRCloudPresenter(instance, mObdeToPresenterProvider.get());
    injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  public static void injectWorkerFactory(RediffApplication instance,
      DelegatingWorkerFactory workerFactory) {
    // The worker factory is written to the field backgroundManager, not to a field named after the
    // parameter.
    instance.backgroundManager = workerFactory;
  }

  public static void injectMPresenter(RediffApplication instance,
      ApplicationPresenter mPresenter) {
    // Each setter assigns directly to the field and replaces any earlier value. None of them
    // checks for null, so a null from the provider is stored as is.
    instance.mPresenter = mPresenter;
  }

  public static void injectMRCloudPresenter(RediffApplication instance,
      ObdeToPresenter mObdeToPresenter) {
    instance.mObdeToPresenter = mObdeToPresenter;
  }

  public static void injectMNavigationPresenter(RediffApplication instance,
      NavigationPresenter mNavigationPresenter) {
    instance.mNavigationPresenter = mNavigationPresenter;
  }

  public static void injectMLoginPresenter(RediffApplication instance,
      LoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
