/*
 * Dagger module that supplies the RxJava schedulers, told apart by the RunOn qualifier: UI maps to
 * the Android main thread and IO to the shared IO pool.
 */
package com.jallenor.entmail.and.utils.schedulers

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Module
class SchedulerModule {
    @Provides
    @RunOn(SchedulerType.UI)
    fun provideUiScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides
    @RunOn(SchedulerType.IO)
    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }
}
