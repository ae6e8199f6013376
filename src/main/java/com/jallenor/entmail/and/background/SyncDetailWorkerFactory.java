/*
 * Hands out a GetSyncDetailWorker.Factory built from a mail item repository and a login repository
 * taken from two injected providers. get() resolves both providers on each call and passes the
 * results to newInstance, which does the construction, while create is a static way to build this
 * provider itself.
 */
package com.jallenor.entmail.and.background;

import javax.inject.Provider;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;

import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;

/**
 * Builds a new GetSyncDetailWorker.Factory on every get(). Nothing is cached here, so how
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

    public static GetSyncDetailWorker.Factory newInstance(MailItemRepository mailItemRepository, LoginRepository loginRepository) {
        return new GetSyncDetailWorker.Factory(mailItemRepository, loginRepository);
    }

    @Override 
    public GetSyncDetailWorker.Factory get() {
        // The mail item repository is resolved first and becomes the factory's first constructor
        // argument, and the login repository becomes the second.
        return newInstance(this.repositoryProvider.get(), this.configProvider.get());
    }
}
