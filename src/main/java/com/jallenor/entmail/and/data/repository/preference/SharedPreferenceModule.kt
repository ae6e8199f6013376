/*
 * Dagger module that supplies a single SharedPreferenceDataSource per component, built from the
 * Context the graph provides.
 */
package com.jallenor.entmail.and.data.repository.preference

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SharedPreferenceModule {
    @Provides
    @Singleton
    fun provideSharePreferenceDataSource(context: Context): SharedPreferenceDataSource {
        return SharedPreferenceDataSource(context)
    }


}
