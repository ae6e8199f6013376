/*
 * Schedules and cancels exact alarms that broadcast to CalendarEventAlarmReceiver, one per
 * calendar event, with the event id as the intent action. Cancel only finds an alarm when it is
 * given the same receiver class and action that scheduling used.
 */
package com.jallenor.entmail.and.backgroundTask

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

abstract class AlarmScheduler {

    companion object {
        /**
         * Any exception is swallowed, so a failed cancel is silent.
         */
        fun cancelAlarm(context: Context, intent: Intent) {
            try {
                val pendingIntent = PendingIntent.getBroadcast(
                    context.applicationContext,
                    1,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
            } catch (_: Exception) {
            }
        }

        /**
         * Schedule an Alarm Manager, which will fire a broadcast intent when an event is approaching in time
         */
        fun scheduleAlarm(context: Context, eventTimestampMS: Long, id: String) {
            val intent =
                Intent(context.applicationContext, CalendarEventAlarmReceiver::class.java)
            // All alarms share request code 1, so the action alone tells events apart, and
            // scheduling the same id again replaces its alarm.
            intent.action = id

            // Make pending intent
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent =
                PendingIntent.getBroadcast(context.applicationContext, 1, intent, flags)

            // Schedule the alarm in the OS
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device, even in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                eventTimestampMS,
                pendingIntent
            )
        }
    }
}
