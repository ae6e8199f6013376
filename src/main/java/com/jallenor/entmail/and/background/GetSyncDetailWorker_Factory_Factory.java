/*
 * Supplies GetSyncDetailWorker.Factory objects for Dagger, built from only the mail item
 * repository and the login repository. Unlike GetSyncDetailWorker_Factory in this package, it
 * takes no Context or WorkerParameters, so the nested Factory it returns is constructed from just
 * the two repositories.
 */
package com.jallenor.entmail.and.background;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSyncDetailWorker_Factory_Factory
        implements Factory<GetSyncDetailWorker.Factory> {
    private final Provider<MailItemRepository> mailItemRepositoryProvider;

    private final Provider<LoginRepository> loginRepositoryProvider;

    public GetSyncDetailWorker_Factory_Factory(Provider<MailItemRepository> mailItemRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider) {
        this.mailItemRepositoryProvider = mailItemRepositoryProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
    }

    @Override
    public GetSyncDetailWorker.Factory get() {
        // Each get() reads both providers and builds a new GetSyncDetailWorker.Factory, so
        // repeated calls do not share one Factory object.
        return newInstance(mailItemRepositoryProvider.get(), loginRepositoryProvider.get());
    }

    public static GetSyncDetailWorker_Factory_Factory create(
            Provider<MailItemRepository> mailItemRepositoryProvider, Provider<LoginRepository> loginRepositoryProvider
    ) {
        return new GetSyncDetailWorker_Factory_Factory(mailItemRepositoryProvider, loginRepositoryProvider);
    }

    public static GetSyncDetailWorker.Factory newInstance(MailItemRepository mailItemRepository, LoginRepository loginRepository) {
        return new GetSyncDetailWorker.Factory(mailItemRepository, loginRepository);
    }
}
