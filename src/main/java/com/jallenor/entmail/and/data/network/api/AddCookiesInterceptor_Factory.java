/*
 * Builds an AddCookiesInterceptor in two stages. newInstance() runs the no-argument constructor,
 * and then get() fills mLoginCookiesDao and mSharedPreferenceRepository through the static setters
 * of AddCookiesInterceptor_MembersInjector. Because the fields are set only after construction,
 * the constructor cannot rely on them.
 */
package com.jallenor.entmail.and.data.network.api;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCookiesInterceptor_Factory implements Factory<AddCookiesInterceptor> {
  private final Provider<LoginCookiesDao> mLoginCookiesDaoProvider;

  private final Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider;

  public AddCookiesInterceptor_Factory(Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    this.mLoginCookiesDaoProvider = mLoginCookiesDaoProvider;
    this.mSharedPreferenceRepositoryProvider = mSharedPreferenceRepositoryProvider;
  }

  @Override
  public AddCookiesInterceptor get() {
    // The object is constructed first and injected afterwards. At this point neither field has
    // been filled by this factory.
    AddCookiesInterceptor instance = newInstance();
    AddCookiesInterceptor_MembersInjector.injectMLoginCookiesDao(instance, mLoginCookiesDaoProvider.get());
    // The DAO is set before the preference repository. Each get() asks both Providers again.
    AddCookiesInterceptor_MembersInjector.injectMSharedPreferenceRepository(instance, mSharedPreferenceRepositoryProvider.get());
    return instance;
  }

  public static AddCookiesInterceptor_Factory create(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider) {
    return new AddCookiesInterceptor_Factory(mLoginCookiesDaoProvider, mSharedPreferenceRepositoryProvider);
  }

  public static AddCookiesInterceptor newInstance() {
    // Calling newInstance() alone gives an interceptor whose two fields this factory has not set.
    return new AddCookiesInterceptor();
  }
}
