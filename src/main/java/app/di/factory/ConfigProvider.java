package app.di.factory;

import app.cookie.CertificatePinningInterceptor;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies provideCertificatePinningInterceptor from the module alone, with no other dependency.
 * Each get call asks the module again.
 */
public final class ConfigProvider implements Provider<CertificatePinningInterceptor> {
  private final ApiServiceModule module;

  public ConfigProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static ConfigProvider create(ApiServiceModule module) {
    return new ConfigProvider(module);
  }

  public static CertificatePinningInterceptor provide(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinningInterceptor());
  }

  @Override
  public CertificatePinningInterceptor get() {
    return provide(module);
  }
}
