/*
 * Supplies LoginDataSource objects through constructor injection, using three ApiService providers
 * and three DAO providers. get() asks each of the six providers once, in field order, and passes
 * the results to newInstance. newInstance calls the LoginDataSource constructor with the values in
 * the same positions. The public constructor and create() only store the providers.
 */
package com.jallenor.entmail.and.data.repository.login;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao;
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.network.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDataSource_Factory implements Factory<LoginDataSource> {
  /**
   * All three ApiService providers share one type, so only argument position tells them apart.
   * Swapping any two in the constructor, create() or newInstance would still compile but would
   * hand LoginDataSource the wrong service.
   */
  private final Provider<ApiService> loginServicePromailProvider;

  private final Provider<ApiService> loginServiceProvider;

  private final Provider<ApiService> authServiceProvider;

  private final Provider<LoginDetailsDao> loginDetailsDaoProvider;

  private final Provider<LoginCookiesDao> loginCookiesDaoProvider;

  private final Provider<UserSettingsDao> userSettingsDaoProvider;

  public LoginDataSource_Factory(Provider<ApiService> loginServicePromailProvider,
      Provider<ApiService> loginServiceProvider, Provider<ApiService> authServiceProvider,
      Provider<LoginDetailsDao> loginDetailsDaoProvider,
      Provider<LoginCookiesDao> loginCookiesDaoProvider,
      Provider<UserSettingsDao> userSettingsDaoProvider) {
    this.loginServicePromailProvider = loginServicePromailProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.loginDetailsDaoProvider = loginDetailsDaoProvider;
    this.loginCookiesDaoProvider = loginCookiesDaoProvider;
    this.userSettingsDaoProvider = userSettingsDaoProvider;
  }

  /**
   * Every call builds a new LoginDataSource. Whether the six dependencies are shared between calls
   * depends on the providers passed in, not on this class.
   */
  @Override
  public LoginDataSource get() {
    return newInstance(loginServicePromailProvider.get(), loginServiceProvider.get(), authServiceProvider.get(), loginDetailsDaoProvider.get(), loginCookiesDaoProvider.get(), userSettingsDaoProvider.get());
  }

  public static LoginDataSource_Factory create(Provider<ApiService> loginServicePromailProvider,
      Provider<ApiService> loginServiceProvider, Provider<ApiService> authServiceProvider,
      Provider<LoginDetailsDao> loginDetailsDaoProvider,
      Provider<LoginCookiesDao> loginCookiesDaoProvider,
      Provider<UserSettingsDao> userSettingsDaoProvider) {
    return new LoginDataSource_Factory(loginServicePromailProvider, loginServiceProvider, authServiceProvider, loginDetailsDaoProvider, loginCookiesDaoProvider, userSettingsDaoProvider);
  }

  public static LoginDataSource newInstance(ApiService loginServicePromail, ApiService loginService,
      ApiService authService, LoginDetailsDao loginDetailsDao, LoginCookiesDao loginCookiesDao,
      UserSettingsDao userSettingsDao) {
    return new LoginDataSource(loginServicePromail, loginService, authService, loginDetailsDao, loginCookiesDao, userSettingsDao);
  }
}
