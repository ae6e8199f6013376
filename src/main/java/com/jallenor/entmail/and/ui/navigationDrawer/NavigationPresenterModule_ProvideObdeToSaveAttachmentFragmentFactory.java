/*
 * A Dagger factory for ObdeToSaveAttachmentFragment, bound to one NavigationPresenterModule.
 * create or the constructor stores the module, and get() passes it to the static
 * provideObdeToSaveAttachmentFragment, which callers can also use directly.
 */
package com.jallenor.entmail.and.ui.navigationDrawer;

import com.jallenor.entmail.and.obdeTo.ui.ObdeToSaveAttachmentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ObdeToSaveAttachmentFragment by calling the module's provideObdeToSaveAttachmentFragment on every get(). Nothing is cached here.
 */
public final class NavigationPresenterModule_ProvideObdeToSaveAttachmentFragmentFactory implements Factory<ObdeToSaveAttachmentFragment> {
  /**
   * Final and set once, so every get() asks the same module.
   */
  private final NavigationPresenterModule module;

  public NavigationPresenterModule_ProvideObdeToSaveAttachmentFragmentFactory(NavigationPresenterModule module) {
    this.module = module;
  }

  @Override
  public ObdeToSaveAttachmentFragment get() {
    return provideObdeToSaveAttachmentFragment(module);
  }

  public static NavigationPresenterModule_ProvideObdeToSaveAttachmentFragmentFactory create(NavigationPresenterModule module) {
    return new NavigationPresenterModule_ProvideObdeToSaveAttachmentFragmentFactory(module);
  }

  public static ObdeToSaveAttachmentFragment provideObdeToSaveAttachmentFragment(NavigationPresenterModule instance) {
    // A null result from the module throws through checkNotNullFromProvides rather than being
    // handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideObdeToSaveAttachmentFragment());
  }
}
