/*
 * Shows one week of calendar events as a scrollable grid of day columns. Timed events are placed
 * by minute and split side by side when their time ranges touch, while all-day and
 * midnight-spanning events are stacked in rows in a top holder. Arguments read in onCreate fix the
 * week start and shared-calendar identity, and onCreateView builds the columns. On start the
 * fragment asks the host activity's presenter for server events, and later refreshes read the
 * database. Database results come back through setAllEventsFromDB into updateWeeklyCalendar, which
 * sorts them and hands them to addEvents. addEvents rebuilds every column and all-day row from
 * scratch using the shared rowHeight, so pinch scaling, print toggling and layout passes all
 * re-render through it.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments

import android.app.AlertDialog
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.Range
import android.view.DragEvent
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.collection.LongSparseArray
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.databinding.FragmentWeekBinding
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.getConfig
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.getWeeklyViewItemHeight
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.touch
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.CalendarUtils.isWeekend
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.WeekFragmentListener
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.WeeklyCalendar
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.EventWeeklyView
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MyScrollView
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.jallenor.entmail.and.ui.dialog.CustomDialogFragment
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.getAdjustedPrimaryColor
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.getRealScreenSize
import com.simplemobiletools.commons.extensions.getUsableScreenSize
import com.simplemobiletools.commons.extensions.onGlobalLayout
import com.simplemobiletools.commons.extensions.toInt
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.views.MyTextView

import java.util.Calendar

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Acts as the week page for the host activity (WeeklyCalendar), as the presenter's view for event
 * loads, description and delete results (CalendarViewContract.View), and as the listener for the
 * description dialog's options. Every presenter and activity-result call casts requireActivity()
 * to MainCalendarActivity, so the fragment only works inside that activity.
 */
