package app.di.factory;

import app.cookie.MailApiService;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Wraps provideApiService around the value from its provider. Four sibling classes differ only in
 * which provideApiService variant they call, and none keeps the upstream value between get calls.
 */
public final class RepositoryProvider implements Provider<MailApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> connectionModelProvider;

  public RepositoryProvider(ApiServiceModule module,
      Provider<Retrofit> connectionModelProvider) {
    this.module = module;
    this.connectionModelProvider = connectionModelProvider;
  }

  public static RepositoryProvider create(ApiServiceModule module,
      Provider<Retrofit> connectionModelProvider) {
    return new RepositoryProvider(module, connectionModelProvider);
  }

  public static MailApiService provide(ApiServiceModule instance,
      Retrofit connectionModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(connectionModel));
  }

  @Override
  public MailApiService get() {
    return provide(module, connectionModelProvider.get());
  }
}
