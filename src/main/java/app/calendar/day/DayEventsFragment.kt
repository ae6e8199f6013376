/*
 * Shows the events of one day, picked by a day code from the fragment arguments, in a recycler
 * list under a header for moving between days. Arguments are read in onCreateView, the header is
 * built and the presenter injected in onViewCreated, and the view attaches to the presenter in
 * onResume and detaches in onPause. The presenter answers through the DayEventsView callbacks:
 * onEventsLoaded feeds updateEvents, which skips repeated lists, sorts the rest and rebinds the
 * adapter. Tapping an event either opens the editor through MainCalendarActivity or sends an
 * update through the presenter, and the details dialog calls back here to delete events.
 */
package app.calendar.day

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import adapters.EventsAdapter
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.SimpleActivity
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity
import com.simplemobiletools.commons.extensions.e_2
import com.simplemobiletools.commons.extensions.i_2
import com.simplemobiletools.commons.views.MyRecyclerView
import com.simplemobiletools.commons.views.MyTextView
import config.AppConfig
import app.di2.AppComponent2
import calendar.event.dialog.EventDetailsDialogFragment
import interfaces.CalendarListener
import app.mail.model.CalendarEventData
import app.integrity.bridge.ContextHolder
import org.joda.time.DateTime
import app.calendar3.CalendarPresenter2
import views.DayEventsView
import java.util.Locale
import javax.inject.Inject

class DayEventsFragment : Fragment(), DayEventsView, EventDetailsDialogFragment.EventActionListener {
    @Inject
    lateinit var presenter: CalendarPresenter2
    /**
     * These lazy views are looked up through requireView on first access, so nothing may read them
     * before onCreateView has returned a view.
     */
    private val layoutContainer: RelativeLayout by lazy { requireView().findViewById(R.id.day_view_layout) }
    private val topLeftArrow: ImageView by lazy { requireView().findViewById(R.id.top_left_arrow) }
    private val topValue: MyTextView by lazy { requireView().findViewById(R.id.top_value) }
    private val topRightArrow: ImageView by lazy { requireView().findViewById(R.id.top_right_arrow) }
    private val dayEvents: MyRecyclerView by lazy { requireView().findViewById(R.id.day_events) }
    private var themeColor = 0
    /**
     * Hash of the last list that was bound; starts at 0, and updateEvents ignores a list whose
     * hash matches it.
     */
    private var lastListHash = 0
    private var isSharedCalendar = false
    /**
     * Set once an empty result arrives and never cleared, so every later onEventsRefreshed
     * triggers a reload.
     */
    private var emptyListSeen: Boolean = false
    /**
     * Stored by refreshEvents and read by onEventsRefreshed; it keeps its last value until
     * refreshEvents is called again.
     */
    private var forceReload: Boolean = false
    private var dayCode: String = ""
    private var sharedCalendarEmail: String = ""
    private var sharePermission: String = ""
    /**
     * May be null, in which case the header arrows do nothing when tapped.
     */
    private var listener: CalendarListener? = null

    private fun injectDependencies() {
        AppComponent2.builder()
            .appModule(ContextHolder(requireContext()))
            .dependencies((requireActivity().application as RediffApplication).appComponent)
            .build()
            .inject(this)
    }

    private fun setupHeader() {
        themeColor = AppConfig.from(requireContext()).themeColor
        topLeftArrow.apply {
            i_2.a(this, themeColor)
            background = null
            setOnClickListener {
                listener?.onPreviousDay()
            }
            // isAutoMirrored lets the arrow flip direction in right-to-left layouts.
            val icon = requireContext().getDrawable(R.drawable.ic_arrow_left)?.apply { isAutoMirrored = true }
            setImageDrawable(icon)
        }

        topRightArrow.apply {
            i_2.a(this, themeColor)
            background = null
            setOnClickListener {
                listener?.onNextDay()
            }
            val icon = requireContext().getDrawable(R.drawable.ic_arrow_right)?.apply { isAutoMirrored = true }
            setImageDrawable(icon)
        }

        val title = Formatter.formatTitle(requireContext(), dayCode)
        topValue.apply {
            text = title
            contentDescription = text
            // The cast assumes the host is MainCalendarActivity; any other host throws when the
            // title is tapped.
            setOnClickListener { (activity as MainCalendarActivity).goToToday() }
            setTextColor(AppConfig.from(context).themeColor)
        }
    }