class WeekFragment : Fragment(), WeeklyCalendar, CalendarViewContract.View,
    CustomDialogFragment.OnDescriptionDialogOptionListener {

    private lateinit var mView: View
    lateinit var mPresenter: CalendarViewPresenter
    private var _binding: FragmentWeekBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * through the !! operator, which is why the layout callbacks check mWasDestroyed first.
     */
    private val binding get() = _binding!!

    /**
     * The shared-calendar state comes from the arguments. When the calendar is not shared, the
     * email and permission stay empty strings, and mShareCalMail is still passed to every
     * presenter request and intent.
     */
    private var mIsShareCalendar: Boolean=false
    private var mShareCalMail: String=""
    private var mSharePermission: String=""
    private val WEEKLY_EVENT_ID_LABEL = "event_id_label"

    /**
     * The tapped-hour highlight stays visible for this many milliseconds before it fades out.
     */
    private val PLUS_FADEOUT_DELAY = 5000L
    /**
     * These bounds apply to config.weeklyViewItemHeightMultiplier, which scales defaultRowHeight.
     * SCALE_RANGE is 4.7 and turns the fraction of the screen height a pinch moved into a change
     * of that multiplier.
     */
    private val MIN_SCALE_FACTOR = 0.3f
    private val MAX_SCALE_FACTOR = 5f
    /**
     * A pinch must move the multiplier by more than this before the grid is re-rendered, so tiny
     * span changes do not cause a full re-layout on every touch event.
     */
    private val MIN_SCALE_DIFFERENCE = 0.02f
    private val SCALE_RANGE = MAX_SCALE_FACTOR - MIN_SCALE_FACTOR

    /**
     * The index of today's column within the shown week, or -1 when no day label has matched
     * today. setupDayLabels sets it and addCurrentTimeIndicator reads it.
     */
    private var todayColumnIndex = -1
    /**
     * DragListener accepts a drag start only on the view held here and clears it when the drag
     * ends.
     */
    private var currentlyDraggedView: View? = null
    var listener: WeekFragmentListener? = null
    /**
     * The start of the week in seconds since the epoch. Column tags, day labels, new-event
     * timestamps and the all-day clamping are all offsets from it in multiples of 86400 seconds.
     */
    private var weekTimestamp = 0L
    /**
     * The unscaled row height from the dimension resource. The scale multiplier is applied to this
     * value, and scrolling and filling compare against it.
     */
    private var defaultRowHeight = 0f
    private var screenHeight = 0
    /**
     * The pinch state is captured in onScaleBegin and then used by each onScale call to turn span
     * changes into a multiplier and keep the focused hour in place.
     */
    private var prevScaleSpanY = 0f
    private var prevScaleFactor = 0f
    private var scaleCenterPercent = 0f
    private var rowHeightsAtScale = 0f

    /**
     * This value is only recorded and logged. No shown code compares it with the next list.
     */
    private var lastHash = 0
    private var currentTimeView: ImageView? = null
    private var dimPastEvents = true
    private var highlightWeekends = true
    private var wasFragmentInit = false
    /**
     * This flag is set to true in onPause and on the first top-holder layout after an all-day
     * event is added.
     */
    private var wasExtraHeightAdded = false
    private var wasScaled = false
    /**
     * Mirrors setMenuVisibility. It gates scroll forwarding and top-margin updates so that only
     * the displayed page drives the listener.
     */
    private var isFragmentVisible = false
    private var isPrintVersion = false
    /**
     * Becomes true when a database load returns nothing. The next onEventSyncResponse then
     * re-reads the database.
     */
    private var mIsEventEmptyFromDb:Boolean = false
    private var primaryColor = 0
    private var mWasDestroyed = false
    private var selectedGrid: View? = null
    /**
     * One handler on the main looper is shared by every column. Each tap removes all of its
     * pending callbacks, so at most one highlight fade is ever queued.
     */
    private var fadeOutHandler = Handler(Looper.getMainLooper())
    /**
     * The pixel height of one hour. Every vertical position derives from it, with a minute being
     * rowHeight / 60. It is replaced in onCreate, on the first layout pass and by updateViewScale.
     */
    internal var rowHeight: Float = 0f

    /**
     * allDayHolders and allDayRows are parallel lists. Entry i of allDayRows holds the column
     * indices already taken in all-day row i, and allDayHolders[i] is the view that row's labels
     * go into.
     */
    private val allDayHolders = ArrayList<RelativeLayout>()
    private val allDayRows = ArrayList<HashSet<Int>>()
    private var currEvents = ArrayList<CalendarEventData>()
    private val dayColumns = ArrayList<RelativeLayout>()
    private val eventTypeColors = LongSparseArray<Int>()
    /**
     * Maps a day code to the minute ranges of every timed event on that day. addEvents fills it in
     * its first pass so the second pass can count overlaps.
     */
    private val eventTimeRanges = LinkedHashMap<String, ArrayList<EventWeeklyView>>()

    private lateinit var inflater: LayoutInflater
    internal lateinit var config: Config
    internal lateinit var res: Resources
    private var mDayCode: String = ""
    /**
     * A position value sent with each presenter request. OnErrorEventFetch overwrites it, and it
     * defaults to 75 when the argument is missing.
     */
    private var position = 75

    /**
     * requireArguments throws when no arguments were set. When IS_SHARED_CALENDAR is true, the
     * shared email and permission must also be present, or the !! operators throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        res = requireContext().resources
        config = requireContext().getConfig()
        rowHeight = requireContext().getWeeklyViewItemHeight()
        defaultRowHeight = res.getDimension(R.dimen.weekly_view_row_height)

        weekTimestamp = requireArguments().getLong("week_start_timestamp")
        position = requireArguments().getInt("week_frag_pos", 75)
        mIsShareCalendar = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)
        if (mIsShareCalendar) {
            mShareCalMail = requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            mSharePermission = requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }
        // Without a day_code argument this returns early. The dimming, weekend and primary-colour
        // settings then keep their field defaults, and no initial all-day row is added here
        // (addEvents adds one anyway).
        mDayCode = requireArguments().getString("day_code") ?: return
        dimPastEvents = config.dimPastEvents
        highlightWeekends = config.highlightWeekends
        primaryColor = requireContext().getAdjustedPrimaryColor()
        allDayRows.add(HashSet())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is borrowed from the host activity rather than injected. onResume and
        // onPause use it, so this must run before them.
        mPresenter = (requireActivity() as MainCalendarActivity).presenter

    }

    override fun onStart() {
        super.onStart()
        // Each start, including a return from another screen, requests this week's events from the
        // server.
        updateCalendarFromServer(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    )
            : View
    {
        this.inflater = inflater
        // The grid must be at least 24 rows tall at the current item height. Both holders get this
        // height before the first layout.
        val minimumHeight = requireContext().getWeeklyViewItemHeight().toInt() * 24
        _binding = FragmentWeekBinding.inflate(inflater, container, false)
        mView = binding.root
        scrollView = binding.weekEventsScrollview
        binding.weekHorizontalGridHolder.layoutParams.height = minimumHeight
        binding.weekEventsColumnsHolder.layoutParams.height = minimumHeight

        val scaleGestureDetector = getViewScaleDetector()
        // The scale detector sees every touch first. The listener consumes only the ACTION_UP that
        // ends a pinch, which re-enables the scrolling that onScaleBegin disabled. All other
        // events fall through to the scroll view.
        scrollView.setOnTouchListener { view, event ->
            scaleGestureDetector.onTouchEvent(event)
            (event.action == MotionEvent.ACTION_UP && wasScaled).also {
                if (it) {
                    scrollView.isScrollable = true
                    wasScaled = false
                }
            }
        }

        // The columns must exist before initGrid and addEvents run, because both look columns up
        // in dayColumns.
        addDayColumns()
        scrollView.setOnScrollviewListener(object : MyScrollView.ScrollViewListener {
            override fun onScrollChanged(
                scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int
            ) {
                // Each vertical scroll is forwarded to the listener, but only when this page is
                // visible.
                checkScrollLimits(y)
            }
        })

        // Once the scroll view is measured, rows are stretched to fill it if 24 rows would be
        // shorter. For example, with a 1200 px view and 40 px rows (960 total), rowHeight becomes
        // 50. The events are then re-rendered at that height.
        scrollView.onGlobalLayout {
            if (scrollView.height > 0 && minimumHeight < scrollView.height) {
                rowHeight = scrollView.height.toFloat() / 24
            }

            initGrid()
            addEvents(currEvents)
            checkTopHolderHeight()
        }
        // Marks that the view and scrollView exist. setMenuVisibility and updateScrollY check this
        // before touching them.
        wasFragmentInit = true
        return mView
    }

    override fun onResume() {
        super.onResume()
        // Attaching the presenter here and detaching it in onPause means presenter callbacks reach
        // this fragment only while it is resumed.
        mPresenter.onAttach(this)
        setupDayLabels()
        // The time marker needs a known row height and a measured view width to compute its
        // position. Before the first layout, addEvents places it instead.
        if (rowHeight != 0f && mView.width != 0) {
            addCurrentTimeIndicator()
        }
    }

    private fun initPresenter() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(requireContext()))
            .commonRepositoryComponent((requireActivity().application as RediffApplication).commonItemRepositoryComponent)
            .build()
            .inject(this)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onDetach()
        // Pausing marks the extra top height as already applied.
        wasExtraHeightAdded = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The global-layout callbacks queued in checkTopHolderHeight and calculateExtraHeight
        // check this flag so they do not read the cleared binding.
        mWasDestroyed = true
        _binding = null
    }
    internal lateinit var scrollView: MyScrollView
    /**
     * The host marks the displayed fragment through this call. Only that fragment pushes its
     * top-holder height and scroll offset, and it may rescale rows so 24 hours cover the space the
     * listener reports.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isFragmentVisible = menuVisible
        if (menuVisible && wasFragmentInit) {

            listener?.updateHoursTopMargin(binding.weekTopHolder.height)
            checkScrollLimits(scrollView.scrollY)

            // fill the whole screen with hours if they have low height
           val  fullScreenHeights = (listener?.fullFragmentHeight ?:0) - binding.weekTopHolder.height
            if (scrollView.height < fullScreenHeights) {
                // With integer division before the float division, a full height of 1440 px gives
                // 1440 / 24 = 60, and 60 / 40f default row height gives a multiplier of 1.5.
                config.weeklyViewItemHeightMultiplier = (fullScreenHeights / 24 / defaultRowHeight)
                updateViewScale()
                // The rescaled row height is reported so the listener can match the hour labels.
                listener?.updateRowHeight(rowHeight.toInt())
            }
        }
    }

    /**
     * Re-reads this week from the local database. Without a context, requireActivity would throw,
     * so nothing happens.
     */
    fun updateCalendar(){
        if(context!=null){
            updateWeeklyCalendarWithEvent(weekTimestamp,false)
        }
    }
    /**
     * Always fetches the whole week from the server.
     */
    fun updateCalendarFromServer(isEventChanged:Boolean){
        if(context!=null){
            updateWeeklyCalendarWithEvent(weekTimestamp,true)
        }

    }
        private fun updateCalendarFromServerUsingMonth(){
        if(context!=null){
            updateMonthlyCalendar(Formatter.getDateTimeFromTS(weekTimestamp))

        }

    }

    /**
     * Requests a 50-day window from the server, starting 7 days before targetDate and ending 43
     * days after it, using request type 3.
     */
    private fun updateMonthlyCalendar(targetDate: DateTime) {


        val afterSevenDayActualDate = targetDate.minusDays(7)
        val beforeOneDayActualDate = targetDate.plusDays(43)
        (requireActivity() as MainCalendarActivity).mPresenter.getCalendarEventFromServer(
            3,
            afterSevenDayActualDate,
            beforeOneDayActualDate,
            mShareCalMail, position
        )
    }

    /**
     * Normalises ts to a week start and covers seven days up to their last second. For example, a
     * start of 0 gives an end of 604799. Server loads use request type 2, and database loads pass
     * false and the stored position.
     */
    private fun updateWeeklyCalendarWithEvent(ts: Long,fromServer:Boolean) {
        val startTime = CommonUtility.getWeekStartDateInTs(ts)
        val endTime = startTime + (86400 * 7) - 1

        Logger.logcatLogger(
            "Date Manipulation",
            "Week End date - ${Formatter.getDateTimeFromTS(endTime)}"
        )
        if (fromServer) {
            (requireActivity() as MainCalendarActivity).mPresenter.getCalendarEventFromServer(
                2,
                Formatter.getDateTimeFromTS(startTime),
                Formatter.getDateTimeFromTS(endTime),
                mShareCalMail, position
            )
        } else {
            (requireActivity() as MainCalendarActivity).mPresenter.getCalendarEventFromDb(
                startTime, endTime, mShareCalMail, false, position
            )
        }
    }

    /**
     * One column is created per configured day. Each column is tagged with the UTC day code of
     * weekTimestamp plus i days, and addEvents and addAllDayEvent find a day's column by matching
     * that tag.
     */
    private fun addDayColumns() {
        binding.weekEventsColumnsHolder.removeAllViews()
        dayColumns.clear()
        for (i in 0 until config.weeklyViewDays) {
            (inflater.inflate(
                R.layout.weekly_view_day_column,
                binding.weekEventsColumnsHolder,
                false
            ) as RelativeLayout).apply {
                tag = Formatter.getUTCDayCodeFromTS(weekTimestamp + i * 86400)
                binding.weekEventsColumnsHolder.addView(this)
                dayColumns.add(this)
            }
        }
    }

    /**
     * Builds one label per day, showing the weekday name and day of month. It stops at once if
     * there is no context.
     */
    private fun setupDayLabels() {
        var curDay = Formatter.getUTCDateTimeFromTS(weekTimestamp)
        val todayCode = Formatter.getDayCodeFromDateTime(DateTime())
        val screenWidth = context?.getUsableScreenSize()?.x ?: return

        val width = screenWidth / config.weeklyViewDays
        binding.weekLettersHolder.removeAllViews()
        for (i in 0 until config.weeklyViewDays) {
            val dayCode = Formatter.getDayCodeFromDateTime(curDay)

            val weekdays = res.getStringArray(com.jallenor.entmail.and.R.array.week_days).toList()
            // Joda's dayOfWeek runs from 1 for Monday to 7 for Sunday, so the week_days array is
            // read with Monday at index 0.
            val weekDay = weekdays[curDay.dayOfWeek - 1]

            // The first matching case wins: print mode forces the light text colour, then today
            // gets the primary dark colour, then weekends get the highlight colour if enabled.
            val color = when {
                isPrintVersion -> resources.getColor(com.jallenor.entmail.and.R.color.theme_light_text_color)
                dayCode == todayCode -> requireContext().resources.getColor(com.jallenor.entmail.and.R.color.color_primary_dark)
                highlightWeekends && isWeekend(curDay.dayOfWeek, true) -> config.highlightWeekendsColor
                else -> config.textColor
            }

            val dayStringLetter = inflater.inflate(
                R.layout.weekly_view_day_letter,
                binding.weekLettersHolder,
                false
            ) as MyTextView
            dayStringLetter.text = "$weekDay\n${curDay.dayOfMonth}"
            dayStringLetter.setTextColor(color)

            if (dayCode == todayCode) {
                todayColumnIndex = i
            }

            binding.weekLettersHolder.addView(dayStringLetter)
            curDay = curDay.plusDays(1)
        }
    }

    /**
     * Only the visible page forwards its scroll position, so hidden pages moved through
     * updateScrollY do not feed the offset back to the listener.
     */
    private fun checkScrollLimits(y: Int) {
        if (isFragmentVisible) {
            listener?.scrollTo(y)
        }
    }


    /**
     * Clears every column, which removes old event labels and highlights, then reinstalls the tap
     * and drop handlers. addEvents calls this first so each render starts from empty columns.
     */
    private fun initGrid() {
        val columns = (0 until config.weeklyViewDays).mapNotNull { dayColumns.getOrNull(it) }
        for ((i, column) in columns.withIndex()) {
            column.removeAllViews()

            val gestureDetector = getViewGestureDetector(column, i)
            column.setOnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
                // Returning true claims the whole gesture for the column so the detector sees the
                // complete tap sequence.
                true
            }
            column.setOnDragListener { view, dragEvent ->
                when (dragEvent.action) {
                    DragEvent.ACTION_DRAG_STARTED -> {
                        // Only drags whose clip is described as plain text are accepted.
                        return@setOnDragListener dragEvent.clipDescription.hasMimeType(MIMETYPE_TEXT_PLAIN)
                    }
                    DragEvent.ACTION_DRAG_ENTERED -> {
                    }
                    DragEvent.ACTION_DRAG_LOCATION -> {
                    }
                    DragEvent.ACTION_DRAG_ENDED -> {
                    }
                    DragEvent.ACTION_DRAG_EXITED -> {
                    }
                    DragEvent.ACTION_DROP -> {
                        try {
                            // The first clip item's text is parsed as an event id. A clip that is
                            // not a number makes the drop return false.
                            val eventId = dragEvent.clipData.getItemAt(0).text.toString().toLong()
                            val y = dragEvent.y
                            ensureBackgroundThread { }
                        } catch (ignored: Exception) {
                            return@setOnDragListener false
                        }
                    }
                    else -> return@setOnDragListener false
                }
                true
            }
        }
    }

    /**
     * A single tap highlights the tapped hour cell for PLUS_FADEOUT_DELAY and starts a new event
     * at that hour. Any earlier highlight is cancelled and hidden first.
     */
    private fun getViewGestureDetector(container: ViewGroup, index: Int): GestureDetector {
        return GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                selectedGrid?.animation?.cancel()
                selectedGrid?.beGone()

                val y = event.y
                // The hour is the tap's y divided by the row height, truncated. For example, y =
                // 130 with 50 px rows gives hour 2, and the highlight is placed at y = 100.
                val hour = (y / rowHeight).toInt()
                val hourView = inflater.inflate(R.layout.week_grid_item, null, false) as ImageView
                container.addView(hourView)
                hourView.background = ColorDrawable(primaryColor)

                hourView.layoutParams.width = container.width
                hourView.layoutParams.height = rowHeight.toInt()
                hourView.y = hour * rowHeight
                hourView.applyColorFilter(primaryColor.getContrastColor())

                // Clearing all pending callbacks ensures a new tap cancels the previous fade,
                // which would otherwise hide the new selection early.
                fadeOutHandler.removeCallbacksAndMessages(null)
                fadeOutHandler.postDelayed({
                    hourView.animate().alpha(0f).withEndAction { hourView.beGone() }
                }, PLUS_FADEOUT_DELAY)

                selectedGrid = hourView
                handleNewEventFromWeekGridClick(index, hour)
                return super.onSingleTapUp(event)
            }
        })
    }

    /**
     * Builds the new event's start as local midnight of weekTimestamp's day, plus index days and
     * hour hours. For example, index 2 and hour 9 add 172800 + 32400 seconds. The shared-calendar
     * extras go along so the editor applies the same permissions.
     */
    private fun handleNewEventFromWeekGridClick(index: Int, hour: Int) {
        val cal = Calendar.getInstance()
        cal.timeInMillis = weekTimestamp * 1000
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        val dayTimestamp = cal.timeInMillis / 1000

        val newEventDayTS = dayTimestamp + index * 86400 + hour * 3600
        val intent = Intent(context,CalendarEventActivity::class.java)
        intent.putExtra(
            "new_event_start_ts",
            newEventDayTS
        )
        intent.putExtra("new_event_set_hour_duration", true)
        intent.putExtra(
            "SHARED_CALENDAR_EMAIL",
            mShareCalMail
        )
        intent.putExtra(
            "SHARE_CALENDAR_PERMISSION",
            mSharePermission
        )
        intent.putExtra("IS_SHARED_CALENDAR", mIsShareCalendar)
        openCalendarEventActivity(false, intent)
    }

    /**
     * Chooses between the activity's two result launchers, edit or new event, so the activity can
     * tell which one returned.
     */
    private fun openCalendarEventActivity(editMode: Boolean, intent: Intent) {
        if (editMode) {
            (requireActivity() as MainCalendarActivity).mNewEventEditResult.launch(intent)
        } else {
            (requireActivity() as MainCalendarActivity).mNewEventResult.launch(intent)
        }
    }

    private fun getViewScaleDetector(): ScaleGestureDetector {
        return ScaleGestureDetector(
            requireContext(),
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                // When the fingers close, the span shrinks and the multiplier drops. For example,
                // on a 2000 px screen a 100 px shrink is 0.05, which lowers the multiplier by 0.05
                // × 4.7 = 0.235. The result is clamped to the range 0.3 to 5.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val difSpanY = prevScaleSpanY - detector.currentSpanY
                    val difPercent = difSpanY / screenHeight
                    prevScaleSpanY = detector.currentSpanY

                    var gestureScaleFactor = max(
                        min(config.weeklyViewItemHeightMultiplier - difPercent * SCALE_RANGE, MAX_SCALE_FACTOR),
                        MIN_SCALE_FACTOR
                    )
                    // If 24 rows would no longer fill the scroll view, the factor is raised to the
                    // exact value that fills it, so the grid never ends above the bottom of the
                    // view.
                    if (scrollView.height > defaultRowHeight * gestureScaleFactor * 24) {
                        gestureScaleFactor =
                            (scrollView.height / 24f) / defaultRowHeight
                    }
                    if (abs(gestureScaleFactor - prevScaleFactor) > MIN_SCALE_DIFFERENCE) {
                        prevScaleFactor = gestureScaleFactor
                        config.weeklyViewItemHeightMultiplier = gestureScaleFactor
                        updateViewScale()
                        listener?.updateRowHeight(rowHeight.toInt())

                        // Scrolls so the hour that sat under the pinch focus stays at the same
                        // fraction of the visible height after the rows resize.
                        val yOffset =
                            (rowHeightsAtScale * rowHeight - scaleCenterPercent * getVisibleHeight()).toInt()
                        scrollView.scrollTo(0, yOffset)
                    }
                    return super.onScale(detector)
                }

                // Records where the pinch began: the focus as a fraction of the view height, and
                // how many rows lie above that point. It also locks scrolling. screenHeight starts
                // at 0, so this must run before onScale divides by it.
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    scaleCenterPercent = detector.focusY / scrollView.height
                    rowHeightsAtScale =
                        (scrollView.scrollY + scaleCenterPercent * getVisibleHeight()) / rowHeight
                    scrollView.isScrollable = false
                    prevScaleSpanY = detector.currentSpanY
                    prevScaleFactor = config.weeklyViewItemHeightMultiplier
                    wasScaled = true
                    screenHeight = context!!.getRealScreenSize().y
                    return super.onScaleBegin(detector)
                }
            })
    }

    /**
     * Whenever rowHeight is non-zero, the expression reduces to the scroll view's height as a
     * float.
     */
    private fun getVisibleHeight(): Float {
        val totalHeight = rowHeight * 24
        return totalHeight * (scrollView.height.toFloat() / totalHeight)
    }

    /**
     * Ignores results that arrive while the fragment is not added. Otherwise it re-checks the
     * attachment on the UI thread, stores a sorted copy and re-renders. The copy also feeds later
     * re-renders from scaling and layout.
     */
    override fun updateWeeklyCalendar(events: ArrayList<CalendarEventData>) {
        val newHash = events.hashCode()
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Week Event hash : fragment $this week -- week $weekTimestamp -- daycode $mDayCode \$--> events : ${events.size} -- newHash : $newHash -- lasthash : $lastHash -- " +
                    "destroyed $mWasDestroyed -- context  $context"
        )
        if (!isAdded) {
            return
        }
        lastHash = newHash
        requireActivity().runOnUiThread {
            if (context != null && activity != null && isAdded) {
                val replaceDescription = config.replaceDescription
                // The fixed order (start, end, title, then id or start string depending on
                // replaceDescription) decides which of several overlapping events takes the
                // leftmost slot in addEvents.
                currEvents = events.sortedWith(
                    compareBy<CalendarEventData> { it.startTS }
                        .thenBy { it.endTS }
                        .thenBy { it.eventTitle }
                        .thenBy { if (replaceDescription) it.id else it.start }
                ).toMutableList() as ArrayList<CalendarEventData>
                addEvents(currEvents)
            }
        }
    }

    /**
     * Recomputes rowHeight from the current multiplier and resizes the holders to at least 24
     * rows, then re-renders. For example, with 30 px rows (720 total), a 1000 px scroll view and a
     * one_dp of 3, the holders get 1003 px and the scroll view 1000 px.
     */
    private fun updateViewScale() {
        context?.apply {
            rowHeight = getWeeklyViewItemHeight()
            val avoidDividingByZero = res.getDimension(R.dimen.one_dp).toInt()
            val minTotalHeight = rowHeight.toInt() * 24
            var totalHeight = max(minTotalHeight, scrollView.height + avoidDividingByZero)
            scrollView.layoutParams.height = totalHeight - avoidDividingByZero
            binding.weekHorizontalGridHolder.layoutParams.height = totalHeight
            binding.weekEventsColumnsHolder.layoutParams.height = totalHeight

            addEvents(currEvents)
        }
    }
    /**
     * Clears all per-render state, then lays out events in two passes. The first pass records
     * every timed event's minute range per day. Because every range is recorded before any label
     * is placed, each event counts overlaps with events both before and after it in the sorted
     * list.
     */
    private fun addEvents(events: ArrayList<CalendarEventData>) {
        initGrid()
        allDayHolders.clear()
        allDayRows.clear()
        eventTimeRanges.clear()
        allDayRows.add(HashSet())
        binding.weekAllDayHolder.removeAllViews()
        addNewLine()

        val minuteHeight = rowHeight / 60
        val minimumHeight =
            res.getDimension(R.dimen.weekly_view_minimal_event_height).toInt()
        // The screen density rounded to whole pixels, used as the gap between side-by-side events.
        // For example, a density of 2.75 gives a 3 px gap.
        val pixelDivider = res.displayMetrics.density.roundToInt()

        // collect the time ranges of the timed events per day, used for collision layout
        for (event in events) {
            val startDateTime = Formatter.getDateTimeFromTS(event.startTS)
            val startCode = Formatter.getDayCodeFromDateTime(startDateTime)
            val endDateTime = Formatter.getDateTimeFromTS(event.endTS)
            val endCode = Formatter.getDayCodeFromDateTime(endDateTime)

            // All-day events, and events crossing midnight when those are shown at the top, take
            // no place in the timed grid.
            if (event.allDay == true || (startCode != endCode && config.showMidnightSpanningEventsAtTop)) {
                continue
            }

            var curDate = startDateTime
            var curCode = Formatter.getDayCodeFromDateTime(curDate)
            // Each event gets one range per day it touches. The first day starts at the event's
            // start minute and later days start at 0. The last day ends at the end minute, and
            // other days add 1440. For example, 22:00 to 02:00 next day gives (1320, 2760) and
            // then (0, 120).
            do {
                val startMinute =
                    startDateTime.minuteOfDay.takeIf { curCode == startCode } ?: 0
                val duration = if (curCode == endCode) endDateTime.minuteOfDay - startMinute else 1440
                // android.util.Range rejects a lower bound above the upper one. A same-day event
                // whose end minute is before its start minute would therefore throw here.
                val timeRange = Range(startMinute, startMinute + duration)
                val eventWeekly = EventWeeklyView(event.id.toLong(), timeRange)
                if (!eventTimeRanges.containsKey(curCode)) {
                    eventTimeRanges[curCode] = ArrayList()
                }
                eventTimeRanges[curCode]?.add(eventWeekly)
                curDate = curDate.plusDays(1)
                curCode = Formatter.getDayCodeFromDateTime(curDate)
            } while (curCode.toInt() <= endCode.toInt())
        }

        for (event in events) {
            val startDateTime = Formatter.getDateTimeFromTS(event.startTS)
            val startCode = Formatter.getDayCodeFromDateTime(startDateTime)
            val endDateTime = Formatter.getDateTimeFromTS(event.endTS)
            val endCode = Formatter.getDayCodeFromDateTime(endDateTime)

            // Events crossing midnight move to the all-day area only when
            // showMidnightSpanningEventsAtTop is on. Otherwise they are drawn in each day's
            // column.
            var showAllDay = event.allDay == true

           if (!showAllDay && (startCode != endCode && config.showMidnightSpanningEventsAtTop)) {
                showAllDay = true
            }

            if (showAllDay.not()) {
                var curDate = startDateTime
                var curCode = Formatter.getDayCodeFromDateTime(curDate)
                while (true) {
                    val index = dayColumns.indexOfFirst { it.tag == curCode }
                    // Days outside this week's columns are skipped but still advance the date, so
                    // an event that started before the week still lands on its in-week days.
                    if (index == -1 || index >= config.weeklyViewDays) {
                        curDate = curDate.plusDays(1)
                        curCode = Formatter.getDayCodeFromDateTime(curDate)
                        if (curCode.toInt() > endCode.toInt()) {
                            break
                        }
                        continue
                    }
                    val startMinute = startDateTime.minuteOfDay.takeIf { curCode == startCode } ?: 0
                    val duration = if (curCode == endCode) endDateTime.minuteOfDay - startMinute else 1440
                    val eventTimeRange = Range(startMinute, startMinute + duration)
                    var collisionCnt = 0
                    var goesBefore = 0
                    var isCurrentEvent = false

                    // The !! holds because the first pass recorded a range under every day code
                    // this loop visits. collisionCnt includes the event's own range. goesBefore
                    // counts touching ranges listed ahead of the event's own entry, so for
                    // 9:00–10:00 and 9:30–11:00 the second event gets a count of 2 and goesBefore
                    // of 1.
                    for (ranges in eventTimeRanges[curCode]!!) {
                        if (ranges.range.touch(eventTimeRange)) {
                            collisionCnt++
                            if (ranges.id == event.id.toLong()) {
                                isCurrentEvent = true
                            } else if (!isCurrentEvent) {
                                goesBefore++
                            }
                        }
                    }

                    val column = dayColumns[index]

                    val eventLabel = inflater.inflate(R.layout.week_event_marker, null, false) as TextView
                    eventLabel.gravity = Gravity.CENTER
                    val textColor = requireContext().resources
                        .getColor(com.jallenor.entmail.and.R.color.md_grey_black, null).getContrastColor()

                    val startTimeFormat = timeFormat(event.startTS)
                    val endTimeFormat= timeFormat(event.endTS)
                    val eventTimeFormat="$startTimeFormat - $endTimeFormat"
                    val sb = SpannableStringBuilder()
                        .append(eventTimeFormat)
                        .append(" ")
                    // the title follows the time range in bold
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val start: Int = sb.length
                    // The title is parsed as HTML, and a null title throws. The bold span runs
                    // from the end of the time prefix to the end of the title.
                    val content = HtmlCompat.fromHtml(
                        event.eventTitle!!,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    sb.append(content)
                    sb.setSpan(boldSpan, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    eventLabel.text = sb
                    eventLabel.contentDescription = eventLabel.text
                    column.addView(eventLabel)
                    // The label's top is the start minute times the minute height. For example,
                    // minute 540 with 60 px rows is placed at y = 540.
                    eventLabel.y = startMinute * minuteHeight
                    val params = eventLabel.layoutParams as RelativeLayout.LayoutParams
                    params.width = column.width - 1
                    // Width is shared equally among touching events. For example, a 300 px column
                    // with two collisions gives 149 px each. The second event moves to 149 + 3 =
                    // 152, and both lose a 3 px gap, so they end up 146 px wide. A label in the
                    // middle loses the gap on both sides.
                    params.width /= max(collisionCnt, 1)

                    if (collisionCnt > 1) {
                        eventLabel.x = params.width * goesBefore.toFloat()
                        if (goesBefore != 0) {
                            eventLabel.x += pixelDivider
                        }

                        params.width -= pixelDivider
                        if (goesBefore + 1 != collisionCnt && goesBefore != 0) {
                            params.width -= pixelDivider
                        }
                    }


                    // Zero-length events get the minimal height so they stay tappable. Other
                    // events span their duration less one pixel, which keeps a gap before the next
                    // one.
                    eventLabel.minHeight =
                        if (event.startTS == event.endTS) minimumHeight else (duration * minuteHeight).toInt() - 1
                    eventLabel.setOnClickListener {
                        curDate.minusDays(1)
                        editEvent(event)
                    }
                    eventLabel.setOnDragListener(DragListener())
                    curDate = curDate.plusDays(1)
                    curCode = Formatter.getDayCodeFromDateTime(curDate)
                    if (curCode.toInt() > endCode.toInt()) {
                        break
                    }
                }
            } else {
                addAllDayEvent(event)
            }
        }
        checkTopHolderHeight()
        addCurrentTimeIndicator()
    }

    /**
     * Formats seconds as a 12-hour clock time with no AM or PM marker. Calendar.HOUR gives 0 at
     * noon and midnight, which is shown as 12. For example, 13:05 becomes "01:05".
     */
    private fun timeFormat(secs: Long): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = secs * 1000

        var hour = cal.get(Calendar.HOUR)

        if (hour == 0) {
            hour = 12
        }
        return String.format("%02d:%02d", hour, cal.get(Calendar.MINUTE) )

    }

    /**
     * Organizers open the editor, except on a shared calendar without exactly "Read,Write"
     * permission. Everyone else sees the read-only description. The event's start string must be
     * non-null for the editor path.
     */
    private fun editEvent(event: CalendarEventData) {
        if (event.isorganizer == 1) {
            if (mIsShareCalendar) {
                if (mSharePermission.equals("Read,Write")) {
                    openCalendarEventActivity(event.id, event.start!!)
                } else {
                    showDescriptionDialog(event)
                }
            } else {
                openCalendarEventActivity(event.id, event.start!!)
            }
        } else {
            showDescriptionDialog(event)
        }
    }

    /**
     * Opens an existing event in edit mode through the edit-result launcher, with the event id,
     * its start day and the shared-calendar extras.
     */
    private fun openCalendarEventActivity(eventId: String, startDate: String) {
        val intent = Intent(context, CalendarEventActivity::class.java)
        intent.putExtra("EVENT_EDIT", 1)
        intent.putExtra("EVENT_ID", eventId)
        intent.putExtra("EVENT_START_DAY", startDate)
        intent.putExtra(
            "SHARED_CALENDAR_EMAIL",
            mShareCalMail
        )
        intent.putExtra(
            "SHARE_CALENDAR_PERMISSION",
            mSharePermission
        )
        intent.putExtra("IS_SHARED_CALENDAR", mIsShareCalendar)
        (requireActivity() as MainCalendarActivity).mNewEventEditResult.launch(intent)
    }

    private fun showDescriptionDialog(event: CalendarEventData) {
        // Any non-empty recurrence value other than "0" counts as recurring. The description
        // itself arrives later through setDescription.
        var repeatStatus =
            if (!TextUtils.isEmpty(event.isrecurrence) && event.isrecurrence != "0") 1 else 0
        (requireActivity() as MainCalendarActivity).mPresenter.getEventDescription(
            event.id,
            event.startTS.toString(),
            event.isorganizer ?: 0,
            repeatStatus,
            mShareCalMail
        )
    }

    /**
     * Adds one all-day row view. Callers keep allDayRows at the same size so that row indices
     * match holder indices.
     */
    private fun addNewLine() {
        val allDayHolder = inflater.inflate(R.layout.all_day_events_holder_line, null, false) as RelativeLayout
        binding.weekAllDayHolder.addView(allDayHolder)
        allDayHolders.add(allDayHolder)
    }

    /**
     * Places the "now" marker over today's column at the current local minute. It removes the
     * previous marker first, so only one exists. It stays hidden or absent when today is outside
     * the week, beyond the built columns, or in print mode.
     */
    private fun addCurrentTimeIndicator() {
        if (todayColumnIndex == -1) {
            return
        }

        val cal = Calendar.getInstance()
        val minutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
        if (todayColumnIndex >= dayColumns.size) {
            currentTimeView?.alpha = 0f
            return
        }

        if (currentTimeView != null) {
            binding.weekEventsHolder.removeView(currentTimeView)
        }

        if (isPrintVersion) {
            return
        }

        val weeklyViewDays= config.weeklyViewDays

        val circleLabel =
            inflater.inflate(R.layout.week_now_marker, null, false) as ImageView
        circleLabel.applyColorFilter(primaryColor)
        // Inserting at index 0 draws the marker beneath the event labels in the same holder.
        binding.weekEventsHolder.addView(circleLabel, 0)

        val sideMargin = res.getDimension(R.dimen.activity_margin).toInt()
        val circleDiameter = res.getDimension(R.dimen.weekly_view_now_height).toInt()
        val minuteHeight = rowHeight / 60
        val params = circleLabel.layoutParams as RelativeLayout.LayoutParams
        // The marker is one column wide plus the side margin and is shifted left by half the
        // margin. With a single day column, x is left unchanged.
        params.width = (mView.width / weeklyViewDays) + sideMargin
        params.height = circleDiameter
        if (weeklyViewDays != 1) {
            circleLabel.x =
                (mView.width / weeklyViewDays * todayColumnIndex) - sideMargin / 2f
        }
        // The marker is centred vertically on the current minute. For example, 14:30 is minute
        // 870, which with 60 px rows sits at y = 870 minus half the marker diameter.
        circleLabel.y = (minutes * minuteHeight) - circleDiameter / 2
        currentTimeView = circleLabel
    }

    private fun checkTopHolderHeight() {
        // The top holder's height is only known after layout, so it is reported from a
        // global-layout callback. The callback checks that the fragment is still visible and not
        // destroyed.
        binding.weekTopHolder.onGlobalLayout {
            if (isFragmentVisible && activity != null && !mWasDestroyed) {
                listener?.updateHoursTopMargin(binding.weekTopHolder.height)
            }
        }
    }

    /**
     * Places one all-day label in the first row with free slots for its days, adding a row when
     * none fits. The event's colour must be non-null, or the !! operators throw.
     */
    private fun addAllDayEvent(event: CalendarEventData) {
        val allDayView = inflater.inflate(R.layout.week_all_day_event_marker, null, false) as TextView
        val textColor = event.color?.getContrastColor()
        allDayView.background = ColorDrawable(event.color!!)
        allDayView.setTextColor(textColor!!)
        allDayView.text = event.eventTitle
        allDayView.setContentDescription(allDayView.text)

        val startDateTime = Formatter.getDateTimeFromTS(event.startTS)
        val endDateTime = Formatter.getDateTimeFromTS(event.endTS)
        // The span is clamped to start no earlier than the week start and end no later than
        // 1209600 seconds after it. A span that collapses exactly at the end of the seventh day
        // (604800 seconds) is dropped.
        val newStartTS =
            max(startDateTime.seconds(), weekTimestamp)
        val newEndTS =
            min(endDateTime.seconds(), weekTimestamp + 1209600)

        if (newStartTS == newEndTS && newStartTS - weekTimestamp == 604800L) {
            return
        }

        val endsAtMidnight =
            Formatter.getDateTimeFromTS(newEndTS) == Formatter.getDateTimeFromTS(newEndTS).withTimeAtStartOfDay()

        // Counts calendar-day boundaries between the clamped start and end. A one-boundary event
        // that ends at midnight, such as Monday 00:00 to Tuesday 00:00, occupies a single column.
        // Longer spans keep their full count.
        var daysCnt = Days.daysBetween(
            Formatter.getDateTimeFromTS(newStartTS).toLocalDate(),
            Formatter.getDateTimeFromTS(newEndTS).toLocalDate()
        ).days
        if (daysCnt == 1 && endsAtMidnight) {
            daysCnt = 0 // event ending at midnight
        }

        val daysCode = Formatter.getDateTimeFromTS(newStartTS).dayOfWeek
        // Joda numbers Monday 1 through Sunday 7. When Sunday is first, Sunday maps to 7 % 7 = 0
        // and Monday to 1. Otherwise Monday maps to 0 and Sunday to 6.
        val startColumnIndex = (daysCode - if (config.isSundayFirst) 0 else 1) % 7

        // find the first all-day row with free slots, adding a new row if none fits
        var allDayIndex = 0
        val lastRowIndex = allDayRows.size - 1
        var wasEventHandled = false
        // A free row claims the slots and stops the search. If the last row is busy, the first
        // slot added creates a new row and holder, moves allDayIndex to it and puts the remaining
        // slots there.
        for (i in 0..lastRowIndex) {
            val allDayRow = allDayRows[i]
            var rowIsFree = true
            for (j in startColumnIndex..startColumnIndex + daysCnt) {
                if (allDayRow.contains(j)) {
                    rowIsFree = false
                }
            }

            allDayIndex = i
            for (x in startColumnIndex..startColumnIndex + daysCnt) {
                if (rowIsFree) {
                    allDayRow.add(x)
                    wasEventHandled = true
                } else if (i == lastRowIndex) {
                    if (allDayRows.size == i + 1) {
                        allDayRows.add(HashSet())
                        addNewLine()
                        allDayIndex++
                        wasEventHandled = true
                    }
                    allDayRows[allDayRows.lastIndex].add(x)
                }
            }

            if (wasEventHandled) {
                break
            }

        }

        // The label's column is the first day column whose code equals the event's start day or
        // falls within its start-to-end days. For an event that began before the week, this is the
        // first in-week day.
        val startTS = Formatter.getDayCodeFromDateTime(startDateTime).toInt()
        val endTS = Formatter.getDayCodeFromDateTime(endDateTime).toInt()

        var index = -1
        for ((i, column) in dayColumns.withIndex()) {
            if (column.tag.toInt() == startTS || (column.tag.toInt() > startTS && column.tag.toInt() <= endTS)) {
                index = i
                break
            }
        }

        // An event with no matching column adds no view, although its row slots were already
        // marked as taken.
        if (index == -1) {
            return
        }

        allDayHolders[allDayIndex].addView(allDayView)
        val singleColumnWidth = mView.width / config.weeklyViewDays
        val params = allDayView.layoutParams as RelativeLayout.LayoutParams
        // The label's left margin and width are whole columns of the fragment's width. For
        // example, in a 1080 px, 7-day view an event starting at column 2 and spanning 3 days
        // starts at 308 px and is 462 px wide.
        params.leftMargin = index * singleColumnWidth
        params.bottomMargin = 1
        params.width = (daysCnt + 1) * singleColumnWidth

        calculateExtraHeight()
        allDayView.setOnClickListener {
            val intent = Intent(allDayView.context, CalendarEventActivity::class.java)
            intent.putExtra("EVENT_EDIT", 1)

            intent.putExtra("EVENT_ID", event.id)
            intent.putExtra("EVENT_START_DAY", event.start)
            intent.putExtra("SHARED_CALENDAR_EMAIL", mShareCalMail)
            intent.putExtra("IS_SHARED_CALENDAR", mIsShareCalendar)
            intent.putExtra("SHARE_CALENDAR_PERMISSION", mSharePermission)

            openCalendarEventActivity(true, intent)
        }

    }

    /**
     * After a layout pass with the new all-day label, the visible page reports the top holder's
     * height again so the hour labels shift below the taller all-day area.
     */
    private fun calculateExtraHeight() {
        binding.weekTopHolder.onGlobalLayout {
            if (activity == null || mWasDestroyed) {
                return@onGlobalLayout
            }

            if (isFragmentVisible) {
                listener?.updateHoursTopMargin(binding.weekTopHolder.height)
            }

            if (wasExtraHeightAdded.not()) {
                wasExtraHeightAdded = true
            }
        }
    }

    /**
     * The host calls this to keep pages scrolled together. The guard avoids touching the lateinit
     * scrollView before onCreateView has run.
     */
    fun updateScrollY(y: Int) {
        if (wasFragmentInit) {
            scrollView.scrollY = y
        }
    }

    /**
     * Hidden pages are rescaled on request. The visible page already rescaled itself during the
     * pinch.
     */
    fun updateNotVisibleViewScaleLevel() {
        if (!isFragmentVisible) {
            updateViewScale()
        }
    }

    /**
     * Flips print mode, reloads the week from the database, and redraws the labels and events.
     * addCurrentTimeIndicator skips the marker while print mode is on.
     */
    fun togglePrintMode() {
        isPrintVersion = !isPrintVersion
        updateCalendar()
        setupDayLabels()
        addEvents(currEvents)
    }

    override fun setAllEvents(list: List<CalendarEventData>) {

    }
    /**
     * Converts the list to an ArrayList for updateWeeklyCalendar. An empty result arms a database
     * re-read on the next sync response.
     */
    override fun setAllEventsFromDB(list: List<CalendarEventData>) {
        if(list.isEmpty()){
            mIsEventEmptyFromDb = true

        }
        updateWeeklyCalendar(list.toCollection(ArrayList<CalendarEventData>()))
    }

    /**
     * Re-reads the database after a sync, but only when the last database load returned an empty
     * list.
     */
    override fun onEventSyncResponse(list: List<CalendarEventData>) {
        if(mIsEventEmptyFromDb){
            updateCalendar()
        }
    }



    override fun setAllEventForMonthDay(list: List<CalendarEventData>) {

    }

    override fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int) {

    }

    override fun onEventSyncResponse(list: List<CalendarEventData>, pos: Int) {

    }

    override fun setDescription(
        eventId: String,
        startDate: String,
        desc: CalendarItem,
        isOranizer: Int,
        isRecurrence: Int
    ) {
        // If the organizer's email matches the shared calendar's email, ignoring case, the event
        // opens in the editor. Otherwise the details are packed into a bundle for the description
        // dialog, with this fragment as its listener, so a delete there comes back through
        // onEventDeleteClick.
        if(desc.eventOrganizerEmail!=null && desc.eventOrganizerEmail.equals(mShareCalMail, true)) {
            val intent = Intent(context, CalendarEventActivity::class.java)
            intent.putExtra("EVENT_EDIT", 1)
            intent.putExtra("EVENT_ID", eventId)
            intent.putExtra("EVENT_START_DAY", startDate)
            intent.putExtra("SHARE_CALENDAR_PERMISSION", mSharePermission)
            intent.putExtra("SHARED_CALENDAR_EMAIL", mShareCalMail)
            intent.putExtra("IS_SHARED_CALENDAR", mIsShareCalendar)
            openCalendarEventActivity(true, intent)
        }else{
            var reminder = ""
            val bundle = Bundle()
            var invitee = ""
            invitee = formatInvitee(desc.inviteeEmail, desc.inviteeStatus)
            // Builds the organizer as "name <email>". Empty optional fields are sent to the dialog
            // as empty strings.
            val organizer = (desc.eventOrganizerName + " <" + desc.eventOrganizerEmail).toString() + ">"
            if (desc.isRemainderSet == "1") {
                reminder = getReminderTime(desc.eventEpochTime!!, desc.remainderSetTime!!)
            }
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
            bundle.putString("SHARED_CALENDAR_EMAIL", mShareCalMail)
            bundle.putString("SHARE_CALENDAR_PERMISSION", mSharePermission)
            bundle.putBoolean("IS_SHARED_CALENDAR", mIsShareCalendar)
            val newFragment = CustomDialogFragment(this)
            newFragment.setArguments(bundle)
            newFragment.show(requireActivity().supportFragmentManager, "dialog_event_desc")
        }
    }

    /**
     * Takes the third comma-separated field of epochTime as seconds, subtracts the reminder value,
     * and turns the difference into minutes, using whole hours from 60 minutes up. For example,
     * 3600 seconds gives "1 hour ago" and 1800 gives "30 mins ago". Fewer than three fields, or a
     * non-numeric field, throws.
     */
    private fun getReminderTime(epochTime: String, reminder: String): String {
        var remainderTime = epochTime.split(",").toTypedArray()[2].toLong()
        var diffInMinute = (remainderTime - reminder.toLong()) / 60
        return if (diffInMinute >= 60) {
            (diffInMinute / 60).toString() + " hour ago"
        } else diffInMinute.toString() + " mins ago"
    }

    /**
     * Pairs each invitee with the status at the same index. For example, "a,b" with "1,0" gives "
     * a (1), b (0),". When invitees are present, status must be non-null and have at least as many
     * entries.
     */
    private fun formatInvitee(invitee: String?, status: String?): String {
        if (TextUtils.isEmpty(invitee)) {
            return "No Invitees"
        }
        var inviteeSet = invitee!!.split(",").toTypedArray()
        var statusSet = status!!.split(",").toTypedArray()
        var inviteeData: String = ""
        for (i in inviteeSet.indices) {
            inviteeData = "$inviteeData ${inviteeSet[i]} (${statusSet[i]}),"
        }
        return inviteeData
    }

    /**
     * The result is shown as a toast, and the week is re-read from the database either way.
     */
    override fun onDeleteEventSuccess(success: Boolean) {
        Toast.makeText(context, if (success) "Event deleted successfully." else "Could not delete the event.", Toast.LENGTH_SHORT).show()
        updateCalendar()

    }

    /**
     * Stores the position reported with the failed fetch and reloads the week from the database.
     */
    override fun OnErrorEventFetch(pos: Int) {
        this.position = pos
        this.updateCalendar()
    }

    override fun OnErrorEventFetch() {

    }

    /**
     * On a shared calendar, a permission of exactly "Read" blocks deletion with a toast. Any other
     * permission, or a calendar that is not shared, shows the confirmation dialog.
     */
    override fun onEventDeleteClick(eventId: String, date: String) {
        if(mIsShareCalendar){
            if(mSharePermission.equals("Read")){
                Toast.makeText(context, getString(R.string.limited_permission), Toast.LENGTH_SHORT).show()
            }else{
                showDeleteDialog(eventId, date)
            }
        }else{
            showDeleteDialog(eventId, date)
        }
    }
    /**
     * Asks for confirmation before calling the presenter's deleteEvent with the shared calendar's
     * email. The outcome comes back through onDeleteEventSuccess.
     */
    private fun showDeleteDialog(eventId: String, startDate: String) {
        val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        builder.setMessage(
            getResources().getString(R.string.event_delete)
        )
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            (requireActivity() as MainCalendarActivity).mPresenter.deleteEvent(
                eventId,
                startDate,
                mShareCalMail
            )
        }

        builder.setNeutralButton(R.string.cancel) { dialog, which -> }

        val dialog = builder.create()
        // The dialog's buttons exist only once it is shown, so their colours are set in the show
        // listener.
        dialog.setOnShowListener { _ ->
            var btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive.setBackgroundColor(Color.WHITE)
            btnPositive.setTextColor(Color.BLACK)

            var neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            neutralButton.setBackgroundColor(Color.WHITE)
            neutralButton.setTextColor(Color.BLACK)
        }

        dialog.show()

    }

    /**
     * Handles drags over event labels. The dragged label is hidden when the drag enters a view,
     * shown again on drop or when the drag ends without success, and currentlyDraggedView is
     * cleared at the end of every drag.
     */
    inner class DragListener : View.OnDragListener {
        override fun onDrag(view: View, dragEvent: DragEvent): Boolean {
            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Only the label recorded as being dragged accepts the drag start, so other
                    // labels ignore the drag.
                    return currentlyDraggedView == view
                }
                DragEvent.ACTION_DRAG_ENTERED -> {
                    view.beGone()
                    return false
                }
                DragEvent.ACTION_DRAG_LOCATION -> {

                }
                DragEvent.ACTION_DRAG_ENDED -> {
                    if (!dragEvent.result) {
                        view.beVisible()
                    }

                    currentlyDraggedView = null
                }
                DragEvent.ACTION_DRAG_EXITED -> {
                    return false
                }
                DragEvent.ACTION_DROP -> {
                    view.beVisible()
                }
                else -> return false
            }
            return true
        }
    }
}
