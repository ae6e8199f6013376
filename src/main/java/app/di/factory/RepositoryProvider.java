/*
 * Builds a MailApiService from an Rh.z_2 through ApiServiceModule.provideApiService. The Rh.z_2 is
 * taken from its Wf.a_2 each time get runs.
 */
package app.di.factory;

import app.cookie.MailApiService;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class RepositoryProvider implements Wf.a_2<MailApiService> {
  private final ApiServiceModule module;

  /**
   * This takes the Rh.z_2 type that ApiServiceProvider and its B, C and D variants return.
   */
  private final Wf.a_2<Rh.z_2> connectionModelProvider;

  public RepositoryProvider(ApiServiceModule module,
      Wf.a_2<Rh.z_2> connectionModelProvider) {
    this.module = module;
    this.connectionModelProvider = connectionModelProvider;
  }

  public static RepositoryProvider create(ApiServiceModule module,
      Wf.a_2<Rh.z_2> connectionModelProvider) {
    return new RepositoryProvider(module, connectionModelProvider);
  }

  public static MailApiService provide(ApiServiceModule instance,
      Rh.z_2 connectionModel) {
    return Ke.b_2.d(instance.provideApiService(connectionModel));
  }

  @Override
  public MailApiService get() {
    // Nothing is cached, so every get resolves the input again and calls the module again.
    return provide(module, connectionModelProvider.get());
  }
}
