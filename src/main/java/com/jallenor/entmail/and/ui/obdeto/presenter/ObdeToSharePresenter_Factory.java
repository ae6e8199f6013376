/*
 * Creates ObdeToSharePresenter objects from a mail item repository, an obdeto repository and two
 * schedulers. create() only wraps the providers, get() resolves all four on each call and
 * delegates to newInstance(), and newInstance() calls the constructor.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter;

import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds ObdeToSharePresenter from repositories and schedulers only. Unlike the other obdeto
 * presenter factories, it takes no Context provider.
 */
public final class ObdeToSharePresenter_Factory implements Factory<ObdeToSharePresenter> {
  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<ObdeToRepository> obdeToRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Only stores the providers and calls none of them here, so a provider that cannot supply its
   * value fails later, when get() runs.
   */
  public ObdeToSharePresenter_Factory(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.obdeToRepositoryProvider = obdeToRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ObdeToSharePresenter get() {
    // Every call asks each provider again, so whether two presenters share a repository or
    // scheduler depends on those providers' scoping.
    return newInstance(mailItemRepositoryProvider.get(), obdeToRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ObdeToSharePresenter_Factory create(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ObdeToSharePresenter_Factory(mailItemRepositoryProvider, obdeToRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  /**
   * The two Scheduler parameters are told apart only by position. They go to the constructor in
   * the same order, and because they share a type, a swap compiles silently.
   */
  public static ObdeToSharePresenter newInstance(MailItemRepository mailItemRepository,
      ObdeToRepository obdeToRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
    return new ObdeToSharePresenter(mailItemRepository, obdeToRepository, ioScheduler, uiScheduler);
  }
}
