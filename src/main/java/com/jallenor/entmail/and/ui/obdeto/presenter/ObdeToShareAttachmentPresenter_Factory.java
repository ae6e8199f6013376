/*
 * Creates ObdeToShareAttachmentPresenter objects. create() wraps four providers in a factory,
 * get() resolves each provider once per call and passes the values to newInstance(), and
 * newInstance() runs the presenter constructor directly.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds ObdeToShareAttachmentPresenter from four providers. It takes no MailItemRepository,
 * unlike ObdeToPresenter's factory.
 */
public final class ObdeToShareAttachmentPresenter_Factory implements Factory<ObdeToShareAttachmentPresenter> {
  private final Provider<ObdeToRepository> obdeToRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Context> contextProvider;

  public ObdeToShareAttachmentPresenter_Factory(
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    this.obdeToRepositoryProvider = obdeToRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObdeToShareAttachmentPresenter get() {
    // Each call queries all four providers again, in the order repository, I/O scheduler, UI
    // scheduler, context, which matches the constructor's parameter order.
    return newInstance(obdeToRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), contextProvider.get());
  }

  /**
   * Equivalent to calling the constructor. It stores the providers without resolving them, so
   * building the factory looks up no dependency.
   */
  public static ObdeToShareAttachmentPresenter_Factory create(
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new ObdeToShareAttachmentPresenter_Factory(obdeToRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, contextProvider);
  }

  /**
   * Both schedulers have the type Scheduler, so the compiler cannot catch an I/O and UI swap; when
   * calling this directly, pass ioScheduler before uiScheduler.
   */
  public static ObdeToShareAttachmentPresenter newInstance(ObdeToRepository obdeToRepository,
      Scheduler ioScheduler, Scheduler uiScheduler, Context context) {
    return new ObdeToShareAttachmentPresenter(obdeToRepository, ioScheduler, uiScheduler, context);
  }
}
