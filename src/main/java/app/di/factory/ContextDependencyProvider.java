package app.di.factory;

import android.content.Context;

import com.jallenor.entmail.and.data.network.ApiServiceModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import okhttp3.CertificatePinner;

/**
 * Builds the provideCertificatePinner result from a Context that is fetched from its provider on
 * each get call. This class caches neither the Context nor the result.
 */
public final class ContextDependencyProvider implements Provider<CertificatePinner> {
  private final ApiServiceModule module;

  private final Provider<Context> contextProvider;

  public ContextDependencyProvider(ApiServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextDependencyProvider create(ApiServiceModule module,
      Provider<Context> contextProvider) {
    return new ContextDependencyProvider(module, contextProvider);
  }

  public static CertificatePinner provide(ApiServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatePinner(context));
  }

  @Override
  public CertificatePinner get() {
    return provide(module, contextProvider.get());
  }
}
