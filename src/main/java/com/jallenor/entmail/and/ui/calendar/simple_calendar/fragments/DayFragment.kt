/*
 * Shows one calendar day as a sorted event list, with arrows to step between days, a tappable date
 * title and printing. onCreateView reads the day code and the shared-calendar arguments.
 * onViewCreated then builds the header, takes the activity's presenter and asks the server for the
 * day. Each onResume attaches this fragment to the presenter and reloads the day from the local
 * database, and results come back through setAllEventsFromDB into receivedEvents and updateEvents.
 * Tapping an event opens the editor or fetches a description for a dialog, and a delete confirmed
 * there reloads the day.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.BaseCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.adapters.DayEventsAdapter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.getViewBitmap
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.printBitmap
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.NavigationListener
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.jallenor.entmail.and.ui.dialog.CustomDialogFragment
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.areSystemAnimationsEnabled
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Receives presenter results through the CalendarViewContract.View callbacks and delete requests
 * from the description dialog through OnDescriptionDialogOptionListener.
 */
class DayFragment : Fragment(), CalendarViewContract.View, CustomDialogFragment.OnDescriptionDialogOptionListener {
    private lateinit var mHolder: RelativeLayout

    var mListener: NavigationListener? = null

    private var mTextColor = 0
    /**
     * Set when a database load returns no events. No shown code sets it back to false, and
     * together with mIsEventChanged it decides whether a finished server sync reloads from the
     * database.
     */
    private var mIsEventEmptyFromDb: Boolean = false
    private var mIsEventChanged: Boolean = false
    /**
     * Hash of the last list handed to the adapter, so an identical list is not redrawn. An empty
     * list hashes to 1, so it still differs from the initial 0 and renders on first load.
     */
    private var lastHash = 0
    /**
     * Filled from the "day_code" argument; Formatter turns it into the title and the start and end
     * timestamps of the day.
     */
    private var mDayCode = ""
    /**
     * The three shared-calendar values stay empty or false for the user's own calendar; the email
     * is passed to every presenter request.
     */
    private var mShareCalMail = ""
    private var mSharePermission = ""
    private var mIsShareCalendar = false

    @Inject
    lateinit var mPresenter: CalendarViewPresenter

    /**
     * Each lazy view calls requireView, so none may be touched before onCreateView has returned
     * the inflated layout.
     */
    private val dayHolder: RelativeLayout by lazy { requireView().findViewById(R.id.day_holder) }
    private val topLeftArrow: ImageView by lazy { requireView().findViewById(R.id.top_left_arrow) }
    private val topValue: MyTextView by lazy { requireView().findViewById(R.id.top_value) }
    private val topRightArrow: ImageView by lazy { requireView().findViewById(R.id.top_right_arrow) }
    private val dayEvents: MyRecyclerView by lazy { requireView().findViewById(R.id.day_events) }

    /**
     * setupButtons needs mDayCode from onCreateView, and initPresenter must run before the server
     * request that uses mPresenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        initPresenter()
        updateCalendarFromServerUsingMonth()
    }

    private fun initPresenter() {
        // Replaces the injected instance with the activity's presenter, so the fragment and
        // MainCalendarActivity talk to the same object.
        mPresenter = (requireActivity() as MainCalendarActivity).mPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_day, container, false)
        mHolder = root.findViewById(R.id.day_holder)
        // The !! throws if the fragment was created without a "day_code" argument.
        mDayCode = requireArguments().getString("day_code")!!
        mIsShareCalendar = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)
        if (mIsShareCalendar) {
            // Email and permission are required only when the shared flag is true; a missing one
            // throws here.
            mShareCalMail = requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            mSharePermission = requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // Attaching before updateCalendar lets the database result be delivered to this fragment.
        mPresenter.onAttach(this)
        updateCalendar()
    }

    override fun onPause() {
        mPresenter.onDetach()
        super.onPause()
    }

    private fun setupButtons() {
        mTextColor = requireContext().config.textColor
        topLeftArrow.applyColorFilter(mTextColor)
        topLeftArrow.background = null
        topLeftArrow.setOnClickListener {
            mListener?.goLeft()
        }
        // isAutoMirrored flips the chevrons in right-to-left layouts.
        val chevronLeft = requireContext().getDrawable (R.drawable.ic_chevron_left_vector)
        chevronLeft?.isAutoMirrored = true
        topLeftArrow.setImageDrawable(chevronLeft)

        topRightArrow.applyColorFilter(mTextColor)
        topRightArrow.background = null
        topRightArrow.setOnClickListener {
            mListener?.goRight()
        }
        val chevronRight = requireContext().getDrawable (R.drawable.ic_chevron_right_vector)
        chevronRight?.isAutoMirrored = true
        topRightArrow.setImageDrawable(chevronRight)

        val dateTitle = Formatter.getDayTitle(requireContext(), mDayCode)
        topValue.text = dateTitle
        // The content description copies the visible title for accessibility services.
        topValue.contentDescription = topValue.text
        topValue.setOnClickListener {
            (activity as MainCalendarActivity).showGoToDateDialog()
        }
        topValue.setTextColor(topValue.context.config.textColor)
    }

    /**
     * Queries the local database for the day's start-to-end range; the list returns through
     * setAllEventsFromDB.
     */
    fun updateCalendar() {
        val startTS = Formatter.getDayStartTS(mDayCode)
        val endTS = Formatter.getDayEndTS(mDayCode)
        mPresenter.getCalendarEventFromDb(startTS, endTS, mShareCalMail, false)
    }

