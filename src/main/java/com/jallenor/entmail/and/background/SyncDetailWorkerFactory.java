package com.jallenor.entmail.and.background;

import javax.inject.Provider;

import login.LoginRepository;

import mail.repository.MailItemRepository;

/**
 * Builds a new GetSyncDetailWorker.WorkerFactory on every get(). Nothing is cached here, so how
 * often each repository is created depends on the two injected providers.
 */
public final class SyncDetailWorkerFactory implements Provider {
    private final Provider<MailItemRepository> repositoryProvider;
    private final Provider<LoginRepository> configProvider;

    public SyncDetailWorkerFactory(Provider<MailItemRepository> repositoryProvider, Provider<LoginRepository> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
    }

    public static SyncDetailWorkerFactory create(Provider<MailItemRepository> repositoryProvider, Provider<LoginRepository> configProvider) {
        return new SyncDetailWorkerFactory(repositoryProvider, configProvider);
    }

    /**
     * Direct construction path for callers that already hold both repositories.
     */
    public static GetSyncDetailWorker.WorkerFactory newInstance(MailItemRepository mailItemRepository, LoginRepository loginRepository) {
        return new GetSyncDetailWorker.WorkerFactory(mailItemRepository, loginRepository);
    }

    @Override 
    public GetSyncDetailWorker.WorkerFactory get() {
        return newInstance(this.repositoryProvider.get(), this.configProvider.get());
    }
}
