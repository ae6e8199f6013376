/*
 * Supplies a new AlarmReceiver every time the graph asks, because the method carries no scope
 * annotation.
 */
package com.jallenor.entmail.and.broadcast

import com.jallenor.entmail.and.backgroundTask.AlarmReceiver

import dagger.Module
import dagger.Provides

@Module
class BroadCastModule {
    @Provides
    fun providesAlarmReceiver(): AlarmReceiver = AlarmReceiver()
}
