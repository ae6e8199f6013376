/*
 * Builds LoginPresenter objects by constructor injection for Dagger. Seven Providers are stored
 * when the factory is built through create or the constructor. Each get() call resolves all seven
 * and passes them to newInstance, which calls the LoginPresenter constructor, so every get()
 * yields a new presenter. newInstance can also be called directly with ready values, which skips
 * the Providers entirely.
 */
package com.jallenor.entmail.and.ui.login.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<ObdeToRepository> obdeToRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * ioSchedulerProvider and uiSchedulerProvider have the same type, so the compiler cannot catch
   * them being swapped. Only their position in create, the constructor and newInstance keeps them
   * apart.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Like the other dependencies, the Context is resolved on each get() and passed to the
   * presenter. This factory keeps no Context of its own, only its Provider.
   */
  private final Provider<Context> contextProvider;

  public LoginPresenter_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.obdeToRepositoryProvider = obdeToRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginPresenter get() {
    // Order here must follow the LoginPresenter constructor: login, mail item, ObdeTo,
    // preferences, io scheduler, ui scheduler, context. A new constructor parameter needs a field,
    // a constructor argument and a create argument, all in that same position.
    return newInstance(
        loginRepositoryProvider.get(),
        mailItemRepositoryProvider.get(),
        obdeToRepositoryProvider.get(),
        sharedPreferenceRepositoryProvider.get(),
        ioSchedulerProvider.get(),
        uiSchedulerProvider.get(),
        contextProvider.get());
  }

  /**
   * The static entry that builds the factory. It only wraps the Providers and resolves none of
   * them, so no repository, scheduler or Context is created until get() runs.
   */
  public static LoginPresenter_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<ObdeToRepository> obdeToRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(
        loginRepositoryProvider,
        mailItemRepositoryProvider,
        obdeToRepositoryProvider,
        sharedPreferenceRepositoryProvider,
        ioSchedulerProvider,
        uiSchedulerProvider,
        contextProvider);
  }

  /**
   * A direct path to the constructor with values already at hand. A caller using it must supply
   * the arguments in the right order, including the io scheduler before the ui scheduler.
   */
  public static LoginPresenter newInstance(
      LoginRepository loginRepository,
      MailItemRepository mailItemRepository,
      ObdeToRepository obdeToRepository,
      SharedPreferenceRepository sharedPreferenceRepository,
      Scheduler ioScheduler,
      Scheduler uiScheduler,
      Context context) {
    return new LoginPresenter(
        loginRepository,
        mailItemRepository,
        obdeToRepository,
        sharedPreferenceRepository,
        ioScheduler,
        uiScheduler,
        context);
  }
}
