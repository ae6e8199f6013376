/*
 * Creates GetSyncDetailWorker objects for Dagger by taking a Context, WorkerParameters and the
 * mail item and login repositories from providers and passing them to the worker's constructor.
 * Each get() reads all four providers again, so two calls produce two separate workers.
 */
package com.jallenor.entmail.and.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSyncDetailWorker_Factory implements Factory<GetSyncDetailWorker> {
  private final Provider<Context> appContextProvider;

  /**
   * The WorkerParameters come from a provider, so each worker gets whatever that provider returns
   * at the moment get() runs.
   */
  private final Provider<WorkerParameters> workerParamsProvider;

  private final Provider<MailItemRepository> mailItemRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public GetSyncDetailWorker_Factory(
      Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.workerParamsProvider = workerParamsProvider;
    this.mailItemRepositoryProvider = mailItemRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public GetSyncDetailWorker get() {
    // Arguments are read in the constructor's order: context, parameters, mail item repository,
    // then login repository. The two repository types differ, so mixing them up would not compile.
    return newInstance(appContextProvider.get(), workerParamsProvider.get(), mailItemRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static GetSyncDetailWorker_Factory create(
      Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider,
      Provider<MailItemRepository> mailItemRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new GetSyncDetailWorker_Factory(appContextProvider, workerParamsProvider, mailItemRepositoryProvider, loginRepositoryProvider);
  }

  public static GetSyncDetailWorker newInstance(Context appContext, WorkerParameters workerParams,
      MailItemRepository mailItemRepository, LoginRepository loginRepository) {
    return new GetSyncDetailWorker(appContext, workerParams, mailItemRepository, loginRepository);
  }
}
