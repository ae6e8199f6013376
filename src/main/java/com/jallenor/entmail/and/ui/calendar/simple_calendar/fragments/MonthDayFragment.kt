/*
 * Shows one month's day grid with a list of events under it, for the user's own calendar or for a
 * shared one described by the fragment arguments. Loading starts with a server request in
 * onViewCreated. Events read from the local database arrive through setAllEventsFromDB or
 * setAllEventForMonthDay, are stored in mListEvents, and are filtered by updateVisibleEvents into
 * the list adapter. Tapping a day sets mSelectedDayCode, which switches the list from whole-month
 * mode to single-day mode. Tapping an event asks for its description, which setDescription turns
 * into either an edit screen or a description dialog.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.databinding.FragmentMonthDayBinding
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.BaseCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.adapters.EventListAdapter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.getEventListItemsForMonthDay
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.MonthlyCalendarImpl
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.MonthlyCalendar
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.NavigationListener
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.ListEvent
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.jallenor.entmail.and.ui.dialog.CustomDialogFragment
import com.simplemobiletools.commons.extensions.areSystemAnimationsEnabled
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.simplemobiletools.commons.views.MyTextView

import javax.inject.Inject

import org.joda.time.DateTime

/**
 * Every data request goes through the hosting MainCalendarActivity's presenter, and results come
 * back through the CalendarViewContract.View callbacks, so this fragment must be hosted by that
 * activity.
 */
