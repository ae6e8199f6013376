package app.di.factory;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

/**
 * Passes the session model into createSigningInterceptor. A fresh session model is fetched from
 * its provider on every get call, and nothing is kept here.
 */
public final class ApiResponseProvider implements Wf.a_2<Wh.c_2> {
  private final ApiServiceModule module;

  private final Wf.a_2<Wh.a_2> sessionModelProvider;

  public ApiResponseProvider(ApiServiceModule module, Wf.a_2<Wh.a_2> sessionModelProvider) {
    this.module = module;
    this.sessionModelProvider = sessionModelProvider;
  }

  public static ApiResponseProvider create(ApiServiceModule module,
      Wf.a_2<Wh.a_2> sessionModelProvider) {
    return new ApiResponseProvider(module, sessionModelProvider);
  }

  public static Wh.c_2 provide(ApiServiceModule instance, Wh.a_2 sessionModel) {
    return Ke.b_2.d(instance.createSigningInterceptor(sessionModel));
  }

  @Override
  public Wh.c_2 get() {
    return provide(module, sessionModelProvider.get());
  }
}
