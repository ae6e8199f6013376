/*
 * Shows one calendar month page: it reads its day code and shared-calendar settings from the
 * arguments, builds the month grid, the titles and the previous and next buttons, and asks the
 * hosting MainCalendarActivity's presenter for events. Presenter callbacks feed the results back:
 * onMonthEventsLoaded and onDayEventsLoaded replace the cached events and rebuild the list under
 * the grid, and onDaysChanged redraws the grid. Tapping a day narrows the list to that day, and
 * tapping an event opens either the edit screen or a details dialog. The presenter is attached in
 * onResume and detached in onPause, and the view binding exists only between onCreateView and
 * onDestroyView.
 */
package app.calendar.day

import adapters.EventListAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.calendar3.CalendarPresenter2
import app.di2.DaggerAppComponent2
import app.integrity.bridge.ContextHolder
import app.mail.model.CalendarEventData
import calendar.event.dialog.EventDetailsDialogFragment
import calendarutils.AppConfig
import calendarutils.DateUtils
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.BaseCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.CalendarAdapter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.CalendarConfig
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.DateFormatter
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.simplemobiletools.commons.extensions.areSystemAnimationsEnabled
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.views.MyTextView
import databinding.CalendarLayoutBinding
import dayview.DayEventsView
import interfaces.CalendarListener
import interfaces.CalendarView
import javax.inject.Inject
import listeners.EventsListener
import models.Day
import models.EventItem
import org.joda.time.DateTime
import org.joda.time.LocalDate

