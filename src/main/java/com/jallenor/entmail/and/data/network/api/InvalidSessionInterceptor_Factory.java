/*
 * Builds an InvalidSessionInterceptor and fills five inputs: a mail item local data source, a
 * login data source, an ObdeTo local data source, a shared preference data source and an Android
 * Context. The factory stores one Provider per input. Each get() constructs the interceptor with
 * newInstance(), then hands every Provider's current value to the matching static setter of
 * InvalidSessionInterceptor_MembersInjector. The constructor and create() only capture the
 * Providers, so nothing is resolved until get() runs.
 */
package com.jallenor.entmail.and.data.network.api;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.login.LoginDataSource;
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceDataSource;
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidSessionInterceptor_Factory implements Factory<InvalidSessionInterceptor> {
  private final Provider<MailItemLocalDataSource> mMailDataSourceProvider;

  private final Provider<LoginDataSource> mLoginDataSourceProvider;

  /**
   * get() passes the value from this Provider to injectMRCloudLocalDataSource.
   */
  private final Provider<ObdeToLocalDataSource> mObdeToLocalDataSourceProvider;

  private final Provider<SharedPreferenceDataSource> mSharedPreferencesDataSourceProvider;

  private final Provider<Context> mContextProvider;

  public InvalidSessionInterceptor_Factory(
      Provider<MailItemLocalDataSource> mMailDataSourceProvider,
      Provider<LoginDataSource> mLoginDataSourceProvider,
      Provider<ObdeToLocalDataSource> mObdeToLocalDataSourceProvider,
      Provider<SharedPreferenceDataSource> mSharedPreferencesDataSourceProvider,
      Provider<Context> mContextProvider) {
    this.mMailDataSourceProvider = mMailDataSourceProvider;
    this.mLoginDataSourceProvider = mLoginDataSourceProvider;
    this.mObdeToLocalDataSourceProvider = mObdeToLocalDataSourceProvider;
    this.mSharedPreferencesDataSourceProvider = mSharedPreferencesDataSourceProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public InvalidSessionInterceptor get() {
    // The constructor takes no arguments and runs before any injection. The mail, login, ObdeTo,
    // preference and Context fields are all null inside it.
    InvalidSessionInterceptor instance = newInstance();
    // Injection runs in a fixed order: mail, login, ObdeTo, preferences, Context. Each Provider is
    // asked once per get(). If one throws, the setters after it never run and no instance is
    // returned.
    InvalidSessionInterceptor_MembersInjector.injectMMailDataSource(instance, mMailDataSourceProvider.get());
    InvalidSessionInterceptor_MembersInjector.injectMLoginDataSource(instance, mLoginDataSourceProvider.get());
    InvalidSessionInterceptor_MembersInjector.injectMRCloudLocalDataSource(instance, mObdeToLocalDataSourceProvider.get());
    InvalidSessionInterceptor_MembersInjector.injectMSharedPreferencesDataSource(instance, mSharedPreferencesDataSourceProvider.get());
    InvalidSessionInterceptor_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static InvalidSessionInterceptor_Factory create(
      Provider<MailItemLocalDataSource> mMailDataSourceProvider,
      Provider<LoginDataSource> mLoginDataSourceProvider,
      Provider<ObdeToLocalDataSource> mObdeToLocalDataSourceProvider,
      Provider<SharedPreferenceDataSource> mSharedPreferencesDataSourceProvider,
      Provider<Context> mContextProvider) {
    // This has the same effect as the constructor and takes the five Providers in the same order.
    return new InvalidSessionInterceptor_Factory(mMailDataSourceProvider, mLoginDataSourceProvider, mObdeToLocalDataSourceProvider, mSharedPreferencesDataSourceProvider, mContextProvider);
  }

  public static InvalidSessionInterceptor newInstance() {
    // The interceptor returned here has none of the five inputs supplied by this method. get() is
    // the path that injects them.
    return new InvalidSessionInterceptor();
  }
}
