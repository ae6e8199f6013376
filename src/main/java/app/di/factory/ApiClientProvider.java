/*
 * Supplies the Rh.c_2.a_2 that ApiServiceModule.createCallAdapterFactory builds, passed through
 * Ke.b_2.d, to anything expecting a Wf.a_2 of that type.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class ApiClientProvider implements Wf.a_2<Rh.c_2.a_2> {
  private final ApiServiceModule module;

  public ApiClientProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static ApiClientProvider create(ApiServiceModule module) {
    return new ApiClientProvider(module);
  }

  public static Rh.c_2.a_2 provide(ApiServiceModule instance) {
    return Ke.b_2.d(instance.createCallAdapterFactory());
  }

  @Override
  public Rh.c_2.a_2 get() {
    // Nothing is cached here, so every get calls the module again.
    return provide(module);
  }
}
