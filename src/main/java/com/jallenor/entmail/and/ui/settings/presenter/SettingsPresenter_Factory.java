/*
 * Builds SettingsPresenter objects from six providers of repositories, schedulers and an Android
 * Context. Each get() pulls a value from every provider and passes the six values to newInstance,
 * which calls the SettingsPresenter constructor. Nothing is cached in this factory, so whether two
 * presenters share a dependency depends only on how each provider is bound. create is a static
 * route to the same constructor.
 */
package com.jallenor.entmail.and.ui.settings.presenter;

import android.content.Context;

import com.jallenor.entmail.and.data.repository.login.LoginRepository;
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository;
import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
    private final Provider<LoginRepository> loginRepositoryProvider;

    private final Provider<MailItemRepository> mailItemRepositoryProvider;

    private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

    /**
     * The io and ui schedulers share one type, Provider<Scheduler>, so only their position tells
     * them apart. Swapping the two constructor arguments compiles without error and hands each
     * scheduler to the other parameter.
     */
    private final Provider<Scheduler> ioSchedulerProvider;

    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Context> contextProvider;

    public SettingsPresenter_Factory(Provider<LoginRepository> loginRepositoryProvider,
            Provider<MailItemRepository> mailItemRepositoryProvider,
            Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
            Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
            Provider<Context> contextProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.mailItemRepositoryProvider = mailItemRepositoryProvider;
        this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsPresenter get() {
        // Argument order must match newInstance's parameter list. The two Scheduler values in
        // particular are checked by position only, not by type.
        return newInstance(loginRepositoryProvider.get(), mailItemRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get(), contextProvider.get());
    }

    public static com.jallenor.entmail.and.ui.settings.presenter.SettingsPresenter_Factory create(Provider<LoginRepository> loginRepositoryProvider,
            Provider<MailItemRepository> mailItemRepositoryProvider,
            Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
            Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
            Provider<Context> contextProvider) {
        return new com.jallenor.entmail.and.ui.settings.presenter.SettingsPresenter_Factory(loginRepositoryProvider, mailItemRepositoryProvider, sharedPreferenceRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, contextProvider);
    }

    /**
     * Takes dependencies that are already resolved, so code that holds the values can build a
     * presenter without going through providers.
     */
    public static SettingsPresenter newInstance(LoginRepository loginRepository,
            MailItemRepository mailItemRepository,
            SharedPreferenceRepository sharedPreferenceRepository, Scheduler ioScheduler,
            Scheduler uiScheduler, Context context) {
        return new SettingsPresenter(loginRepository, mailItemRepository, sharedPreferenceRepository, ioScheduler, uiScheduler, context);
    }
}
