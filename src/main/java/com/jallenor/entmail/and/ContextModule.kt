/*
 * Dagger module that supplies a given Context in ControllerScope, not as an app-wide singleton.
 */
package com.jallenor.entmail.and

import android.content.Context

import com.jallenor.entmail.and.di.scope.ControllerScope

import dagger.Module
import dagger.Provides

@Module
class ContextModule(context: Context) {
    private val mContext: Context = context

    /**
     * In this scope, this Context is provided in place of AppModule's singleton.
     */
    @ControllerScope
    @Provides
    fun provideContext(): Context {
        return mContext
    }
}
