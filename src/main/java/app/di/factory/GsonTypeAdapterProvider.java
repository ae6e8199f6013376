/*
 * Wraps a Gson into the retrofit2 Converter.Factory built by
 * ApiServiceModule.provideConverterFactory and exposes it through a javax.inject Provider. The
 * Gson comes from its own provider, which GsonProvider can serve, and is fetched inside get.
 */
package app.di.factory;

import com.google.gson.Gson;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Converter;

public final class GsonTypeAdapterProvider implements Provider<Converter.Factory> {
  private final ApiServiceModule module;

  private final Provider<Gson> gsonProvider;

  public GsonTypeAdapterProvider(ApiServiceModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static GsonTypeAdapterProvider create(ApiServiceModule module,
      Provider<Gson> gsonProvider) {
    return new GsonTypeAdapterProvider(module, gsonProvider);
  }

  public static Converter.Factory provide(ApiServiceModule instance, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no factory.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }

  @Override
  public Converter.Factory get() {
    return provide(module, gsonProvider.get());
  }
}
