/*
 * Robolectric tests that drive the calendar screens from sign-in to the server's stored events.
 * Each test signs in through SignedIn, follows the intent a drawer entry, button or row starts,
 * and builds the started activity from that intent with Robolectric, since started activities are
 * only recorded and not launched. It then works the views and the latest shadow dialogs, idling
 * the main looper after each step. Results are checked on screen and on the server, through the
 * program's repository or SignedIn.answer. The server runs once for the class, and the screens are
 * closed after every test.
 */
package com.jallenor.entmail.and.ui.calendar

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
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
import com.jallenor.entmail.and.SignedIn.await
import com.jallenor.entmail.and.backgroundTask.AlarmReceiver
import com.jallenor.entmail.and.backgroundTask.CalendarEventAlarmReceiver
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventRepeatActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.sharedCalendar.view.SharedCalendarActivity
import com.jallenor.entmail.and.utils.SystemParamsConfig
import fragments.CalendarFragment
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/**
 * The calendar as the program reaches it: signed in through the sign-in screen against the API stand-in, then opened from
 * the main screen's drawer: moving through the month view, creating an event (and the refusal of one that ends before it
 * starts), a recurring event, and sharing the calendar with another user who then opens it; an invitation's details and its
 * removal from the invitee's calendar, the series of a recurring event deleted, and a reminder firing its notification.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
    /**
     * Class-wide setup: one server serves all tests of the class, so the accounts and events made
     * by one test are still there for the next.
     */
    companion object {
        /**
         * Runs once before any test; each signIn and every server query below depends on it.
         */
        @BeforeClass @JvmStatic
        fun startServer() = SignedIn.startServer()

        /**
         * Runs once after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopServer() = SignedIn.stopServer()
    }

    /**
     * Runs after each test, so the screens one test opened are closed before the next test starts.
     */
    @After
    fun closeScreens() = SignedIn.closeScreens()

    /**
     * Answers the main screen that SignedIn opens for the account; its drawer is where
     * openFromDrawer looks for entries.
     */
    private fun signIn(email: String, password: String) = SignedIn.mainScreen(email, password)

    /** Picks an entry of the drawer's Calendar group; answers the intent of the screen it opens. */
    private fun openFromDrawer(main: NavigationDrawerActivity, id: String): Intent {
        // Searches every group and child of the drawer's list for a MenuModel whose id matches,
        // whichever group holds it.
        val drawer = main.findViewById<ExpandableListView>(R.id.expandable_listView)
        val adapter = drawer.expandableListAdapter
        for (g in 0 until adapter.groupCount) {
            for (c in 0 until adapter.getChildrenCount(g)) {
                if ((adapter.getChild(g, c) as MenuModel).id == id) {
                    // The group is expanded first because a flat list position counts only visible
                    // rows, so a child of a collapsed group has no position to click.
                    drawer.expandGroup(g)
                    // The packed child position is turned into the list's flat position, which is
                    // what performItemClick takes for the tapped row.
                    drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0)
                    // The click only records the intent of the next screen on main's shadow, and
                    // that recorded intent is what comes back.
                    return await("$id screen") { shadowOf(main).nextStartedActivity }
                }
            }
        }
        // The test fails here when no child carries the id, for example when a drawer entry is
        // renamed.
        throw AssertionError("no $id in the drawer")
    }

    /** The row of a shared-calendar list that shows [email], bound by the list's own adapter. */
    private fun row(list: RecyclerView, email: String): View? {
        // A list without an adapter has no rows yet, so the answer is null, which the await calls
        // read as not yet ready.
        val adapter = list.adapter ?: return null
        // Position 0 is skipped, so a matching row there is never found. Each other position gets
        // a fresh view holder bound by the adapter itself, so no layout pass of the list is
        // needed.
        return (1 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }.firstOrNull { texts(it).contains(email) }
    }

    /**
     * Collects the non-blank text of every visible TextView under view, depth first. A hidden view
     * hides its whole subtree, so text in a gone layout is never matched.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Blank and null text add nothing, so the lists hold only readable labels.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are walked in index order, so the texts come in layout order, which lets chips
        // be compared as an ordered list.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }


    /**
     * Signs in as alice by default and follows the drawer's calendar_view entry to a fresh
     * calendar screen.
     */
    private fun openCalendar(email: String = "alice@jallenor.com", password: String = "Alice#2024"): MainCalendarActivity {
        val main = signIn(email, password)
        val intent = openFromDrawer(main, "calendar_view")
        // The entry must start MainCalendarActivity by an explicit component; a missing component
        // fails on the !! before any calendar step runs.
        assertEquals(MainCalendarActivity::class.java.name, intent.component!!.className)
        // setup() creates, starts and resumes the activity, so its fragments exist before the
        // tests read them.
        return Robolectric.buildActivity(MainCalendarActivity::class.java, intent).setup().get()
    }

    /**
     * When the fragment manager holds several CalendarFragment instances, the last one is taken as
     * the view on screen.
     */
    private fun shown(calendar: MainCalendarActivity) = calendar.supportFragmentManager.fragments.filterIsInstance<CalendarFragment>().last()

    /** The new-event screen the calendar's add button opens. */
    private fun newEvent(calendar: MainCalendarActivity): Pair<Intent, CalendarEventActivity> {
        // The add button only records its intent on the calendar's shadow.
        calendar.findViewById<View>(R.id.calendar_fab).performClick()
        val intent = await("new event screen") { shadowOf(calendar).nextStartedActivity }
        // The intent comes back too, because its new_event_start_ts extra gives the event's start
        // in seconds, which tests multiply by 1000 to get DateTime milliseconds.
        return intent to Robolectric.buildActivity(CalendarEventActivity::class.java, intent).setup().get()
    }

    /** An all-day event of today titled [title], repeating daily, made on the new-event and repeat screens and saved. */
    private fun newDailySeries(calendar: MainCalendarActivity, title: String) {
        // Built on newEvent, so the series starts at the time the new-event screen proposes,
        // today.
        val (_, event) = newEvent(calendar)
        event.findViewById<EditText>(R.id.edit_text_title).setText(title)
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        event.findViewById<View>(R.id.layoutRepeat).performClick()
        val repeatIntent = await("repeat screen") { shadowOf(event).nextStartedActivity }
        val repeat = Robolectric.buildActivity(CalendarEventRepeatActivity::class.java, repeatIntent).setup().get()
        // Position 1 of the repeat spinner is the daily choice, per this helper's own description.
        repeat.findViewById<AppCompatSpinner>(R.id.spinnerRepeat).setSelection(1)
        // Lets the spinner's selection callback run before Done reads it.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(repeat).clickMenuItem(R.id.action_done)
        // The repeat screen's result is handed back to the event screen by hand, since no activity
        // result flows between screens Robolectric built apart.
        shadowOf(event).receiveResult(repeatIntent, Activity.RESULT_OK, shadowOf(repeat).resultIntent)
        save(event)
    }

    /** The edit screen of today's event titled [title], opened from the day view, once its details are loaded. */
    private fun editFromDayView(calendar: MainCalendarActivity, title: String): CalendarEventActivity {
        // Opens the day view on the current moment, which is where an event of today shows.
        calendar.showDayView(DateTime())
        shadowOf(Looper.getMainLooper()).idle()
        // The matching row, once the day's list has bound it, is tapped to start the edit screen.
        await("event in the day view") { dayRows(calendar).firstOrNull { texts(it).contains(title) } }.performClick()
        val edit = Robolectric.buildActivity(CalendarEventActivity::class.java, await("edit screen") { shadowOf(calendar).nextStartedActivity }).setup().get()
        val titleField = edit.findViewById<EditText>(R.id.edit_text_title)
        // The title field fills only once the event's details arrive, so the edit screen is
        // returned only after it shows the awaited title.
        await("event details") { titleField.takeIf { it.text.toString() == title } }
        return edit
    }

    /**
     * Saving counts only once the screen is finishing with RESULT_OK; a refused save never
     * finishes, so the await would fail.
     */
    private fun save(event: CalendarEventActivity) {
        shadowOf(event).clickMenuItem(R.id.action_save_event)
        await("event saved") { event.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(event).resultCode)
    }

    /** The events the server has for the signed-in user's calendar in [from, to), through the program's repository. */
    private fun serverEvents(from: DateTime, to: DateTime): List<CalendarEventData> =
        (RuntimeEnvironment.getApplication() as RediffApplication).commonItemRepositoryComponent.provideMailItemRepository()
            .getCalendarEventsFromServer("https://" + SystemParamsConfig.UPDATED_BASE_URL + "/calendar/month", from.toString(), to.toString(),
                java.util.TimeZone.getDefault().id, "0", mapOf("z" to "#3F51B5"), "", from.seconds(), to.seconds())
            .subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Covers the month view's arrows, the go-to-today menu item and the date picker behind the
     * month label.
     */
    @Test
    fun monthViewMovesGoesToTodayAndToADate() {
        val calendar = openCalendar()
        val today = DateTime()
        // Only the month number is compared, not the year, so the checks hold when the next or
        // previous month falls in another year.
        assertEquals(today.monthOfYear, shown(calendar).getDisplayedTime()!!.monthOfYear)

        // The arrows of the shown month move to the next and previous months.
        val page = { shown(calendar).childFragmentManager.fragments.first { it.isResumed }.requireView() }
        // page rebuilds its view each time, because every arrow click changes which child fragment
        // is resumed.
        page().findViewById<View>(R.id.top_right_arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(today.plusMonths(1).monthOfYear, shown(calendar).getDisplayedTime()!!.monthOfYear)
        // Two steps back from next month land on the previous month: with today in March, April,
        // March, then February.
        page().findViewById<View>(R.id.top_left_arrow).performClick()
        page().findViewById<View>(R.id.top_left_arrow).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(today.minusMonths(1).monthOfYear, shown(calendar).getDisplayedTime()!!.monthOfYear)

        // "Today" comes back to this month.
        shadowOf(calendar).clickMenuItem(R.id.go_to_today)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(today.monthOfYear, shown(calendar).getDisplayedTime()!!.monthOfYear)

        // The month label asks for a date and shows its month.
        page().findViewById<View>(R.id.month_day_selected_day_label).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0 and Joda from 1, so month 5 is June and the shown
        // month is 6.
        picker.updateDate(2027, 5, 10)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shownDate = shown(calendar).getDisplayedTime()!!
        assertEquals(listOf(2027, 6), listOf(shownDate.year, shownDate.monthOfYear))
    }

    /**
     * The month picked by the label is today's month a year on, so a day is selected in a month
     * equal to today's in all but the year.
     */
    @Test
    fun todaysMonthOfAnotherYearDoesNotSelectToday() {
        val calendar = openCalendar()
        // next is one year after now; its month, minus 1 for the picker's zero-based months, picks
        // the same month of the next year, day 10.
        val next = DateTime().plusYears(1)
        shown(calendar).childFragmentManager.fragments.first { it.isResumed }.requireView()
            .findViewById<View>(R.id.month_day_selected_day_label).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(next.year, next.monthOfYear - 1, 10) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picked month's day is selected, not today's date a year earlier.
        val label = await("a selected day") {
            // The label is read only once it starts with a digit, that is once it shows a day and
            // not a month name alone.
            page(calendar)?.findViewById<TextView>(R.id.month_day_selected_day_label)?.text?.toString()?.takeIf { it.first().isDigit() }
        }
        // The label must end with the picked year, so a selection of today's date in the earlier
        // year fails here.
        assertTrue(label, label.endsWith(" ${next.year}"))
    }

    /**
     * A saved event must reach the server with its location, and one whose end comes before its
     * start must be refused.
     */
    @Test
    fun createEventAndRefuseOneEndingBeforeItStarts() {
        val calendar = openCalendar()
        val (_, event) = newEvent(calendar)
        event.findViewById<EditText>(R.id.edit_text_title).setText("Design review")
        event.findViewById<EditText>(R.id.edit_text_location).setText("Room 4")
        event.findViewById<EditText>(R.id.edit_text_notes).setText("Bring the plan")
        save(event)
        // The query spans from the day before to three days after today, so the new event, which
        // starts today, falls inside it.
        val day = DateTime().withTimeAtStartOfDay()
        val saved = serverEvents(day.minusDays(1), day.plusDays(3)).filter { it.eventTitle == "Design review" }
        assertEquals(1, saved.size)
        assertEquals("Room 4", saved[0].location)

        // An end moved before the start is refused and nothing is saved.
        val (_, late) = newEvent(calendar)
        late.findViewById<EditText>(R.id.edit_text_title).setText("Backwards")
        // With the end moved to midnight of the start day, the end comes before the start unless
        // the start is itself midnight.
        late.findViewById<View>(R.id.textViewEndTime).performClick()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(0, 0)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The menu is clicked directly and not through save, because the refused save never
        // finishes.
        shadowOf(late).clickMenuItem(R.id.action_save_event)
        assertEquals(late.getString(R.string.end_before_start), ShadowToast.getTextOfLatestToast())
        assertFalse(late.isFinishing)
        // The server is asked too, so a screen that shows the toast but still sends the event
        // fails.
        assertTrue(serverEvents(day.minusDays(1), day.plusDays(3)).none { it.eventTitle == "Backwards" })
    }

    /**
     * Moving the start date must carry the end date along so the event does not end before it
     * starts.
     */
    @Test
    fun aStartMovedToAnotherDayMovesTheShownEndDay() {
        val (_, event) = newEvent(openCalendar())
        // The start time is set to 10:00 first, so the start date then moves a start with a fixed
        // time.
        event.findViewById<View>(R.id.textViewStartTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Three days on: with today the 5th, the start and the shown end date both become the 8th.
        val day = DateTime().plusDays(3)
        event.findViewById<View>(R.id.textViewStartDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val start = event.findViewById<TextView>(R.id.textViewStartDate).text.toString()
        assertEquals(start, event.findViewById<TextView>(R.id.textViewEndDate).text.toString())
    }

    /**
     * A weekly series on two weekdays must yield exactly one occurrence on each of them in every
     * week.
     */
    @Test
    fun weeklyRecurrenceOnChosenDaysGivesItsOccurrences() {
        val calendar = openCalendar()
        val (intent, event) = newEvent(calendar)
        event.findViewById<EditText>(R.id.edit_text_title).setText("Stand-up")

        // The repeat row opens the recurrence screen; its answer comes back to the event.
        event.findViewById<View>(R.id.layoutRepeat).performClick()
        val repeatIntent = await("repeat screen") { shadowOf(event).nextStartedActivity }
        assertEquals(CalendarEventRepeatActivity::class.java.name, repeatIntent.component!!.className)
        val repeat = Robolectric.buildActivity(CalendarEventRepeatActivity::class.java, repeatIntent).setup().get()
        // Position 3 of the repeat spinner is the weekly choice, which the event screen later
        // shows as repeat_weekly.
        repeat.findViewById<AppCompatSpinner>(R.id.spinnerRepeat).setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        // The recurrence interval is set to 1.
        repeat.findViewById<EditText>(R.id.textInputEditTextRecurs).setText("1")
        // Weekly on Monday and Wednesday (bits 1 and 3 of the day mask).
        repeat.findViewById<View>(R.id.textViewDaySelector).performClick()
        val days = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The days dialog is ticked at rows 1 and 3, Monday and Wednesday per the mask comment.
        days.listView.performItemClick(null, 1, 1L)
        days.listView.performItemClick(null, 3, 3L)
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mon,Wed", repeat.findViewById<TextView>(R.id.textViewDaySelector).text.toString())
        shadowOf(repeat).clickMenuItem(R.id.action_done)
        // The day mask sets bit n for row n, so rows 1 and 3 give 2 + 8 = 10.
        assertEquals(10, shadowOf(repeat).resultIntent.getIntExtra("event_recurrence_dayofweek", 0))
        shadowOf(event).receiveResult(repeatIntent, Activity.RESULT_OK, shadowOf(repeat).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(event.getString(R.string.repeat_weekly), event.findViewById<TextView>(R.id.textViewRepeat).text.toString())
        save(event)

        // The two weeks from its start hold two Mondays and two Wednesdays, with an occurrence on each and on no other day.
        val start = DateTime(intent.getLongExtra("new_event_start_ts", 0) * 1000)
        val occurrences = serverEvents(start, start.plusDays(14)).filter { it.eventTitle == "Stand-up" }
        val weekdays = occurrences.map { DateTime(it.startTS * 1000).dayOfWeek }
        // Joda numbers Monday 1 and Wednesday 3, so two weeks give 1, 1, 3, 3 once sorted, and any
        // extra day shows up in the printed list.
        assertEquals(weekdays.toString(), listOf(1, 1, 3, 3), weekdays.sorted())
    }

    /**
     * Ticking a day and then unticking it must leave the selector showing no chosen day.
     */
    @Test
    fun untickingEveryChosenDayClearsTheShownDays() {
        val (_, event) = newEvent(openCalendar())
        event.findViewById<View>(R.id.layoutRepeat).performClick()
        val repeatIntent = await("repeat screen") { shadowOf(event).nextStartedActivity }
        val repeat = Robolectric.buildActivity(CalendarEventRepeatActivity::class.java, repeatIntent).setup().get()
        repeat.findViewById<AppCompatSpinner>(R.id.spinnerRepeat).setSelection(3)
        shadowOf(Looper.getMainLooper()).idle()
        val label = repeat.findViewById<TextView>(R.id.textViewDaySelector)
        // Monday ticked, then unticked again: no day is chosen, and the label says so.
        for (step in 1..2) {
            label.performClick()
            // Lets the selector's click open its dialog before the latest dialog is read.
            shadowOf(Looper.getMainLooper()).idle()
            val days = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            days.listView.performItemClick(null, 1, 1L)
            days.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(repeat.getString(R.string.pick_days), label.text.toString())
    }

    /**
     * Alice shares her calendar with bob, who opens it as a shared calendar; alice then lowers his
     * access to read and revokes it.
     */
    @Test
    fun shareCalendarTheOtherUserOpensItThenChangeAndRevoke() {
        val alice = signIn("alice@jallenor.com", "Alice#2024")
        val byMe = Robolectric.buildActivity(SharedCalendarActivity::class.java, openFromDrawer(alice, "shared_by_me")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        byMe.findViewById<View>(R.id.btn_share_calendar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The share form is the dialog of the fragment tagged bottom_sheet, and the !! fails if
        // that fragment has no dialog yet.
        val sheet = (byMe.supportFragmentManager.findFragmentByTag("bottom_sheet") as androidx.fragment.app.DialogFragment).dialog!!
        sheet.findViewById<EditText>(R.id.autoCompleteMail).setText("bob@corp.example")
        // Permission position 1 gives read-write, which the list checks next.
        sheet.findViewById<android.widget.Spinner>(R.id.spinner_permission).setSelection(1)
        sheet.findViewById<View>(R.id.btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Opened again, the list shows bob with read-write access.
        val again = Robolectric.buildActivity(SharedCalendarActivity::class.java, Intent().putExtra("mode", 0)).setup().get()
        val byMeList = again.findViewById<RecyclerView>(R.id.recycler_view)
        val bobRow = await("bob shared") { row(byMeList, "bob@corp.example") }
        // The row's texts are printed on failure, so a wrong permission label can be seen in the
        // report.
        assertTrue(texts(bobRow).toString(), texts(bobRow).contains(again.getString(R.string.read_write)))

        // Bob finds alice's calendar shared with him and opens it as a shared calendar.
        val bob = signIn("bob@corp.example", "Bob#2024pw")
        val withMe = Robolectric.buildActivity(SharedCalendarActivity::class.java, openFromDrawer(bob, "shared_with_me")).setup().get()
        val aliceRow = await("alice's calendar") { row(withMe.findViewById(R.id.recycler_view), "alice@jallenor.com") }
        aliceRow.performClick()
        // The started intent is looked up on the list screen and, failing that, on the
        // application, so a start through either context is found.
        val open = await("shared calendar") { shadowOf(withMe).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(MainCalendarActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("IS_SHARED_CALENDAR", false))
        assertEquals("alice@jallenor.com", open.getStringExtra("SHARED_CALENDAR_EMAIL"))
        // The intent is built as the calendar screen the list would start, with its
        // shared-calendar extras.
        val shared = Robolectric.buildActivity(MainCalendarActivity::class.java, open).setup().get()
        // Its view loads alice's calendar.
        assertEquals("alice@jallenor.com", shown(shared).arguments!!.getString("SHARED_CALENDAR_EMAIL"))

        // Alice changes bob's access to read, then revokes it, from the row's actions.
        signIn("alice@jallenor.com", "Alice#2024")
        val edit = Robolectric.buildActivity(SharedCalendarActivity::class.java, Intent().putExtra("mode", 0)).setup().get()
        await("bob shared") { row(edit.findViewById(R.id.recycler_view), "bob@corp.example") }.performClick()
        // A tap on the row opens a dialog of actions; layout_edit opens the same share form to
        // update the entry.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_edit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val update = (edit.supportFragmentManager.findFragmentByTag("bottom_sheet") as androidx.fragment.app.DialogFragment).dialog!!
        // In the update form the address is fixed, so only the permission can change.
        assertFalse(update.findViewById<EditText>(R.id.autoCompleteMail).isEnabled)
        // Position 0 gives read access, which the list below checks as the missing read_write
        // label.
        update.findViewById<android.widget.Spinner>(R.id.spinner_permission).setSelection(0)
        update.findViewById<View>(R.id.btn_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val readOnly = Robolectric.buildActivity(SharedCalendarActivity::class.java, Intent().putExtra("mode", 0)).setup().get()
        // The row is awaited until read_write is gone from it, so a row still showing the old
        // access is not taken.
        val readRow = await("bob read") { row(readOnly.findViewById(R.id.recycler_view), "bob@corp.example")?.takeIf { !texts(it).contains(readOnly.getString(R.string.read_write)) } }
        readRow.performClick()
        // layout_delete asks for a confirmation, and its positive button revokes the share.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layout_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val revoked = Robolectric.buildActivity(SharedCalendarActivity::class.java, Intent().putExtra("mode", 0)).setup().get()
        // An item count of 1 leaves only position 0, which row() skips, so bob's row is gone.
        await("bob revoked") { revoked.findViewById<RecyclerView>(R.id.recycler_view).takeIf { it.adapter?.itemCount == 1 } }
    }

    /**
     * The resumed child fragment's view, or null while no page is resumed, which the awaits treat
     * as not ready.
     */
    private fun page(calendar: MainCalendarActivity) = shown(calendar).childFragmentManager.fragments.firstOrNull { it.isResumed }?.view

    /** The rows of the shown page's event list (the day's, or the picked day's under the month), bound by its own adapter. */
    private fun dayRows(calendar: MainCalendarActivity, listId: Int = R.id.day_events): List<View> {
        // Any list id may be given; day_events is the day view's list and month_day_events_list
        // the list under the month grid.
        val list = page(calendar)?.findViewById<RecyclerView>(listId) ?: return emptyList()
        val adapter = list.adapter ?: return emptyList()
        // Unlike row(), all positions are bound from 0, since these lists are not searched past a
        // first row.
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * An all-day event made on the new-event screen must appear in the day view, open in edit mode
     * for its organizer, and save a new title.
     */
    @Test
    fun aNewAllDayEventShowsInTheDayViewAndOpensForEditing() {
        val calendar = openCalendar()
        val (_, event) = newEvent(calendar)
        event.findViewById<EditText>(R.id.edit_text_title).setText("All hands")
        event.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        save(event)

        calendar.showDayView(DateTime())
        shadowOf(Looper.getMainLooper()).idle()
        val row = await("event in the day view") { dayRows(calendar).firstOrNull { texts(it).contains("All hands") } }

        // Its organizer taps it and gets the event's edit screen; a new title is saved to the server.
        row.performClick()
        val editIntent = await("edit screen") { shadowOf(calendar).nextStartedActivity }
        // EVENT_EDIT of 1 is the edit mode, and the -1 default fails the check when the extra is
        // missing.
        assertEquals(1, editIntent.getIntExtra("EVENT_EDIT", -1))
        val edit = Robolectric.buildActivity(CalendarEventActivity::class.java, editIntent).setup().get()
        val title = edit.findViewById<EditText>(R.id.edit_text_title)
        await("event details") { title.takeIf { it.text.toString() == "All hands" } }
        title.setText("All hands (moved)")
        save(edit)
        val day = DateTime().withTimeAtStartOfDay()
        val titles = serverEvents(day.minusDays(1), day.plusDays(2)).map { it.eventTitle }
        // The titles are printed on failure; the old title must be gone, so a copy saved beside
        // the original fails.
        assertTrue(titles.toString(), titles.contains("All hands (moved)") && !titles.contains("All hands"))
    }

    /**
     * Looked up on every read, so it always gives the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as RediffApplication

    /**
     * The details dialog is the AlertDialog of the fragment tagged dialog_event_desc, awaited
     * until that fragment and its dialog exist.
     */
    private fun details(calendar: MainCalendarActivity) = await("event details") {
        (calendar.supportFragmentManager.findFragmentByTag("dialog_event_desc") as DialogFragment?)?.dialog as androidx.appcompat.app.AlertDialog?
    }

    /**
     * An invitation bob sends alice must show its details in her day view and leave her calendar
     * once she deletes it.
     */
    @Test
    fun anInviteeSeesTheDetailsAndDeletesTheInvitation() {
        // Bob invites alice, picking her address from the completion of what he types, in his meeting room.
        val (intent, event) = newEvent(openCalendar("bob@corp.example", "Bob#2024pw"))
        event.findViewById<EditText>(R.id.edit_text_title).setText("Budget talk")
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        event.findViewById<SwitchCompat>(R.id.toggleReminderButton).isChecked = true
        // Reminder position 3 is the one-hour choice, which the details show below as 1 hour ago.
        event.findViewById<AppCompatSpinner>(R.id.spinnerReminder).setSelection(3)
        val attendees = event.findViewById<MultiAutoCompleteTextView>(R.id.multiAutoCompleteTextViewAttendees)
        attendees.setText("ali")
        // The cursor is put after the typed text, since completion works on the text before the
        // cursor.
        attendees.setSelection(attendees.length())
        // Completion suggestions come from a lookup, so the drop-down is shown only once the
        // adapter holds at least one entry.
        await("completion") { attendees.adapter?.takeIf { it.count > 0 } }
        attendees.showDropDown()
        shadowOf(Looper.getMainLooper()).idle()
        // A completion at position 0 commits the first suggestion, which must turn into alice's
        // chip.
        attendees.onCommitCompletion(android.view.inputmethod.CompletionInfo(0, 0, null))
        val chips = texts(event.findViewById<ChipGroup>(R.id.chipGroupAttendees))
        assertEquals(listOf("alice@jallenor.com"), chips)
        // His meeting room gives the place.
        val rooms = await("bob's rooms") {
            // The room list may still be loading: each try opens the dialog, and an empty one is
            // dismissed so empty dialogs do not pile up before a filled one is taken.
            event.findViewById<View>(R.id.textViewOnScreenMeeting).performClick()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).takeIf { it.listView.count > 0 || run { it.dismiss(); false } }
        }
        // The first room is picked, and its address becomes the event's location.
        rooms.listView.performItemClick(null, 0, 0L)
        save(event)

        // Alice's day view of that day shows it; a tap opens its details, with bob as organizer.
        val day = DateTime(intent.getLongExtra("new_event_start_ts", 0) * 1000).withTimeAtStartOfDay()
        // openCalendar with no arguments signs in as alice, the invitee.
        val calendar = openCalendar()
        calendar.showDayView(day)
        await("the invitation in the day view") {
            dayRows(calendar).firstOrNull { texts(it).contains("Budget talk") }
        }.performClick()
        val dialog = details(calendar)
        assertEquals("Budget talk", dialog.findViewById<TextView>(R.id.textView_title_desc)!!.text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.textView_org_desc)!!.text.contains("bob@corp.example"))
        assertTrue(dialog.findViewById<TextView>(R.id.textView_invite_desc)!!.text.contains("alice@jallenor.com"))
        assertEquals("https://conference.meetings.example/bob", dialog.findViewById<TextView>(R.id.textView_location_desc)!!.text.toString())
        // Its reminder, an hour before, and its day.
        assertEquals("1 hour ago", dialog.findViewById<TextView>(R.id.textView_reminder_desc)!!.text.toString())
        // Only the start is checked, with a US-locale day format such as Mon, 3 Jun 2024.
        assertTrue(dialog.findViewById<TextView>(R.id.textView_time_desc)!!.text.startsWith(day.toString("EEE, d MMM yyyy", Locale.US)))

        // Delete, confirmed, takes it out of alice's calendar.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The server check runs before the screen check, since the day view follows the server.
        await("invitation removed") { serverEvents(day, day.plusDays(1)).takeIf { e -> e.none { it.eventTitle == "Budget talk" } } }
        await("day view emptied") {
            // A null page counts as not yet ready, so a view being rebuilt is awaited.
            page(calendar).takeIf { dayRows(calendar).none { texts(it).contains("Budget talk") } }
        }
    }

    /**
     * Deleting the entire series from an occurrence's details must remove every occurrence from
     * the server.
     */
    @Test
    fun theSeriesOfAnOwnRecurringEventIsDeletedFromTheMonthView() {
        val calendar = openCalendar()
        newDailySeries(calendar, "Daily sync")
        val day = DateTime().withTimeAtStartOfDay()
        // A daily series starting today has one occurrence on each of the four days in [day, day +
        // 4).
        assertEquals(4, serverEvents(day, day.plusDays(4)).count { it.eventTitle == "Daily sync" })

        // Today's cell of the month lists it; its details offer delete, for this one or the series.
        await("the event under today") {
            // Today's cell is found by the day code as its tag; the tap and the looper idle repeat
            // until the list under the month shows the event.
            page(calendar)!!.findViewWithTag<View>(Formatter.getTodayCode()).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            dayRows(calendar, R.id.month_day_events_list).firstOrNull { texts(it).contains("Daily sync") }
        }.performClick()
        details(calendar).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The neutral button is checked to be the entire-series choice before it is clicked.
        assertEquals(calendar.getString(R.string.entire_series), choice.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("series deleted") { serverEvents(day, day.plusDays(4)).takeIf { e -> e.none { it.eventTitle == "Daily sync" } } }
    }

    /**
     * A user with read-write access to another's calendar must get the edit screen when tapping
     * that owner's event.
     */
    @Test
    fun aReadWriteSharerTapsTheOwnersEventAndGetsItsEditScreen() {
        // Uma's all-day event of today, her calendar shared with carol to read and write.
        val (_, event) = newEvent(openCalendar("uma@jallenor.com", "Uma#2024pw"))
        event.findViewById<EditText>(R.id.edit_text_title).setText("Team lunch")
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        save(event)
        // The share is made directly on the server as uma, without going through her share screen.
        SignedIn.answer("uma@jallenor.com", "Uma#2024pw", "calendar/sharedcalendar",
            "action", "addsharedcalendar", "shared_to", "carol@corp.example", "permissions", "Read,Write")

        // Carol opens it as her shared-with-me list does, in the month view; the event under today opens its edit screen.
        val calendar = openCalendar("carol@corp.example", "Carol#2024")
        // The intent is copied from carol's calendar intent and given the extras a shared-with-me
        // row adds, read-write here.
        val shared = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(calendar.intent).putExtra("IS_SHARED_CALENDAR", true)
            .putExtra("SHARED_CALENDAR_EMAIL", "uma@jallenor.com").putExtra("SHARE_CALENDAR_PERMISSION", "Read,Write")).setup().get()
        shadowOf(shared).clickMenuItem(R.id.change_view)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()
        await("the event under today") {
            page(shared)!!.findViewWithTag<View>(Formatter.getTodayCode()).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            dayRows(shared, R.id.month_day_events_list).firstOrNull { texts(it).contains("Team lunch") }
        }.performClick()
        val edit = await("edit screen") { shadowOf(shared).nextStartedActivity }
        // EVENT_EDIT of 1 shows the screen opens for editing and not read-only; the -1 default
        // fails when the extra is missing.
        assertEquals(1, edit.getIntExtra("EVENT_EDIT", -1))
    }

    /** A timed event from 10:00 to 11:00 on [day], made on the calendar's new-event screen. */
    private fun timedEvent(calendar: MainCalendarActivity, title: String, day: DateTime) {
        // Date first, then times, so the times apply to the picked day.
        val (_, event) = newEvent(calendar)
        event.findViewById<EditText>(R.id.edit_text_title).setText(title)
        event.findViewById<View>(R.id.textViewStartDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The start time is set before the end, so the pairs run in that order on each call.
        for ((id, hour) in listOf(R.id.textViewStartTime to 10, R.id.textViewEndTime to 11)) {
            event.findViewById<View>(id).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        save(event)
    }

    /**
     * Two timed events a week apart must mark the month grid, be listed under their day and show
     * in the week view.
     */
    @Test
    fun timedEventsShowInTheMonthGridTheDayListAndTheWeekView() {
        val calendar = openCalendar("carol@corp.example", "Carol#2024")
        val today = DateTime().withTimeAtStartOfDay()
        timedEvent(calendar, "Planning", today)
        timedEvent(calendar, "Review", today.plusWeeks(1))

        // The month grid, opened on today, marks both days.
        val month = Robolectric.buildActivity(MainCalendarActivity::class.java,
            Intent(calendar.intent).putExtra("day_code", Formatter.getTodayCode()).putExtra("view_to_open", 1)).setup().get()
        for (day in listOf(today, today.plusWeeks(1))) {
            await("event on $day in the month grid") {
                // A cell shows an event by a bullet character in its text, found by the tag of
                // that day's code.
                page(month)?.findViewWithTag<TextView>(Formatter.getDayCodeFromDateTime(day))?.takeIf { "\u2022" in it.text }
            }
        }
        // Today's cell opens the day list, which lists today's event.
        page(month)!!.findViewWithTag<View>(Formatter.getTodayCode()).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        await("event in the day list") { dayRows(month).firstOrNull { texts(it).contains("Planning") } }

        // The week view shows it too.
        shadowOf(calendar).clickMenuItem(R.id.change_view)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        // Any text on the week page that contains the title counts, since the event's label may
        // hold more than the title.
        await("event in the week view") { page(calendar)?.takeIf { texts(it).any { "Planning" in it } } }
    }

    @Test
    fun anEventsReminderFiresItsNotification() {
        // Posting notifications needs this permission on recent Android versions; without the
        // grant the notification could not be shown.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, event) = newEvent(openCalendar())
        event.findViewById<EditText>(R.id.edit_text_title).setText("Call the bank")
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
        val reminder = await("reminder alarm") {
            // The reminder alarm is the one whose PendingIntent targets
            // CalendarEventAlarmReceiver; other alarms are ignored.
            alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == CalendarEventAlarmReceiver::class.java.name }
        }
        // A reminder must fire no later than the event's start.
        assertTrue(reminder.triggerAtTime <= start.millis)

        // It fires once the sync has stored the event for it (at least ten seconds later on a device).
        val eventId = shadowOf(reminder.operation).savedIntent.action!!
        await("stored reminder") {
            app.commonItemRepositoryComponent.provideMailItemRepository().getAllCalendarEventNotificationFromId(eventId)
                .subscribeOn(Schedulers.io()).blockingGet()?.takeIf { it.isNotEmpty() }
        }
        // Sending the PendingIntent delivers it to the receiver just as the alarm would at its
        // time.
        reminder.operation!!.send()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = await("reminder notification") {
            notifications.allNotifications.firstOrNull { shadowOf(it).contentTitle?.toString() == "Reminder: Call the bank" }
        }
        // Tapping the notification must lead to the calendar screen, through exactly one saved
        // intent.
        assertEquals(MainCalendarActivity::class.java.name, shadowOf(shown.contentIntent).savedIntents.single().component!!.className)
    }

    /**
     * A 30-minute reminder chosen on the new-event screen must be stored on the server as due 30
     * minutes before the start.
     */
    @Test
    fun aThirtyMinuteReminderReachesTheServer() {
        val (_, event) = newEvent(openCalendar())
        event.findViewById<EditText>(R.id.edit_text_title).setText("Dentist")
        // The switch is clicked, not set, so its click listener runs and shows the reminder
        // spinner.
        event.findViewById<SwitchCompat>(R.id.toggleReminderButton).performClick()
        val reminders = event.findViewById<AppCompatSpinner>(R.id.spinnerReminder)
        assertTrue(reminders.isShown)
        // The option is found by its label, so the test does not depend on its position in the
        // list.
        reminders.setSelection((0 until reminders.count).first { reminders.getItemAtPosition(it) == "30 mins before" })
        save(event)
        val day = DateTime().withTimeAtStartOfDay()
        val saved = serverEvents(day.minusDays(1), day.plusDays(3)).single { it.eventTitle == "Dentist" }
        // The event's details are asked of the server as alice, the account openCalendar uses by
        // default.
        val shown = SignedIn.answer("alice@jallenor.com", "Alice#2024", "calendar/viewevent", "event_id", saved.id)
            .getAsJsonArray("calendar")[0].asJsonObject
        assertEquals("1", shown["IsRemainderSet"].asString)
        // The details answer the moment the reminder is due: 30 minutes before the start.
        val start = shown["EventEpochTime"].asString.split(",")[2].toLong()
        assertEquals((start - 30 * 60).toString(), shown["RemainderSetTime"].asString)
    }

    /**
     * Saving an edit must leave an event's one-hour reminder in place on the server.
     */
    @Test
    fun editingAnEventKeepsItsOneHourReminder() {
        val calendar = openCalendar()
        val (_, event) = newEvent(calendar)
        event.findViewById<EditText>(R.id.edit_text_title).setText("Board call")
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        event.findViewById<SwitchCompat>(R.id.toggleReminderButton).isChecked = true
        event.findViewById<AppCompatSpinner>(R.id.spinnerReminder).setSelection(3)
        save(event)

        // Its organizer opens it from the day view: the edit screen shows its reminder, and a saved edit keeps it.
        val edit = editFromDayView(calendar, "Board call")
        val title = edit.findViewById<EditText>(R.id.edit_text_title)
        // Before any change, the edit screen must show the reminder chosen at creation.
        assertEquals("1 hour before", edit.findViewById<AppCompatSpinner>(R.id.spinnerReminder).selectedItem)
        title.setText("Board call (moved)")
        save(edit)
        val day = DateTime().withTimeAtStartOfDay()
        val saved = serverEvents(day.minusDays(1), day.plusDays(2)).single { it.eventTitle == "Board call (moved)" }
        val shown = SignedIn.answer("alice@jallenor.com", "Alice#2024", "calendar/viewevent", "event_id", saved.id)
            .getAsJsonArray("calendar")[0].asJsonObject
        val start = shown["EventEpochTime"].asString.split(",")[2].toLong()
        // An hour is 60 × 60 = 3600 seconds, so a start of 7200 keeps a reminder at 3600.
        assertEquals((start - 60 * 60).toString(), shown["RemainderSetTime"].asString)
    }

    /**
     * A sharer who taps an event that was deleted after the list loaded must be told its details
     * could not be loaded.
     */
    @Test
    fun detailsThatCannotBeLoadedAreReportedToTheSharer() {
        // Uma's all-day event of today, her calendar shared with carol to read.
        val (_, event) = newEvent(openCalendar("uma@jallenor.com", "Uma#2024pw"))
        event.findViewById<EditText>(R.id.edit_text_title).setText("Quarterly audit")
        event.findViewById<SwitchCompat>(R.id.toggleAllDayButton).isChecked = true
        save(event)
        val day = DateTime().withTimeAtStartOfDay()
        // The event's id is kept so uma can delete it later while carol's screen still shows it.
        val id = serverEvents(day.minusDays(1), day.plusDays(2)).single { it.eventTitle == "Quarterly audit" }.id
        SignedIn.answer("uma@jallenor.com", "Uma#2024pw", "calendar/sharedcalendar",
            "action", "addsharedcalendar", "shared_to", "carol@corp.example", "permissions", "Read")

        // Carol's day view of uma's calendar lists it; uma deletes it before carol taps it, so its details are not had.
        val calendar = openCalendar("carol@corp.example", "Carol#2024")
        val shared = Robolectric.buildActivity(MainCalendarActivity::class.java, Intent(calendar.intent).putExtra("IS_SHARED_CALENDAR", true)
            .putExtra("SHARED_CALENDAR_EMAIL", "uma@jallenor.com").putExtra("SHARE_CALENDAR_PERMISSION", "Read")).setup().get()
        shared.showDayView(DateTime())
        shadowOf(Looper.getMainLooper()).idle()
        val row = await("event in the day view") { dayRows(shared).firstOrNull { texts(it).contains("Quarterly audit") } }
        // The deletion runs on the server after carol's list has loaded, so her row still shows an
        // event that is gone.
        SignedIn.answer("uma@jallenor.com", "Uma#2024pw", "calendar/deleteevent", "event_id", id)
        row.performClick()
        // The toast's text is compared as a literal, so a change of that message has to be made
        // here too.
        await("failure notice") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Could not load the event." } }
    }

    /**
     * Renaming a daily series from one occurrence must rename the whole series and keep it
     * repeating.
     */
    @Test
    fun renamingADailySeriesKeepsItRepeating() {
        val calendar = openCalendar()
        newDailySeries(calendar, "Morning run")

        // Its organizer renames it from the day view; the series still has an occurrence on each of the four days.
        val edit = editFromDayView(calendar, "Morning run")
        val title = edit.findViewById<EditText>(R.id.edit_text_title)
        title.setText("Morning jog")
        save(edit)
        val day = DateTime().withTimeAtStartOfDay()
        // All four days of [day, day + 4) must carry the new title, so a rename of one occurrence
        // alone fails.
        assertEquals(4, serverEvents(day, day.plusDays(4)).count { it.eventTitle == "Morning jog" })
    }
}
