/*
 * Exposes the webmail base URL string from ApiServiceModule.getWebmailBaseUrl through a
 * javax.inject Provider, and depends on nothing but the module.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ApiSecretProvider implements Provider<String> {
  private final ApiServiceModule module;

  public ApiSecretProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static ApiSecretProvider create(ApiServiceModule module) {
    return new ApiSecretProvider(module);
  }

  public static String provide(ApiServiceModule instance) {
    // A null URL from the module makes checkNotNullFromProvides throw NullPointerException instead
    // of returning.
    return Preconditions.checkNotNullFromProvides(instance.getWebmailBaseUrl());
  }

  @Override
  public String get() {
    return provide(module);
  }
}
