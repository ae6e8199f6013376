/*
 * Creates an AddCookiesWithOutELSOLSInterceptor with its no-argument constructor and then sets its
 * single injected field, mLoginCookiesDao, through
 * AddCookiesWithOutELSOLSInterceptor_MembersInjector. Unlike AddCookiesInterceptor_Factory, it
 * supplies no preference repository.
 */
package com.jallenor.entmail.and.data.network.api;

import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCookiesWithOutELSOLSInterceptor_Factory implements Factory<AddCookiesWithOutELSOLSInterceptor> {
  private final Provider<LoginCookiesDao> mLoginCookiesDaoProvider;

  public AddCookiesWithOutELSOLSInterceptor_Factory(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider) {
    this.mLoginCookiesDaoProvider = mLoginCookiesDaoProvider;
  }

  @Override
  public AddCookiesWithOutELSOLSInterceptor get() {
    AddCookiesWithOutELSOLSInterceptor instance = newInstance();
    // The DAO Provider is queried on every get(), so each interceptor holds whatever that binding
    // returns at that moment.
    AddCookiesWithOutELSOLSInterceptor_MembersInjector.injectMLoginCookiesDao(instance, mLoginCookiesDaoProvider.get());
    return instance;
  }

  public static AddCookiesWithOutELSOLSInterceptor_Factory create(
      Provider<LoginCookiesDao> mLoginCookiesDaoProvider) {
    return new AddCookiesWithOutELSOLSInterceptor_Factory(mLoginCookiesDaoProvider);
  }

  public static AddCookiesWithOutELSOLSInterceptor newInstance() {
    return new AddCookiesWithOutELSOLSInterceptor();
  }
}
