/*
 * Builds DelegatingWorkerFactory objects for Dagger from a map that links each ListenableWorker
 * class to a provider of a ChildWorkerFactory. The map itself comes from a provider, and
 * newInstance passes it straight to the DelegatingWorkerFactory constructor.
 */
package com.jallenor.entmail.and.background;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerWorkerFactory_Factory implements Factory<DelegatingWorkerFactory> {
  /**
   * Values in the map are providers, not factories, so a ChildWorkerFactory is only obtained when
   * something calls get() on one of them.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<DelegatingWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider;

  public DaggerWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<DelegatingWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public DelegatingWorkerFactory get() {
    // The map is fetched again on every get(), so each DelegatingWorkerFactory sees the provider's
    // current map.
    return newInstance(workerFactoriesProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<DelegatingWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    return new DaggerWorkerFactory_Factory(workerFactoriesProvider);
  }

  public static DelegatingWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<DelegatingWorkerFactory.ChildWorkerFactory>> workerFactories) {
    return new DelegatingWorkerFactory(workerFactories);
  }
}
