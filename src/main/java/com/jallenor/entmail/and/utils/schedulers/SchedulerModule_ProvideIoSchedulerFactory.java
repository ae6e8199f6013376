/*
 * Lets a component get the IO scheduler through the Factory interface. get hands the stored module
 * to the static provideIoScheduler, which calls the module's method each time. create is a static
 * shortcut for the constructor.
 */
package com.jallenor.entmail.and.utils.schedulers;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Scheduler by calling the module's provideIoScheduler on every get(). Nothing is cached here.
 */
public final class SchedulerModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  public SchedulerModule_ProvideIoSchedulerFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static SchedulerModule_ProvideIoSchedulerFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvideIoSchedulerFactory(module);
  }

  public static Scheduler provideIoScheduler(SchedulerModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module's method returns null,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