    private fun loadDayFromCode() {
        // Skips loading while the fragment is detached or the day code is empty.
        if (context == null || TextUtils.isEmpty(dayCode)) return
        val day = Formatter.getDateTimeFromCode(dayCode)
        requestDayEvents(day)
    }

    private fun requestDayEvents(day: DateTime) {
        // minusDays(0) leaves the day unchanged, so the requested range runs from the given day to
        // the same time on the next day.
        val start = day.minusDays(0)
        val end = day.plusDays(1)
        presenter.loadEventsForRange(1, start, end, sharedCalendarEmail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_day_events2, container, false)
         // "day_code" is required; the !! throws if the argument is missing.
         dayCode = requireArguments().getString("day_code")!!
        isSharedCalendar = requireArguments().getBoolean("IS_SHARED_CALENDAR", false)
        // For shared calendars the owner email and the permission string are also required, and
        // the !! throws if either is missing; otherwise both stay empty.
        if(isSharedCalendar) {
            sharedCalendarEmail = requireArguments().getString("SHARED_CALENDAR_EMAIL")!!
            sharePermission = requireArguments().getString("SHARE_CALENDAR_PERMISSION")!!
        }
        return view
    }

    override fun onPause() {
        // Detaching before super.onPause means callbacks arriving after this point do not reach
        // this fragment's view.
        presenter.detachPrimaryView()
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        presenter.setPrimaryView(this)
        // Each resume reloads the day, so changes made in the editor activity show up on return.
        reloadEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, before loadDayFromCode and onResume touch the presenter.
        // setupHeader does not use it.
        setupHeader()
        injectDependencies()
        loadDayFromCode()
    }

    override fun onLoadingStarted() {
    }

    override fun onEventsLoaded(list: List<CalendarEventData>) {
        // An empty result is recorded here so that later refreshes force a full reload.
        if (list.isEmpty()) emptyListSeen = true
        updateEvents(list)
    }

    override fun onEventsUpdated(list: List<CalendarEventData>) {
    }

    override fun onEventsRefreshed(list: List<CalendarEventData>) {
         // With neither flag set, a refresh is ignored and the list stays as it is.
         if (emptyListSeen || forceReload) reloadEvents()
    }

    override fun onListFiltered(list: List<CalendarEventData>, newTextEvents: Int) {
    }

    override fun onListCountChanged(list: List<CalendarEventData>, textEvents: Int) {
    }

    override fun onErrorCode(errorCode: Int) {
    }