    fun updateCalendarFromServer(isEventChanged: Boolean) {
        // Stored so that onEventSyncResponse reloads from the database once this server fetch
        // finishes.
        mIsEventChanged = isEventChanged
        val startTS = Formatter.getDayStartTS(mDayCode)
        val endTS = Formatter.getDayEndTS(mDayCode)
        val fromDateTime = Formatter.getDateTimeFromTS(startTS)
        val toDatetime = Formatter.getDateTimeFromTS(endTS)
        mPresenter.getCalendarEventFromServer(1, fromDateTime, toDatetime, mShareCalMail)
    }

    private fun updateCalendarFromServerUsingMonth() {
        // Skips the request when the fragment is detached or no day code was supplied.
        if (context != null && !TextUtils.isEmpty(mDayCode)) {
                        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
            updateMonthlyCalendar(dateTime)
        }
    }

    private fun updateMonthlyCalendar(targetDate: DateTime) {
        // minusDays(0) leaves the date unchanged, so the range runs from the parsed day to the
        // same time one day later.
        val fromDateTime = targetDate.minusDays(0)
        val toDatetime = targetDate.plusDays(1)
        mPresenter.getCalendarEventFromServer(1, fromDateTime, toDatetime, mShareCalMail)
    }

    private fun receivedEvents(events: List<CalendarEventData>) {
        // Work runs only for a list that differs from the last one and while the fragment is
        // added, since requireContext would throw otherwise.
        val newHash = events.hashCode()
        if (newHash != lastHash && isAdded) {
            lastHash = newHash
            val replaceDescription = requireContext().config.replaceDescription
            // Sorting on !allDay puts all-day events first because false orders before true. Ties
            // break on start, end, title and location, and a null allDay throws.
            val sorted = ArrayList(events.sortedWith(compareBy({ !it.allDay!! }, { it.startTS }, { it.endTS }, { it.eventTitle }, { it.location })))

            // Hands the adapter update to the main thread, whatever thread delivered the list.
            activity?.runOnUiThread {
                updateEvents(sorted)
            }
        }
    }

    /**
     * A new adapter replaces the old one on each call, and its click callback routes to editEvent.
     */
    private fun updateEvents(events: ArrayList<CalendarEventData>) {
        if (activity == null) {
            return
        }

        val dayEventsAdapter = DayEventsAdapter((activity as BaseCalendarActivity?)!!, events, dayEvents) {
            editEvent(it as CalendarEventData)
        }
        dayEvents.adapter = dayEventsAdapter

        if (requireContext().areSystemAnimationsEnabled) {
            dayEvents.scheduleLayoutAnimation()
        }
    }

    /**
     * A non-organizer (isorganizer null or not 1) always gets the description dialog. An organizer
     * on the own calendar opens the editor, and on a shared calendar only when the permission is
     * exactly "Read,Write". Opening the editor requires a non-null start.
     */
    private fun editEvent(event: CalendarEventData) {

        if (event.isorganizer == null || event.isorganizer != 1) {
            showDescriptionDialog(event)
        } else {
            if (mIsShareCalendar) {
                if (mSharePermission == "Read,Write") {
                    openCalendarEventActivity(event.id, event.start!!)
                } else {
                    showDescriptionDialog(event)
                }
            } else {
                openCalendarEventActivity(event.id, event.start!!)
            }
        }
    }

