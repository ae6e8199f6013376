/*
 * Turns an OkHttpOAuthConsumer into the SigningInterceptor built by
 * ApiServiceModule.createSigningInterceptor and exposes it through a javax.inject Provider. The
 * module and the consumer provider are fixed at construction, and the consumer itself is resolved
 * only inside get.
 */
package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import se.akerfeldt.okhttp.signpost.SigningInterceptor;
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer;

/**
 * Passes the OAuth consumer into createSigningInterceptor. A fresh consumer is fetched from its
 * provider on every get call, and nothing is kept here.
 */
public final class ApiResponseProvider implements Provider<SigningInterceptor> {
  private final ApiServiceModule module;

  private final Provider<OkHttpOAuthConsumer> consumerProvider;

  public ApiResponseProvider(ApiServiceModule module, Provider<OkHttpOAuthConsumer> consumerProvider) {
    this.module = module;
    this.consumerProvider = consumerProvider;
  }

  public static ApiResponseProvider create(ApiServiceModule module,
      Provider<OkHttpOAuthConsumer> consumerProvider) {
    return new ApiResponseProvider(module, consumerProvider);
  }

  public static SigningInterceptor provide(ApiServiceModule instance, OkHttpOAuthConsumer consumer) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands back a null interceptor.
    return Preconditions.checkNotNullFromProvides(instance.createSigningInterceptor(consumer));
  }

  @Override
  public SigningInterceptor get() {
    return provide(module, consumerProvider.get());
  }
}
