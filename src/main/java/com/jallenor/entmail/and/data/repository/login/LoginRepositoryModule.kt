package com.jallenor.entmail.and.data.repository.login

import com.jallenor.entmail.and.data.database.contentProvider.UserSettingsProvider
import com.jallenor.entmail.and.di.scope.Remote

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Each provider returns its argument unchanged; only the Remote qualifier and singleton scope are
 * added.
 */
@Module
class LoginRepositoryModule {

    /**
     * Qualified with [Remote] annotation, dagger knows to inject a remote data source implementation
     * into requesting places.
     *
     */

    @Singleton
    @Provides
    @Remote
    fun provideDataSource(loginDataSource: LoginDataSource) : LoginDataSource = loginDataSource

    /**
     * All Remote-qualified requests for UserSettingsProvider share this one singleton instance.
     */
    @Singleton
    @Provides
    @Remote
    fun provideUserSettingsProvider(userSettingsProvider: UserSettingsProvider) : UserSettingsProvider = userSettingsProvider
}
