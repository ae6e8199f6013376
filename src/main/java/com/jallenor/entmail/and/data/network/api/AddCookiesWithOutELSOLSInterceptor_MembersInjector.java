/*
 * Writes a LoginCookiesDao into the mLoginCookiesDao field of an already built
 * AddCookiesWithOutELSOLSInterceptor. The value comes either from the stored Provider in
 * injectMembers() or from the argument to the static setter.
 */
package com.jallenor.entmail.and.data.network.api;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCookiesWithOutELSOLSInterceptor_MembersInjector implements MembersInjector<AddCookiesWithOutELSOLSInterceptor> {
  private final Provider<LoginCookiesDao> mLoginCookiesDaoProvider;

  public AddCookiesWithOutELSOLSInterceptor_MembersInjector(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider) {
    this.mLoginCookiesDaoProvider = mLoginCookiesDaoProvider;
  }

  public static MembersInjector<AddCookiesWithOutELSOLSInterceptor> create(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider) {
    return new AddCookiesWithOutELSOLSInterceptor_MembersInjector(mLoginCookiesDaoProvider);
  }

  @Override
  public void injectMembers(AddCookiesWithOutELSOLSInterceptor instance) {
    injectMLoginCookiesDao(instance, mLoginCookiesDaoProvider.get());
  }

  public static void injectMLoginCookiesDao(AddCookiesWithOutELSOLSInterceptor instance,
      LoginCookiesDao mLoginCookiesDao) {
    // This is a direct field write with no check, so passing null leaves the field null.
    instance.mLoginCookiesDao = mLoginCookiesDao;
  }
}
