/*
 * Builds a MailApiService from an Rh.z_2 through ApiServiceModule.provideApiServiceQuaternary. The
 * Rh.z_2 comes from a Wf.a_2 that is resolved on each get.
 */
package app.di.factory;

import app.cookie.MailApiService;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class EventRepositoryProvider implements Wf.a_2<MailApiService> {
  private final ApiServiceModule module;

  /**
   * Rh.z_2 is what ApiServiceProvider and its B, C and D variants return, so any of them fits
   * here.
   */
  private final Wf.a_2<Rh.z_2> connectionModelProvider;

  public EventRepositoryProvider(ApiServiceModule module,
      Wf.a_2<Rh.z_2> connectionModelProvider) {
    this.module = module;
    this.connectionModelProvider = connectionModelProvider;
  }

  public static EventRepositoryProvider create(ApiServiceModule module,
      Wf.a_2<Rh.z_2> connectionModelProvider) {
    return new EventRepositoryProvider(module, connectionModelProvider);
  }

  public static MailApiService provide(ApiServiceModule instance,
      Rh.z_2 connectionModel) {
    return Ke.b_2.d(instance.provideApiServiceQuaternary(connectionModel));
  }

  @Override
  public MailApiService get() {
    // Each get resolves the Rh.z_2 again and calls the module again.
    return provide(module, connectionModelProvider.get());
  }
}
