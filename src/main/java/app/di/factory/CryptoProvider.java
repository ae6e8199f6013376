package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

/**
 * Supplies the module's provideDispatcher result. This class keeps no instance between get calls.
 */
public final class CryptoProvider implements Wf.a_2<eh.p_2> {
  private final ApiServiceModule module;

  public CryptoProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static CryptoProvider create(ApiServiceModule module) {
    return new CryptoProvider(module);
  }

  public static eh.p_2 provide(ApiServiceModule instance) {
    return Ke.b_2.d(instance.provideDispatcher());
  }

  @Override
  public eh.p_2 get() {
    return provide(module);
  }
}
