/*
 * Creates LoginRepository objects through constructor injection. get() takes one LoginDataSource
 * and one UserSettingsProvider from the stored providers and passes them, in that order, to
 * newInstance, which calls the LoginRepository constructor.
 */
package com.jallenor.entmail.and.data.repository.login;

import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginDataSource> loginDataSourceProvider;

  private final Provider<UserSettingsProvider> userSettingsProvider;

  public LoginRepository_Factory(Provider<LoginDataSource> loginDataSourceProvider,
      Provider<UserSettingsProvider> userSettingsProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  /**
   * Each call constructs a new LoginRepository; this class caches no instance, so any sharing has
   * to come from outside it.
   */
  @Override
  public LoginRepository get() {
    return newInstance(loginDataSourceProvider.get(), userSettingsProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<LoginDataSource> loginDataSourceProvider,
      Provider<UserSettingsProvider> userSettingsProvider) {
    return new LoginRepository_Factory(loginDataSourceProvider, userSettingsProvider);
  }

  public static LoginRepository newInstance(LoginDataSource loginDataSource,
      UserSettingsProvider userSettingsProvider) {
    return new LoginRepository(loginDataSource, userSettingsProvider);
  }
}
