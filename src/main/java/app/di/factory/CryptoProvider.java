/*
 * Exposes the okhttp3 Dispatcher made by ApiServiceModule.provideDispatcher through a javax.inject
 * Provider, and depends only on the module.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.Dispatcher;

public final class CryptoProvider implements Provider<Dispatcher> {
  private final ApiServiceModule module;

  public CryptoProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static CryptoProvider create(ApiServiceModule module) {
    return new CryptoProvider(module);
  }

  public static Dispatcher provide(ApiServiceModule instance) {
    // A null from the module fails at once, because checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcher());
  }

  @Override
  public Dispatcher get() {
    return provide(module);
  }
}
