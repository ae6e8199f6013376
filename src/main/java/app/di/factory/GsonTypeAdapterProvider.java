package app.di.factory;

import com.google.gson.Gson;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

/**
 * Feeds the Gson from its provider into provideConverterFactory. A change to that Gson changes
 * what this factory supplies, and a new Gson is requested on every get call.
 */
public final class GsonTypeAdapterProvider implements Wf.a_2<Rh.f_2.a_2> {
  private final ApiServiceModule module;

  private final Wf.a_2<Gson> gsonProvider;

  public GsonTypeAdapterProvider(ApiServiceModule module, Wf.a_2<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static GsonTypeAdapterProvider create(ApiServiceModule module,
      Wf.a_2<Gson> gsonProvider) {
    return new GsonTypeAdapterProvider(module, gsonProvider);
  }

  public static Rh.f_2.a_2 provide(ApiServiceModule instance, Gson gson) {
    return Ke.b_2.d(instance.provideConverterFactory(gson));
  }

  @Override
  public Rh.f_2.a_2 get() {
    return provide(module, gsonProvider.get());
  }
}
