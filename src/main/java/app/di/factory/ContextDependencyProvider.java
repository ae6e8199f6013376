/*
 * Builds an eh.g_2 from an Android Context through ApiServiceModule.provideCertificatePinner. The
 * Context is looked up from its Wf.a_2 each time get runs.
 */
package app.di.factory;

import android.content.Context;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class ContextDependencyProvider implements Wf.a_2<eh.g_2> {
  private final ApiServiceModule module;

  private final Wf.a_2<Context> contextProvider;

  public ContextDependencyProvider(ApiServiceModule module, Wf.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextDependencyProvider create(ApiServiceModule module,
      Wf.a_2<Context> contextProvider) {
    return new ContextDependencyProvider(module, contextProvider);
  }

  public static eh.g_2 provide(ApiServiceModule instance, Context context) {
    // The eh.g_2 type matches the requestOptions input of RetrofitProvider, RequestBuilderProvider
    // and PayloadBuilderProvider, and nothing is cached between calls.
    return Ke.b_2.d(instance.provideCertificatePinner(context));
  }

  @Override
  public eh.g_2 get() {
    return provide(module, contextProvider.get());
  }
}
