/*
 * Builds ReceivedCookiesInterceptor objects for Dagger in two steps. It first creates the object
 * with the no-argument constructor, then sets its two fields through the static setters of
 * ReceivedCookiesInterceptor_MembersInjector. The providers are stored once and queried again on
 * every get() call.
 */
package com.jallenor.entmail.and.data.network.api;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceivedCookiesInterceptor_Factory implements Factory<ReceivedCookiesInterceptor> {
  private final Provider<LoginCookiesDao> mLoginCookiesDaoProvider;

  private final Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider;

  public ReceivedCookiesInterceptor_Factory(Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    this.mLoginCookiesDaoProvider = mLoginCookiesDaoProvider;
    this.mSharedPreferenceRepositoryProvider = mSharedPreferenceRepositoryProvider;
  }

  /**
   * The setters run only after construction, so the interceptor's constructor cannot use
   * mLoginCookiesDao or mSharedPreferenceRepository; both stay unset until these two setter calls
   * finish.
   */
  @Override
  public ReceivedCookiesInterceptor get() {
    ReceivedCookiesInterceptor instance = newInstance();
    ReceivedCookiesInterceptor_MembersInjector.injectMLoginCookiesDao(instance, mLoginCookiesDaoProvider.get());
    ReceivedCookiesInterceptor_MembersInjector.injectMSharedPreferenceRepository(instance, mSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public static ReceivedCookiesInterceptor_Factory create(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    return new ReceivedCookiesInterceptor_Factory(mLoginCookiesDaoProvider, mSharedPreferenceRepositoryProvider);
  }

  /**
   * Returns a bare instance with neither field set; a caller using this directly must inject both
   * fields itself.
   */
  public static ReceivedCookiesInterceptor newInstance() {
    return new ReceivedCookiesInterceptor();
  }
}
