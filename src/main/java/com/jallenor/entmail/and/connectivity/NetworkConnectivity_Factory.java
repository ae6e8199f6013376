/*
 * Builds NetworkConnectivity objects. get draws an AppExecutors and a Context from their providers
 * and passes them to newInstance, which calls the constructor. No instance is kept here, so each
 * get call constructs a new NetworkConnectivity.
 */
package com.jallenor.entmail.and.connectivity;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class NetworkConnectivity_Factory implements Factory<NetworkConnectivity> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<Context> contextProvider;

  public NetworkConnectivity_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<Context> contextProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivity get() {
    // Executors come first and context second, matching the constructor's parameter order used in
    // newInstance.
    return newInstance(appExecutorsProvider.get(), contextProvider.get());
  }

  public static NetworkConnectivity_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<Context> contextProvider) {
    return new NetworkConnectivity_Factory(appExecutorsProvider, contextProvider);
  }

  public static NetworkConnectivity newInstance(AppExecutors appExecutors, Context context) {
    return new NetworkConnectivity(appExecutors, context);
  }
}
