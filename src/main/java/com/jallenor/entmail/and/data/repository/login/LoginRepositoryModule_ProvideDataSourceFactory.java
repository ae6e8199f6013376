/*
 * Adapts LoginRepositoryModule.provideDataSource to Dagger's Factory interface: get() takes a
 * LoginDataSource from the provider, hands it to the module method and returns that method's
 * result.
 */
package com.jallenor.entmail.and.data.repository.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginRepositoryModule_ProvideDataSourceFactory implements Factory<LoginDataSource> {
  private final LoginRepositoryModule module;

  private final Provider<LoginDataSource> loginDataSourceProvider;

  public LoginRepositoryModule_ProvideDataSourceFactory(LoginRepositoryModule module,
      Provider<LoginDataSource> loginDataSourceProvider) {
    this.module = module;
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public LoginDataSource get() {
    return provideDataSource(module, loginDataSourceProvider.get());
  }

  public static LoginRepositoryModule_ProvideDataSourceFactory create(
      LoginRepositoryModule module, Provider<LoginDataSource> loginDataSourceProvider) {
    return new LoginRepositoryModule_ProvideDataSourceFactory(module, loginDataSourceProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null, so a
   * null never reaches code that asks for a LoginDataSource.
   */
  public static LoginDataSource provideDataSource(LoginRepositoryModule instance,
      LoginDataSource loginDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSource(loginDataSource));
  }
}
