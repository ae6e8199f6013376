/*
 * Schedules one wake-up broadcast to AlarmReceiver through AlarmManager, timed either from poll
 * values supplied by the caller or from a fallback. setAlarm works out a base time and an
 * interval, then builds a PendingIntent with request code 1. It clears any earlier alarm through
 * cancelAlarm using the same code and intent, then chooses exact or inexact scheduling from the
 * platform level and the exact-alarm permission. Each call replaces the previous alarm rather than
 * adding a second one.
 */
package com.jallenor.entmail.and.backgroundTask

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.util.Logger2 as DebugLogger
import java.util.Calendar

abstract class MailAlarms {
    companion object {
        /**
         * Both strings are whole seconds, and currentTime is an epoch time: currentTime "1000"
         * with nextPollSecond "60" fires at 1,000,000 + 60,000 = 1,060,000 ms. immediate takes
         * priority over isFailed, and non-numeric strings throw NumberFormatException.
         */
        fun setAlarm(context: Context, nextPollSecond: String, currentTime: String, isFailed: Boolean, immediate: Boolean) {
            DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----MailAlarmManager setAlarm $nextPollSecond $currentTime ----")
            var nextAlarmTime: Long
            var pollInterval: Long
            val calendar = Calendar.getInstance()
            if (immediate) { // it will set the alarm which will go off immediately
                nextAlarmTime = calendar.getTimeInMillis()
                pollInterval = 0
            } else if (isFailed || TextUtils.isEmpty(nextPollSecond) || TextUtils.isEmpty(currentTime)) {
                // poll updating failed or poll time not set: set the alarm for ten minutes from now
                nextAlarmTime = calendar.getTimeInMillis()
                pollInterval = 10 * 60 * 1000L
            } else {
                pollInterval = nextPollSecond.toLong() * 1000
                nextAlarmTime = currentTime.toLong() * 1000
            }
            val alarmIntent = Intent(context.getApplicationContext(), AlarmReceiver::class.java)
            val sdk = Build.VERSION.SDK_INT
            val pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // Cancelling with the same request code and intent drops the matching earlier alarm
            // before the new one is set.
            cancelAlarm(context, 1, alarmIntent)
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (sdk >= Build.VERSION_CODES.S) {
                // From Android 12, exact alarms need permission; without it, set() lets the system
                // defer delivery.
                if (am.canScheduleExactAlarms()) {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime + pollInterval, pendingIntent)
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, nextAlarmTime + pollInterval, pendingIntent)
                }
            } else {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarmTime + pollInterval, pendingIntent)
            }
        }

        fun cancelAlarm(context: Context, requestCode: Int, intent: Intent) {
            try {
                val pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), requestCode, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                am.cancel(pendingIntent)
            } catch (ignored: Exception) {
            }
        }
    }
}
