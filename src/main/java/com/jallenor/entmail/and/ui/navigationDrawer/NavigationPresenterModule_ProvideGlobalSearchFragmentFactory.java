/*
 * A Dagger factory around one NavigationPresenterModule: create binds the module, get delegates to
 * the static provider method, and that method can also be called without a factory instance.
 */
package com.jallenor.entmail.and.ui.navigationDrawer;

import com.jallenor.entmail.and.ui.search.GlobalSearchFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GlobalSearchFragment by calling the module's provideGlobalSearchFragment on every get(). Nothing is cached here.
 */
public final class NavigationPresenterModule_ProvideGlobalSearchFragmentFactory implements Factory<GlobalSearchFragment> {
  private final NavigationPresenterModule module;

  public NavigationPresenterModule_ProvideGlobalSearchFragmentFactory(NavigationPresenterModule module) {
    this.module = module;
  }

  @Override
  public GlobalSearchFragment get() {
    return provideGlobalSearchFragment(module);
  }

  public static NavigationPresenterModule_ProvideGlobalSearchFragmentFactory create(NavigationPresenterModule module) {
    return new NavigationPresenterModule_ProvideGlobalSearchFragmentFactory(module);
  }

  public static GlobalSearchFragment provideGlobalSearchFragment(NavigationPresenterModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalSearchFragment());
  }
}
