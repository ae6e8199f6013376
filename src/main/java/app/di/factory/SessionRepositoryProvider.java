package app.di.factory;

import app.cookie.MailApiService;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Has the same shape as RepositoryProvider but calls provideApiServiceTertiary. The upstream value
 * is fetched again on every get call, and nothing is kept between calls.
 */
public final class SessionRepositoryProvider implements Provider<MailApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> connectionModelProvider;

  public SessionRepositoryProvider(ApiServiceModule module,
      Provider<Retrofit> connectionModelProvider) {
    this.module = module;
    this.connectionModelProvider = connectionModelProvider;
  }

  public static SessionRepositoryProvider create(ApiServiceModule module,
      Provider<Retrofit> connectionModelProvider) {
    return new SessionRepositoryProvider(module, connectionModelProvider);
  }

  public static MailApiService provide(ApiServiceModule instance,
      Retrofit connectionModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceTertiary(connectionModel));
  }

  @Override
  public MailApiService get() {
    return provide(module, connectionModelProvider.get());
  }
}
