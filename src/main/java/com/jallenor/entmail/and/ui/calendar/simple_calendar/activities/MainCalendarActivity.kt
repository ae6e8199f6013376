/*
 * Hosts a calendar screen that shows one of several fragment views, identified by integer view
 * types (1 daily, 2 yearly, 4 weekly, 5 day, 7 month), inside one holder, and passes event data
 * from an injected presenter to whichever fragment is on top. The private list fragmentStack
 * mirrors the fragments added to that holder. showFragment replaces them all with one root
 * fragment chosen from config.viewType, showDayView and showWeekView push further fragments, and
 * back navigation pops them. Nearly every callback casts fragmentStack.last() to CalendarFragment,
 * so the list must be non-empty once onCreate has run. onCreate wires launchers, injection,
 * shared-calendar extras and the presenter before choosing a view, while onPause and onResume
 * detach and reattach the presenter and take a snapshot of settings, so onResume can rebuild the
 * view when they change.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuItemCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarEventPresenter
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beGoneIf
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.getProperPrimaryColor
import com.simplemobiletools.commons.extensions.updateActionBarSubtitle
import com.simplemobiletools.commons.extensions.updateActionBarTitle
import com.simplemobiletools.commons.extensions.updateTextColors
import com.simplemobiletools.commons.views.MyFloatingActionButton
import dialogs.ViewTypeDialog
import extensions.formatTimestamp
import extensions.weekStartDateTime
import fragments.CalendarFragment
import fragments.DailyFragment
import fragments.DayFragment
import fragments.MonthFragment
import fragments.WeeklyFragment
import fragments.YearlyFragment
import javax.inject.Inject
import listeners.CalendarEventListener
import models.ViewTypeItem
import org.joda.time.DateTime
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import views.DayEventsView

/**
 * The override methods below are the callbacks of these two interfaces, and most of them forward
 * to the fragment at the top of fragmentStack.
 */
class MainCalendarActivity : BaseCalendarActivity(), CalendarEventListener, DayEventsView {


