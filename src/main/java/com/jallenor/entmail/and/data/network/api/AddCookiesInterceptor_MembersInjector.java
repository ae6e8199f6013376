/*
 * Fills the two injectable fields of an existing AddCookiesInterceptor. injectMembers() fetches a
 * LoginCookiesDao and a SharedPreferenceRepository from the stored Providers and writes them
 * directly into the instance. The static setters do the same writes with values passed in, and
 * AddCookiesInterceptor_Factory calls them after constructing the object. The fields are assigned
 * directly, so they must be visible from this package.
 */
package com.jallenor.entmail.and.data.network.api;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCookiesInterceptor_MembersInjector implements MembersInjector<AddCookiesInterceptor> {
  private final Provider<LoginCookiesDao> mLoginCookiesDaoProvider;

  private final Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider;

  public AddCookiesInterceptor_MembersInjector(Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    this.mLoginCookiesDaoProvider = mLoginCookiesDaoProvider;
    this.mSharedPreferenceRepositoryProvider = mSharedPreferenceRepositoryProvider;
  }

  public static MembersInjector<AddCookiesInterceptor> create(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    return new AddCookiesInterceptor_MembersInjector(mLoginCookiesDaoProvider, mSharedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(AddCookiesInterceptor instance) {
    injectMLoginCookiesDao(instance, mLoginCookiesDaoProvider.get());
    injectMSharedPreferenceRepository(instance, mSharedPreferenceRepositoryProvider.get());
  }

  public static void injectMLoginCookiesDao(AddCookiesInterceptor instance,
      LoginCookiesDao mLoginCookiesDao) {
    // There is no null check, so a null argument is stored as is.
    instance.mLoginCookiesDao = mLoginCookiesDao;
  }

  public static void injectMSharedPreferenceRepository(AddCookiesInterceptor instance,
      SharedPreferenceRepository mSharedPreferenceRepository) {
    instance.mSharedPreferenceRepository = mSharedPreferenceRepository;
  }
}
