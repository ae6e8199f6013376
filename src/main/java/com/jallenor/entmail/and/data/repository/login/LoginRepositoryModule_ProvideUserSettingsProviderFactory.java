/*
 * Wraps LoginRepositoryModule.provideUserSettingsProvider as a Dagger Factory. Each get() obtains
 * a UserSettingsProvider from the stored provider, passes it through the module method and returns
 * what the method gives back.
 */
package com.jallenor.entmail.and.data.repository.login;

import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginRepositoryModule_ProvideUserSettingsProviderFactory implements Factory<UserSettingsProvider> {
  private final LoginRepositoryModule module;

  private final Provider<UserSettingsProvider> userSettingsProvider;

  /**
   * The module is held directly rather than through a provider, so every get() calls the same
   * module object.
   */
  public LoginRepositoryModule_ProvideUserSettingsProviderFactory(LoginRepositoryModule module,
      Provider<UserSettingsProvider> userSettingsProvider) {
    this.module = module;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public UserSettingsProvider get() {
    return provideUserSettingsProvider(module, userSettingsProvider.get());
  }

  public static LoginRepositoryModule_ProvideUserSettingsProviderFactory create(
      LoginRepositoryModule module, Provider<UserSettingsProvider> userSettingsProvider) {
    return new LoginRepositoryModule_ProvideUserSettingsProviderFactory(module, userSettingsProvider);
  }

  /**
   * A null returned by the module method is turned into a NullPointerException by
   * checkNotNullFromProvides instead of being returned to the caller.
   */
  public static UserSettingsProvider provideUserSettingsProvider(LoginRepositoryModule instance,
      UserSettingsProvider userSettingsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSettingsProvider(userSettingsProvider));
  }
}