    /**
     * Each lazy view lookup runs on first access, which must come after setContentView in
     * onCreate; the found view is then cached for the activity's life.
     */
    private val calendar_coordinator by lazy {
        findViewById<CoordinatorLayout>(R.id.calendar_coordinator)
    }
    /**
     * Sets the visibility of the choose_view menu item in both onCreateOptionsMenu and
     * onPrepareOptionsMenu.
     */
    private var  showViewTypeItem: Boolean = false
    /**
     * Set by the search item's expand and collapse listeners; while true, query changes reach
     * applySearchQuery, the add item stays hidden and onResume skips its menu rebuild.
     */
    private var mIsSearchOpen = false
    private var mLastSearchedText = ""
    private var mSearchMenuItem: MenuItem? = null
    /**
     * onCreateOptionsMenu reloads this from the top fragment's isAddVisible before using it; other
     * writers set it and then trigger a menu rebuild.
     */
    private var mIsAddEventVisible = false
    /**
     * Captured in onCreateOptionsMenu, so it stays null until the menu is first built;
     * setAddMenuVisible treats null as a reason to rebuild.
     */
    private var mAddEventMenuIcon: MenuItem? = null
    private val swipe_refresh_layout by lazy{ findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) }
    private val calendar_fab by lazy {
        findViewById<MyFloatingActionButton>(R.id.calendar_fab)
    }
    private val search_holder by lazy {
        findViewById<RelativeLayout>(R.id.search_holder)
    }
    /**
     * Ordered like the fragments added to R.id.events_fragment_holder: index 0 is the root view
     * and last() is the visible one.
     */
    private val fragmentStack = ArrayList<androidx.fragment.app.Fragment>()
    /**
     * Filled, together with mPresenter, by the Dagger inject call in initDependencies.
     */
    @Inject
    lateinit var mCalendarEventPresenter: CalendarEventPresenter

    /**
     * The third comma-separated field of eventEpochTime and all of epoch must parse as Long, or this throws.
     * The difference is divided by 60, so both values count seconds. Integer division truncates:
     * 5400 gives 90 minutes, shown as "1 hour ago", and 1800 gives "30 mins ago".
     */
    private fun formatReminderText(eventEpochTime: String, epoch: String): String {
        var event = eventEpochTime.split(",")[2].toLong()
        var currentTime = epoch.toLong()

        // When the reminder time is later than the event time, the difference is negative and
        // takes the minutes branch: -600 seconds gives "-10 mins ago".
        event -= currentTime

        val minutesAgo = event / 60

        val hour = 60
        if (minutesAgo >= hour) {
            // Only whole hours are kept, so 7199 seconds (119 minutes) still reads "1 hour ago",
            // and 7200 reads "2 hour ago".
            var hr = minutesAgo / hour
            return "${hr} hour ago"

        } else {
            return "${minutesAgo} mins ago"
        }
    }

    /**
     * Gathers the clicked event's display strings (title, location, organizer, invitees, interval,
     * note, reminder) plus its id, start date and the organizer and recurrence flags into Bundle
     * keys.
     */
    private fun fillEventBundle(
        eventId: String,
        eventStartDate: String,
        item: CalendarItem,
        isOrganizer: Int,
        isRecurrence: Int

    ) {
        val bundle = Bundle()
        val defaultText = ""
        val defaultTextNil = ""

      val  inviteesText =
            buildInviteesText(item.inviteeEmail, item.inviteeStatus)
        // String concatenation turns a null organizer name or email into the text "null", so this
        // string is never null.
        val organiserText: String = item?.eventOrganizerName + " <" + item?.eventOrganizerEmail + ">"

        // A reminder line is built only when isRemainderSet is exactly "1"; eventEpochTime and
        // remainderSetTime must then both be non-null, or !! throws.
        val reminderText = if (item?.isRemainderSet == "1") {
            formatReminderText(item.eventEpochTime!!, item.remainderSetTime!!)

        } else {
            ""
        }

        val title = item.title

        // TextUtils.isEmpty treats null and "" alike, so either one stores the fallback value
        // instead of a null.
        bundle.putString("title", if (!TextUtils.isEmpty(title)) title else defaultText)
        bundle.putString(
            "location", if (!TextUtils.isEmpty(item?.eventLocationDetail)) item?.eventLocationDetail else defaultTextNil
        )
        bundle.putString("organizer", organiserText)
        bundle.putString("invitee", inviteesText)
        bundle.putString(
            "interval",
            if (!TextUtils.isEmpty(item?.timestamp)) item?.timestamp else defaultText
        )
        bundle.putString(
            "note", if (!TextUtils.isEmpty(item?.eventDesc)) item?.eventDesc else defaultTextNil
        )
        bundle.putString("reminder", reminderText)
        bundle.putInt("isOrganizer", isOrganizer)
        bundle.putInt("isRecurrence", isRecurrence)
        bundle.putString("event_id", eventId)
        bundle.putString("start_date", eventStartDate)

    }

    /**
     * Switches the root view to viewId. The order of steps matters: the date is resolved while the
     * old fragment is still last, and the config is updated before showFragment reads it.
     */
    private fun switchView(viewId: Int) {
        // Toggle FAB visibility based on view type
        val showFab = viewId != 2
        calendar_fab.beVisibleIf(showFab)

        // Get the correct date for transition
        val timeToShow = resolveDateForView(viewId)

        // Update saved config
        config.viewType = viewId

        // Stop the refresh indicator
        stopRefreshing()

        // Show target fragment
        showFragment(timeToShow)

        // Reset add menu visibility
        mAddEventMenuIcon?.let {
            // Hides the add item after a view switch, but only when it is currently shown, which
            // avoids a needless menu rebuild.
            if (it.isVisible) {
                mIsAddEventVisible = false
                invalidateOptionsMenu()
            }
        }
    }

    /**
     * Replaces every stacked fragment with one new root for config.viewType. time must match the
     * view: a day code for 1, 5 and 7, a year string for 2, a week start for 4. A null time falls
     * back to today or the current week, and yearly simply stores null.
     */
    private fun showFragment(time: String? = null) {
        // Create new fragment instance
        val fragment = createFragmentForView()

        // Remove all existing fragments
        for (f in fragmentStack) {
            try {
                // commitNow removes each fragment synchronously, so the holder is empty before the
                // new fragment is added below.
                supportFragmentManager.beginTransaction().remove(f).commitNow()
            } catch (e: Exception) {
                // If any removal throws, the method returns at once: fragmentStack is not cleared
                // and no new fragment is added.
                return
            }
        }


        // Reset fragment stack and add new fragment
        fragmentStack.clear()
        fragmentStack.add(fragment)

        // Pass required data to fragment
        val bundle = Bundle().apply {
            // View types without a branch here, such as 3 or 6, get a WeeklyFragment whose
            // arguments hold only the shared-calendar entries.
            when (this@MainCalendarActivity.config.viewType) {
                1 -> putString("day_code", time ?: Formatter.todayDayCode())

                2 -> putString("year_to_open", time)

                4 -> {
                    putString(
                        "week_start_date_time", time ?: this@MainCalendarActivity.weekStartDateTime(DateTime())
                    )
                }

                5 -> putString("day_code", time ?: Formatter.todayDayCode())
                7 -> putString("day_code", time ?: Formatter.todayDayCode())
            }

            // Every root fragment receives the three shared-calendar entries, stored under the
            // same keys as the launching intent's extras.
            saveStateToBundle(this)
        }

        fragment.arguments = bundle

        // Attach fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.events_fragment_holder, fragment).commitNow()
    }

    /**
     * Any view type other than 1, 2, 5 and 7, including 4, produces a WeeklyFragment.
     */
    private fun createFragmentForView(): CalendarFragment {
        return when (config.viewType) {
            1 -> DailyFragment()
            2 -> YearlyFragment()
            5 -> DayFragment()
            7 -> MonthFragment()
            else -> WeeklyFragment()
        }
    }


    /**
     * Returns the date string to open in viewId, or null. fragmentStack must be non-empty, or
     * last() throws NoSuchElementException.
     */
    private fun resolveDateForView(viewId: Int): String? {
        val currentFrag = fragmentStack.last() as CalendarFragment
        val currentViewType = currentFrag.getViewType()

        // No date is carried over when going to or from view type 3
        if (viewId == 3 || currentViewType == 3) {
            return null
        }

        val currentTimestamp = currentFrag.getDisplayedTime()

        // View type 7 ranks like view type 1
        val view = if (currentViewType == 7) {
            1
        } else currentViewType

        val newView = if (viewId == 7) {
            1
        } else viewId

        // Rank by list position: 5 is 0, 4 is 1, 1 is 2 and 2 is 3. A type missing from the list,
        // such as 6, gets -1 from indexOf, so as the old view it always keeps its time.
        val granularity = arrayListOf(5, 4, 1, 2)
        val oldGranularity = granularity.indexOf(view)
        val newGranularity = granularity.indexOf(newView)

        // If zooming into a finer view, keep current time, else reset to now
        return if (currentTimestamp != null && oldGranularity <= newGranularity) {
            formatDateForView(viewId, currentTimestamp)
        } else {
            formatDateForView(viewId, DateTime())
        }
    }

    /**
     * Yearly takes Joda's ISO toString of the DateTime, weekly takes the week start from
     * weekStartDateTime, and every other type takes a Formatter day code.
     */
    private fun formatDateForView(viewId: Int, time: DateTime): String {
        return when (viewId) {
            2 -> time.toString()
            4 -> weekStartDateTime(time)
            else -> Formatter.getDayCodeFromDateTime(time)
        }
    }


    @Inject
    lateinit var mPresenter: CalendarViewPresenter

    /**
     * Returns the injected mPresenter; reading it before initDependencies has run throws
     * UninitializedPropertyAccessException because the field is lateinit.
     */
    val presenter: CalendarViewPresenter
        get() = mPresenter



    override fun s() {
    }

    /**
     * Called from onCreate because registerForActivityResult has to run before the activity
     * reaches the STARTED state.
     */
    private fun registerActivityResults() {
        // When a new event is saved with RESULT_OK, the add control on the top fragment is hidden.
        mNewEventResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (fragmentStack.last() as CalendarFragment).setAddVisible(false)
            }
        }

        mNewEventEditResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data


                val eventId: String? = data?.getStringExtra("EVENT_ID")
                val eventStartDay: String? = data?.getStringExtra("EVENT_START_DAY")

                // Whenever EVENT_ID is present, EVENT_START_DAY must be present too, or !! throws;
                // the update is then sent through mPresenter.
                eventId?.let { updateEvent(it, eventStartDay!!) }

                if (data != null) {
                    // A missing edit_event_success extra counts as false, which leaves the add
                    // control unchanged.
                    val isEditSuccess = data.getBooleanExtra("edit_event_success", false)
                    if (isEditSuccess) {
                        (fragmentStack.last() as CalendarFragment).setAddVisible(true)
                    }
                }
            }
        }
    }

    override fun onViewChanged(newView: Int) {

    }

    override fun onEventDeleted(b: Boolean) {
        // The add control on the top fragment is shown again whether or not the deletion
        // succeeded.
        Toast.makeText(this, if (b) "Event successfully deleted." else "Could not delete the event.", Toast.LENGTH_SHORT).show()
        (fragmentStack.last() as CalendarFragment).setAddVisible(true)
    }

    override fun onDescriptionError() {
        Toast.makeText(this, "Could not load the event.", Toast.LENGTH_SHORT).show()
    }


    /**
     * Both launchers are assigned in registerActivityResults; openNewEvent launches
     * mNewEventResult, and mNewEventEditResult receives edit results carrying an event id.
     */
    lateinit var mNewEventResult: ActivityResultLauncher<Intent>
    lateinit var mNewEventEditResult: ActivityResultLauncher<Intent>



    /**
     * Read from the launching intent in readSharedCalendarIntent; with the defaults, the activity
     * treats the calendar as not shared.
     */
    private var isSharedCalendar = false
    private var sharedCalendarEmail = ""
    private var sharePermission = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.Theme_OrangeTheme_Base)
        setContentView(R.layout.activity_main_calendar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        registerActivityResults()
        // Injection must come before attachView, because mPresenter is lateinit and reading it
        // earlier throws.
        initDependencies()
        readSharedCalendarIntent()
        mPresenter.attachView(this)

        // Disable swipe-to-refresh by default
        swipe_refresh_layout.isEnabled = false

        // Set initial view type
        if (isHandleWithProMailConfiguration()) {
            config.viewType = 4
        } else {
            config.viewType = 7
        }

        // At this point the view type is 4 or 7, so the FAB is shown.
        val shouldShowFab = config.viewType != 2
        calendar_fab.beVisibleIf(shouldShowFab)
        calendar_fab.setOnClickListener {
            openNewEvent(it)
        }

        // Records the settings that onResume compares against to decide whether the view needs
        // rebuilding.
        loadSettings()

        swipe_refresh_layout.setOnRefreshListener {
            onRefreshRequested()
        }

        // Try to handle external view request, otherwise show default view
        val openedDifferentView = openRequestedView()
        // The event-id branch of openRequestedView also returns false, so the default view is
        // shown under the launched event screen.
        if (!openedDifferentView) {
            showFragment()
        }
    }

    private fun readSharedCalendarIntent() {
        // Extract shared calendar info from intent if present
        isSharedCalendar = intent?.getBooleanExtra("IS_SHARED_CALENDAR", false)!!

        if (isSharedCalendar) {
            sharedCalendarEmail = intent?.getStringExtra("SHARED_CALENDAR_EMAIL")!!
            sharePermission = intent?.getStringExtra("SHARE_CALENDAR_PERMISSION")!!

        }
    }

    private fun openNewEvent(view: View) {
        // The start time comes from the top fragment, is formatted through formatTimestamp, and is
        // sent with the shared-calendar extras; mNewEventResult handles the result.
        val holder = fragmentStack.last() as CalendarFragment

        val startTimestamp = holder.getStartTimestamp()

        val intent = Intent(this, CalendarEventActivity::class.java).apply {
            putExtra("new_event_start_ts", this@MainCalendarActivity.formatTimestamp(startTimestamp))
            putExtra("SHARED_CALENDAR_EMAIL", sharedCalendarEmail)
            putExtra("SHARE_CALENDAR_PERMISSION", sharePermission)
            putExtra("IS_SHARED_CALENDAR", isSharedCalendar)
        }
        mNewEventResult.launch(intent)
    }

    private fun onRefreshRequested() {

    }


    private fun initDependencies() {
        // The application object must be a RediffApplication, or the cast throws
        // ClassCastException.
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent((application as RediffApplication).commonItemRepositoryComponent)
            .build().inject(this)
    }


    /**
     * Precondition: fragmentStack holds at least two fragments, which onBackPressed checks. The
     * removal uses commit and runs later, while the list shrinks at once.
     */
    private fun navigateBack() {
        // Remove current fragment and pop from stack
        supportFragmentManager.beginTransaction().remove(fragmentStack.last()).commit()
        fragmentStack.removeAt(fragmentStack.size - 1)

        // Update Add menu visibility based on previous fragment
        val isAddVisible = (fragmentStack.last() as CalendarFragment).isAddVisible()
        setAddMenuVisible(isAddVisible)

        // Restore visible fragment state
        val prevFragment = fragmentStack.last() as CalendarFragment
        prevFragment.restoreState()
        prevFragment.updateTitleFromFragment()

        // Hide FAB when only the root year view is left
        val isRootYearView =
            fragmentStack.size == 1 && config.viewType == 2
        calendar_fab.beGoneIf(isRootYearView)

        // Show or hide back button depending on stack depth
        supportActionBar?.setDisplayHomeAsUpEnabled(fragmentStack.size > 1)
    }




    private fun updateTitle() {
        val newTitle = getString(R.string.calendar)
        updateActionBarTitle(newTitle)

        // The subtitle shows the shared calendar's email; for the user's own calendar it is
        // cleared.
        if (isSharedCalendar) {
            updateActionBarSubtitle(sharedCalendarEmail)
        } else {
            updateActionBarSubtitle("")
        }
    }

    /**
     * Pushes a DayFragment for dateTime above the current fragment, which stays in the holder so
     * back navigation can return to it; nothing happens if a DayFragment is already on top.
     */
    fun showDayView(dateTime: DateTime) {
        val currentFrag = fragmentStack.last()
        if (currentFrag is DayFragment) return

        val dayFragment = DayFragment()
        fragmentStack.add(dayFragment)

        val bundle = Bundle().apply {
            saveStateToBundle(this)
            putString("day_code", Formatter.getDayCodeFromDateTime(dateTime))
        }
        dayFragment.arguments = bundle

        try {
            supportFragmentManager.beginTransaction()
                .add(R.id.events_fragment_holder, dayFragment)
                .commitNow()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Pushes a MonthFragment for the day of dateTime above the current fragment, carrying the
     * shared-calendar entries, and shows the FAB and up arrow.
     */
    fun showWeekView(dateTime: DateTime) {
        // Avoid reopening if current fragment is already a DailyFragment
        if (fragmentStack.last() is DailyFragment) {
            return
        }

        val weekFragment = MonthFragment()
        fragmentStack.add(weekFragment)

        // Pass current date
        val args = Bundle().apply {
            saveStateToBundle(this)
            putString("day_code", Formatter.getDayCodeFromDateTime(dateTime))
        }
        weekFragment.arguments = args

        // Add on top of the current fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.events_fragment_holder, weekFragment)
            .commitNow()

        updateTitle()

        // Show add button and enable back navigation
        calendar_fab.beVisible()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }



    /** Asks for a date and shows it in the current view. */
    fun showGoToDateDialog() {
        // Joda months run 1 to 12 and the picker's run 0 to 11: March gives monthOfYear 3 and is
        // shown as 2, and a picked 2 becomes DateTime month 3 at midnight.
        val shown = (fragmentStack.last() as CalendarFragment).getDisplayedTime() ?: DateTime()
        DatePickerDialog(this, { _, year, month, day ->
            (fragmentStack.last() as CalendarFragment).goToDateTime(DateTime(year, month + 1, day, 0, 0))
        }, shown.year, shown.monthOfYear - 1, shown.dayOfMonth).show()
    }

    fun goToToday() {
        (fragmentStack.last() as CalendarFragment).reloadEvents()
    }

    // Show or hide the add menu item
    fun setAddMenuVisible(visible: Boolean) {
        // Rebuilds the menu only when it has not been built yet or the item's visibility differs;
        // onCreateOptionsMenu then reads the top fragment's isAddVisible.
        mIsAddEventVisible = visible
        val icon = mAddEventMenuIcon

        if (icon == null || icon.isVisible != visible) {
            invalidateOptionsMenu()
        }
    }



    // Refresh the current calendar view
    private fun refreshCurrentView() {

        // Reached from the add menu item in onOptionsItemSelected.
        val fragment = fragmentStack.last() as CalendarFragment
        fragment.refreshEvents()
    }

    // Stop the refresh indicator while swipe-to-refresh is disabled
    private fun stopRefreshing() {
        // Clears the spinner only while swipe-to-refresh is disabled, which onCreate sets.
        if (!swipe_refresh_layout.isEnabled) {
            swipe_refresh_layout.isRefreshing = false
        }
    }

    override fun onEventsLoaded(map: List<CalendarEventData>) {
        (fragmentStack.last() as CalendarFragment).setEvents(map)
    }


    private fun collapseSearchView() {
        mSearchMenuItem?.collapseActionView()
    }

    private fun applySearchQuery(query: String) {
    }

    /**
     * Uses the same keys as the intent extras, so fragments and CalendarEventActivity read the
     * shared-calendar state the same way.
     */
    private fun saveStateToBundle(outState: Bundle) {
        outState.putBoolean("IS_SHARED_CALENDAR", isSharedCalendar)
        outState.putString("SHARED_CALENDAR_EMAIL", sharedCalendarEmail)
        outState.putString("SHARE_CALENDAR_PERMISSION", sharePermission)
    }

    private fun loadSettings() {
        // Saves a snapshot of the current settings; it runs in onCreate, in onPause and at the end
        // of onResume, so each resume compares against the latest values.
        val config = this.config
        lastShowDeclinedEvents = config.showDeclinedEvents
        lastWeekStartDay = config.weekStartDay
        lastBackgroundColor = config.backgroundColor
        lastWeekViewOption = config.weekViewOption
        showWeekends = config.showWeekends
        lastLunarSetting = config.lunarSetting
        lastFontSize = config.fontSize
        weekNumbersEnabled = config.weekNumbers
        lastMonthOption = config.monthOption

        lastPrimaryColor = getProperPrimaryColor()
        lastDayCode = Formatter.todayDayCode()



    }

    /**
     * Snapshot values from loadSettings; onResume compares each one with the live config to detect
     * changes.
     */
    private var lastWeekStartDay = 0
    private var lastBackgroundColor = 0
    private var lastPrimaryColor = 0
    private var lastDayCode = ""
    private var lastShowDeclinedEvents = false
    private var weekNumbersEnabled = true
    private var showWeekends = true
    private var lastWeekViewOption = false
    private var lastLunarSetting = false
    private var lastMonthOption = false
    private var lastFontSize = 0

    private fun showViewTypePicker() {
        val viewTypes = arrayListOf(
            ViewTypeItem(4, getString(R.string.weekly_view)),
            ViewTypeItem(7, getString(R.string.monthly_daily_view)),
            ViewTypeItem(2, getString(R.string.yearly_view))
        )

        val currentViewType = config.viewType

        // The callback updates the title, collapses search and switches views, then hides the add
        // item and rebuilds the menu.
        ViewTypeDialog(this, viewTypes, currentViewType) { newViewType ->
            updateTitle()
            collapseSearchView()
            switchView(newViewType as Int)
            mIsAddEventVisible = false
            invalidateOptionsMenu()
        }
    }

    // Search handling
    private fun setupSearchView(menu: Menu) {
        // Runs on every menu build, so listeners are attached again each time; the menu must
        // contain R.id.search with a SearchView action view, or !! or the cast throws.
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        mSearchMenuItem = menu.findItem(R.id.search)
        val searchView = mSearchMenuItem!!.actionView as SearchView

        searchView.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setSubmitButtonEnabled(false)

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false lets SearchView do its default submit handling.
                override fun onQueryTextSubmit(query: String): Boolean = false

                override fun onQueryTextChange(newText: String): Boolean {
                    // Text changes are ignored until the search item has been expanded.
                    if (mIsSearchOpen) {
                        applySearchQuery(newText)
                    }
                    return true
                }
            })
        }

        MenuItemCompat.setOnActionExpandListener(
            mSearchMenuItem, object : MenuItemCompat.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    // Expanding shows the search holder, hides the FAB, starts an empty query and
                    // rebuilds the menu so the add item is hidden.
                    mIsSearchOpen = true

                    search_holder.visibility = View.VISIBLE
                    calendar_fab.beGone()

                    applySearchQuery("")
                    invalidateOptionsMenu()
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    mIsSearchOpen = false
                    search_holder.visibility = View.GONE
                    // The FAB comes back unless a YearlyFragment is on top, matching the rule that
                    // yearly view has no add button.
                    calendar_fab.beVisibleIf((fragmentStack.last() is YearlyFragment).not())
                    invalidateOptionsMenu()
                    return true
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_calendar, menu)

        // Needs a non-empty fragmentStack; the top fragment decides whether the add item may be
        // shown.
        mIsAddEventVisible = (fragmentStack.last() as CalendarFragment).isAddVisible()

        mAddEventMenuIcon = menu.findItem(R.id.add)

        menu.findItem(R.id.date)?.isVisible = false
        menu.findItem(R.id.choose_view)?.isVisible = showViewTypeItem
        // The add item shows only when the top fragment allows it and search is closed.
        menu.findItem(R.id.add)?.isVisible = mIsAddEventVisible && !mIsSearchOpen

        setupSearchView(menu)
        updateMenuItemColors(menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem is used without a null check here, so menu_calendar must contain choose_view.
        menu.findItem(R.id.choose_view).isVisible = showViewTypeItem
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // change_view opens the view picker, add refreshes the current fragment and
            // go_to_today reloads its events; other items go to the superclass.
            R.id.change_view -> showViewTypePicker()
            R.id.add -> refreshCurrentView()
            R.id.go_to_today -> goToToday()

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    // Lifecycle
    override fun onPause() {
        // The presenter is detached while paused, and the settings snapshot is refreshed.
        mPresenter.detachView()
        super.onPause()
        loadSettings()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)

        // For example, if the date has changed since the snapshot, lastDayCode differs from
        // todayDayCode and the root view is rebuilt on today.
        val configChanged =
            lastWeekStartDay != config.weekStartDay || lastBackgroundColor != config.backgroundColor || lastPrimaryColor != getProperPrimaryColor() || lastDayCode != Formatter.todayDayCode() || showWeekends != config.showWeekends || lastLunarSetting != config.lunarSetting || lastFontSize != config.fontSize

        if (configChanged) {
            showFragment()
        }

        // These settings trigger a rebuild only in weekly view (4); when both checks are true,
        // showFragment runs twice.
        if (config.viewType == 4 && ((lastShowDeclinedEvents != config.showDeclinedEvents || lastWeekViewOption != config.weekViewOption || weekNumbersEnabled != config.weekNumbers || lastMonthOption != config.monthOption))
        ) {
            showFragment()
        }

        // Takes a new snapshot so the next resume compares against the values just applied.
        loadSettings()



        updateTextColors(calendar_coordinator)
        // The search holder's background follows the configured background color.
        search_holder.background = ColorDrawable(config.backgroundColor)

        stopRefreshing()

        // Skipped while search is expanded.
        if (!mIsSearchOpen) {
            invalidateOptionsMenu()
        }

    }

    private fun updateEvent(eventId: String, eventStartDay: String) {
        // Forwards the event id and start day together with sharedCalendarEmail, which keeps its
        // default unless a shared calendar was opened.
        mPresenter.updateEvent(eventId, eventStartDay, sharedCalendarEmail)
    }

    /**
     * Pairs emails and statuses by index, so the status list needs at least as many entries; a
     * null status with non-empty emails throws via !!.
     */
    private fun buildInviteesText(emails: String?, status: String?): String {
        if (TextUtils.isEmpty(emails)) {
            return "No Invitees"
        }

        val strEmails = emails!!.split(",")
        val strStatus = status!!.split(",")

        var emailText = ""
        for (i in strEmails.indices) {
            // For emails "a,b" and statuses "yes,no" the result is " a (yes), b (no),", with a
            // leading space per entry and a trailing comma.
            emailText += " ${strEmails[i]} (${strStatus[i]}),"

        }
        return emailText
    }

    // Handles a day code or event passed in the intent; true when a view was opened
    private fun openRequestedView(): Boolean {
        val dayCodeToOpen = intent.getStringExtra("day_code") ?: ""
        // With day_code present and no view_to_open, the default 5 opens a DayFragment on that
        // day.
        val viewToOpen = intent.getIntExtra("view_to_open", 5)
        // Extras are removed once read, so a later call on the same intent does not repeat the
        // request.
        intent.removeExtra("view_to_open")
        intent.removeExtra("day_code")

        if (dayCodeToOpen.isNotEmpty()) {
            calendar_fab.beVisible()
            // View type 6 keeps the stored view type
            if (viewToOpen != 6) {
                config.viewType = viewToOpen
            }
            showFragment(dayCodeToOpen)
            return true
        }

        val eventIdToOpen = intent.getLongExtra("event_id", 0L)
        val eventOccurrenceToOpen = intent.getLongExtra("event_occurrence_ts", 0L)
        intent.removeExtra("event_id")
        intent.removeExtra("event_occurrence_ts")

        // An event opens only when both the id and the occurrence timestamp are non-zero; the
        // method still returns false afterwards.
        if (eventIdToOpen != 0L && eventOccurrenceToOpen != 0L) {
            val eventIntent = Intent(this, CalendarEventActivity::class.java).apply {
                putExtra("event_id", eventIdToOpen)
                putExtra("event_occurrence_ts", eventOccurrenceToOpen)
            }
            startActivity(eventIntent)
        }

        return false
    }


    override fun onBackPressed() {
        swipe_refresh_layout.isRefreshing = false
        stopRefreshing()

        // Fragments pushed on top of the root are popped first; with only the root left, normal
        // back handling takes over.
        if (fragmentStack.size > 1) {
            navigateBack()
        } else {
            super.onBackPressed()
        }
    }



    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes openRequestedView read the new extras; its return value is ignored, so
        // the current view stays unless a day code arrives.
        setIntent(intent)
        openRequestedView()
    }

    override fun onEventClicked(
        eventId: String,
        eventStartDate: String,
        item: CalendarItem,
        isOrganizer: Int,
        isRecurrence: Int
    ) {
        fillEventBundle(eventId, eventStartDate, item, isOrganizer, isRecurrence)
    }

    override fun onEventsPage(loadedEvents: List<CalendarEventData>, lastWeek: Int) {
        // A weekly fragment receives lastWeek along with the list; other fragment types get only
        // the list.
        if (fragmentStack.last() is WeeklyFragment) {
            (fragmentStack.last() as CalendarFragment).addEventsWithId(loadedEvents, lastWeek)
        } else {
            (fragmentStack.last() as CalendarFragment).addEvents(loadedEvents)
        }
    }


    override fun onEventsUpdated(loadedEvents: List<CalendarEventData>, lastWeek: Int) {

        // As in onEventsPage, lastWeek reaches only a WeeklyFragment, here through
        // setEventsWithId; other types use setEventsAll.
        if (fragmentStack.last() is WeeklyFragment) {
            (fragmentStack.last() as CalendarFragment).setEventsWithId(loadedEvents, lastWeek)
        } else {
            (fragmentStack.last() as CalendarFragment).setEventsAll(loadedEvents)
        }
    }

    override fun onEventsAll(loadedEvents: List<CalendarEventData>) {
        (fragmentStack.last() as CalendarFragment).addEvents(loadedEvents)
    }

    override fun onEventsAppended(loadedEvents: List<CalendarEventData>) {
        (fragmentStack.last() as CalendarFragment).setEventsAll(loadedEvents)
    }

    companion object


}
