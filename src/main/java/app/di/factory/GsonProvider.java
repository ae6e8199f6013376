/*
 * Supplies the Gson returned by ApiServiceModule.provideGson through a javax.inject Provider.
 * GsonTypeAdapterProvider takes a Provider of this same Gson type.
 */
package app.di.factory;

import com.google.gson.Gson;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GsonProvider implements Provider<Gson> {
  private final ApiServiceModule module;

  public GsonProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static GsonProvider create(ApiServiceModule module) {
    return new GsonProvider(module);
  }

  public static Gson provide(ApiServiceModule instance) {
    // A null Gson from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provide(module);
  }
}