    override fun showEventDescription(eventId: String, startDate: String, desc: CalendarItem,isOrganizer:Int,isRecurrence:Int) {
        // The editor opens directly only when the shared calendar grants "Read,Write" and the
        // organizer email matches the shared email, compared case-insensitively in the root
        // locale; a null organizer email never matches, so the dialog opens instead.
        if(isSharedCalendar && sharePermission=="Read,Write" && (desc.eventOrganizerEmail?.lowercase(
                Locale.ROOT
            )==sharedCalendarEmail.lowercase(Locale.ROOT))){
            openEventEditor(eventId,startDate)
        }else{
            val bundle = Bundle().apply {
                putString("title", desc.title.takeIf { !TextUtils.isEmpty(it) } ?: "")
                putString("location", desc.eventLocationDetail.takeIf { !TextUtils.isEmpty(it) } ?: "")
                val invitee=buildInviteeText(desc.inviteeEmail,desc.inviteeStatus)
                val org="${desc.eventOrganizerName} <${desc.eventOrganizerEmail}>"
                putString("organizer", org)
                putString("invitee", invitee)
                putString("interval", desc.timestamp.takeIf { !TextUtils.isEmpty(it) } ?: "")
                // When a reminder is set, both eventEpochTime and remainderSetTime must be
                // non-null, or the !! throws.
                val reminder = if(desc.isRemainderSet == "1") {formatReminderTime(desc.eventEpochTime!!, desc.remainderSetTime!!)} else{""}
                val eventDescription=desc.eventDesc.takeIf { !TextUtils.isEmpty(it) } ?: ""
                putString("note", eventDescription)
                putString("reminder", reminder)
                putInt("isOrganizer", isOrganizer)
                putInt("isRecurrence", isRecurrence)
                putString("event_id", eventId)
                putString("start_date", startDate)
                putString("SHARED_CALENDAR_EMAIL", sharedCalendarEmail)
                putString("SHARE_CALENDAR_PERMISSION", sharePermission)
                putBoolean("IS_SHARED_CALENDAR", isSharedCalendar)
            }

            // Passing this as the listener lets the dialog call onDeleteRequested back on this
            // fragment.
            EventDetailsDialogFragment(this).apply { arguments = bundle }
                .show(requireActivity().supportFragmentManager, "dialog_event_desc")
        }
    }

    /**
     * Splits both arguments on commas and pairs the entries by index, so the second must be
     * non-null and hold at least as many entries as the first. For example "a,b" with "x,y" gives
     * " a (x), b (y)," with a leading space and trailing comma. A null or empty first argument
     * gives "No Invitees".
     */
    private fun buildInviteeText(inviteeName:String?,inviteeEmail:String?):String{
        if(TextUtils.isEmpty(inviteeName))return "No Invitees"
        val names=inviteeName!!.split(",")
        val emailIds=inviteeEmail!!.split(",")
        var invitees=""
         names.forEachIndexed { i, s ->
            invitees= "$invitees $s (${emailIds[i]}),"
        }
        return invitees
    }

    private fun formatReminderTime(eventStartTimeString: String, reminderSetTimeMillis: String): String {
        // Reads the third comma-separated field of the first argument as a number. For example,
        // with "p,q,7200" and a reminder of "3600" the difference is 3600, divided by 60 gives 60,
        // and that reaches the hour branch as "1 hour ago"; a difference of 1800 gives "30 mins
        // ago".
        val eventStartTimeMillis = eventStartTimeString.split(",")[2].toLong()
        val reminderMillis = reminderSetTimeMillis.toLong()

        // Difference between the event start and the reminder time
        val diffMillis = eventStartTimeMillis - reminderMillis

        // Convert to minutes (integer division 60s)
        val diffMinutes = diffMillis / 60

        // At 60 minutes or more, convert to hours (integer division)
        return if (diffMinutes >= 60) {
            val diffHours = diffMinutes / 60
            "$diffHours hour ago"
        } else {
            "$diffMinutes mins ago" // handles any minutes less than 60
        }
    }

    fun setListener(listener: CalendarListener?) {
        this.listener = listener
    }

    override fun onEventDeleted(success: Boolean) {
        // The list is reloaded whether or not the delete succeeded.
        val message = if (success) "Event deleted successfully." else "Could not delete the event."
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        reloadEvents()
    }

    override fun onDeleteRequested(eventId: String, date: String) {
        confirmDelete(eventId,date)
    }

