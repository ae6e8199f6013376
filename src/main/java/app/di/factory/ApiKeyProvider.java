/*
 * Exposes the mail base URL string from ApiServiceModule.getMailBaseUrl through a javax.inject
 * Provider. The static provide does the same work as get but takes the module directly.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ApiKeyProvider implements Provider<String> {
  private final ApiServiceModule module;

  public ApiKeyProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static ApiKeyProvider create(ApiServiceModule module) {
    return new ApiKeyProvider(module);
  }

  public static String provide(ApiServiceModule instance) {
    // A null URL from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getMailBaseUrl());
  }

  @Override
  public String get() {
    return provide(module);
  }
}
