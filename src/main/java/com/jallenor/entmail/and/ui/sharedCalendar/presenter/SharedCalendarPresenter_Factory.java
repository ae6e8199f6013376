/*
 * Supplies SharedCalendarPresenter objects through Dagger's Factory interface. The constructor
 * stores four providers. Each get() call asks every provider for one value and passes them to
 * newInstance, which calls the presenter constructor, so every call builds a new presenter. create
 * is a static alternative to the constructor.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SharedCalendarPresenter_Factory implements Factory<SharedCalendarPresenter> {
  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  /**
   * Both schedulers have the type Scheduler, so only their position in the argument lists tells
   * the IO one from the UI one. Swapping them would still compile but would give the presenter the
   * schedulers in swapped roles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Context> contextProvider;

  public SharedCalendarPresenter_Factory(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedCalendarPresenter get() {
    return newInstance(mailItemRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), contextProvider.get());
  }

  public static SharedCalendarPresenter_Factory create(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new SharedCalendarPresenter_Factory(mailItemRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, contextProvider);
  }

  /**
   * Static entry point for callers that already hold the four values; it does no null checks and
   * passes the arguments through unchanged.
   */
  public static SharedCalendarPresenter newInstance(MailItemRepository mailItemRepository,
      Scheduler ioScheduler, Scheduler uiScheduler, Context context) {
    return new SharedCalendarPresenter(mailItemRepository, ioScheduler, uiScheduler, context);
  }
}
