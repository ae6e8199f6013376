package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.CallAdapter;
import okhttp3.OkHttpClient;

/**
 * Builds its value from createRetrofitPrimary. The B, C and D variants differ only in which create
 * method they call.
 */
public final class ApiServiceProvider implements Provider<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Converter.Factory> contactCallbackProvider;

  private final Provider<CallAdapter.Factory> syncCallbackProvider;

  private final Provider<OkHttpClient> apiResponseProvider;

  public ApiServiceProvider(ApiServiceModule module, Provider<String> baseUrlProvider,
      Provider<Converter.Factory> contactCallbackProvider,
      Provider<CallAdapter.Factory> syncCallbackProvider,
      Provider<OkHttpClient> apiResponseProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.contactCallbackProvider = contactCallbackProvider;
    this.syncCallbackProvider = syncCallbackProvider;
    this.apiResponseProvider = apiResponseProvider;
  }

  public static ApiServiceProvider create(ApiServiceModule module,
      Provider<String> baseUrlProvider, Provider<Converter.Factory> contactCallbackProvider,
      Provider<CallAdapter.Factory> syncCallbackProvider, Provider<OkHttpClient> apiResponseProvider) {
    return new ApiServiceProvider(module, baseUrlProvider, contactCallbackProvider, syncCallbackProvider, apiResponseProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the value without a
   * factory instance.
   */
  public static Retrofit provide(ApiServiceModule instance, String baseUrl,
      Converter.Factory contactCallback, CallAdapter.Factory syncCallback, OkHttpClient apiResponse) {
    return Preconditions.checkNotNullFromProvides(instance.createRetrofitPrimary(baseUrl, contactCallback, syncCallback, apiResponse));
  }

  @Override
  public Retrofit get() {
    // Each get call asks every provider again, in argument order, and keeps no result, so any
    // reuse depends on the module and those providers.
    return provide(module, baseUrlProvider.get(), contactCallbackProvider.get(), syncCallbackProvider.get(), apiResponseProvider.get());
  }
}
