package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.CallAdapter;

/**
 * Takes only the module. Each get call runs createCallAdapterFactory again, and this class caches
 * nothing.
 */
public final class ApiClientProvider implements Provider<CallAdapter.Factory> {
  private final ApiServiceModule module;

  public ApiClientProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static ApiClientProvider create(ApiServiceModule module) {
    return new ApiClientProvider(module);
  }

  public static CallAdapter.Factory provide(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createCallAdapterFactory());
  }

  @Override
  public CallAdapter.Factory get() {
    return provide(module);
  }
}
