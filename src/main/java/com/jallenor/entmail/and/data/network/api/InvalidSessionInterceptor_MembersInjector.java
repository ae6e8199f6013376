/*
 * Fills the five dependency fields of an already built InvalidSessionInterceptor from Dagger
 * providers. The providers are stored at construction, either directly or through create, and are
 * not queried until injectMembers runs. Each injectMembers call asks every provider once, in a
 * fixed order, and hands each result to a static setter that writes straight to the interceptor's
 * field. The static setters can also be called on their own, so code that constructs the
 * interceptor itself can assign single fields without an injector instance.
 */
package com.jallenor.entmail.and.data.network.api;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.login.LoginDataSource;
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceDataSource;
import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvalidSessionInterceptor_MembersInjector implements MembersInjector<InvalidSessionInterceptor> {
  private final Provider<MailItemLocalDataSource> mMailDataSourceProvider;

  private final Provider<LoginDataSource> mLoginDataSourceProvider;

  private final Provider<ObdeToLocalDataSource> mObdeToLocalDataSourceProvider;

  private final Provider<SharedPreferenceDataSource> mSharedPreferencesDataSourceProvider;

  private final Provider<Context> mContextProvider;

  /**
   * Only stores the providers; no provider is called here, so nothing is resolved until
   * injectMembers.
   */
  public InvalidSessionInterceptor_MembersInjector(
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

  /**
   * Same as calling the constructor, but the result is typed as the Dagger MembersInjector
   * interface.
   */
  public static MembersInjector<InvalidSessionInterceptor> create(
      Provider<MailItemLocalDataSource> mMailDataSourceProvider,
      Provider<LoginDataSource> mLoginDataSourceProvider,
      Provider<ObdeToLocalDataSource> mObdeToLocalDataSourceProvider,
      Provider<SharedPreferenceDataSource> mSharedPreferencesDataSourceProvider,
      Provider<Context> mContextProvider) {
    return new InvalidSessionInterceptor_MembersInjector(mMailDataSourceProvider, mLoginDataSourceProvider, mObdeToLocalDataSourceProvider, mSharedPreferencesDataSourceProvider, mContextProvider);
  }

  /**
   * The fields are assigned one after another, so if a provider's get() throws, the fields before
   * it are already set and those after it keep their old values.
   */
  @Override
  public void injectMembers(InvalidSessionInterceptor instance) {
    injectMMailDataSource(instance, mMailDataSourceProvider.get());
    injectMLoginDataSource(instance, mLoginDataSourceProvider.get());
    // This setter assigns mObdeToLocalDataSource, the field it writes in its body.
    injectMRCloudLocalDataSource(instance, mObdeToLocalDataSourceProvider.get());
    injectMSharedPreferencesDataSource(instance, mSharedPreferencesDataSourceProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Each static setter writes the value exactly as given, with no null check, and relies on the
   * field being visible from this package.
   */
  public static void injectMMailDataSource(InvalidSessionInterceptor instance,
      MailItemLocalDataSource mMailDataSource) {
    instance.mMailDataSource = mMailDataSource;
  }

  public static void injectMLoginDataSource(InvalidSessionInterceptor instance,
      LoginDataSource mLoginDataSource) {
    instance.mLoginDataSource = mLoginDataSource;
  }

  public static void injectMRCloudLocalDataSource(InvalidSessionInterceptor instance,
      ObdeToLocalDataSource mObdeToLocalDataSource) {
    instance.mObdeToLocalDataSource = mObdeToLocalDataSource;
  }

  public static void injectMSharedPreferencesDataSource(InvalidSessionInterceptor instance,
      SharedPreferenceDataSource mSharedPreferencesDataSource) {
    instance.mSharedPreferencesDataSource = mSharedPreferencesDataSource;
  }

  /**
   * The Context is assigned last, after the four data sources.
   */
  public static void injectMContext(InvalidSessionInterceptor instance, Context mContext) {
    instance.mContext = mContext;
  }
}
