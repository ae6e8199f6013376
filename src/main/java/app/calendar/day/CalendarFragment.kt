package app.calendar.day

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.calendar3.CalendarPresenter2
import app.integrity.bridge.ContextHolder
import app.di2.DaggerAppComponent2
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.CalendarAdapter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.CalendarConfig
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MonthViewWrapper
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.views.MyTextView
import views.DayEventsView
import extensions.AppConfig
import extensions.DateUtils
import interfaces.CalendarListener
import interfaces.CalendarView
import javax.inject.Inject
import org.joda.time.DateTime

class CalendarFragment : Fragment(), CalendarView, DayEventsView {

    /**
     * Each lookup needs the view to exist and is cached after its first use.
     */
    private val topBar: RelativeLayout by lazy { requireView().findViewById(R.id.top_bar) }
    private val topLeftArrow: ImageView by lazy { requireView().findViewById(R.id.top_left_arrow) }
    private val topRightArrow: ImageView by lazy { requireView().findViewById(R.id.top_right_arrow) }
    private val topValue: MyTextView by lazy { requireView().findViewById(R.id.top_value) }
    private val monthViewWrapper: MonthViewWrapper by lazy { requireView().findViewById(R.id.month_view_wrapper) }

    private var cachedOption = false
    private var cachedFlag = false

    /**
     * 0 means nothing drawn yet. Once it is nonzero, redraws happen only on shouldInit deliveries.
     */
    private var lastDataHash = 0L
    private var isShared = false
    private var accentColor = 0

    lateinit var mConfig: CalendarConfig
    private var mAdapter: CalendarAdapter? = null
    lateinit var mResources: Resources
    var listener: CalendarListener? = null

    private var mPackageName = ""
    private var mDayCode = ""

    private var mSharePermission = ""
    private var mSharedEmail = ""
    private var pendingReload = false

