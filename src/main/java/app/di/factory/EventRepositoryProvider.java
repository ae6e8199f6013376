package app.di.factory;

import app.cookie.MailApiService;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Has the same shape as RepositoryProvider but calls provideApiServiceQuaternary. The upstream
 * value is fetched again on every get call, and nothing is kept between calls.
 */
public final class EventRepositoryProvider implements Provider<MailApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> connectionModelProvider;

  public EventRepositoryProvider(ApiServiceModule module,
      Provider<Retrofit> connectionModelProvider) {
    this.module = module;
    this.connectionModelProvider = connectionModelProvider;
  }

  public static EventRepositoryProvider create(ApiServiceModule module,
      Provider<Retrofit> connectionModelProvider) {
    return new EventRepositoryProvider(module, connectionModelProvider);
  }

  public static MailApiService provide(ApiServiceModule instance,
      Retrofit connectionModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceQuaternary(connectionModel));
  }

  @Override
  public MailApiService get() {
    return provide(module, connectionModelProvider.get());
  }
}
