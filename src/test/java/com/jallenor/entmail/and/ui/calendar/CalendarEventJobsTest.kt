package com.jallenor.entmail.and.ui.calendar

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.SignedIn
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.CalendarEventAlarmReceiver
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventRepeatActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import fragments.CalendarFragment
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Calendar events from sign-in: an invitation's details and its removal from the invitee's calendar, the series of an own
 * recurring event deleted from the month view, and an event's reminder firing its notification.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarEventJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication() as RediffApplication

    /** Signs in and opens the calendar from the drawer's Calendar group. */
    private fun openCalendar(email: String, password: String): MainCalendarActivity {
        val main = SignedIn.mainScreen(email, password)
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        val adapter = drawer.expandableListAdapter
        val g = (0 until adapter.groupCount).first { (adapter.getGroup(it) as MenuModel).id == "Calendar" }
        val c = (0 until adapter.getChildrenCount(g)).first { (adapter.getChild(g, it) as MenuModel).id == "calendar_view" }
        drawer.expandGroup(g)
        drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0)
        val intent = SignedIn.await("calendar screen") { shadowOf(main).nextStartedActivity }
        return Robolectric.buildActivity(MainCalendarActivity::class.java, intent).setup().get()
    }

    private fun newEvent(calendar: MainCalendarActivity, title: String): CalendarEventActivity {
        calendar.findViewById<View>(R.id.calendar_fab).performClick()
        val intent = SignedIn.await("new event screen") { shadowOf(calendar).nextStartedActivity }
        return Robolectric.buildActivity(CalendarEventActivity::class.java, intent).setup().get().also {
            it.findViewById<EditText>(R.id.edit_text_title).setText(title)
        }
    }

    private fun save(event: CalendarEventActivity) {
        shadowOf(event).clickMenuItem(R.id.action_save_event)
        SignedIn.await("event saved") { event.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(event).resultCode)
    }

    /** The signed-in user's events in [from, to) as the server lists them, through the program's repository. */
    private fun serverEvents(from: DateTime, to: DateTime): List<String?> =
        app.commonItemRepositoryComponent.provideMailItemRepository()
            .getCalendarEventsFromServer("https://" + SystemParamsConfig.UPDATED_BASE_URL + "/calendar/month", from.toString(), to.toString(),
                java.util.TimeZone.getDefault().id, "0", mapOf("z" to "#3F51B5"), "", from.seconds(), to.seconds())
            .subscribeOn(Schedulers.io()).blockingFirst().map { it.eventTitle }

    private fun shown(calendar: MainCalendarActivity) = calendar.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().last()

    private fun page(calendar: MainCalendarActivity) = shown(calendar).childFragmentManager.fragments.first { it.isResumed }.requireView()

    /** The rows of [list], bound by its own adapter. */
    private fun rows(list: RecyclerView): List<View> {
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun details(calendar: MainCalendarActivity) = SignedIn.await("event details") {
        (calendar.supportFragmentManager.findFragmentByTag("dialog_event_desc") as DialogFragment?)?.dialog as androidx.appcompat.app.AlertDialog?
    }

    @Test
    fun anInviteeSeesTheDetailsAndDeletesTheInvitation() {
        // Bob invites alice, picking her address from the completion of what he types, in his meeting room.
        val event = newEvent(openCalendar("bob@corp.example", "Bob#2024pw"), "Budget talk")
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        val attendees = event.findViewById<MultiAutoCompleteTextView>(R.id.multiAutoCompleteTextViewAttendees)
        attendees.setText("ali")
        attendees.setSelection(attendees.length())
        SignedIn.await("completion") { attendees.adapter?.takeIf { it.count > 0 } }
        attendees.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        attendees.onCommitCompletion(android.view.inputmethod.CompletionInfo(0, 0, null))
        val chips = texts(event.findViewById<ChipGroup>(R.id.chipGroupAttendees))
        assertEquals(listOf("alice@jallenor.com"), chips)
        // His meeting room gives the place.
        val rooms = SignedIn.await("bob's rooms") {
            event.findViewById<View>(R.id.textViewOnScreenMeeting).performClick()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).takeIf { it.listView.count > 0 || run { it.dismiss(); false } }
        }
        rooms.listView.performItemClick(null, 0, 0L)
        save(event)

        // Alice's day view of that day shows it; a tap opens its details, with bob as organizer.
        val day = DateTime(event.intent.getLongExtra("new_event_start_ts", 0) * 1000).withTimeAtStartOfDay()
        val calendar = openCalendar("alice@jallenor.com", "Alice#2024")
        calendar.showDayView(day)
        SignedIn.await("the invitation in the day view") {
            rows(page(calendar).findViewById(R.id.day_events)).firstOrNull { texts(it).contains("Budget talk") }
        }.performClick()
        val dialog = details(calendar)
        assertEquals("Budget talk", dialog.findViewById<TextView>(R.id.textView_title_desc)!!.text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.textView_org_desc)!!.text.contains("bob@corp.example"))
        assertTrue(dialog.findViewById<TextView>(R.id.textView_invite_desc)!!.text.contains("alice@jallenor.com"))
        assertEquals("https://conference.meetings.example/bob", dialog.findViewById<TextView>(R.id.textView_location_desc)!!.text.toString())

        // Delete, confirmed, takes it out of alice's calendar.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.await("invitation removed") { serverEvents(day, day.plusDays(1)).takeIf { "Budget talk" !in it } }
        SignedIn.await("day view emptied") {
            page(calendar).findViewById<RecyclerView>(R.id.day_events).takeIf { list -> rows(list).none { texts(it).contains("Budget talk") } }
        }
    }

    @Test
    fun theSeriesOfAnOwnRecurringEventIsDeletedFromTheMonthView() {
        val calendar = openCalendar("alice@jallenor.com", "Alice#2024")
        val event = newEvent(calendar, "Daily sync")
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        event.findViewById<View>(R.id.layoutRepeat).performClick()
        val repeatIntent = SignedIn.await("repeat screen") { shadowOf(event).nextStartedActivity }
        val repeat = Robolectric.buildActivity(CalendarEventRepeatActivity::class.java, repeatIntent).setup().get()
        repeat.findViewById<AppCompatSpinner>(R.id.spinnerRepeat).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(repeat).clickMenuItem(R.id.action_done)
        shadowOf(event).receiveResult(repeatIntent, Activity.RESULT_OK, shadowOf(repeat).resultIntent)
        save(event)
        val day = DateTime().withTimeAtStartOfDay()
        assertEquals(4, serverEvents(day, day.plusDays(4)).count { it == "Daily sync" })

        // Today's cell of the month lists it; its details offer delete, for this one or the series.
        SignedIn.await("the event under today") {
            page(calendar).findViewWithTag<View>(Formatter.getTodayCode()).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            rows(page(calendar).findViewById(R.id.month_day_events_list)).firstOrNull { texts(it).contains("Daily sync") }
        }.performClick()
        details(calendar).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(calendar.getString(R.string.entire_series), choice.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.await("series deleted") { serverEvents(day, day.plusDays(4)).takeIf { "Daily sync" !in it } }
    }

    @Test
    fun anEventsReminderFiresItsNotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val event = newEvent(openCalendar("alice@jallenor.com", "Alice#2024"), "Call the bank")
        event.findViewById<SwitchCompat>(R.id.toggleReminderButton).isChecked = true
        // Starting in two minutes.
        val start = DateTime().plusMinutes(2)
        event.findViewById<View>(R.id.textViewStartTime).performClick()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(start.hourOfDay, start.minuteOfHour)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        save(event)

        // The mail poll's alarm runs the sync, which schedules the event's reminder alarm.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val reminder = SignedIn.await("reminder alarm") {
            alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == CalendarEventAlarmReceiver::class.java.name }
        }
        assertTrue(reminder.triggerAtTime <= start.millis)

        // It fires once the sync has stored the event for it (at least ten seconds later on a device).
        val eventId = shadowOf(reminder.operation).savedIntent.action!!
        SignedIn.await("stored reminder") {
            app.commonItemRepositoryComponent.provideMailItemRepository().getAllCalendarEventNotificationFromId(eventId)
                .subscribeOn(Schedulers.io()).blockingGet()?.takeIf { it.isNotEmpty() }
        }
        reminder.operation!!.send()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = SignedIn.await("reminder notification") {
            notifications.allNotifications.firstOrNull { shadowOf(it).contentTitle?.toString() == "Reminder: Call the bank" }
        }
        assertEquals(MainCalendarActivity::class.java.name, shadowOf(shown.contentIntent).savedIntents.single().component!!.className)
    }
}
