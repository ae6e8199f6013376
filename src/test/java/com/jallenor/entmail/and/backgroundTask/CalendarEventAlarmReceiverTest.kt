/*
 * Stores an event reminder row, schedules its alarm through AlarmScheduler, fires that alarm's
 * PendingIntent by hand, and checks the notification that follows: its title and the Intent a tap
 * would start. The scheduler gets only the id "ev-7", so the title in the notification can only
 * come from the stored row, which is why the insert must finish before the alarm fires.
 */
package com.jallenor.entmail.and.backgroundTask

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An event reminder stored and scheduled as the sync leaves it fires and shows the event's notification. */
@RunWith(RobolectricTestRunner::class)
class CalendarEventAlarmReceiverTest {
    @Test
    fun theReminderAlarmShowsTheEventAndOpensTheCalendar() {
        val app = RuntimeEnvironment.getApplication() as RediffApplication
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The US locale keeps the digits and field layout the same whatever the machine's default
        // locale is.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // The event starts 40 minutes from now, so a reminder 15 minutes before it falls 25
        // minutes ahead, still in the future.
        val start = System.currentTimeMillis() + 40 * 60 * 1000L
        // The end is the start plus 30 minutes; both go through the minute-level format, which
        // drops the seconds.
        val event = EventNotificationItemData("ev-7", "0", format.format(start + 30 * 60 * 1000L), "Design review", null, 0, 1,
            "0", 1, "Room 2", format.format(start), "Design review", null, "md5")
        // The insert runs off the main thread and .get() waits for it, so the row is committed
        // before the alarm is set.
        Executors.newSingleThreadExecutor().submit {
            app.commonItemRepositoryComponent.provideMailItemRepository().batchInsertCalendarNotificationItem(listOf(event))
                .blockingAwait()
        }.get()
        AlarmScheduler.scheduleAlarm(app, start - 15 * 60 * 1000L, "ev-7")

        // single() fails if scheduling left more than one alarm.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // Sent directly, as AlarmManager would send it at trigger time.
        alarm.operation!!.send()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Up to 100 rounds of 50 ms, idling the main looper each time, until the receiver has
        // posted its notification.
        repeat(100) { if (notifications.allNotifications.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }

        val shown = notifications.allNotifications.single()
        assertEquals("Reminder: Design review", shadowOf(shown).contentTitle.toString())
        // The content intent's saved Intent is what a tap would start.
        val opens = shadowOf(shown.contentIntent).savedIntents.single()
        assertEquals(MainCalendarActivity::class.java.name, opens.component!!.className)
        assertEquals("ev-7", opens.getStringExtra("eventid"))
        assertTrue(opens.getBooleanExtra("event_notification", false))
    }
}
