/*
 * Supplies the CertificatePinningInterceptor from
 * ApiServiceModule.provideCertificatePinningInterceptor, passed through Ke.b_2.d, and depends on
 * the module alone.
 */
package app.di.factory;

import app.cookie.CertificatePinningInterceptor;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class ConfigProvider implements Wf.a_2<CertificatePinningInterceptor> {
  private final ApiServiceModule module;

  public ConfigProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static ConfigProvider create(ApiServiceModule module) {
    return new ConfigProvider(module);
  }

  public static CertificatePinningInterceptor provide(ApiServiceModule instance) {
    // The same type is an input to RetrofitProvider, RequestBuilderProvider and
    // PayloadBuilderProvider.
    return Ke.b_2.d(instance.provideCertificatePinningInterceptor());
  }

  @Override
  public CertificatePinningInterceptor get() {
    return provide(module);
  }
}