class MonthFragment : Fragment(), CalendarView, EventsListener, DayEventsView,
    EventDetailsDialogFragment.EventActionListener {

    lateinit var monthHolder: ConstraintLayout
    lateinit var fragmentResources: Resources

    private var binding: CalendarLayoutBinding? = null

    lateinit var config: CalendarConfig
    @Inject
    lateinit var presenter: CalendarPresenter2
    /**
     * Snapshots of the config flags taken by readConfig, so onResume can tell whether the layout
     * flag changed while paused.
     */
    private var wasFirstDayFlag = false
    private var wasSecondFlag = false
    /**
     * Fingerprint of the last drawn month data; 0 means nothing has been drawn yet.
     */
    private var lastDataHash = 0L

    private var isSharedCalendar = false

    private var monthAdapter: CalendarAdapter? = null
    private var wasEventListEmpty = false
    private var eventDialog: EventDetailsDialogFragment? = null
    private var listener: CalendarListener? = null

    /**
     * Code of the day this page was opened for, taken from the required "day_code" argument in
     * onCreateView.
     */
    private var dayCode = ""

    /**
     * Empty means the list shows the whole month; otherwise it shows only events that cover this
     * day.
     */
    private var selectedDayCode = ""

    private var packageName = ""

    /**
     * Latest events from either the month or the day callback; the list filter and the event click
     * lookup both read it.
     */
    private var events: ArrayList<CalendarEventData> = ArrayList()

    private var calendarEmail = ""
    private var sharePermission = ""

    private fun readConfig() {
        wasFirstDayFlag = config.firstDayFlag
        wasSecondFlag = config.layoutFlag
    }

    /**
     * Requests events from 7 days before the saved day to 43 days after it, a 50-day window wide
     * enough for a page that shows parts of the neighbouring months. The list path uses loadEvents
     * and may set the selected day; the other path asks for a range with code 3 and leaves the
     * selection alone.
     */
    private fun loadEvents(savedDayTime: DateTime, forEventList: Boolean) {
        val monthStart = savedDayTime.minusDays(7)
        val monthEnd = savedDayTime.plusDays(43)

        if (forEventList) {
            (requireActivity() as MainCalendarActivity).presenter.loadEvents(
                DateUtils.toSeconds(monthStart),
                DateUtils.toSeconds(monthEnd),
                calendarEmail,
                false
            )
            // The year and month of year are compared here. When they match today's, today becomes
            // the selected day; otherwise the page's own day code is used.
            val today = DateFormatter.getDateTimeFromCode(DateFormatter.getTodayCode())
            val shown = DateFormatter.getDateTimeFromCode(dayCode)
            selectedDayCode = if(today.monthOfYear() == shown.monthOfYear() && today.year == shown.year) {
                DateFormatter.getTodayCode()
            } else {
                dayCode
            }
        } else {
            (requireActivity() as MainCalendarActivity).presenter.loadEventsForRange(
                3,
                monthStart,
                monthEnd,
                calendarEmail
            )
        }
    }

    /**
     * Rebuilds the event list from the cached events, skipping any work once the fragment is
     * detached from its activity.
     */
    private fun updateDayList() {
        if (activity == null) {
            return
        }

        val allDayEvents = ArrayList<CalendarEventData>()
        for (event in events) {
            // Month mode keeps an event only when its start falls in the same year and month as
            // dayCode.
            if (selectedDayCode.isEmpty()) {
                val dateTime: DateTime = DateFormatter.getDateTimeFromCode(dayCode)
                if (dateTime.year == DateFormatter.getDateTimeFromTS(event.startTS).year && dateTime.monthOfYear == DateFormatter.getDateTimeFromTS(event.startTS).monthOfYear) {

                } else {
                    continue
                }
            } else {
                // Day mode keeps an event when the selected date lies within its start and end
                // dates, ends included; for an event from the 3rd to the 5th, selecting the 5th
                // keeps it and selecting the 6th drops it.
                val dateTime: LocalDate = DateFormatter.getDateTimeFromCode(selectedDayCode).toLocalDate()
                val startDateTime: LocalDate = DateFormatter.getDateFromTS(event.startTS)
                val endDateTime: LocalDate = DateFormatter.getDateFromTS(event.endTS)
                if (dateTime.compareTo(startDateTime) >=0 && dateTime.compareTo(endDateTime) <=0) {

                } else {
                    continue
                }
            }
            allDayEvents.add(event)
        }
        // The third argument tells the builder whether the list covers the whole month (no day
        // selected) or a single day.
        val listItems = AppConfig.getEventListItems(
            requireActivity(), allDayEvents, selectedDayCode.isEmpty(), false
        )

        // The subtitle switches to the selected day's date only in day mode; in month mode it
        // keeps the month title set in onCreateView.
        if (selectedDayCode.isNotEmpty()) {
            val day = DateFormatter.getDateFromCode(requireActivity(), selectedDayCode, false)
            getBinding().subtitleView.text = day
        }

        // View changes are posted to the UI thread, and the activity is checked again because the
        // fragment may detach before the post runs.
        activity?.runOnUiThread {
            if (activity != null) {
                getBinding().recyclerView.beVisibleIf(listItems.isNotEmpty())
                getBinding().titleView.beVisibleIf(listItems.isEmpty())
                val eventListAdapter = getBinding().recyclerView.adapter
                // The adapter is created only once, together with its click handler and the entry
                // animation; later calls just swap in the new items.
                if (eventListAdapter == null) {
                    val adapter = EventListAdapter(
                        activity as BaseCalendarActivity,
                        listItems,
                        false,
                        this@MonthFragment,
                        getBinding().recyclerView,
                    ) {
                        // A click is matched to a cached event by comparing its id as a Long, and
                        // only the first match is loaded.
                        if (it is EventItem) {
                            for (event in events) {
                                if (event.id.toLong() == it.id) {
                                    updateEvent(event)
                                    break
                                }
                            }
                        }
                    }
                    getBinding().recyclerView.adapter = adapter

                    if (requireContext().areSystemAnimationsEnabled) {
                        getBinding().recyclerView.scheduleLayoutAnimation()
                    }
                } else {
                    (eventListAdapter as EventListAdapter).updateListItems(listItems)
                }
            }
        }
    }

    private fun dismissEventDialog() {
        // Looks up the details dialog by the same "dialog_event_desc" tag that onEventClicked
        // shows it with, so it can be closed even when eventDialog does not hold it.
        val hasDialog = requireActivity().supportFragmentManager.findFragmentByTag("dialog_event_desc")
        if(hasDialog != null) {
            (hasDialog as EventDetailsDialogFragment).dismiss()
        }
    }

    private fun updateEvent(event: CalendarEventData) {
        // An event counts as a completion when eventDate is neither empty nor "0", and the
        // presenter receives 1 or 0 for that case.
        val isCompletion = !TextUtils.isEmpty(event.eventDate) && event.eventDate != "0"

        (requireActivity() as MainCalendarActivity).presenter.loadEventDescription(event.id, event.startTS.toString(),
            event.isOrganizer!!, if (isCompletion) 1 else 0, calendarEmail)
    }

    /**
     * Pairs each comma-separated invitee with the status at the same index, so the status list
     * needs at least as many entries as the invitee list. For "a,b" with "yes,no" the result is "
     * a (yes), b (no),", with a leading space before each entry and a trailing comma.
     */
    private fun formatInvitees(inviteeData: String?, inviteeStatusData: String?): String {
        if (TextUtils.isEmpty(inviteeData)) {
            return "No Invitees"
        }
        val invitees: List<String> = inviteeData!!.split(",")
        val statusList: List<String> = inviteeStatusData!!.split(",")
        var finalString = ""
        var counter = 0
        for (item in invitees) {
            finalString = "$finalString $item (${statusList[counter]}),"
            counter++
        }
        return finalString
    }

    /**
     * Takes the event start from the third comma-separated field of the first argument and the
     * reminder time from the second, both in seconds, then turns the gap into whole minutes. A
     * 7200-second start and a 3600-second reminder give 60 minutes, shown as "1 hour ago", while a
     * 2700-second gap is shown as "45 mins ago".
     */
    private fun formatReminder(eventStartTsData: String, reminderDetailsData: String) : String {
        val reminderBits: List<String> = eventStartTsData.split(",")
        val startTS = reminderBits[2].toLong()
        val currentTS = reminderDetailsData.toLong()
        val diff = (startTS - currentTS) / 60
        return if (diff >= 60) {
            "${diff/60} hour ago"
        } else {
            "$diff mins ago"
        }
    }

    /**
     * Throws if it is called before onCreateView or after onDestroyView, when binding is null.
     */
    private fun getBinding() = binding!!

    /**
     * Appends the year only when it differs from the current year, so a month in the current year
     * shows just its name and the same month one year later shows its name followed by that year.
     */
    private fun formatMonthTitle(time: DateTime): String {
        var title = DateFormatter.getMonthName(requireActivity(), time.monthOfYear)
        val year = time.toString("YYYY")
        if (year != DateTime().toString("YYYY")) {
            title += " $year"
        }
        return title
    }

    /**
     * Returns the tapped day when one is selected and the page's own day code otherwise.
     */
    fun getActiveDayCode(): String {
        return if (selectedDayCode.isEmpty()) dayCode else selectedDayCode
    }

    /**
     * Builds the injected component from the application's component and a context holder, which
     * fills the injected presenter field; onViewCreated calls it before refreshAll.
     */
    private fun injectDependencies() {
        DaggerAppComponent2.builder()
            .contextHolder(ContextHolder(requireContext()))
            .appComponent((requireActivity().application as RediffApplication).appComponent)
            .build()
            .inject(this)
    }

    /**
     * Opens the event editor in edit mode and passes on this page's shared-calendar email,
     * permission and flag.
     */
    private fun openEditEvent(eventId: String, startTs: String) {
        val newEventIntent = Intent(context, CalendarEventActivity::class.java)
        newEventIntent.putExtra("EVENT_EDIT", 1)
        newEventIntent.putExtra("EVENT_ID", eventId)
        newEventIntent.putExtra("EVENT_START_DAY", startTs)
        newEventIntent.putExtra("SHARED_CALENDAR_EMAIL",
            calendarEmail
        )
        newEventIntent.putExtra(
            "SHARE_CALENDAR_PERMISSION",
            sharePermission
        )
        newEventIntent.putExtra(
            "IS_SHARED_CALENDAR",
            isSharedCalendar
        )
        startActivity(newEventIntent)
    }

    /**
     * Styles the titles with the configured text colour and wires the chevrons to the page
     * listener; clicks do nothing until setListener has been called.
     */
    private fun setupNavButtons() {
        val textColor = config.textColor
        monthHolder.apply {
            getBinding().subtitleView.setTextColor(textColor)
            getBinding().titleView.setTextColor(textColor)

            getBinding().footerLayout.findViewById<ImageView>(R.id.prev_btn).apply {
                background = null
                setOnClickListener {
                    listener?.goToPrevious()
                }
                // The icons are marked auto-mirrored so the chevrons flip in right-to-left
                // layouts.
                val drawable = requireContext().getDrawable(com.jallenor.entmail.and.R.drawable.ic_chevron_left)
                drawable?.let {
                    it.isAutoMirrored = true
                }
                setImageDrawable(drawable)
            }

            getBinding().footerLayout.findViewById<ImageView>(R.id.next_btn).apply {
                background = null
                setOnClickListener {
                    listener?.goToNext()
                }
                val drawable = requireContext().getDrawable(com.jallenor.entmail.and.R.drawable.ic_chevron_right)
                drawable?.let {
                    it.isAutoMirrored = true
                }
                setImageDrawable(drawable)
            }
        }
    }

    private fun showDeleteDialog(eventId: String, startTs: String) {
        // On confirmation the presenter's fetchShareEvent receives the event id, the start time
        // and the calendar email; cancel only closes the dialog.
        val alertDialogBuilder = AlertDialog.Builder(context, R.style.yasAlertDialog)
        alertDialogBuilder.setMessage(resources.getString(R.string.delete_event_dialog_message))
            .setPositiveButton(R.string.delete) { _, _ ->
                (requireActivity() as MainCalendarActivity).presenter.fetchShareEvent(
                    eventId, startTs, calendarEmail)
            }.setNeutralButton(R.string.cancel
            ) { _, _ ->

            }
        val alertDialog = alertDialogBuilder.create()
        // The buttons are restyled in the show listener because the dialog creates its buttons
        // only when it is shown.
        alertDialog.setOnShowListener { dialog ->
            val positiveButton: Button = alertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton.setBackgroundColor(Color.WHITE)
            positiveButton.setTextColor(Color.BLACK)
            val positiveButton2: Button = alertDialog
                .getButton(AlertDialog.BUTTON_NEUTRAL)
            positiveButton2.setBackgroundColor(Color.WHITE)
            positiveButton2.setTextColor(Color.BLACK)
        }
        alertDialog.show()
    }

    /**
     * Reloads the event list for the page's month and may reset the selected day to today or the
     * page day, as loadEvents does on that path.
     */
    fun refreshMonth() {
        val savedDayTime = DateFormatter.getDateTimeFromCode(dayCode)
        loadEvents(savedDayTime, true)
    }

    /**
     * Closes any open event details dialog, both through the stored reference and by tag, then
     * requests the range load for this page.
     */
    fun refreshAll(refreshHeader: Boolean) {
        eventDialog?.dismiss()
        dismissEventDialog()
        val savedDayTime = DateFormatter.getDateTimeFromCode(dayCode)
        loadEvents(savedDayTime, false)
    }

    override fun onLoadFailed(fromCode: Int) {

    }

    override fun onEventsPageLoaded(eventList: List<CalendarEventData>, page: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding and the arguments are read here, so every later view call relies on this
        // method having run first.
        binding = CalendarLayoutBinding.inflate(inflater, container, false)
        val view = getBinding().root
        fragmentResources = resources
        packageName = requireActivity().packageName
        val monthContainer: ConstraintLayout = getBinding().container
        monthHolder = monthContainer

        // The day code argument is required, and the two shared-calendar strings are required
        // whenever IS_SHARED_CALENDAR is true.
        dayCode = requireArguments().getString("day_code")!!

        isSharedCalendar = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)
        if (isSharedCalendar) {
            calendarEmail =
                requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            sharePermission =
                requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }

        val dateTime = DateFormatter.getDateTimeFromCode(dayCode)

        // Tapping the month title asks the activity to jump to today.
        getBinding().subtitleView.apply {
            text = formatMonthTitle(dateTime)
            setOnClickListener {
                (activity as MainCalendarActivity).goToToday()
            }
        }

        getBinding().footerLayout.findViewById<MyTextView>(R.id.footer_title).text =
            formatMonthTitle(dateTime)

        // The config must be loaded before readConfig and setupNavButtons, which both read it.
        config = AppConfig.getConfig(requireContext())
        readConfig()
        setupNavButtons()
        monthAdapter =
            CalendarAdapter(this, requireContext())
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        (requireActivity() as MainCalendarActivity).presenter.detachView()
        super.onPause()
        readConfig()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainCalendarActivity).presenter.attachView(this)
        // A layout flag change sets the hash to -1, which is not 0, so onDaysChanged will redraw
        // only when called with forceUpdate and new data.
        if (config.layoutFlag != wasSecondFlag) {
            lastDataHash = -1L
        }
        // monthAdapter is created in onCreateView, so it is non-null here; it is retargeted to the
        // page's day before reloading its days.
        monthAdapter!!.updateTargetDate(DateFormatter.getDateTimeFromCode(dayCode))
        monthAdapter!!.loadDays(false)
        readConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()
        refreshAll(false)
    }

    override fun onDaysChanged(
        context: Context,
        month: String,
        days: ArrayList<Day>,
        forceUpdate: Boolean,
        currDateTime: DateTime
    ) {
        // Skip the redraw when the shown month data is unchanged
        val newHash = month.hashCode() + days.hashCode().toLong()
        if ((lastDataHash != 0L && !forceUpdate) || lastDataHash == newHash) {
            return
        }

        lastDataHash = newHash

        requireActivity().runOnUiThread {
            getBinding().monthView.updateDays(
                days,
                false
            ) {
                // A tapped day becomes the selection and the presenter loads only that day's
                // events, from the start to the end of the day.
                selectedDayCode = it.code
                val startTs = DateFormatter.getDayStartTS(selectedDayCode)
                val endTs = DateFormatter.getDayEndTS(selectedDayCode)

                (requireActivity() as MainCalendarActivity).presenter.loadEvents(
                    startTs,
                    endTs,
                    calendarEmail,
                    true
                )

                // The list is rebuilt straight away from the cached events, filtered to the new
                // day, before the day's own events arrive through onDayEventsLoaded.
                updateDayList()
            }
        }
        // Runs on every call that gets past the hash check and reloads the month's event list.
        reloadMonth()
    }

    override fun onDayEventsLoaded(eventList: List<CalendarEventData>) {
        // Copies the list so later changes to the presenter's list do not reach the cache.
        events = ArrayList(eventList)
        updateDayList()
    }

    override fun onEventClicked(
        eventId: String,
        eventStartDay: String,
        item: CalendarItem,
        isOrganizer: Int,
        isRecurrence: Int
    ) {
        // Editing opens directly only for a shared calendar whose permission string is exactly
        // "Read,Write" and whose calendar email matches the organiser email, ignoring case; every
        // other case shows the read-only details dialog.
        if (isSharedCalendar && sharePermission.equals("Read,Write") && item.eventOrganizerEmail != null
            && item.eventOrganizerEmail.equals(
                calendarEmail, true)
        ) {
            openEditEvent(eventId, eventStartDay)
        } else {
            val bundle = Bundle()
            val dataDetails = item.eventLocationDetail

            val inviteeDetails =
                formatInvitees(item.inviteeEmail, item.inviteeStatus)

            val organiserInfo =
                "${item.eventOrganizerName} <${item.eventOrganizerEmail}>"

            // A reminder line is built only when isRemainderSet is "1", and both reminder fields
            // must then be present.
            val reminderDetails = if (item.isRemainderSet == "1") {
                formatReminder(item.eventEpochTime!!, item.remainderSetTime!!)
            } else {
                ""
            }

            bundle.putString(
                "title",
                if (!TextUtils.isEmpty(item.title)) item.title else ""
            )
            bundle.putString(
                "location",
                if (!TextUtils.isEmpty(dataDetails)) dataDetails else ""
            )
            bundle.putString(
                "organizer",
                organiserInfo
            )
            bundle.putString(
                "invitee",
                inviteeDetails
            )
            bundle.putString(
                "interval",
                if (!TextUtils.isEmpty(item.timestamp)) item.timestamp else ""
            )
            bundle.putString(
                "note",
                if (!TextUtils.isEmpty(item.eventDesc)) item.eventDesc else ""
            )
            bundle.putString("reminder", reminderDetails)
            bundle.putInt("isOrganizer", isOrganizer)
            bundle.putInt("isRecurrence", isRecurrence)
            bundle.putString("event_id", eventId)
            bundle.putString("start_date", eventStartDay)

            // The attachment flag and list are added only when the event has at least one
            // attachment.
            if (item.eventAttachmentSet != null && item.eventAttachmentSet.isNotEmpty()) {
                bundle.putBoolean("hasAttachment", true)
                val attachmentList = item.eventAttachmentSet
                bundle.putParcelableArrayList(
                    "attachmentList",
                    ArrayList<Parcelable>(attachmentList)
                )
            }
            bundle.putString("SHARED_CALENDAR_EMAIL", calendarEmail)
            bundle.putString("SHARE_CALENDAR_PERMISSION", sharePermission)
            bundle.putBoolean("IS_SHARED_CALENDAR", isSharedCalendar)
            // The dialog is kept in eventDialog so refreshAll can dismiss it later, and it is
            // shown under the tag that dismissEventDialog searches for.
            eventDialog = EventDetailsDialogFragment(this@MonthFragment)
            eventDialog.let {
                it?.arguments = bundle
                it?.show(requireActivity().supportFragmentManager, "dialog_event_desc")
            }
        }
    }

    override fun onEventDeleted(success: Boolean) {
        // The toast appears only on success, but the month list is reloaded either way.
        if (success) {
            Toast.makeText(context, "Event deleted successfully.", Toast.LENGTH_SHORT).show()
        }
        refreshMonth()
    }

    fun reloadMonth() {
        // Whatever the dates, the reload itself is done by refreshMonth.
        val savedDayTime = DateFormatter.getLocalDateTimeFromCode(dayCode)
        val monthStart = savedDayTime.minusWeeks(1)
        val monthEnd = monthStart.plusWeeks(7)
        refreshMonth()
    }

    fun setListener(listener: CalendarListener) {
        this.listener = listener
    }

    override fun onRequestComplete() {

    }

    /**
     * The delete confirmation is shown first, and then the details dialog that raised the request
     * is closed.
     */
    override fun onDeleteEvent(eventId: String, startTs: String) {
        showDeleteDialog(eventId, startTs)
        dismissEventDialog()
    }

    override fun onEventsCountLoaded(eventList: List<EventItem>, eventsCount: Int) {

    }

    override fun onMonthEventsLoaded(eventList: List<CalendarEventData>) {
        // An empty result sets wasEventListEmpty, and no code in this class sets it back to false.
        if (eventList.isEmpty()){
            wasEventListEmpty = true
        }
        // The month grid and the list cache both take the new events before the list is rebuilt.
        monthAdapter?.updateEvents(eventList)
        events = ArrayList(eventList)
        updateDayList()
    }

    override fun onEventsSynced(eventList: List<EventItem>) {
        // Once an empty month result has been seen, every later sync triggers a month reload.
        if (wasEventListEmpty) {
            refreshMonth()
        }
    }
}