    @Inject
    lateinit var mPresenter: CalendarPresenter2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_calendar, container, false).apply {
        mResources = this@CalendarFragment.resources
        mPackageName = requireActivity().packageName
        // day_code is required, and a missing argument throws here.
        mDayCode = requireArguments().getString("day_code")!!
        isShared = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)
        if (isShared) {
            // A shared calendar must also pass the email and permission arguments.
            mSharedEmail = requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            mSharePermission = requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }
        mConfig = AppConfig.calendarConfig(requireContext())
        // Snapshots the config so onResume can detect a week-number change.
        refreshConfigState()
        mAdapter = CalendarAdapter(this@CalendarFragment, requireContext())
    }

    override fun onPause() {
        mPresenter.detachPrimaryView()
        super.onPause()
        // Re-snapshots on pause so changes made while away are noticed on resume.
        refreshConfigState()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.setPrimaryView(this)
        if (mConfig.showWeekNumbers != cachedOption) {
            // With -1 the drawn data counts as stale, so an unchanged month is not skipped on the
            // next shouldInit delivery.
            lastDataHash = -1L
        }
        // mAdapter is set in onCreateView, which always runs before onResume.
        mAdapter!!.run {
            setDay(Formatter.getDateTimeFromCode(mDayCode))
            setSelectionMode(false)
        }
        refreshConfigState()
        loadEventsForDay()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come first, because mPresenter is lateinit and reloadEvents uses it.
        injectDependencies()
        reloadEvents(false)
        initViews()
    }

    override fun onSelectionToggled(selected: Boolean) {
        // Do nothing.
    }

    override fun onRefresh() {
    }

    private fun injectDependencies() {
        DaggerAppComponent2.builder()
            .appModule(ContextHolder(requireContext()))
            .dependencies(((requireActivity().application) as RediffApplication).appComponent)
            .build()
            .inject(this)
    }

    private fun initViews() {
        accentColor = mConfig.accentColor
        topLeftArrow.apply {
            applyColorFilter(accentColor)
            background = null
            setOnClickListener(::handleLeftArrowClick)
            // Auto-mirroring flips the chevrons in right-to-left layouts. getDrawable may return
            // null.
            setImageDrawable(requireContext().getDrawable(R.drawable.ic_chevron_left).apply { this?.isAutoMirrored = true })
        }

        topRightArrow.apply {
            applyColorFilter(accentColor)
            background = null
            setOnClickListener(::handleRightArrowClick)
            setImageDrawable(requireContext().getDrawable(R.drawable.ic_chevron_right).apply { this?.isAutoMirrored = true })
        }

        topValue.apply {
            setTextColor(mConfig.accentColor)
            setOnClickListener(::openCalendarOptions)
        }
    }

    private fun openCalendarOptions(view: View) {
        (activity as MainCalendarActivity).goToToday()
    }

    private fun handleLeftArrowClick(view: View) {
        listener?.onLeftArrowClicked()
    }

    private fun handleRightArrowClick(view: View) {
        listener?.onRightArrowClicked()
    }

    private fun refreshConfigState() {
        cachedFlag = mConfig.cachedFlag
        cachedOption = mConfig.showWeekNumbers
    }

    private fun showMonthTitle(days: ArrayList<DayItem>, title: String) {
        topValue.run {
            text = title
            // The content description follows the title for screen readers.
            contentDescription = text
            setTextColor(mConfig.accentColor)
        }
        updateMonthView(days)
    }

    private fun updateMonthView(days: ArrayList<DayItem>) {
        monthViewWrapper.setDays(days, true) {
            (activity as MainCalendarActivity).showDayView(Formatter.getDateTimeFromCode(it.code))
        }
    }

    private fun loadEvents(currTargetDate: DateTime, force: Boolean) {
        // The window runs from 7 days before to 43 days after the target, so 1 Mar gives 22 Feb to
        // 13 Apr.
        val startDateTime = currTargetDate.minusDays(7)
        val endDateTime = currTargetDate.plusDays(43)
        if (force) {
            val fromMillis = DateUtils.toMillis(startDateTime)
            val toMillis = DateUtils.toMillis(endDateTime)
            // mSharedEmail stays empty for a non-shared calendar.
            mPresenter.loadEvents(fromMillis, toMillis, mSharedEmail, false)
        } else {
            mPresenter.loadEventsForRange(3, startDateTime, endDateTime, mSharedEmail)
        }
    }

    private fun loadEventsForDay() {
        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        loadEvents(dateTime, true)
    }

    fun reloadEvents(refreshCache: Boolean) {
        val dateTime = Formatter.getDateTimeFromCode(mDayCode)
        loadEvents(dateTime, false)
    }

    override fun onDayChanged(savedDayCode: Int) {

    }

    override fun onEventsReceived(list: List<CalendarItem>) {
        if (list.isEmpty()) {
            // An empty result makes the next refresh callback force a full reload.
            pendingReload = true
        }
        mAdapter?.updateEvents(list)
    }

    override fun onEventsRefreshed(list: List<CalendarItem>) {
        if (pendingReload) {
            loadEventsForDay()
        }
    }

    override fun onMonthDataChanged(context: Context, month: String, days: ArrayList<DayItem>, shouldInit: Boolean, currTargetDate: DateTime) {
        // Redraw only when the month data changed, or on the first call / when forced
        val newHash: Long = month.hashCode().toLong() + days.hashCode()
        if ((lastDataHash == 0L || shouldInit) && lastDataHash != newHash) {
            lastDataHash = newHash
            // The callback may arrive off the main thread, and it is dropped when the fragment has
            // no activity.
            activity?.runOnUiThread { showMonthTitle(days, month) }
        }
    }

    override fun onItemsUpdated(list: List<Pair<CalendarItem, Boolean>>) {

    }

    override fun onAlarmsLoaded(list: List<CalendarItem>, totalDaysCount: Int) {

    }

    override fun onEventClicked(eventId: String, startDate: String, desc: CalendarItem, totalCount: Int, dayPosition: Int) {
    }

    override fun onEventsUpdated(list: List<CalendarItem>, totalCount: Int) {

    }
}
