/*
 * Sets the LoginCookiesDao and SharedPreferenceRepository fields of an already built
 * ReceivedCookiesInterceptor. injectMembers pulls one value from each stored provider and passes
 * it to the matching static setter. ReceivedCookiesInterceptor_Factory calls these same setters
 * directly after constructing the interceptor, so both paths assign the fields the same way.
 */
package com.jallenor.entmail.and.data.network.api;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivedCookiesInterceptor_MembersInjector implements MembersInjector<ReceivedCookiesInterceptor> {
  private final Provider<LoginCookiesDao> mLoginCookiesDaoProvider;

  private final Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider;

  public ReceivedCookiesInterceptor_MembersInjector(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    this.mLoginCookiesDaoProvider = mLoginCookiesDaoProvider;
    this.mSharedPreferenceRepositoryProvider = mSharedPreferenceRepositoryProvider;
  }

  public static MembersInjector<ReceivedCookiesInterceptor> create(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    return new ReceivedCookiesInterceptor_MembersInjector(mLoginCookiesDaoProvider, mSharedPreferenceRepositoryProvider);
  }

  /**
   * The DAO is set before the preference repository, so a failure in the second provider leaves
   * the DAO assigned and the repository field untouched.
   */
  @Override
  public void injectMembers(ReceivedCookiesInterceptor instance) {
    injectMLoginCookiesDao(instance, mLoginCookiesDaoProvider.get());
    injectMSharedPreferenceRepository(instance, mSharedPreferenceRepositoryProvider.get());
  }

  /**
   * Direct field writes with no null check; they compile only because the fields are reachable
   * from this package.
   */
  public static void injectMLoginCookiesDao(ReceivedCookiesInterceptor instance,
      LoginCookiesDao mLoginCookiesDao) {
    instance.mLoginCookiesDao = mLoginCookiesDao;
  }

  public static void injectMSharedPreferenceRepository(ReceivedCookiesInterceptor instance,
      SharedPreferenceRepository mSharedPreferenceRepository) {
    instance.mSharedPreferenceRepository = mSharedPreferenceRepository;
  }
}
