/*
 * Builds a MailApiService from an Rh.z_2 through ApiServiceModule.provideApiServiceQuinary. The
 * Rh.z_2 is resolved from its Wf.a_2 whenever get runs.
 */
package app.di.factory;

import app.cookie.MailApiService;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class TokenRepositoryProvider implements Wf.a_2<MailApiService> {
  private final ApiServiceModule module;

  /**
   * This takes the Rh.z_2 type that ApiServiceProvider and its B, C and D variants return.
   */
  private final Wf.a_2<Rh.z_2> connectionModelProvider;

  public TokenRepositoryProvider(ApiServiceModule module,
      Wf.a_2<Rh.z_2> connectionModelProvider) {
    this.module = module;
    this.connectionModelProvider = connectionModelProvider;
  }

  public static TokenRepositoryProvider create(ApiServiceModule module,
      Wf.a_2<Rh.z_2> connectionModelProvider) {
    return new TokenRepositoryProvider(module, connectionModelProvider);
  }

  public static MailApiService provide(ApiServiceModule instance,
      Rh.z_2 connectionModel) {
    return Ke.b_2.d(instance.provideApiServiceQuinary(connectionModel));
  }

  @Override
  public MailApiService get() {
    // Nothing is kept between calls, so each get calls the module again.
    return provide(module, connectionModelProvider.get());
  }
}