    private fun openCalendarEventActivity(eventId: String, startDate: String) {
                val intent = Intent(context, CalendarEventActivity::class.java)
        intent.putExtra("EVENT_EDIT", 1)
        intent.putExtra("EVENT_ID", eventId)
        intent.putExtra("EVENT_START_DAY", startDate)
        intent.putExtra("SHARED_CALENDAR_EMAIL", mShareCalMail)
        intent.putExtra("SHARE_CALENDAR_PERMISSION", mSharePermission)
        intent.putExtra("IS_SHARED_CALENDAR", mIsShareCalendar)
        (requireActivity() as MainCalendarActivity).mNewEventEditResult.launch(intent)
    }

    private fun showDescriptionDialog(event: CalendarEventData) {
        // Any recurrence value other than null, empty or "0" counts as recurring: "2" gives 1, "0"
        // gives 0. The presenter answers through setDescription.
        val isRecurrence = (!event.isrecurrence.isNullOrEmpty() && event.isrecurrence != "0")
        mPresenter.getEventDescription(event.id, event.startTS.toString(), event.isorganizer ?: 0, if (isRecurrence) 1 else 0, mShareCalMail)
    }

    override fun setAllEventsFromDB(list: List<CalendarEventData>) {
        if (list.isEmpty()) {
            mIsEventEmptyFromDb = true
        }
        receivedEvents(list)
    }

