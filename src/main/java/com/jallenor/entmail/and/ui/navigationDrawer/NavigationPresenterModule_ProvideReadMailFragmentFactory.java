/*
 * A Dagger factory holding one NavigationPresenterModule: create builds the factory, get()
 * forwards to the static provideReadMailFragment, and callers without a factory can call the
 * static method alone.
 */
package com.jallenor.entmail.and.ui.navigationDrawer;

import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ReadMailFragment by calling the module's provideReadMailFragment on every get(). Nothing is cached here.
 */
public final class NavigationPresenterModule_ProvideReadMailFragmentFactory implements Factory<ReadMailFragment> {
  /**
   * The same module serves every get().
   */
  private final NavigationPresenterModule module;

  public NavigationPresenterModule_ProvideReadMailFragmentFactory(NavigationPresenterModule module) {
    this.module = module;
  }

  @Override
  public ReadMailFragment get() {
    return provideReadMailFragment(module);
  }

  public static NavigationPresenterModule_ProvideReadMailFragmentFactory create(NavigationPresenterModule module) {
    return new NavigationPresenterModule_ProvideReadMailFragmentFactory(module);
  }

  public static ReadMailFragment provideReadMailFragment(NavigationPresenterModule instance) {
    // checkNotNullFromProvides turns a null from the module into an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideReadMailFragment());
  }
}
