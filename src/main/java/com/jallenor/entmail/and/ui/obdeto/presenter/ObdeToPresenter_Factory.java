/*
 * Creates ObdeToPresenter objects for dependency injection: a Dagger component obtains the factory
 * through create(), and each get() call pulls one value from each provider and hands them to
 * newInstance(), which calls the presenter's constructor. Because newInstance() is static, a
 * caller that already holds the five values can also build a presenter without any providers.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds ObdeToPresenter from five providers. It keeps the providers rather than their values, so
 * dependencies are resolved only when get() is called.
 */
public final class ObdeToPresenter_Factory implements Factory<ObdeToPresenter> {
  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<ObdeToRepository> obdeToRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Context> contextProvider;

  public ObdeToPresenter_Factory(Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.obdeToRepositoryProvider = obdeToRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObdeToPresenter get() {
    // Resolves the providers in constructor order, once per call. Whether repeated calls see the
    // same repository, scheduler or context objects depends on how those providers are scoped, not
    // on this factory.
    return newInstance(mailItemRepositoryProvider.get(), obdeToRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), contextProvider.get());
  }

  public static ObdeToPresenter_Factory create(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new ObdeToPresenter_Factory(mailItemRepositoryProvider, obdeToRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, contextProvider);
  }

  /**
   * Arguments are matched by position, and the I/O and UI schedulers share the type Scheduler, so
   * swapping them here or in a caller still compiles.
   */
  public static ObdeToPresenter newInstance(MailItemRepository mailItemRepository,
      ObdeToRepository obdeToRepository, Scheduler ioScheduler, Scheduler uiScheduler,
      Context context) {
    return new ObdeToPresenter(mailItemRepository, obdeToRepository, ioScheduler, uiScheduler, context);
  }
}
