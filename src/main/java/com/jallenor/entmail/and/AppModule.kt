/*
 * Dagger module that supplies the Application it was built with as the app-wide singleton Context.
 */
package com.jallenor.entmail.and

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(context: Application) {
    private val mContext: Context = context

    /**
     * Every Context request in singleton scope gets this same Application instance.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return mContext
    }
}