class MonthDayFragment : Fragment(), MonthlyCalendar, RefreshRecyclerViewListener,
    CalendarViewContract.View, CustomDialogFragment.OnDescriptionDialogOptionListener {

    private var mShowWeekNumbers = false
    private var mSundayFirst = false
    /**
     * Code of the shown month, read from the "day_code" argument; day codes are parsed and built
     * only through Formatter.
     */
    private var mDayCode = ""
    private var mPackageName = ""
    private var mIsShareCalendar: Boolean = false
    /**
     * Set when a database load returns no events; once set it is not cleared here, and it makes
     * each later server sync trigger a local reload.
     */
    private var mIsEventEmptyFromDb: Boolean = false
    private var mShareCalMail = ""
    private var mSharePermission = ""

    /**
     * Latest events delivered by the presenter; the visible list and the description lookup both
     * read from it.
     */
    private var mListEvents = ArrayList<CalendarEventData>()

    var mDescDialogFragment : CustomDialogFragment? = null
    var listener: NavigationListener? = null
    lateinit var mRes: Resources
    lateinit var mConfig: Config
    private var mCalendar: MonthlyCalendarImpl? = null
    lateinit var mHolder: ConstraintLayout

    /**
     * An empty value means no day is picked and the list shows the whole month; any other value is
     * the picked day's code.
     */
    internal var mSelectedDayCode = ""
    /**
     * Hash of the last drawn month label and days; zero means nothing has been drawn yet, and -1
     * is written only to force a redraw.
     */
    private var mLastHash = 0L

    @Inject
    lateinit var mPresenter: CalendarViewPresenter


    private var _binding: FragmentMonthDayBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        // Starts with a server request, which runs only after initPresenter has injected
        // dependencies.
        updateCalendarFromServer(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMonthDayBinding.inflate(inflater, container, false)
        val root: View = binding.root

        mRes = resources
        mPackageName = requireActivity().packageName
        mHolder = binding.monthDayCalendarHolder

        // The "day_code" argument is required; without it this line throws.
        mDayCode = requireArguments().getString("day_code")!!
        mIsShareCalendar = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)

        // The share email and permission arguments are read only for shared calendars; otherwise
        // both stay empty strings.
        if (mIsShareCalendar) {
            mShareCalMail = requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            mSharePermission = requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }

        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        binding.monthDaySelectedDayLabel.apply {
            text = getMonthLabel(dateTime)
            setOnClickListener {
                (activity as MainCalendarActivity).showGoToDateDialog()
            }
        }
        binding.navBar.findViewById<MyTextView>(R.id.top_value).text = getMonthLabel(dateTime)

        // The config has to be in place before storeStateVariables and setupButtons, which both
        // read it.
        mConfig = requireContext().config
        storeStateVariables()
        setupButtons()

        // The calendar helper reports its days back through the overridden updateMonthlyCalendar,
        // because this fragment is passed to it as the callback.
        mCalendar = MonthlyCalendarImpl(this, requireContext())

        return root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainCalendarActivity).mPresenter.onAttach(this)

        // If the week-number setting changed while paused, the stored hash is made to differ from
        // any real hash so the next redraw that brings checked events is not skipped.
        if (mConfig.showWeekNumbers != mShowWeekNumbers) {
            mLastHash = -1L
        }

        mCalendar!!.apply {
            mTargetDate = Formatter.getDateTimeFromCode(mDayCode)
            getDays(false)
        }

        storeStateVariables()
    }

    /**
     * Detaches from the activity's presenter before pausing, so the presenter stops reporting to
     * this fragment while it is off screen.
     */
    override fun onPause() {
        (requireActivity() as MainCalendarActivity).mPresenter.onDetach()
        super.onPause()
        storeStateVariables()
    }

    /**
     * Keeps a copy of the two settings so onResume can detect a change made elsewhere.
     */
    private fun storeStateVariables() {
        mConfig.apply {
            mSundayFirst = isSundayFirst
            mShowWeekNumbers = showWeekNumbers
        }
    }

    /**
     * Reloads from the local database only; updateCalendarFromServer does the network request.
     */
    fun updateCalendar() {
        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        updateMonthlyCalendar(dateTime, true)
    }

    /**
     * Any open description dialog is closed first, since fresh server data may change or remove
     * the event it shows.
     */
    fun updateCalendarFromServer(isEventChanged: Boolean) {
        mDescDialogFragment?.dismiss()
        dismissDialog()
        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        updateMonthlyCalendar(dateTime, false)
    }

    private fun updateMonthlyCalendar(
        targetDate: DateTime,
        isLocalFetch: Boolean
    ) {
        // The window runs from seven days before the target to 43 days after it, enough for a grid
        // that starts in the previous month and ends in the next; for a target on March 1 of a
        // non-leap year it spans February 22 to April 13.
        val limitStart = targetDate.minusDays(7)
        val limitEnd = targetDate.plusDays(43)

        if (isLocalFetch) {
            (requireActivity() as MainCalendarActivity).mPresenter.getCalendarEventFromDb(limitStart.seconds(), limitEnd.seconds(), mShareCalMail, false)
            // When the shown month and year are today's, today becomes the selected day; otherwise
            // the shown month's own code does.
            val shown = Formatter.getDateTimeFromCode(mDayCode)
            val today = Formatter.getDateTimeFromCode(Formatter.getTodayCode())
            if (shown.monthOfYear() == today.monthOfYear() && shown.year == today.year) {
                mSelectedDayCode = Formatter.getTodayCode()
            } else {
                mSelectedDayCode = mDayCode
            }
        } else {
            (requireActivity() as MainCalendarActivity).mPresenter.getCalendarEventFromServer(3, limitStart, limitEnd, mShareCalMail)
        }
    }

    override fun updateMonthlyCalendar(
        context: Context,
        month: String,
        days: ArrayList<DayMonthly>,
        checkedEvents: Boolean,
        currTargetDate: DateTime
    ) {
        val newHash = month.hashCode() + days.hashCode().toLong()
        // The first draw always goes through; after that a draw needs checkedEvents to be true and
        // a hash different from the last one. Returning on an equal hash also stops refreshItems
        // from running again for the same days.
        if (mLastHash != 0L && !checkedEvents || mLastHash == newHash) {
            return
        }
        mLastHash = newHash

        requireActivity().runOnUiThread {
            binding.monthDayViewWrapper.apply {
                // Tapping a day selects it, loads that day's events from the database with the
                // day-only flag set, and refreshes the list right away from the events already
                // held.
                updateDays(days, false) {
                    mSelectedDayCode = it.code
                    val dayStartTS = Formatter.getDayStartTS(mSelectedDayCode)
                    val dayEndTS = Formatter.getDayEndTS(mSelectedDayCode)
                    (requireActivity() as MainCalendarActivity).mPresenter.getCalendarEventFromDb(dayStartTS, dayEndTS, mShareCalMail, true)
                    updateVisibleEvents()
                }
            }
        }
        // Each accepted redraw also triggers a local database reload of the window around
        // mDayCode.
        refreshItems()
    }

    /**
     * Builds the list from mListEvents on every call instead of changing the adapter's list step
     * by step, so it can run again after any load.
     */
    internal fun updateVisibleEvents() {
        if (activity == null)
            return

        var filteredList = ArrayList<CalendarEventData>()
        mListEvents.forEach {
            // Month mode keeps events whose start falls in the shown month and year, whatever day
            // they end.
            if (mSelectedDayCode.isEmpty()) {
                val currMonthDt = Formatter.getDateTimeFromCode(mDayCode)
                val startDt = Formatter.getDateTimeFromTS(it.startTS)
                if (currMonthDt.year == startDt.year && currMonthDt.monthOfYear == startDt.monthOfYear) {
                    filteredList.add(it)
                }

            } else {
                val currDayLocal = Formatter.getDateTimeFromCode(mSelectedDayCode).toLocalDate()
                val eventsStartDate = Formatter.getDateFromTS(it.startTS)
                val eventsEndDate = Formatter.getDateFromTS(it.endTS)
                // Day mode keeps events whose dates include the picked day at both ends: an event
                // from the 3rd to the 5th shows on the 3rd, the 4th and the 5th, but not on the
                // 6th.
                if (currDayLocal >= eventsStartDate && currDayLocal <= eventsEndDate) {
                    filteredList.add(it)
                }
            }
        }

        // The second argument tells the list builder whether it is building whole-month items or
        // items for one day.
        val listItems = requireActivity().getEventListItemsForMonthDay(filteredList, mSelectedDayCode.isEmpty(), false)

        if (mSelectedDayCode.isNotEmpty()) {
            binding.monthDaySelectedDayLabel.text = Formatter.getDateFromCode(requireActivity(), mSelectedDayCode, false)
        }

        // The activity is checked again inside the posted block because the fragment may have lost
        // it by the time the block runs.
        activity?.runOnUiThread {
            if (activity != null) {
                binding.monthDayEventsList.beVisibleIf(listItems.isNotEmpty())
                binding.monthDayNoEventsPlaceholder.beVisibleIf(listItems.isEmpty())

                val currAdapter = binding.monthDayEventsList.adapter
                // The adapter is created only once, and the entry animation runs only then; later
                // calls just replace its items.
                if (currAdapter == null) {
                    EventListAdapter((activity as BaseCalendarActivity), listItems, false, this, binding.monthDayEventsList) {
                        // open the description of the first loaded event matching the clicked item
                        if (it is ListEvent) {
                            // The clicked list item carries a numeric id, so each loaded event's
                            // id is converted to a Long to find the match.
                            for (item in mListEvents) {
                                if (item.id.toLong() == it.id) {
                                    showDescriptionDialog(item)
                                    break
                                }
                            }
                        }
                    }.apply {
                        binding.monthDayEventsList.adapter = this
                    }

                    if (requireContext().areSystemAnimationsEnabled) {
                        binding.monthDayEventsList.scheduleLayoutAnimation()
                    }
                } else {
                    (currAdapter as EventListAdapter).updateListItems(listItems)
                }
            }
        }
    }

    private fun setupButtons() {

        val textColor = mConfig.textColor
        mHolder.apply {
            binding.monthDaySelectedDayLabel.setTextColor(textColor)
            binding.monthDayNoEventsPlaceholder.setTextColor(textColor)

            val leftArrow = binding.navBar.findViewById<ImageView>(R.id.top_left_arrow)
            val rightArrow = binding.navBar.findViewById<ImageView>(R.id.top_right_arrow)
            // The arrows only pass the click on to the navigation listener; when no listener is
            // set, a click does nothing.
            leftArrow.apply {
                background = null
                setOnClickListener {
                    listener?.goLeft()
                }
                var drawable = requireContext().getDrawable(R.drawable.ic_chevron_left_vector)
                // Auto-mirroring flips the chevrons in right-to-left layouts, so "left" keeps
                // pointing toward the start of the line.
                drawable?.setAutoMirrored(true)
                setImageDrawable(drawable)
            }
            rightArrow.apply {
                background = null
                setOnClickListener {
                    listener?.goRight()
                }
                val drawable = requireContext().getDrawable(R.drawable.ic_chevron_right_vector)
                drawable?.setAutoMirrored(true)
                setImageDrawable(drawable)
            }
        }
    }

    /**
     * New events default to the picked day, or to the shown month's code when no day is picked.
     */
    fun getNewEventDayCode(): String {
        return if (mSelectedDayCode.isEmpty()) {
            mDayCode
        } else {
            mSelectedDayCode
        }
    }

    private fun getMonthLabel(shownMonthDateTime: DateTime): String {
        var monthLabel = Formatter.getMonthName(requireActivity(), shownMonthDateTime.monthOfYear)
        val shownYear = shownMonthDateTime.toString("YYYY")
        // The year is added only when the shown month is not in the current year, so a month in
        // this year is labelled by its name alone.
        if (shownYear != DateTime().toString("YYYY")) {
            monthLabel += " $shownYear"
        }

        return monthLabel
    }

    /**
     * Reloads the events around mDayCode from the local database.
     */
    override fun refreshItems() {
        val tempDate = Formatter.getLocalDateTimeFromCode(mDayCode)
        val startDate = tempDate.minusWeeks(1)
        val endDate = startDate.plusWeeks(7)
        updateCalendar()
    }

    override fun setAllEvents(list: List<CalendarEventData>) {
    }

    /**
     * An empty result is remembered so that a later server sync can trigger a reload; the list is
     * also given to the calendar helper so it can mark days that have events.
     */
    override fun setAllEventsFromDB(list: List<CalendarEventData>) {
        if (list.isEmpty()) {
            mIsEventEmptyFromDb = true
        }
        mCalendar?.gotEvents(list)
        mListEvents = ArrayList(list)
        updateVisibleEvents()
    }

    override fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int) {
    }

    /**
     * Used for single-day results, so the grid helper is not fed and only the list changes.
     */
    override fun setAllEventForMonthDay(list: List<CalendarEventData>) {
        mListEvents = ArrayList(list)
        updateVisibleEvents()
    }


    override fun onEventSyncResponse(list: List<CalendarEventData>, pos: Int) {
    }

    override fun OnErrorEventFetch() {
    }

    /**
     * A sync answer matters here only when the database was empty, since a reload then shows the
     * events the server has just supplied.
     */
    override fun onEventSyncResponse(list: List<CalendarEventData>) {
        if (mIsEventEmptyFromDb) {
            updateCalendar()
        }
    }

    override fun OnErrorEventFetch(pos: Int) {
    }

    /**
     * A missing organizer flag is sent as 0; the result arrives later in setDescription.
     */
    internal fun showDescriptionDialog(event: CalendarEventData) {

        // An empty or "0" recurrence flag counts as non-recurring; any other value is sent as 1.
        val isRecurrence = !TextUtils.isEmpty(event.isrecurrence) && event.isrecurrence!! != "0"

        (requireActivity() as MainCalendarActivity).mPresenter.getEventDescription(
            event.id,
            event.startTS.toString(),
            event.isorganizer ?: 0,
            if(isRecurrence) 1 else 0,
            mShareCalMail
        )
    }

    override fun setDescription(
        eventId: String,
        startDate: String,
        desc: CalendarItem,
        isOranizer: Int,
        isRecurrence: Int
    ) {
        // On a shared calendar with "Read,Write" permission, events whose organizer email matches
        // the shared email (ignoring case) open straight in the edit screen instead of the
        // description dialog.
        if (mIsShareCalendar && mSharePermission == "Read,Write" && desc.eventOrganizerEmail != null
            && desc.eventOrganizerEmail!!.equals(mShareCalMail, true)
        ) openCalendarEventActivity(
            eventId, startDate)
        else {
            val bundle = Bundle()

            // The inviteeStatus list must hold at least as many entries as the invitee list
            // whenever invitees exist.
            val invitee = formatInvitee(desc.inviteeEmail, desc.inviteeStatus)

            val organizer =
                desc.eventOrganizerName + " <" + desc.eventOrganizerEmail + ">"

            var reminder: String = ""
            // A reminder is shown only when the flag is exactly "1", and then both the epoch time
            // and the reminder time must be present.
            if (desc.isRemainderSet == "1") {
                reminder = getReminderTime(
                    desc.eventEpochTime!!,
                    desc.remainderSetTime!!
                )
            }

            // Empty text fields are stored as empty strings so the dialog never reads a missing
            // value.
            bundle.putString("title", if (!TextUtils.isEmpty(desc.title)) desc.title else "")
            bundle.putString(
                "location",
                if (!TextUtils.isEmpty(desc.eventLocationDetail)) desc.eventLocationDetail else ""
            )
            bundle.putString("organizer", organizer)
            bundle.putString("invitee", invitee)
            bundle.putString("interval", if (!TextUtils.isEmpty(desc.timestamp)) desc.timestamp else "")
            bundle.putString("note", if (!TextUtils.isEmpty(desc.eventDesc)) desc.eventDesc else "")
            bundle.putString("reminder", reminder)

            bundle.putInt("isOrganizer", isOranizer)
            bundle.putInt("isRecurrence", isRecurrence)

            bundle.putString("event_id", eventId)
            bundle.putString("start_date", startDate)

            // The attachment flag and list are added only when there are attachments, so the
            // dialog has to treat a missing key as "no attachments".
            if (desc.eventAttachmentSet != null && desc.eventAttachmentSet!!.isNotEmpty()) {
                bundle.putBoolean("hasAttachment",true)
                bundle.putParcelableArrayList("attachmentList", ArrayList(desc.eventAttachmentSet!!))
            }

            bundle.putString("SHARED_CALENDAR_EMAIL", mShareCalMail)
            bundle.putString("SHARE_CALENDAR_PERMISSION", mSharePermission)
            bundle.putBoolean("IS_SHARED_CALENDAR", mIsShareCalendar)

            // The reference is kept so updateCalendarFromServer can close this dialog directly;
            // the tag lets dismissDialog find it through the fragment manager.
            mDescDialogFragment = CustomDialogFragment(this).apply {
                arguments = bundle
            }
            mDescDialogFragment?.show(requireActivity().supportFragmentManager, "dialog_event_desc")
        }
    }

    private fun dismissDialog() {
        // Looks the dialog up by the tag used in setDescription, so it also closes a dialog this
        // fragment no longer holds a reference to.
        val frag = requireActivity().supportFragmentManager.findFragmentByTag("dialog_event_desc")
        if (frag != null) {
            (frag as CustomDialogFragment).dismiss()
        }
    }

    private fun getReminderTime(epochTime: String, reminder: String): String {
        // The epoch string must have at least three comma-separated fields, and the third one and
        // the reminder must be numeric. With a difference of 5400 the method gives 90 minutes,
        // shown as "1 hour ago" after whole-number division; 1800 gives "30 mins ago".
        val startDateTime = epochTime.split(",")[2].toLong() - reminder.toLong()
        val minutes = 60
        val diffInMin = startDateTime / minutes
        return if (diffInMin >= 60) {
            "${diffInMin / minutes} hour ago"
        } else "$diffInMin mins ago"
    }

    /**
     * Pairs each invitee with the status at the same position: "a,b" with "1,0" gives " a (1), b
     * (0),", with a trailing comma.
     */
    private fun formatInvitee(invitee: String?, status: String?): String {
        var inv = ""
        if (TextUtils.isEmpty(invitee)) return "No Invitees"
        else {
            val inviteeList = invitee!!.split(",")
            val statusList = status!!.split(",")
            var i = 0
            for (item in inviteeList) {
                inv += " " + item + " (" + statusList[i] + ")"
                inv += ","
                i++
            }
        }
        return inv
    }

    /**
     * Reloads from the local database whether or not the delete succeeded.
     */
    override fun onDeleteEventSuccess(success: Boolean) {
        Toast.makeText(context, if (success) "Event deleted successfully." else "Could not delete the event.", Toast.LENGTH_SHORT).show()
        updateCalendar()
    }

    private fun showDeleteDialog(eventId: String, startDate: String) {
        val builder: AlertDialog.Builder?
        builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        builder.setMessage(resources.getString(R.string.event_delete))
        // Only the OK button sends the delete request; cancel just closes the dialog.
        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int ->
            (requireActivity() as MainCalendarActivity).mPresenter.deleteEvent(eventId, startDate, mShareCalMail)
        }
        builder.setNeutralButton(R.string.cancel) { dialog: DialogInterface?, which: Int -> }
        val alertDialog = builder.create()
        // The buttons exist only once the dialog is showing, so their colours are set in the show
        // listener.
        alertDialog.setOnShowListener { d: DialogInterface? ->
            val positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positive.setBackgroundColor(Color.WHITE)
            positive.setTextColor(Color.BLACK)
            val neutral = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
            neutral.setBackgroundColor(Color.WHITE)
            neutral.setTextColor(Color.BLACK)
        }
        alertDialog.show()
    }

    /**
     * The confirm dialog is shown before the description dialog is closed.
     */
    override fun onEventDeleteClick(eventId: String, date: String) {
        showDeleteDialog(eventId, date)
        dismissDialog()
    }

    /**
     * Passes the same shared-calendar extras this fragment received, so the edit screen works on
     * the same calendar.
     */
    private fun openCalendarEventActivity(eventId: String, startDate: String) {
        val intent = Intent(context, CalendarEventActivity::class.java)
        intent.putExtra("EVENT_EDIT", 1)
        intent.putExtra("EVENT_ID",eventId)
        intent.putExtra("EVENT_START_DAY",startDate)
        intent.putExtra("SHARED_CALENDAR_EMAIL", mShareCalMail)
        intent.putExtra("SHARE_CALENDAR_PERMISSION", mSharePermission)
        intent.putExtra("IS_SHARED_CALENDAR", mIsShareCalendar)
        (requireActivity() as MainCalendarActivity).mNewEventEditResult.launch(intent)
    }

    /**
     * Builds the dependency component from this context and the application's repository
     * component, then fills the injected fields.
     */
    private fun initPresenter() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(requireContext()))
            .commonRepositoryComponent((requireActivity().application as RediffApplication).commonItemRepositoryComponent)
            .build()
            .inject(this)
    }

    fun printCurrentView() {

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone; after this, any use of binding throws.
        _binding = null
    }
}
