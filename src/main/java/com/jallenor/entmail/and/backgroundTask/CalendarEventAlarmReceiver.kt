/*
 * Turns a fired event alarm into a reminder notification. onReceive takes the event id from the
 * intent action and looks the event up through the application's navigation presenter off the main
 * thread. It then shows a notification for the first match. The reminder is shown only while the
 * event's start is still in the future, and tapping it opens MainCalendarActivity with the event's
 * details.
 */
package com.jallenor.entmail.and.backgroundTask

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData
import app.util.NotificationUtils as NotificationHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarEventAlarmReceiver : BroadcastReceiver() {

    private fun showEventReminder(context: Context, event: EventNotificationItemData) {
        // Both start and end must be non-null strings in "yyyy-MM-dd HH:mm" form, read in the
        // device's default time zone.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(event.start!!)
        val eventDate = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(event.end!!)
        val calendar = Calendar.getInstance()
        calendar.time = date!!
        // Alarms are set to fire up to 15 minutes before the start, so the start is normally still
        // ahead; a reminder that arrives after the start is dropped.
        if (calendar.timeInMillis > System.currentTimeMillis()) {
            val endCalendar: Calendar = Calendar.getInstance()
            endCalendar.setTime(eventDate!!)

            val intent = Intent(context.applicationContext, MainCalendarActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("eventid", event.id)
            intent.putExtra("event_notification", true)
            intent.putExtra("isRecurrence", event.isrecurrence)
            intent.putExtra("isOranizer", event.isorganizer)
            // The start is sent as epoch seconds in a string, e.g. 1700000000000 ms becomes
            // "1700000000".
            intent.putExtra("startdate", (date!!.getTime() / 1000).toString() + "")

            // Seconds since the epoch, wrapped into the Int range, so reminders posted in
            // different seconds get different ids and don't replace each other.
            val notificationId: Int = ((Date().getTime() / 1000L) % Int.MAX_VALUE).toInt();
            val title = "Reminder: " + event.title

            val startTime =
                String.format(
                    "%02d:%02d",
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE)
                );
            val endTime =
                String.format(
                    "%02d:%02d",
                    endCalendar.get(Calendar.HOUR_OF_DAY),
                    endCalendar.get(Calendar.MINUTE)
                );

            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent under request code 101 for an
            // equal intent, so the tap target carries this event's extras.
            val pendingIntent = PendingIntent.getActivities(
                context,
                101,
                arrayOf(intent),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // E.g. an event from 09:05 to 10:30 reads "09:05 to 10:30".
            val message = "$startTime to $endTime"
            NotificationHelper.showIncomingMailNotification(
                context.applicationContext,
                title,
                message,
                pendingIntent,
                notificationId
            )
        }
    }

    private fun fetchEventAndShowReminder(eventId: String, context: Context) {
        val disposable = CompositeDisposable()
        val request = ((context.applicationContext as RediffApplication).navigationPresenter.getEventNotificationFromId(
            eventId
        ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        disposable.add(
            request.subscribe(Consumer { list ->
                if (list.isNotEmpty()) {
                    showEventReminder(context, list[0])
                }
            }, Consumer<Throwable> { })
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        fetchEventAndShowReminder(
            intent?.action!!, context as Context
        )
    }
}
