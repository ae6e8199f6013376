/*
 * Builds ApplicationPresenter objects for Dagger by pulling one value from each of five providers
 * and passing them to the presenter's constructor. create wraps the providers once, and each later
 * get() asks every provider again. Whether the repositories and schedulers are shared between
 * presenters therefore depends on how those providers are scoped. newInstance is the plain
 * constructor call and can be used without any providers.
 */
package com.jallenor.entmail.and;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ApplicationPresenter_Factory implements Factory<ApplicationPresenter> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * Two providers share the Scheduler type, so their order matters: the io provider feeds the
   * fourth constructor argument and the ui provider the fifth. Swapping them here or in create
   * would swap the two schedulers without any compile error.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public ApplicationPresenter_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ApplicationPresenter get() {
    // Providers are read in constructor order, so a provider that throws stops construction before
    // the presenter exists.
    return newInstance(loginRepositoryProvider.get(), mailItemRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static ApplicationPresenter_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ApplicationPresenter_Factory(loginRepositoryProvider, mailItemRepositoryProvider, sharedPreferenceRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ApplicationPresenter newInstance(LoginRepository loginRepository,
      MailItemRepository mailItemRepository,
      SharedPreferenceRepository sharedPreferenceRepository, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    return new ApplicationPresenter(loginRepository, mailItemRepository, sharedPreferenceRepository, ioScheduler, uiScheduler);
  }
}
