/*
 * Dagger module that exposes the concrete local and remote data sources as the ObdeToDataSource
 * interface, one singleton each under its own qualifier, so consumers choose the backing store by
 * asking for @Local or @Remote.
 */
package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.repository.obdeto.local.ObdeToLocalDataSource
import com.jallenor.entmail.and.data.repository.obdeto.remote.ObdeToRemoteDataSource
import com.jallenor.entmail.and.di.scope.Local
import com.jallenor.entmail.and.di.scope.Remote
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ObdeToRepositoryModule {

    @Local
    @Singleton
    @Provides
    fun provideLocalDataSource(obdeToLocalDataSource: ObdeToLocalDataSource): ObdeToDataSource = obdeToLocalDataSource

    @Remote
    @Singleton
    @Provides
    fun provideRemoteDataSource(obdeToRemoteDataSource: ObdeToRemoteDataSource): ObdeToDataSource = obdeToRemoteDataSource
}
