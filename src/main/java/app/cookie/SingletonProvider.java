/*
 * Provider for AuthHeaderInterceptor, which needs no dependencies. The provider itself is one
 * shared instance, but every get call still returns a new interceptor.
 */
package app.cookie;

import javax.inject.Provider;

public final class SingletonProvider implements Provider<AuthHeaderInterceptor> {
  @Override
  public AuthHeaderInterceptor get() {
    return create();
  }

  public static SingletonProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthHeaderInterceptor create() {
    return new AuthHeaderInterceptor();
  }

  // Holds the single shared factory, created on first access.
  private static final class InstanceHolder {
    private static final SingletonProvider INSTANCE = new SingletonProvider();
  }
}
