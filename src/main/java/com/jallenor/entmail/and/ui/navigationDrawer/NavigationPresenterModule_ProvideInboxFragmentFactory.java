/*
 * Wraps a NavigationPresenterModule for Dagger: the constructor or create stores it, and each
 * get() runs the static provideInboxFragment against it.
 */
package com.jallenor.entmail.and.ui.navigationDrawer;

import com.jallenor.entmail.and.ui.inbox.view.InboxFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a InboxFragment by calling the module's provideInboxFragment on every get(). Nothing is cached here.
 */
public final class NavigationPresenterModule_ProvideInboxFragmentFactory implements Factory<InboxFragment> {
  /**
   * This module is fixed at construction and serves every get().
   */
  private final NavigationPresenterModule module;

  public NavigationPresenterModule_ProvideInboxFragmentFactory(NavigationPresenterModule module) {
    this.module = module;
  }

  @Override
  public InboxFragment get() {
    return provideInboxFragment(module);
  }

  public static NavigationPresenterModule_ProvideInboxFragmentFactory create(NavigationPresenterModule module) {
    return new NavigationPresenterModule_ProvideInboxFragmentFactory(module);
  }

  public static InboxFragment provideInboxFragment(NavigationPresenterModule instance) {
    // If the module returns a null InboxFragment, checkNotNullFromProvides throws here instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxFragment());
  }
}