    /**
     * The position-based, month and error callbacks are not used by the day view and ignore their
     * input.
     */
    override fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int) {}

    override fun setAllEventForMonthDay(list: List<CalendarEventData>) {}

    override fun setAllEvents(list: List<CalendarEventData>) {}

    override fun onEventSyncResponse(list: List<CalendarEventData>, pos: Int) {}

    override fun onEventSyncResponse(list: List<CalendarEventData>) {
        // A sync result reloads the day only when the database was empty or an event change was
        // flagged.
        if (mIsEventEmptyFromDb || mIsEventChanged) {
            updateCalendar()
        }
    }

    override fun OnErrorEventFetch(pos: Int) {}

    override fun OnErrorEventFetch() {}

    override fun setDescription(eventId: String, startDate: String, desc: CalendarItem, isOranizer: Int, isRecurrence: Int) {
        val eventOrganizerEmail = desc.eventOrganizerEmail
        // On a shared calendar with "Read,Write" permission, an event whose organizer email
        // matches the shared email ignoring case goes straight to the editor instead of the
        // dialog.
        if (mIsShareCalendar && mSharePermission == "Read,Write" && eventOrganizerEmail != null) {
            if (eventOrganizerEmail.lowercase() == mShareCalMail.lowercase()) {
                openCalendarEventActivity(eventId, startDate)
                return
            }
        }

        val bundle = Bundle()
        val invitee = formatInvitee(desc.inviteeEmail, desc.inviteeStatus)
        // A null name or email is written as the text "null" by the string template.
        val organizer: String = "${desc.eventOrganizerName} <${desc.eventOrganizerEmail}>"
        // Only "1" produces reminder text, and then both the epoch time and the reminder time must
        // be non-null.
        val remainder = if (desc.isRemainderSet == "1") {
            getReminderTime(desc.eventEpochTime!!, desc.remainderSetTime!!)
        } else {
            ""
        }

        bundle.putString("title", if (!TextUtils.isEmpty(desc.title)) desc.title else "")
        bundle.putString("location", if (!TextUtils.isEmpty(desc.eventLocationDetail)) desc.eventLocationDetail else "")
        bundle.putString("organizer", organizer)
        bundle.putString("invitee", invitee)
        bundle.putString("interval", if (!TextUtils.isEmpty(desc.timestamp)) desc.timestamp else "")
        bundle.putString("note", if (!TextUtils.isEmpty(desc.eventDesc)) desc.eventDesc else "")
        bundle.putString("reminder", remainder)
        bundle.putInt("isOrganizer", isOranizer)
        bundle.putInt("isRecurrence", isRecurrence)
        bundle.putString("event_id", eventId)
        bundle.putString("start_date", startDate)
        bundle.putString("SHARED_CALENDAR_EMAIL", mShareCalMail)
        bundle.putString("SHARE_CALENDAR_PERMISSION", mSharePermission)
        bundle.putBoolean("IS_SHARED_CALENDAR", mIsShareCalendar)
        // Passing this fragment as the dialog's listener sends its delete requests back to
        // onEventDeleteClick.
        val fragment = CustomDialogFragment(this).apply {
            arguments = bundle
        }
        fragment.show(requireActivity().supportFragmentManager, "dialog_event_desc")
    }

    // Uses the third comma-separated value of epochTime
    private fun getReminderTime(epochTime: String, reminder: String): String {
        // The difference of seconds becomes whole minutes by integer division: third value 7200
        // and reminder 3600 give 60, shown as "1 hour ago". A difference of 1800 gives "30 mins
        // ago". The call throws if epochTime has fewer than three parts or if a part is not
        // numeric.
        val epochMin = ((epochTime.split(",", ignoreCase = false, limit = 0)[2].toLong()) - reminder.toLong()) / 60
        return if (epochMin >= 60) {
            val hours = epochMin / 60
            "$hours hour ago"
        } else {
            "$epochMin mins ago"
        }
    }

    /**
     * Pairs each email with the status at the same index: "a@x,b@y" and "accepted,declined" give "
     * a@x (accepted), b@y (declined),", trailing comma included. status must be non-null and hold
     * at least as many entries as invitee.
     */
    private fun formatInvitee(invitee: String?, status: String?): String {
        if (TextUtils.isEmpty(invitee)) {
            return "No Invitees"
        }

        var i = 0
        var attendee = ""
        val mail = invitee!!.split(",")
        val statusArray = status!!.split(",")
        for (item in mail) {
            attendee += " ${item} (${statusArray[i]}),"
            i++
        }
        return attendee
    }

    /**
     * Reloads from the database whether or not the delete succeeded.
     */
    override fun onDeleteEventSuccess(success: Boolean) {
        Toast.makeText(context, if (success) "Event deleted successfully." else "Could not delete the event.", Toast.LENGTH_SHORT).show()
        updateCalendar()
    }

    override fun onEventDeleteClick(eventId: String, date: String) {
        showDeleteDialog(eventId, date)
    }

    private fun showDeleteDialog(eventId: String, startDate: String) {
        val builder = AlertDialog.Builder(
            context,
            R.style.AppCompatAlertDialogStyle
        )
        builder.setMessage(resources.getString(R.string.event_delete))
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            mPresenter.deleteEvent(eventId, startDate, mShareCalMail)
        }
        builder.setNeutralButton(R.string.cancel) { dialog, _ -> }

        val alertDialog = builder.create()
        // getButton returns the buttons only once the dialog is shown, so the colours are applied
        // in the show listener.
        alertDialog.setOnShowListener {
            val positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveBtn.setBackgroundColor(Color.WHITE)
            positiveBtn.setTextColor(Color.BLACK)
            val neutralBtn = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            neutralBtn.setBackgroundColor(Color.WHITE)
            neutralBtn.setTextColor(Color.BLACK)
        }
        alertDialog.show()
    }

    /**
     * Hides the arrows, darkens the title and switches the adapter to print mode. The first
     * one-second delay lets those changes draw before dayHolder is captured and printed. The
     * second delay restores the header and leaves print mode, and the view check skips all of this
     * if the fragment lost its view meanwhile.
     */
    fun printCurrentView() {
        topLeftArrow.beGone()
        topRightArrow.beGone()
        topValue.setTextColor(mHolder.resources.getColor(com.jallenor.entmail.and.R.color.theme_light_text_color))
        (dayEvents.adapter as? DayEventsAdapter)?.togglePrintMode()

        Handler().postDelayed({
            if (view == null || context == null) return@postDelayed
            requireContext().printBitmap(dayHolder.getViewBitmap())

            Handler().postDelayed({
                topLeftArrow.beVisible()
                topRightArrow.beVisible()
                topValue.setTextColor(topValue.context.config.textColor)
                (dayEvents.adapter as? DayEventsAdapter)?.togglePrintMode()
            }, 1000)
        }, 1000)
    }
}
