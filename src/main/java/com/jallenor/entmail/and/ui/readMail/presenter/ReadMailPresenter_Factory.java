/*
 * Creates ReadMailPresenter objects for dependency injection. The constructor, or create(), stores
 * five providers; get() resolves them into values and forwards them to newInstance(), which calls
 * the ReadMailPresenter constructor. A caller that already holds the values can use the static
 * newInstance() and skip the providers entirely.
 */
package com.jallenor.entmail.and.ui.readMail.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds ReadMailPresenter from the same five dependencies as ObdeToPresenter's factory. The
 * providers are held unresolved until get() is called.
 */
public final class ReadMailPresenter_Factory implements Factory<ReadMailPresenter> {
  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<ObdeToRepository> obdeToRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers only; no dependency is fetched until get() is called.
   */
  public ReadMailPresenter_Factory(Provider<MailItemRepository> mailItemRepositoryProvider,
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
  public ReadMailPresenter get() {
    // Resolves the five providers once per call, in constructor order. Both scheduler providers
    // yield Scheduler, so their positions here must stay aligned with newInstance().
    return newInstance(mailItemRepositoryProvider.get(), obdeToRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), contextProvider.get());
  }

  public static ReadMailPresenter_Factory create(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new ReadMailPresenter_Factory(mailItemRepositoryProvider, obdeToRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, contextProvider);
  }

  /**
   * Forwards its arguments unchanged and in the same order to the ReadMailPresenter constructor,
   * with no null checks of its own.
   */
  public static ReadMailPresenter newInstance(MailItemRepository mailItemRepository,
      ObdeToRepository obdeToRepository, Scheduler ioScheduler, Scheduler uiScheduler,
      Context context) {
    return new ReadMailPresenter(mailItemRepository, obdeToRepository, ioScheduler, uiScheduler, context);
  }
}
