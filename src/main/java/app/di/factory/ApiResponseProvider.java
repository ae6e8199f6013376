package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

/**
 * Passes the session model into createSigningInterceptor. A fresh session model is fetched from
 * its provider on every get call, and nothing is kept here.
 */
public final class ApiResponseProvider implements Provider<SigningInterceptor> {
  private final ApiServiceModule module;

  private final Provider<OkHttpOAuthConsumer> sessionModelProvider;

  public ApiResponseProvider(ApiServiceModule module, Provider<OkHttpOAuthConsumer> sessionModelProvider) {
    this.module = module;
    this.sessionModelProvider = sessionModelProvider;
  }

  public static ApiResponseProvider create(ApiServiceModule module,
      Provider<OkHttpOAuthConsumer> sessionModelProvider) {
    return new ApiResponseProvider(module, sessionModelProvider);
  }

  public static SigningInterceptor provide(ApiServiceModule instance, OkHttpOAuthConsumer sessionModel) {
    return Preconditions.checkNotNullFromProvides(instance.createSigningInterceptor(sessionModel));
  }

  @Override
  public SigningInterceptor get() {
    return provide(module, sessionModelProvider.get());
  }
}
