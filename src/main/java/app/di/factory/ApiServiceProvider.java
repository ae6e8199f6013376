/*
 * Builds an Rh.z_2 with ApiServiceModule.createRetrofitPrimary from four inputs: a base URL
 * string, an Rh.f_2.a_2, an Rh.c_2.a_2 and an eh.z_2. Each input is held as its own Wf.a_2 and is
 * resolved only when get runs.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class ApiServiceProvider implements Wf.a_2<Rh.z_2> {
  private final ApiServiceModule module;

  private final Wf.a_2<String> baseUrlProvider;

  private final Wf.a_2<Rh.f_2.a_2> contactCallbackProvider;

  /**
   * This is the same type that ApiClientProvider supplies.
   */
  private final Wf.a_2<Rh.c_2.a_2> syncCallbackProvider;

  /**
   * This is the same type that RetrofitProvider, RequestBuilderProvider and PayloadBuilderProvider
   * supply.
   */
  private final Wf.a_2<eh.z_2> apiResponseProvider;

  public ApiServiceProvider(ApiServiceModule module, Wf.a_2<String> baseUrlProvider,
      Wf.a_2<Rh.f_2.a_2> contactCallbackProvider,
      Wf.a_2<Rh.c_2.a_2> syncCallbackProvider,
      Wf.a_2<eh.z_2> apiResponseProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contactCallbackProvider = contactCallbackProvider;
    this.syncCallbackProvider = syncCallbackProvider;
    this.apiResponseProvider = apiResponseProvider;
  }

  public static ApiServiceProvider create(ApiServiceModule module,
      Wf.a_2<String> baseUrlProvider, Wf.a_2<Rh.f_2.a_2> contactCallbackProvider,
      Wf.a_2<Rh.c_2.a_2> syncCallbackProvider, Wf.a_2<eh.z_2> apiResponseProvider) {
    return new ApiServiceProvider(module, baseUrlProvider, contactCallbackProvider, syncCallbackProvider, apiResponseProvider);
  }

  public static Rh.z_2 provide(ApiServiceModule instance, String baseUrl,
      Rh.f_2.a_2 contactCallback, Rh.c_2.a_2 syncCallback, eh.z_2 apiResponse) {
    return Ke.b_2.d(instance.createRetrofitPrimary(baseUrl, contactCallback, syncCallback, apiResponse));
  }

  @Override
  public Rh.z_2 get() {
    // Inputs are resolved left to right, base URL first. Nothing is cached, so each get resolves
    // all four again and calls the module again.
    return provide(module, baseUrlProvider.get(), contactCallbackProvider.get(), syncCallbackProvider.get(), apiResponseProvider.get());
  }
}
