/*
 * Shows one month of the calendar for the day code in its arguments and asks the calendar
 * activity's presenter for the events around it. Events read from the database go to a
 * MonthlyCalendarImpl, which calls back updateMonthlyCalendar with the month title and days; that
 * callback redraws the header and grid only when the data hash allows it. onViewCreated takes the
 * presenter and requests a server sync, onResume attaches the presenter and reads the database,
 * and onPause detaches it. An empty database read waits for the next sync response and then reads
 * again.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.MonthlyCalendarImpl
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.MonthlyCalendar
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.NavigationListener
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MonthViewWrapper
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.views.MyTextView
import javax.inject.Inject
import org.joda.time.DateTime

class MonthFragment : Fragment(), MonthlyCalendar, CalendarViewContract.View {

    /**
     * Each lookup needs the view to exist and is resolved against the current view on every use.
     */
    private val topBar: RelativeLayout get() = requireView().findViewById(R.id.top_bar)
    private val topLeftArrow: ImageView get() = requireView().findViewById(R.id.top_left_arrow)
    private val topRightArrow: ImageView get() = requireView().findViewById(R.id.top_right_arrow)
    private val topValue: MyTextView get() = requireView().findViewById(R.id.top_value)
    private val monthViewWrapper: MonthViewWrapper get() = requireView().findViewById(R.id.month_view_wrapper)

    /**
     * Week-number setting as last recorded, compared in onResume to notice a change made while
     * paused.
     */
    private var cachedOption = false
    private var cachedFlag = false

    /**
     * Hash of the last drawn month; 0 means nothing has been drawn since the view was created.
     */
    private var lastDataHash = 0L
    private var isShared = false
    private var accentColor = 0

    lateinit var mConfig: Config
    private var mAdapter: MonthlyCalendarImpl? = null
    lateinit var mResources: Resources
    var listener: NavigationListener? = null

    private var mPackageName = ""
    private var mDayCode = ""

    /**
     * Both stay empty unless IS_SHARED_CALENDAR is true, and the email is passed to every
     * presenter request either way.
     */
    private var mSharePermission = ""
    private var mSharedEmail = ""
    /**
     * Set when a database read returned no rows, so the next sync response triggers one more
     * database read.
     */
    private var pendingReload = false

    /**
     * Overwritten in onViewCreated by the activity's presenter, so this fragment shares that
     * instance; it must be set before onResume uses it.
     */
    @Inject
    lateinit var mPresenter: CalendarViewPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_calendar, container, false).apply {
        mResources = this@MonthFragment.resources
        mPackageName = requireActivity().packageName
        // Throws if day_code is missing; for a shared calendar both share extras must be present
        // too.
        mDayCode = requireArguments().getString("day_code")!!
        isShared = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)
        if (isShared) {
            mSharedEmail = requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            mSharePermission = requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }
        mConfig = requireContext().config
        refreshConfigState()
        // This fragment is the MonthlyCalendar callback, so the adapter's results come back
        // through updateMonthlyCalendar.
        mAdapter = MonthlyCalendarImpl(this@MonthFragment, requireContext())
    }

    override fun onPause() {
        // The presenter is detached here and reattached in onResume, and the week-number setting
        // is recorded for the comparison in onResume.
        mPresenter.onDetach()
        super.onPause()
        refreshConfigState()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
        if (mConfig.showWeekNumbers != cachedOption) {
            // Setting -1 leaves the zero never-drawn state, so the next redraw in
            // updateMonthlyCalendar happens only on a call with shouldInit true.
            lastDataHash = -1L
        }
        // mAdapter is created in onCreateView, so it exists here; the target date is reset from
        // the day code before the days are rebuilt.
        mAdapter!!.run {
            mTargetDate = Formatter.getDateTimeFromCode(mDayCode)
            getDays(false)
        }
        refreshConfigState()
        loadEventsForDay()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lastDataHash = 0L
        // The presenter must be taken before reloadEvents, which calls it.
        injectDependencies()
        // Starts a server request for the event range; the database read follows in onResume.
        reloadEvents(false)
        initViews()
    }

    override fun onDeleteEventSuccess(isSuccess: Boolean) {
        // Do nothing.
    }

    override fun OnErrorEventFetch() {
    }

    private fun injectDependencies() {
        // The calendar screen's presenter hands the loaded events to the screen, which passes them to the shown page.
        mPresenter = (requireActivity() as MainCalendarActivity).mPresenter
    }

    private fun initViews() {
        accentColor = mConfig.primaryColor
        topLeftArrow.apply {
            applyColorFilter(accentColor)
            background = null
            setOnClickListener(::handleLeftArrowClick)
            setImageDrawable(requireContext().getDrawable(R.drawable.ic_chevron_left).apply { this?.isAutoMirrored = true })
        }

        topRightArrow.apply {
            applyColorFilter(accentColor)
            background = null
            setOnClickListener(::handleRightArrowClick)
            setImageDrawable(requireContext().getDrawable(R.drawable.ic_chevron_right).apply { this?.isAutoMirrored = true })
        }

        topValue.apply {
            setTextColor(mConfig.primaryColor)
            setOnClickListener(::openCalendarOptions)
        }
    }

    /**
     * Tapping the month title moves the calendar to today.
     */
    private fun openCalendarOptions(view: View) {
        (activity as MainCalendarActivity).goToToday()
    }

    private fun handleLeftArrowClick(view: View) {
        // With no listener set, the arrows do nothing.
        listener?.goLeft()
    }

    private fun handleRightArrowClick(view: View) {
        listener?.goRight()
    }

    private fun refreshConfigState() {
                cachedOption = mConfig.showWeekNumbers
    }

    private fun showMonthTitle(days: ArrayList<DayMonthly>, title: String) {
        topValue.run {
            text = title
            // The title doubles as the content description, so screen readers announce the month.
            contentDescription = text
            setTextColor(mConfig.primaryColor)
        }
        updateMonthView(days)
    }

    private fun updateMonthView(days: ArrayList<DayMonthly>) {
        // Tapping a day opens the day view for that day's code.
        monthViewWrapper.updateDays(days, true) {
            (activity as MainCalendarActivity).showDayView(Formatter.getDateTimeFromCode(it.code))
        }
    }

    private fun loadEvents(currTargetDate: DateTime, force: Boolean) {
        // For a target day d the range runs from d-7 to d+43, 51 days in all. With force true the
        // database is read with seconds() bounds; otherwise the server is asked with the fixed
        // argument 3.
        val startDateTime = currTargetDate.minusDays(7)
        val endDateTime = currTargetDate.plusDays(43)
        if (force) {
            val fromMillis = startDateTime.seconds()
            val toMillis = endDateTime.seconds()
            mPresenter.getCalendarEventFromDb(fromMillis, toMillis, mSharedEmail, false)
        } else {
            mPresenter.getCalendarEventFromServer(3, startDateTime, endDateTime, mSharedEmail)
        }
    }

    fun loadEventsForDay() {
        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        loadEvents(dateTime, true)
    }

    fun reloadEvents(refreshCache: Boolean) {
        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        loadEvents(dateTime, false)
    }

    override fun OnErrorEventFetch(pos: Int) {

    }

    override fun setAllEventsFromDB(list: List<CalendarEventData>) {
        // The empty list is still passed to the adapter while the reload is pending.
        if (list.isEmpty()) {
            pendingReload = true
        }
        mAdapter?.gotEvents(list)
    }

    override fun onEventSyncResponse(list: List<CalendarEventData>) {
        if (pendingReload) {
            // The flag is cleared before reading, so each empty read causes at most one extra
            // database read.
            pendingReload = false
            loadEventsForDay()
        }
    }

    override fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, shouldInit: Boolean, currTargetDate: DateTime) {
        // Redraw only when the month data changed, or on the first call / when forced
        val newHash: Long = month.hashCode().toLong() + days.hashCode()
        if ((lastDataHash == 0L || shouldInit) && lastDataHash != newHash) {
            lastDataHash = newHash
            // The draw is posted to the main thread. With no activity it is skipped, yet
            // lastDataHash is already updated, so the same data is not drawn later.
            activity?.runOnUiThread { showMonthTitle(days, month) }
        }
    }

    override fun setAllEvents(list: List<CalendarEventData>) {

    }

    override fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int) {

    }

    override fun setDescription(eventId: String, startDate: String, item: CalendarItem, isOranizer: Int, isRecurrence: Int) {
    }

    override fun setAllEventForMonthDay(list: List<CalendarEventData>) {
    }

    override fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>, pos: Int) {

    }
}
