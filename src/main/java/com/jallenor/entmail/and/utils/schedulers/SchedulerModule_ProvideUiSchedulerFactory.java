/*
 * Lets a component get the UI scheduler through the Factory interface. get hands the stored module
 * to the static provideUiScheduler, which calls the module's method each time. create is a static
 * shortcut for the constructor.
 */
package com.jallenor.entmail.and.utils.schedulers;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Scheduler by calling the module's provideUiScheduler on every get(). Nothing is cached here.
 */
public final class SchedulerModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideUiSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideUiScheduler(module);
  }

  public static SchedulerModule_ProvideUiSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideUiSchedulerFactory(module);
  }

  public static Scheduler provideUiScheduler(SchedulerModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module's method returns null,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUiScheduler());
  }
}