    private fun confirmDelete(eventId: String, startDate: String) {
        val builder = AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
        builder.setMessage(resources.getString(R.string.event_delete))
        // The delete runs only after confirmation; cancel just closes the dialog.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            presenter.deleteEvent(eventId, startDate, sharedCalendarEmail)
        }
        builder.setNeutralButton(R.string.cancel) { _, _ -> }
        val dialog = builder.create()
        // Buttons get a fixed white background and black text once the dialog is shown
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.BLACK)
            }
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.BLACK)
            }
        }
        dialog.show()
    }

    /**
     * Unlike refreshEvents, this asks the presenter by start and end millis of the day code and
     * does not touch forceReload.
     */
    fun reloadEvents() {
        val from = Formatter.startMillis(dayCode)
        val to = Formatter.endMillis(dayCode)
        presenter.loadEventsByMillis(from, to, sharedCalendarEmail,false)
    }

    fun refreshEvents(forceReload: Boolean) {
        this.forceReload = forceReload
        val from = Formatter.startMillis(dayCode)
        val to = Formatter.endMillis(dayCode)
        // Converts the same day bounds to DateTime and uses the range request that onViewCreated
        // also uses.
        presenter.loadEventsForRange(1, Formatter.dateTimeFromMillis(from), Formatter.dateTimeFromMillis(to), sharedCalendarEmail)
    }

    private fun updateEvents(events: List<CalendarEventData>) {
        val newHash = events.hashCode()
        // A list equal to the last one has the same hash and is dropped without rebinding, as is
        // any list that arrives while the fragment is not added.
        if (newHash == lastListHash || !isAdded) return
        lastListHash = newHash
        val sharedFirst = AppConfig.from(requireContext()).isSortSharedFirst
        // Negating allDay puts all-day events first, because false sorts before true; ties are
        // broken by start, end, title and location. A null allDay throws.
        val sorted = events.sortedWith(
            compareBy(
                { !it.allDay!! }, // ALL-DAY first
                { it.startTS },
                { it.endTS },
                { it.eventTitle },
                { it.location }
            )
        )
        // Binding is posted to the UI thread because the presenter callback may arrive on another
        // thread.
        activity?.runOnUiThread {
            bindEventList(ArrayList(sorted))
        }
    }


    private fun bindEventList(events: ArrayList<CalendarEventData>) {
        if(activity==null) return
        // A new adapter is built on every bind from a copy of the sorted list, and the cast
        // assumes the host extends SimpleActivity.
        EventsAdapter(activity as SimpleActivity, events, dayEvents) { event ->
            handleEventClick(event)
        }.let { dayEvents.adapter = it }

        if (e_2.g(requireContext())) dayEvents.scheduleLayoutAnimation()
    }

    private fun handleEventClick(desc: CalendarEventData) {
        // Organizers open the editor unless the calendar is shared without "Read,Write"; all other
        // taps send an update through the presenter.
        if(desc.isOrganizer == 1) {
            if(isSharedCalendar) {
                if(sharePermission=="Read,Write"){
                    openEventEditor(desc.id,desc.start!!)
                }else {
                    sendEventUpdate(desc)
                }
            }else{
                openEventEditor(desc.id,desc.start!!)
            }
        }else{
            sendEventUpdate(desc)
        }
    }

    private fun sendEventUpdate(desc: CalendarEventData) {
        // The reminder flag is 1 only for a non-empty value other than "0"; null, "" and "0" all
        // give 0.
        val reminder = if (!TextUtils.isEmpty(desc.reminder) && desc.reminder!! != "0") 1 else 0
        presenter.updateEvent(desc.id, desc.startTS.toString(), desc.isOrganizer!!, reminder, sharedCalendarEmail)
    }

    private fun openEventEditor(eventId: String, startDate: String) {
        val result=Intent(context, CalendarEventActivity::class.java).apply {
            putExtra("EVENT_EDIT", 1)
            putExtra("EVENT_ID", eventId)
            putExtra("EVENT_START_DAY",startDate)
            putExtra("SHARED_CALENDAR_EMAIL",sharedCalendarEmail)
            putExtra("SHARE_CALENDAR_PERMISSION",sharePermission)
            putExtra("IS_SHARED_CALENDAR",isSharedCalendar)
        }

        val activity =requireActivity()
        (activity as MainCalendarActivity).editEventLauncher.launch(result)
    }

}
