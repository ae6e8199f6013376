/*
 * Calls MailAlarms.setAlarm twice and reads the single alarm held afterwards each time: with the
 * failure flag false the trigger comes from the server's values, and with it true the trigger is
 * ten minutes from the clock. The second call leaves one alarm, not two.
 */
package com.jallenor.entmail.and.backgroundTask

import android.app.AlarmManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mail poll alarm: at the time the server gives, ten minutes on after a failed poll, one alarm for AlarmReceiver. */
@RunWith(RobolectricTestRunner::class)
class MailAlarmsTest {
    @Test
    fun pollAlarmFollowsTheServerAndRetriesInTenMinutesAfterAFailure() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        MailAlarms.setAlarm(app, "60", "1700000000", false, false)
        val served = alarms.scheduledAlarms.single()
        // 1700000000 s plus the 60 s interval is 1700000060 s, and times 1000 that gives
        // 1_700_000_060_000 ms.
        assertEquals(1_700_000_060_000L, served.triggerAtTime)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(served.operation).savedIntent.component!!.className)

        val before = System.currentTimeMillis()
        MailAlarms.setAlarm(app, "60", "1700000000", true, false)
        val retry = alarms.scheduledAlarms.single()
        // The retry time is read from the clock, so the window brackets the call between two clock
        // reads, each plus 600,000 ms.
        assertTrue(retry.triggerAtTime in before + 10 * 60 * 1000L..System.currentTimeMillis() + 10 * 60 * 1000L)
    }
}
