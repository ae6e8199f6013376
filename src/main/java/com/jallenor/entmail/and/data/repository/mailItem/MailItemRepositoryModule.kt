/*
 * Dagger module that binds the local and remote mail item data sources as singletons to the
 * MailItemDataSource interface, telling them apart with the @Local and @Remote qualifiers.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.data.repository.mailItem.remote.MailItemRemoteDataSource
import com.jallenor.entmail.and.di.scope.Local
import com.jallenor.entmail.and.di.scope.Remote
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MailItemRepositoryModule {

    /**
     * Both providers return the same type, so injection points need the matching qualifier to pick
     * one.
     */
    @Singleton
    @Provides
    @Local
    fun provideLocalDataSource(mailItemLocalDataSource: MailItemLocalDataSource): MailItemDataSource {
        return mailItemLocalDataSource
    }

    @Singleton
    @Provides
    @Remote
    fun provideRemoteDataSource(remoteDataSource: MailItemRemoteDataSource): MailItemDataSource {
        return remoteDataSource
    }
}
