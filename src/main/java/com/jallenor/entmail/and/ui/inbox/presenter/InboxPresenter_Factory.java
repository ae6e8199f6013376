/*
 * Builds InboxPresenter objects by constructor injection for Dagger. The instance keeps six
 * Providers, and get() resolves each one and hands the values to newInstance, which calls the
 * InboxPresenter constructor in the same argument order. create is the static entry that builds
 * this factory. newInstance can also be used on its own with values already at hand, which skips
 * the Providers.
 */
package com.jallenor.entmail.and.ui.inbox.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InboxPresenter_Factory implements Factory<InboxPresenter> {
  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider;

  /**
   * The io and ui schedulers share the type Provider<Scheduler>, so only argument position tells
   * them apart. Swapping them in create or in the constructor still compiles and hands the
   * presenter each scheduler in the other's place.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Context> contextProvider;

  public InboxPresenter_Factory(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.mSharedPreferenceRepositoryProvider = mSharedPreferenceRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call makes a new InboxPresenter and calls get() on all six Providers in the
   * constructor's order. Any reuse of one presenter has to come from how the graph wraps or scopes
   * this factory.
   */
  @Override
  public InboxPresenter get() {
    return newInstance(
        mailItemRepositoryProvider.get(),
        loginRepositoryProvider.get(),
        mSharedPreferenceRepositoryProvider.get(),
        ioSchedulerProvider.get(),
        uiSchedulerProvider.get(),
        contextProvider.get());
  }

  public static InboxPresenter_Factory create(
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<SharedPreferenceRepository> mSharedPreferenceRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new InboxPresenter_Factory(
        mailItemRepositoryProvider,
        loginRepositoryProvider,
        mSharedPreferenceRepositoryProvider,
        ioSchedulerProvider,
        uiSchedulerProvider,
        contextProvider);
  }

  /**
   * A plain pass-through to the constructor. Its parameter order is the one that get() and the
   * InboxPresenter constructor must both match.
   */
  public static InboxPresenter newInstance(
      MailItemRepository mailItemRepository,
      LoginRepository loginRepository,
      SharedPreferenceRepository mSharedPreferenceRepository,
      Scheduler ioScheduler,
      Scheduler uiScheduler,
      Context context) {
    return new InboxPresenter(
        mailItemRepository,
        loginRepository,
        mSharedPreferenceRepository,
        ioScheduler,
        uiScheduler,
        context);
  }
}
