/*
 * Runs the screen for creating or editing one calendar event, acting as the view side of
 * CalendarEventContract. It gathers input, sends requests to the injected CalendarEventPresenter
 * and fills itself from the presenter's callbacks. In onCreate the client key is fixed, the result
 * launchers are registered and, in edit mode, the event's details are requested. setupViews then
 * reads the intent extras, builds the widgets and sets default start and end times. Attendees live
 * as chips whose tags hold the addresses, uploaded attachments as chips backed by attachmentMap,
 * and start and end as two Joda DateTime fields that the pickers move; saving validates them and
 * sends every field to presenter.addEvent.
 */
package com.jallenor.entmail.and.ui.calendar.view

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.getDialogTheme
import com.simplemobiletools.commons.extensions.hideKeyboard
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.data.adapter.SuggestListItemAdapter
import com.jallenor.entmail.and.data.database.table.SharedCalendarData
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.calendar.CalendarEventContract
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarEventPresenter
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.seconds
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import app.util.AppSettings
import app.util.CommonUtils
import app.util.DirectoryRegistry
import app.util.KeystoreCipher
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.data.network.response.getRoom.GetRoomResponse
import com.jallenor.entmail.and.data.network.response.getRoom.Room
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Implements CalendarEventContract.View, so the presenter's callbacks below (setDescription,
 * onGetSharedWithMe, setSuggestionList, the upload and delete results, onGetRoomResponse,
 * addEventSuccess, showErrorToast) are how network results reach the screen. The presenter is
 * attached in onResume and detached in onPause.
 */
class CalendarEventActivity :
    BaseDrawerActivity(),
    CalendarEventContract.View {

    @Inject
    lateinit var mPresenter: CalendarEventPresenter
    /**
     * Created on the first suggestion result and then reused. It is built around attendeeList
     * itself, so later results refill that list in place and only need notifyDataSetChanged.
     */
    private var attendeeAdapter: SuggestListItemAdapter? = null
    private val attendeeList: ArrayList<GabItem> = arrayListOf()

    private val emailWithNameRegex = "(?:\"?([^\"]*)\"?\\s)?<?(.+@[^>]+)>?"

    private val emailAddressRegex =
        "([\\\"\\'\\s]?[a-z0-9][^\\<\\@]*[\\\"\\'\\s])?<([^\\>]+)\\>|" +
                "([^\\\"\\'\\s]?[a-z0-9][^\\<]*[^\\\"\\'\\s])?<([^\\>]+)\\>|" +
                "([^\\<\\,]*[\\s])?<([^\\>]+)\\>|" +
                "([a-zA-Z0-9]{1}[a-zA-Z0-9\\.\\_\\-\\%\\:]+@[a-zA-Z0-9\\.\\_\\-\\:]+)"

    private val emailWithNamePattern: Pattern = Pattern.compile(emailWithNameRegex)
    private val emailAddressPattern: Pattern = Pattern.compile(emailAddressRegex, Pattern.CASE_INSENSITIVE)


    /**
     * Identifies this editing session to the presenter for attachment upload, attachment delete
     * and the final addEvent. It is generated once and carried across recreation through the
     * "ckey" saved-state entry, so the same key is sent before and after a configuration change.
     */
    private var clientKey: String? = null
    /**
     * Recurrence settings that submitEvent sends unchanged. They start empty or 0, are replaced as
     * a group by the repeat screen's result, and applyRecurrence fills them from a loaded event,
     * using -1 for any missing number. recurrenceType holds the label shown in textViewRepeat, not
     * a code.
     */
    private var recurrenceType: String = ""
    private var recurrenceUntil: String = ""
    private var recurrenceFlag: Int = 0
    private var recurrenceInterval: Int = 0
    private var recurrenceDayOfWeek: Int = 0
    private var recurrenceDayOfMonth: Int = 0
    private var recurrenceWeekOfMonth: Int = 0
    private var recurrenceMonthOfYear: Int = 0
    /**
     * 1 means an existing event is being edited; onCreate reads it from the EVENT_EDIT extra with
     * -1 as the default. It selects the edit action in submitEvent, the visibility of the cancel
     * menu item, the repeat screen's isEditEvent flag and which calendars onGetSharedWithMe
     * offers.
     */
    private var eventEditMode: Int = 0
    /**
     * Set from the intent in readIntentExtras; the string extras can be null when absent.
     */
    private var isSharedCalendar: Boolean = false
    /**
     * Start of a new event in epoch seconds, or -1 when the intent gives none, in which case
     * setupViews starts from the current time.
     */
    private var newEventStartTs: Long = 0
    private var sharedCalendarEmail: String? = ""
    private var sharePermission: String? = ""
    /**
     * Mirror the two switches. Their listeners keep them in step, and submitEvent sends each as 1
     * or 0.
     */
    private var allDay: Boolean = false
    private var reminderEnabled: Boolean = true
    /**
     * Rooms owned by the current user, replaced by each non-empty onGetRoomResponse. The room
     * picker lists them in this order, so a picked index maps straight back into this list.
     */
    private val roomList: MutableList<Room> = mutableListOf()
    private var selectedRoom: Room? = null
    private var themeId: Int = 0
    private var attachmentPath: String? = null
    private var attachmentName: String? = null
    private var attachmentSizeKb: String? = null
    /**
     * Server id of the event being edited, from the EVENT_ID extra. It gates attachment downloads
     * on chip click and is returned by finishWithResult.
     */
    private var eventId: String? = ""
    /**
     * Filled from the loaded event in populateFromItem and sent with addEvent; a new event sends
     * the default.
     */
    private var eventUid: String = ""
    private var backgroundAnimation: AnimationDrawable? = null
    /**
     * Registered in registerResultLaunchers from onCreate; the first handles the file picker, the
     * second the repeat screen. Both are lateinit, so launching either before registration throws.
     */
    private lateinit var mActivityResult: ActivityResultLauncher<Intent>
    private lateinit var mEventRepeatResult: ActivityResultLauncher<Intent>
    /**
     * Uploaded attachments keyed by file name. An entry is added in setUploadCompleted and removed
     * in deleteAttachmentSuccess, and the map's size is the position passed with the next upload.
     */
    private var attachmentMap: MutableMap<String, AttachmentInfoModel> = mutableMapOf()
    /**
     * Attendee chips in the order added; each chip's tag is its address, and submitEvent joins
     * those tags. It must stay in step with chipGroupAttendees, so each path here that adds or
     * removes an attendee chip changes both.
     */
    private val attendeeChips: MutableList<Chip> = mutableListOf()
    /**
     * Calendars shared with the current user that allow Read,Write, collected in
     * onGetSharedWithMe. submitEvent looks up the selected display name here to find the owner's
     * address.
     */
    private var calendarUsers: MutableList<SharedCalendarData> = mutableListOf()

    /**
     * Both entries must exist in AppSettings.cookies when the activity object is constructed, or !!
     * throws. An empty value becomes "".
     */
    private val mSessionId: String? =
        if (!TextUtils.isEmpty(AppSettings.cookies["Rsc"]!!.value)) {
            AppSettings.cookies["Rsc"]!!.value
        } else ""

    /**
     * Same rule as mSessionId, for the "Rm" entry; uploadAttachment passes it with !!.
     */
    private val userEmail: String? =
        if (!TextUtils.isEmpty(AppSettings.cookies["Rm"]!!.value)) {
            AppSettings.cookies["Rm"]!!.value
        } else ""

    /**
     * Views are looked up on first use, so none of these may be touched before the layout from
     * getLayoutResId is in place.
     */
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar_horizontal) }
    private val layoutShareCalUser by lazy { findViewById<ConstraintLayout>(R.id.layoutShareCalUser) }
    private val spinnerCalendarUser by lazy { findViewById<AppCompatSpinner>(R.id.spinnerCalendarUser) }
    private val layoutConfidential by lazy { findViewById<ConstraintLayout>(R.id.layoutConfidential) }
    private val checkboxTitle by lazy { findViewById<MaterialCheckBox>(R.id.checkbox_title) }
    private val checkboxDesc by lazy { findViewById<MaterialCheckBox>(R.id.checkbox_description) }
    private val editTextTitle by lazy { findViewById<EditText>(R.id.edit_text_title) }
    private val chipGroupAttachment by lazy { findViewById<ChipGroup>(R.id.chipGroupAttachments) }
    private val chipGroupAttendees by lazy { findViewById<ChipGroup>(R.id.chipGroupAttendees) }
    private val attendeesInput by lazy { findViewById<MultiAutoCompleteTextView>(R.id.multiAutoCompleteTextViewAttendees) }
    private val editTextLocation by lazy { findViewById<EditText>(R.id.edit_text_location) }
    private val toggleAllDay by lazy { findViewById<SwitchCompat>(R.id.toggleAllDayButton) }
    private val textViewStartDay by lazy { findViewById<TextView>(R.id.textViewStartDate) }
    private val textViewStartTime by lazy { findViewById<TextView>(R.id.textViewStartTime) }
    private val textViewEndDay by lazy { findViewById<TextView>(R.id.textViewEndDate) }
    private val textViewEndTime by lazy { findViewById<TextView>(R.id.textViewEndTime) }
    private val layoutRepeat by lazy { findViewById<RelativeLayout>(R.id.layoutRepeat) }
    private val textViewRepeat by lazy { findViewById<TextView>(R.id.textViewRepeat) }
    private val toggleReminder by lazy { findViewById<SwitchCompat>(R.id.toggleReminderButton) }
    private val layoutReminder by lazy { findViewById<ConstraintLayout>(R.id.layoutReminder) }
    private val spinnerReminder by lazy { findViewById<AppCompatSpinner>(R.id.spinnerReminder) }
    private val editTextNotes by lazy { findViewById<EditText>(R.id.edit_text_notes) }
    private val textViewOnScreenMeeting by lazy { findViewById<TextView>(R.id.textViewOnScreenMeeting) }


    companion object


    /**
     * Set in setupViews and again in populateFromItem; reading any before then throws. The pickers
     * move only mEventStartDateTime and mEventEndDateTime, so the ForEdit pair keeps the times the
     * screen opened with, which finishWithResult reports.
     */
    private lateinit var mEventStartDateTime: DateTime
    private lateinit var mEventEndDateTime: DateTime
    private lateinit var mEventStartDateTimeForEdit: DateTime
    private lateinit var mEventEndDateTimeForEdit: DateTime


    /**
     * Held as fields and shared by every dialog opened; each forwards to setDate or
     * applyTimeChange with the start or end flag.
     */
    private val startDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        onStartDateSet(year, monthOfYear, dayOfMonth)
    }

    private val startTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        onStartTimeSet(hourOfDay, minute)
    }

    private val endDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        onEndDateSet(year, monthOfYear, dayOfMonth)
    }

    private val endTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        onEndTimeSet(hourOfDay, minute)
    }

    override fun getLayoutResId(): Int = R.layout.activity_calendar_event


    /**
     * Presenter callback with the loaded event in edit mode; populateFromItem does the work.
     */
    override fun setDescription(item: CalendarItem) {
        populateFromItem(item)
    }

    /**
     * Builds the calendar spinner. Only shares granted to the current display name, compared
     * ignoring case, with the exact permission string Read,Write are kept, and they are appended
     * to calendarUsers on each call.
     */
    override fun onGetSharedWithMe(invitedId: String?, list: List<SharedCalendarData>?, isBusy: Boolean) {
        for (user in list.orEmpty()) {
            if (user.sharedTo.equals(AppSettings.displayName!!, true) && user.permissions == "Read,Write") {
                calendarUsers.add(user)
            }
        }

        val users = mutableListOf<String>()
        // A shared calendar offers only its owner's entry, found by comparing sharedBy with the
        // intent's address ignoring case. If none matches, the spinner is empty and submitEvent
        // falls back to the intent's address.
        if (isSharedCalendar) {
            for (user in calendarUsers) {
                if (user.sharedBy.lowercase() == sharedCalendarEmail!!.lowercase()) {
                    users.add(user.displayName)
                    break
                }
            }
        } else {
            users.add("My Calendar")
            // When editing, only My Calendar is listed; when creating, every writable share
            // follows it.
            if (eventEditMode != 1) {
                for (user in calendarUsers) {
                    users.add(user.displayName)
                }
            }
        }
        spinnerCalendarUser.adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, users)
    }

    /**
     * Presenter callback for each gabQuery; the list is replaced, not merged.
     */
    override fun setSuggestionList(mSuggestionItemList: List<GabItem>) {
        attendeeList.clear()
        attendeeList.addAll(mSuggestionItemList)

        if (attendeeAdapter == null) {
            attendeeAdapter = SuggestListItemAdapter(attendeeList, this)
            attendeesInput.setAdapter(attendeeAdapter)
        } else {
            attendeeAdapter?.notifyDataSetChanged()
        }
    }

    override fun shouldHideActionBar(): Boolean = true

    override fun setupToolbar() {
        // Builds the Dagger component and injects this activity, which fills mPresenter; each
        // presenter call in this class depends on this having run first.
        DaggerControllerComponent.builder().contextModule(ContextModule(this)).commonRepositoryComponent(appComponent).build().inject(this)
    }

    override fun setupNavigationMenu() {
    }

    override fun hasNavigationDrawer(): Boolean {
        // Locks the drawer each time it is asked, as well as answering false.
        lockDrawer()
        return false
    }

    override fun populateNavItems(content: List<*>) {
    }

    /**
     * Prepares the widgets for a new event; for an edit, populateFromItem later overwrites the
     * fields from the server copy.
     */
    override fun setupViews() {
        // Must come first, because newEventStartTs and the shared-calendar values read here are
        // used further down.
        readIntentExtras()
        setupNavigation(null)
        backgroundAnimation = CommonUtils.createGradientAnimation()
        progressBar.background = backgroundAnimation
        backgroundAnimation?.start()
        if (!isHandleWithProMailConfiguration()) {
            textViewOnScreenMeeting.visibility = View.GONE
        } else {
            textViewOnScreenMeeting.visibility = View.VISIBLE
            textViewOnScreenMeeting.setOnClickListener { onRoomButtonClick(it) }
        }

        attendeesInput.background = null
        // Suggestions drop down only after two characters, although onTextChanged queries from the
        // first.
        attendeesInput.threshold = 2
        // The comma tokenizer appends ", " after a chosen suggestion, which the watcher below
        // detects to turn the text into a chip.
        attendeesInput.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        attendeesInput.dropDownVerticalOffset = 5

        if (!isHandleWithProMailConfiguration()) {
            layoutShareCalUser.visibility = View.GONE
            layoutConfidential.visibility = View.GONE
        } else {
            layoutShareCalUser.visibility = View.VISIBLE
            layoutConfidential.visibility = View.VISIBLE
        }
        spinnerCalendarUser.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // "My Calendar" must match the literal added in onGetSharedWithMe and checked
                // in submitEvent. The confidentiality options are offered only for it.
                if (spinnerCalendarUser.selectedItem != "My Calendar") {
                    layoutConfidential.visibility = View.GONE
                } else {
                    layoutConfidential.visibility = View.VISIBLE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No-op
            }
        }
        val reminders = mutableListOf<String>()
        reminders.add(String.format(resources.getString(R.string.reminder_mins_before), 15))
        reminders.add(String.format(resources.getString(R.string.reminder_mins_before), 30))
        reminders.add(String.format(resources.getString(R.string.reminder_mins_before), 45))
        reminders.add(String.format(resources.getString(R.string.reminder_hour_before), 1))
        for (i in 2 until 13) {
            reminders.add(String.format(resources.getString(R.string.reminder_hours_before), i))
        }
        spinnerReminder.adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, reminders)
        toggleAllDay.setOnCheckedChangeListener { button, isChecked ->
            onAllDayChanged(button, isChecked)
        }
        toggleReminder.setOnCheckedChangeListener { button, isChecked ->
            onReminderToggled(button, isChecked)
        }

        // Reads the switch's initial state from the layout so reminderEnabled and the reminder row
        // agree before the user touches it.
        if (toggleReminder.isChecked) {
            reminderEnabled = toggleReminder.isChecked
            layoutReminder.visibility = View.VISIBLE
        } else {
            reminderEnabled = toggleReminder.isChecked
            layoutReminder.visibility = View.GONE
        }
        // Start and end default to a 30-minute slot (1800 seconds), and both pairs of DateTime
        // fields get the same values.
        Calendar.getInstance().apply {
            if (newEventStartTs == -1L) {
                //normal event
                setDefaultTimes(this)
                // The current time, including its seconds, becomes the start; a current time of
                // 36000 s gives a start of 36000 and an end of 37800.
                var ts = this.timeInMillis
                ts /= 1000
                mEventStartDateTime = Formatter.dateTimeFromSeconds(ts)
                mEventEndDateTime = Formatter.dateTimeFromSeconds(ts + 1800)
                mEventStartDateTimeForEdit = Formatter.dateTimeFromSeconds(ts)
                mEventEndDateTimeForEdit = Formatter.dateTimeFromSeconds(ts + 1800)
            } else {
                // event with a given start timestamp
                timeInMillis = newEventStartTs * 1000
                setDefaultTimes(this)
                mEventStartDateTime = Formatter.dateTimeFromSeconds(newEventStartTs)
                mEventEndDateTime = Formatter.dateTimeFromSeconds(newEventStartTs + 1800)
                mEventStartDateTimeForEdit = Formatter.dateTimeFromSeconds(newEventStartTs)
                mEventEndDateTimeForEdit = Formatter.dateTimeFromSeconds(newEventStartTs + 1800)
            }
        }
        textViewStartDay.setOnClickListener { onStartDateClick(it) }
        textViewEndDay.setOnClickListener { onEndDateClick(it) }
        textViewEndTime.setOnClickListener { onEndTimeClick(it) }
        textViewStartTime.setOnClickListener { onStartTimeClick(it) }
        layoutRepeat.setOnClickListener { onRepeatClick(it) }

        // Turns typed or picked text into attendee chips, so the input box only ever holds the
        // address being typed.
        attendeesInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                // A picked group suggestion ends with this marker plus the tokenizer's ", ".
                // Splitting on the marker gives the group's comma-separated addresses and the
                // trailing ", ", and the picker dialog lets the user choose among them; the input
                // is cleared in both cases.
                if (input.endsWith("--##--group, ")) {
                    val groupInfo = input.split("--##--group")
                    if (groupInfo.size == 2) {
                        showAttendeePicker(groupInfo[0], attendeeChips, chipGroupAttendees)
                    }
                    editable?.clear()
                    return
                }
                // Because && binds tighter than ||, the length check applies only to a trailing
                // comma; a trailing semicolon or space triggers at any length.
                if (input.length > 1 && input.endsWith(",") || input.endsWith(";") || input.endsWith(" ")) {
                    var value = editable.toString().trim { it <= ' ' }
                    if (input.endsWith(",") || input.endsWith(";"))
                        value = value.substring(0, value.length - 1)
                    value = trimTrailingComma(value)

                    // A matching address becomes a chip and clears the input; text without @ stays
                    // in place so typing can continue.
                    if (emailWithNamePattern.matcher(value).matches()) {
                        val newChip = addAttendeeChip(value, true)
                        attendeeChips.add(newChip)
                        editable?.clear()
                        //check for duplicate entries
                        val filteredChips = attendeeChips.filter { (it.tag as String) == value }
                        if (filteredChips.size > 1) {
                            chipGroupAttendees.removeView(newChip)
                            attendeeChips.remove(newChip)
                            Toast.makeText(this@CalendarEventActivity, "Email already added..", Toast.LENGTH_SHORT).show()
                        }
                    } else if (value.contains("@")) {
                        Toast.makeText(this@CalendarEventActivity, "Invalid mail id", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every non-empty edit is sent to the presenter as the search query. Results come
                // back through setSuggestionList, and the dropdown opens from two typed
                // characters.
                if (s != null && s.isNotEmpty()) {
                    mPresenter.gabQuery(s.toString())
                }
            }
        })
        attendeesInput.setOnKeyListener { view, keyCode, event ->
            onAttendeeKey(view, keyCode, event)
        }
    }

    // Removes the last attendee chip when delete is pressed on an empty input
    private fun onAttendeeKey(view: View, keyCode: Int, event: KeyEvent?): Boolean {
        // Only a key-down delete on an empty input counts, so deleting characters of a partly
        // typed address never removes a chip.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL &&
            attendeesInput.length() == 0 && chipGroupAttendees.childCount > 0
        ) {
            val chip = chipGroupAttendees.getChildAt(chipGroupAttendees.childCount - 1) as Chip
            chipGroupAttendees.removeView(chip)
            attendeeChips.remove(chip)
        }
        // Returns false so the key event still reaches the text view's normal handling.
        return false
    }

    override fun onPause() {
        // The presenter stays detached from pause until onResume attaches it again.
        mPresenter.onDetach()
        backgroundAnimation?.stop()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The progress bar is hidden again by submitEvent's validation failures,
            // addEventSuccess or showErrorToast.
            R.id.action_save_event -> {
                progressBar.visibility = View.VISIBLE
                submitEvent()
                return true
            }
            R.id.action_pick_attachment -> {
                // Shown before the permission check; the picker's result handler hides it.
                progressBar.visibility = View.VISIBLE
                pickAttachment()
                return true
            }
            R.id.action_cancel_event -> {
                showDiscardChangesDialog()
                return true
            }
            else -> return false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.cal_event_edit_event_menu, menu)
        menu!!.apply {
            // Cancel is offered only in edit mode.
            findItem(R.id.action_cancel_event).isVisible = eventEditMode == 1
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // Android calls this overload only for an activity run with a persistable state, so
        // themeId is set only in that case.
        super.onCreate(savedInstanceState, persistentState)
        themeId = getDialogTheme()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The key is restored before super.onCreate so anything run inside it already sees the
        // key. The saved value is read with !!, so a saved state without "ckey" throws.
        clientKey = if (savedInstanceState != null) savedInstanceState.getString("ckey")!! else generateClientKey()
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the activity reaches the started state, which
        // is why this happens in onCreate.
        registerResultLaunchers()
        // Rooms and shared calendars are fetched only when isHandleWithProMailConfiguration()
        // holds, the same condition that shows the room button and calendar spinner in setupViews.
        if (isHandleWithProMailConfiguration()) {
            mPresenter.getAllRooms()
            mPresenter.getAllSharedEvent()
        }
        mPresenter.getLastRalbeNixDetails()

        intent.apply {
            // -1 means a new event; only 1 loads an existing one.
            eventEditMode = getIntExtra("EVENT_EDIT", -1)
            if (eventEditMode == 1) {
                // Load the details of the event being edited
                eventId = intent.getStringExtra("EVENT_ID")
                val eventStartDate = intent.getStringExtra("EVENT_START_DAY")
                val isRecurring = intent.getIntExtra("EVENT_IS_RECURRING", 0)
                if (eventStartDate != null) {
                    // The start text is parsed in the device's time zone and sent as epoch
                    // seconds; text that does not fit the pattern throws from parse.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
                    val date = sdf.parse(eventStartDate)
                    val cal = Calendar.getInstance()
                    cal.time = date
                    val time = cal.timeInMillis / 1000
                    if (eventId != null) {
                        // The presenter answers through setDescription.
                        mPresenter.getEventDescription(eventId!!, time.toString(), 1, isRecurring, sharedCalendarEmail!!)
                    }
                }
            }
        }
    }

    private fun readIntentExtras() {
        isSharedCalendar = intent.getBooleanExtra("IS_SHARED_CALENDAR", false)
        sharedCalendarEmail = intent.getStringExtra("SHARED_CALENDAR_EMAIL")
        newEventStartTs = intent.getLongExtra("new_event_start_ts", -1)
        if (isSharedCalendar) {
            sharePermission = intent.getStringExtra("SHARE_CALENDAR_PERMISSION")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 2 is the one pickAttachment passes to checkStoragePermissions. The
            // picker opens only if every requested permission was granted; the first denial shows
            // one toast and stops.
            2 -> {
                grantResults.forEach {
                    if (it != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, resources.getText(R.string.permission_denied_message), Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                launchFilePicker()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the detach in onPause.
        mPresenter.onAttach(this)
        backgroundAnimation?.start()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Both overloads save the key under the same "ckey" entry that onCreate reads.
        outState.putString("ckey", clientKey)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ckey", clientKey)
    }


    /**
     * The chip and map entry go only once the server confirms, so after a failed delete the
     * attachment stays listed.
     */
    override fun deleteAttachmentSuccess(model: AttachmentInfoModel) {
        progressBar.visibility = View.GONE
        chipGroupAttachment.removeView(model.chip)
        attachmentMap.remove(model.fileName)
        Toast.makeText(this, "Attachment delete success .", Toast.LENGTH_SHORT).show()
    }

    override fun deleteAttachmentFailed() {
        progressBar.visibility = View.GONE
        Toast.makeText(this, "Attachment delete failed,Please try again .", Toast.LENGTH_SHORT).show()
    }


    override fun setUploadProgress(progress: Int, model: AttachmentInfoModel, actualFileName: String) {
    }

    /**
     * The map entry is added on the calling thread, and the chip through runOnUiThread because
     * this callback is not assumed to run on the main thread.
     */
    override fun setUploadCompleted(model: AttachmentInfoModel, actualFileName: String) {
        model.originalFileName = actualFileName
        attachmentMap[model.fileName] = model
        runOnUiThread {
            onAttachmentUploaded(this, model)
        }
    }

    override fun uploadFailed(model: AttachmentInfoModel, msg: String) {
        runOnUiThread {
            showUploadResult(this, msg)
        }
    }

    /**
     * Keeps only rooms whose owner matches the display name ignoring case. A null response or
     * empty room list leaves the previous list; a non-empty list with no owned rooms clears it.
     */
    override fun onGetRoomResponse(response: GetRoomResponse?) {
        val roomResponse = response
        if (roomResponse != null) {
            if (!roomResponse.conv?.rooms.isNullOrEmpty()) {
                val ownerRooms = roomResponse.conv?.rooms?.filter { it.roomOwner.equals(AppSettings.displayName, true) }
                roomList.clear()
                if (!ownerRooms.isNullOrEmpty()) {
                    roomList.addAll(ownerRooms)
                }
            }
        }
    }

    /**
     * Returns the saved start and a success flag to the caller, then closes.
     */
    override fun addEventSuccess(startDate: Long) {
        val startTime = startDate
        progressBar.visibility = View.GONE
        val intent = Intent()
        intent.putExtra("fromTime", startTime)
        intent.putExtra("edit_event_success", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Falls back to a generic message when the presenter sends none.
     */
    override fun showErrorToast(msg: String?) {
        val message = msg
        progressBar.visibility = View.GONE
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Edit / Create event failed, Please try again.", Toast.LENGTH_SHORT).show()
        }
    }


    private fun onAttachmentUploaded(activity: CalendarEventActivity, model: AttachmentInfoModel) {
        activity.progressBar.visibility = View.GONE
        activity.addAttachmentChip(model, true)
    }

    private fun showUploadResult(activity: CalendarEventActivity, msg: String) {
        activity.progressBar.visibility = View.GONE
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, "Attachment upload failed,Please try again .", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Shows a multi-choice dialog of a group's addresses, all checked at first; confirming merges
     * the checked ones with the existing chips and rebuilds the chip group. The only caller passes
     * attendeeChips and chipGroupAttendees.
     */
    fun showAttendeePicker(email: String, visualAddressList: MutableList<Chip>, chipGroup: ChipGroup) {
        val emailIds = email.split(",")
        val selectedEmails: MutableSet<String> = mutableSetOf()
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)
        // emails and checkedItems share indices with the split list; an empty piece keeps the
        // array's initial value.
        val emails = Array(emailIds.size) { "" }
        val checkedItems = BooleanArray(emailIds.size) { true }

        var i = 0
        emailIds.forEach {
            if (it.isNotEmpty()) {
                emails[i] = it
            }
            i++
        }

        alertDialogBuilder
            .setTitle(resources.getString(R.string.title_choose_attendees))
            .setMultiChoiceItems(emails, checkedItems) { dialog, which, isChecked ->
                onCheckChanged(checkedItems, dialog, which, isChecked)
            }

        // Add the buttons
        alertDialogBuilder.setPositiveButton(resources.getString(R.string.title_ok)) { dialog, id ->
            onAttendeesConfirmed(
                checkedItems,
                selectedEmails,
                emails,
                visualAddressList,
                chipGroup,
                this,
                dialog,
                id
            )
        }
        alertDialogBuilder.setNegativeButton(resources.getString(R.string.title_cancel)) { dialog, id ->
            onDialogCancel(
                dialog,
                id
            )
        }

        // Get the dialog from the builder
        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * id, when given, wins over text for the label; each caller here passes null.
     */
    private fun createChip(id: String?, text: String, isCloseable: Boolean): Chip {
        val chip = Chip(this)
        chip.text = id ?: text
        chip.isCloseIconVisible = isCloseable
        return chip
    }

    /**
     * Loaded attachments are not closeable and so become clickable for download; uploaded ones are
     * closeable and not clickable. The tag holds the attachment id when there is one.
     */
    private fun addAttachmentChip(b: AttachmentInfoModel, isCloseable: Boolean) {
        val chip: Chip = createChip(null, b.fileName, isCloseable)
        chip.apply {
            if (!TextUtils.isEmpty(b.id)) tag = b.id
        }
        // The model keeps its chip so deleteAttachmentSuccess can remove exactly that view.
        b.chip = chip
        attachChip(chip, chipGroupAttachment, !isCloseable)
    }

    /**
     * The tag stores the raw text, which submitEvent sends and the duplicate check compares; the
     * caller must add the returned chip to attendeeChips itself.
     */
    private fun addAttendeeChip(text: String, isCloseable: Boolean): Chip {
        val chip: Chip = createChip(null, text, isCloseable)
        chip.apply {
            if (!TextUtils.isEmpty(text)) tag = text
        }
        chip.setOnCloseIconClickListener {
            removeAttendeeChip(chip, it)
        }
        chipGroupAttendees.addView(chip)
        return chip
    }

    /**
     * Each chip gets a close handler that asks the presenter to delete, but on non-closeable chips
     * the icon is hidden.
     */
    private fun attachChip(chip: Chip, chipGroup: ChipGroup, clickable: Boolean) {
        chip.setOnCloseIconClickListener {
            onAttachmentChipClose(chip, it)
        }
        if (clickable) {
            chip.setOnClickListener {
                onAttendeeChipClick(chip, it)
            }
        }
        chipGroup.addView(chip)
    }


    /**
     * Acts only once an event id exists, that is in edit mode, and passes the chip's tag, text and
     * the event id to sendAttendeeMail. The tag is cast to String, so it must have been set.
     */
    private fun onAttendeeChipClick(chip: Chip, view: View) {
        if (!TextUtils.isEmpty(eventId)) {
            val email = chip.tag as String
            val attendeeName = chip.text.toString()
            val eventMsgId = eventId!!
            sendAttendeeMail(email, attendeeName, eventMsgId)
        }
    }

    private fun onAttachmentChipClose(chip: Chip, view: View) {
        // The chip text is the description, which is the key attachmentMap uses. The chip and map
        // entry are removed only later, in deleteAttachmentSuccess.
        mPresenter.deleteAttachment(clientKey!!, attachmentMap[chip.text]!!, mSessionId!!)
    }

    /**
     * Removes from both the list and the group so submitEvent no longer sends the address.
     */
    private fun removeAttendeeChip(chip: Chip, view: View) {
        attendeeChips.remove(chip)
        chipGroupAttendees.removeView(chip)
    }

    /**
     * populateFromItem changes this switch too, and that change reaches here, keeping allDay in
     * step with a loaded event.
     */
    private fun onAllDayChanged(button: CompoundButton, isChecked: Boolean) {
        allDay = isChecked
        if (allDay) {
            textViewStartTime.visibility = View.GONE
            textViewEndTime.visibility = View.GONE
        } else {
            textViewStartTime.visibility = View.VISIBLE
            textViewEndTime.visibility = View.VISIBLE
        }
    }

    private fun onReminderToggled(button: CompoundButton, isChecked: Boolean) {
        reminderEnabled = isChecked
        if (isChecked) {
            layoutReminder.visibility = View.VISIBLE
        } else {
            layoutReminder.visibility = View.GONE
        }
    }

    /**
     * Sends the current recurrence so the repeat screen can start from it; its answer is read in
     * registerResultLaunchers.
     */
    private fun onRepeatClick(view: View) {
        val intent = Intent()
        intent.putExtra("isEditEvent", eventEditMode == 1)
        intent.putExtra("type", recurrenceType)
        intent.putExtra("until", recurrenceUntil)
        intent.putExtra("interval", recurrenceInterval)
        intent.putExtra("event_recurrence_dayofweek", recurrenceDayOfWeek)
        intent.putExtra("event_recurrence_dayofmonth", recurrenceDayOfMonth)
        intent.putExtra("event_recurrence_weekofmonth", recurrenceWeekOfMonth)
        intent.putExtra("event_recurrence_monthofyear", recurrenceMonthOfYear)
        intent.setClass(this, CalendarEventRepeatActivity::class.java)
        mEventRepeatResult.launch(intent)
    }


    private fun pickAttachment() {
        // Opens the picker at once when the permissions are already held; otherwise
        // onRequestPermissionsResult opens it after the user grants them.
        if (checkStoragePermissions(2)) {
            launchFilePicker()
        }
    }

    // Requests the storage permissions that are still missing; true when all are granted
    private fun checkStoragePermissions(requestCode: Int): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        // Android 13 and later use the three media permissions, 11 and 12 only read access, and
        // older versions read and write.
        val permissions = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            )
        } else if (sdkInt >= Build.VERSION_CODES.R && sdkInt < Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        } else {
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        }
        val missingPermissions = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission)
            }
        }
        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, missingPermissions.toTypedArray(), requestCode)
            return false
        }
        return true
    }

    private fun launchFilePicker() {
        // ACTION_GET_CONTENT for any type; a result may hold one uri in data or several in
        // clipData.
        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        mActivityResult.launch(intent)
    }

    private fun onCheckChanged(checkedItems: BooleanArray, dialog: DialogInterface, which: Int, isChecked: Boolean) {
        checkedItems[which] = isChecked
    }

    /**
     * Collects a set so each address appears once. Checked group entries are lowercased, while
     * tags of existing chips are kept as typed.
     */
    private fun onAttendeesConfirmed(
        checkedItems: BooleanArray,
        selectedEmails: MutableSet<String>,
        emails: Array<String>,
        visualAddressList: MutableList<Chip>,
        chipGroup: ChipGroup,
        activity: CalendarEventActivity,
        dialog: DialogInterface,
        id: Int
    ) {
        for (i in checkedItems.indices) {
            if (checkedItems[i]) {
                selectedEmails += emails[i].lowercase(Locale.ROOT)
            }
        }

        // Keep the added addresses by user in attendee list
        visualAddressList.forEach {
            selectedEmails.add(it.tag as String)
        }

        // Clearing and re-adding rebuilds the whole group from the set, in its insertion order:
        // checked group entries first, then the earlier chips.
        chipGroup.removeAllViews()
        visualAddressList.clear()
        for (emailAddress in selectedEmails) {
            val tempChip: Chip = activity.addAttendeeChip(emailAddress, true)
            attendeeChips.add(tempChip)
        }
    }

    private fun onDialogCancel(dialog: DialogInterface, id: Int) {
        // User cancelled the dialog
    }

    /**
     * Removes one trailing comma only; "a,," becomes "a," and an empty string is returned as it
     * is.
     */
    private fun trimTrailingComma(s: String): String {
        if (s.isEmpty()) return s
        return if (s[s.length - 1] == ',') {
            s.substring(0, s.length - 1)
        } else s
    }


    /**
     * Picks the presenter download method by API level: downloadAttachmentsQ on Android 10 and
     * later, downloadAttachments before it.
     */
    private fun sendAttendeeMail(id: String, userName: String, eventId: String) {
        val query = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "downloadAttachmentToMedia"
        else "downloadAttachment"
        when (query) {
            "downloadAttachment" -> {
                mPresenter.downloadAttachments(id, userName, eventId)
            }
            "downloadAttachmentToMedia" -> {
                mPresenter.downloadAttachmentsQ(id, userName, eventId)
            }
        }
    }

    /**
     * Fills all four labels from one instant: both days use "EEE MMMM dd" with US names and the
     * times "hh.mm aa" uppercased. The end time comes from CommonUtils.addMinutes with 30,
     * matching the 1800-second end set in setupViews.
     */
    private fun setDefaultTimes(c: Calendar) {
        val time = c.time
        val dateFormat: DateFormat = SimpleDateFormat("EEE MMMM dd", Locale.US)
        textViewStartDay.text = dateFormat.format(time)
        textViewEndDay.text = dateFormat.format(time)
        val dateFormatNew: DateFormat = SimpleDateFormat("hh.mm aa", Locale.US)
        textViewStartTime.text = dateFormatNew.format(time).uppercase(Locale.ROOT)
        val endTime = CommonUtils.addMinutes(30, time)
        textViewEndTime.text = dateFormatNew.format(endTime).uppercase(Locale.ROOT)
    }

    /**
     * Copies a loaded event into the form. Text fields are set only when non-empty, so defaults
     * stay otherwise, and the switch changes fire their listeners, which update allDay and
     * reminderEnabled.
     */
    private fun populateFromItem(item: CalendarItem) {
        // eventUid must be present, or !! throws.
        eventUid = item.eventUid!!
        if (!TextUtils.isEmpty(item.title))
            // Title uses compact and notes legacy HTML parsing, which differ in how much space
            // they put between block elements.
            editTextTitle.setText(
                HtmlCompat.fromHtml(item.title!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
            )
        if (!TextUtils.isEmpty(item.eventComments))
            editTextNotes.setText(
                HtmlCompat.fromHtml(item.eventComments!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            )
        if (!TextUtils.isEmpty(item.eventLocationDetail)) {
            editTextLocation.setText(item.eventLocationDetail)
        }

        if (!TextUtils.isEmpty(item.inviteeEmail)) {
            // Each comma-separated invitee becomes a closeable chip, as typed ones do; pieces are
            // neither trimmed nor deduplicated.
            val participantEmails = item.inviteeEmail?.split(",")
            participantEmails?.forEach {
                val tempChip = addAttendeeChip(it, true)
                attendeeChips.add(tempChip)
            }
        }

        if (!TextUtils.isEmpty(item.eventAllDay)) {
            if (item.eventAllDay == "1") {
                toggleAllDay.isChecked = true
                textViewEndTime.visibility = View.GONE
                textViewStartTime.visibility = View.GONE
            } else {
                toggleAllDay.isChecked = false
                textViewEndTime.visibility = View.VISIBLE
                textViewStartTime.visibility = View.VISIBLE
            }
        }
        if (!TextUtils.isEmpty(item.eventEpochTime)) {
            // The epoch field is a comma list whose third and fourth values are the start and end
            // in seconds; fewer than four values or non-numbers throw.
            val epochs = item.eventEpochTime!!.split(",")
            val startTimeMs = epochs[2].toLong() * 1000
            val endTimeMs = epochs[3].toLong() * 1000
            val calendar = Calendar.getInstance()

            val dateFormat: DateFormat = SimpleDateFormat("EEE MMMM dd", Locale.US)
            val timeFormat: DateFormat = SimpleDateFormat("hh.mm aa", Locale.US)

            calendar.apply {
                timeInMillis = startTimeMs
                textViewStartDay.text = dateFormat.format(time)
                textViewStartTime.text = timeFormat.format(time).uppercase(Locale.ROOT)
                timeInMillis = endTimeMs
                textViewEndDay.text = dateFormat.format(time)
                textViewEndTime.text = timeFormat.format(time).uppercase(Locale.ROOT)
            }
            // The ForEdit pair is overwritten here too, so it reflects the loaded event rather
            // than the defaults.
            mEventStartDateTime = Formatter.dateTimeFromSeconds(epochs[2].toLong())
            mEventEndDateTime = Formatter.dateTimeFromSeconds(epochs[3].toLong())
            mEventStartDateTimeForEdit = Formatter.dateTimeFromSeconds(epochs[2].toLong())
            mEventEndDateTimeForEdit = Formatter.dateTimeFromSeconds(epochs[3].toLong())

            // Reminder handling sits inside the epoch branch because the spinner position is
            // computed from the start time.
            if (item.isRemainderSet == "1") {
                toggleReminder.isChecked = true
                if (!TextUtils.isEmpty(item.remainderSetTime)) {
                    var ts = startTimeMs
                    ts /= 1000
                    val reminderTime = item.remainderSetTime!!.toInt()
                    // The reminder is due this many minutes before the start. The spinner lists
                    // 15, 30 and 45 minutes, then 1 to 12 hours; a time between two entries takes the
                    // shorter one, and a time outside the list keeps the first.
                    val minutes = (ts - reminderTime) / 60
                    // For a start at 36000 s and a reminder time of 34200 s, minutes is 30 and
                    // position 30/15-1 = 1, the 30-minute entry; a reminder 120 minutes before
                    // gives 120/60+2 = 4, the 2-hour entry.
                    val position = if (minutes < 60) minutes / 15 - 1 else minutes / 60 + 2
                    if (position in 0 until spinnerReminder.count) spinnerReminder.setSelection(position.toInt())
                }
            } else {
                toggleReminder.isChecked = false
                layoutReminder.visibility = View.GONE
            }
        }
        // applyRecurrence runs only for a recurrence value of "1"; otherwise the fields keep their
        // new-event defaults.
        if (!TextUtils.isEmpty(item.recurrence) && item.recurrence == "1") {
            applyRecurrence(item)
        }
        // Loaded attachments are shown but not added to attachmentMap; they are non-closeable and
        // clickable for download.
        if (!item.eventAttachmentSet.isNullOrEmpty()) {
            for (attachment in item.eventAttachmentSet!!) {
                val fileItemState = AttachmentInfoModel()
                fileItemState.fileName = attachment.eventAttachmentName!!
                fileItemState.fileSize = attachment.eventAttachmentSize
                fileItemState.id = attachment.eventAttachmentId
                addAttachmentChip(fileItemState, false)
            }
        }
    }

    /**
     * Maps the event's recurrence type code to a label, then copies the remaining values. A null
     * or unlisted type leaves the previous label, which still becomes recurrenceType.
     */
    private fun applyRecurrence(item: CalendarItem) {
        if (item.recurrenceEventType != null) {
            when (item.recurrenceEventType) {
                "0" -> {
                    // The day-of-week value "62" is shown as weekdays; any other weekly value
                    // shows as plain weekly.
                    if (item.recurrenceEventDayOfWeek == "62") {
                        textViewRepeat.text = resources.getString(R.string.recurrence_weekdays)
                    } else
                        textViewRepeat.text = resources.getString(R.string.recurrence_weekly)
                }
                "1" -> {
                    textViewRepeat.text = resources.getString(R.string.recurrence_yearly)
                }
                "2" -> {
                    textViewRepeat.text = resources.getString(R.string.recurrence_monthly)
                }
                "3" -> {
                    textViewRepeat.text = resources.getString(R.string.recurrence_monthly)
                }
                "5" -> {
                    textViewRepeat.text = resources.getString(R.string.recurrence_daily)
                }
                "6" -> {
                    textViewRepeat.text = resources.getString(R.string.recurrence_daily)
                }
            }
        }

        // recurrenceType becomes the displayed label, the same form the repeat screen returns.
        recurrenceType = textViewRepeat.text.toString()
        // The event repeats, so a save keeps it a series, as the repeat screen's flag would.
        recurrenceFlag = 1
        // Missing numbers become -1 and a missing until value an empty string; non-numeric values
        // throw from toInt.
        recurrenceInterval =
            if (TextUtils.isEmpty(item.recurrenceEventInterval)) -1
            else item.recurrenceEventInterval!!.toInt()
        recurrenceUntil =
            if (TextUtils.isEmpty(item.recurrenceEventUntil)) ""
            else item.recurrenceEventUntil!!

        recurrenceDayOfWeek =
            if (TextUtils.isEmpty(item.recurrenceEventDayOfWeek)) -1
            else item.recurrenceEventDayOfWeek!!.toInt()
        recurrenceDayOfMonth =
            if (TextUtils.isEmpty(item.recurrenceEventDayOfMonth)) -1
            else item.recurrenceEventDayOfMonth!!.toInt()
        recurrenceWeekOfMonth =
            if (TextUtils.isEmpty(item.recurrenceEventWeekOfMonth)) -1
            else item.recurrenceEventWeekOfMonth!!.toInt()
        recurrenceMonthOfYear =
            if (TextUtils.isEmpty(item.recurrenceEventMonthOfYear)) -1
            else item.recurrenceEventMonthOfYear!!.toInt()
    }


    /**
     * Copies the picked content into the app's attachment directory so it can be uploaded from a
     * file path, and records its name, path and size for uploadAttachment. The whole content is
     * read into memory first.
     */
    private fun copyAttachmentToCache(uri: Uri) {
        val fis: InputStream? = contentResolver.openInputStream(uri)
        // The provider's display name is reduced to its last path segment, so the file lands
        // directly in the attachment directory.
        val fileName: String = baseFileName(getFileName(uri))

        fis?.use {
            val buffer = it.readBytes()
            val cacheDirectory = DirectoryRegistry.ensureDirectory(
                getExternalFilesDir(null)!!.path + "/appmail/mail/attachment/doc/",
                true
            )
            // The extension comes from the content's MIME type. When none is known no file is
            // written, the attachment fields keep their old values, and uploadAttachment stops on
            // the null size.
            val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
            var file: File? = null
            if (type != null) {
                var fileNameTemp = fileName
                // Without a display name, the current time in milliseconds plus the extension
                // names the file. A file already there with the same name is overwritten, since
                // FileOutputStream truncates it.
                if (TextUtils.isEmpty(fileName)) {
                    fileNameTemp = Calendar.getInstance().timeInMillis.toString() + "." + type
                }
                file = File(cacheDirectory, fileNameTemp)
                file.createNewFile()
                FileOutputStream(file).use { fos -> fos.write(buffer) }
                it.close()
            }
            file?.run {
                attachmentName = name
                attachmentPath = absolutePath
                val format = DecimalFormat("##.##")
                format.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                attachmentSizeKb = format.format(length() / 1024.0)
            }
        }
    }

    /**
     * Information only; OK just dismisses.
     */
    private fun showFileTooLargeDialog() {
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogTheme)
        alertDialogBuilder
            .setTitle(R.string.file_too_large_error_title)
            .setMessage(R.string.file_too_large_error_message)
            .setCancelable(true)
            .setPositiveButton(this@CalendarEventActivity.resources.getString(R.string.title_ok), null)

        // Create the AlertDialog object
        val dialog = alertDialogBuilder.create()

        // The positive button exists only once the dialog is shown, so its click handler is set in
        // the show listener.
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Keeps only the last path segment and turns "." or ".." into an empty name, which makes
     * copyAttachmentToCache generate one.
     */
    private fun baseFileName(name: String): String {
        val base = File(name).name
        return if (base == "." || base == "..") "" else base
    }

    /**
     * Reads the display-name column from the provider; the result is an empty string when the
     * query returns null or no row.
     */
    private fun getFileName(uri: Uri): String {
        val projection: Array<String> =
            arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
        var fileNameFromContentResolver: String = ""
        contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) {
                fileNameFromContentResolver = it.getString(0)
            }
            it.close()
        }
        return fileNameFromContentResolver
    }

    /**
     * Copies the file, checks its size and starts the upload; the presenter answers with
     * setUploadCompleted or uploadFailed.
     */
    private fun uploadAttachment(uri: Uri) {
        // Cleared first so a failed copy shows up as a null size below instead of reusing the
        // previous file's values.
        attachmentSizeKb = null
        copyAttachmentToCache(uri)
        val fileSize = attachmentSizeKb?.toDouble() ?: run {
            progressBar.visibility = View.GONE
            return
        }
        // attachmentSizeKb is in kilobytes, so the limit is AppSettings.previewLength times 1024
        // KB; with previewLength 10, a 10240.5 KB file is refused and a 10240 KB file passes.
        if (fileSize > AppSettings.previewLength * 1024.0) {
            showFileTooLargeDialog()
        } else {
            try {
                val attachmentInfo = AttachmentInfoModel()
                // A random id identifies the attachment; the remaining values are passed as given.
                attachmentInfo.id = UUID.randomUUID().toString()
                attachmentInfo.attachmentType = 2
                attachmentInfo.bitmap = null
                attachmentInfo.fileName = attachmentName!!
                attachmentInfo.fileSize = attachmentSizeKb
                attachmentInfo.filepath = attachmentPath!!
                val sessionId = mSessionId!!
                // The number of attachments already uploaded is sent as this one's position.
                val position = attachmentMap.size
                val displayName = AppSettings.displayName
                mPresenter.uploadImageAttachment(
                    attachmentInfo,
                    sessionId,
                    "fl",
                    5,
                    position,
                    displayName!!,
                    userEmail!!,
                    clientKey!!
                )
            } catch (ignored: IOException) {
            }

        }
    }


    /**
     * Both handlers hide the progress bar first and act only on RESULT_OK.
     */
    private fun registerResultLaunchers() {
        mActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            progressBar.visibility = View.GONE
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    // A multi-selection arrives in clipData and each item is copied and uploaded
                    // in turn; a single pick arrives in data.
                    if (clipData != null) {
                        if (clipData!!.itemCount > 0) {
                            progressBar.visibility = View.VISIBLE
                        }
                        for (i in 0 until clipData!!.itemCount) {
                            val fileUri: Uri = clipData!!.getItemAt(i).uri
                            uploadAttachment(fileUri)
                        }
                    } else {
                        val fileUri: Uri? = data
                        progressBar.visibility = View.VISIBLE
                        uploadAttachment(fileUri!!)
                    }
                }
            }
        }

        mEventRepeatResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            progressBar.visibility = View.GONE
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    // The type and until strings must be in the result, or !! throws; missing
                    // numbers become 0. The returned type also becomes the repeat row's label.
                    recurrenceType = getStringExtra("event_recurrence_type")!!
                    recurrenceInterval = getIntExtra("event_recurrence_interval", 0)
                    recurrenceUntil = getStringExtra("event_recurrence_until")!!
                    recurrenceFlag = getIntExtra("event_recurrence_flag", 0)
                    recurrenceDayOfWeek = getIntExtra("event_recurrence_dayofweek", 0)
                    recurrenceDayOfMonth = getIntExtra("event_recurrence_dayofmonth", 0)
                    recurrenceWeekOfMonth = getIntExtra("event_recurrence_weekofmonth", 0)
                    recurrenceMonthOfYear = getIntExtra("event_recurrence_monthofyear", 0)
                    textViewRepeat.text = recurrenceType
                }
            }
        }

    }

    /**
     * SHA-256 hex of the display name plus the current milliseconds, so sessions started at
     * different milliseconds get different keys.
     */
    private fun generateClientKey(): String {
        val displayName = AppSettings.displayName!!
        return KeystoreCipher.sha256Hex(displayName + System.currentTimeMillis())
    }

    /**
     * Leaves without saving, returning the event id and the opening start.
     */
    private fun onDiscardConfirmed(di: DialogInterface, i: Int) {
        progressBar.visibility = View.VISIBLE
        finishWithResult()
    }

    private fun onDialogNeutral(di: DialogInterface, i: Int) {
    }

    /**
     * Called from the show listener because the buttons exist only after show.
     */
    private fun styleDialogButtons(dialog: AlertDialog, dia: DialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
    }

    /**
     * End labels turn red while the start is after the end, and submitEvent refuses to save in
     * that state; each label update below calls this.
     */
    private fun updateTextColors() {
        val textColor: Int
        if (mEventStartDateTime.isAfter(mEventEndDateTime)) {
            textColor = ContextCompat.getColor(this, R.color.red_text)
        } else {
            textColor = ContextCompat.getColor(this, R.color.theme_text_color)
        }
        textViewEndDay.setTextColor(textColor)
        textViewEndTime.setTextColor(textColor)
    }

    private fun updateStartDayLabel() {
        val dateFormatter = SimpleDateFormat("EEE MMMM dd", Locale.US)
        textViewStartDay.text = dateFormatter.format(mEventStartDateTime.millis)
        updateTextColors()
    }

    private fun updateStartTimeLabel() {
        textViewStartTime.text = Formatter.getTime12Format(this, mEventStartDateTime).uppercase()
        updateTextColors()
    }

    private fun updateEndDayLabel() {
        val dateFormatter = SimpleDateFormat("EEE MMMM dd", Locale.US)
        textViewEndDay.text = dateFormatter.format(mEventEndDateTime.millis)
        updateTextColors()
    }

    private fun updateEndTimeLabel() {
        textViewEndTime.text = Formatter.getTime12Format(this, mEventEndDateTime).uppercase()
        updateTextColors()
    }

    private fun refreshEndLabels() {
        updateEndDayLabel()
        updateEndTimeLabel()
    }

    /**
     * Changing the start keeps the event's length by moving the end by the same amount; changing
     * the end moves only the end. For a 10:00 to 10:30 event, a new start of 11:15 gives an end of
     * 11:45.
     */
    private fun applyTimeChange(hourOfDay: Int, minute: Int, isStart: Boolean) {
        try {
            if (isStart) {
                val endInSeconds: Long = mEventEndDateTime.seconds()
                val oldStartInSeconds: Long = mEventStartDateTime.seconds()
                val duration: Long = endInSeconds - oldStartInSeconds
                mEventStartDateTime = mEventStartDateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
                updateStartTimeLabel()
                mEventEndDateTime = mEventStartDateTime.plusSeconds(duration.toInt())
                refreshEndLabels()
            } else {
                mEventEndDateTime = mEventEndDateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
                updateEndTimeLabel()
            }
        } catch (e: Exception) {
            // On any exception from the date-time calls, for instance a local time that does not
            // exist in the zone, it retries one hour later.
            applyTimeChange(hourOfDay + 1, minute, isStart)
        }
    }

    /**
     * Same duration rule as applyTimeChange. The picker's month is 0-based and Joda's 1-based,
     * hence the +1; the pickers subtract 1 when opening.
     */
    private fun setDate(year: Int, monthOfYear: Int, dayOfMonth: Int, isStart: Boolean) {
        if (isStart) {
            val endInSeconds: Long = mEventEndDateTime.seconds()
            val oldStartInSeconds: Long = mEventStartDateTime.seconds()
            val duration: Long = endInSeconds - oldStartInSeconds
            mEventStartDateTime = mEventStartDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
            updateStartDayLabel()
            mEventEndDateTime = mEventStartDateTime.plusSeconds(duration.toInt())
            refreshEndLabels()
        } else {
            mEventEndDateTime = mEventEndDateTime.withDate(year, monthOfYear + 1, dayOfMonth)
            updateEndDayLabel()
        }
    }

    private fun onRoomButtonClick(view: View) {
        showRoomPicker()
    }

    /**
     * Names are filled by index so item positions match roomList; a room without a name shows as
     * an empty row.
     */
    private fun showRoomPicker() {
        val alertDialogBuilder = AlertDialog.Builder(this@CalendarEventActivity)
        alertDialogBuilder.setTitle("Choose a Room")
        val roomNames = Array(roomList.size) { "" }
        var i = 0
        roomList.forEach {
            if (!it.roomName.isNullOrEmpty()) {
                roomNames[i] = it.roomName!!
            }
            i++
        }
        alertDialogBuilder.setItems(roomNames) { dialog, item ->
            onRoomSelected(dialog, item)
        }
        alertDialogBuilder.create().show()
    }

    /**
     * Puts a meeting link built from the room id into location and notes, replacing what was
     * there; a room without an id changes nothing.
     */
    private fun onRoomSelected(dialog: DialogInterface, item: Int) {
        selectedRoom = roomList[item]
        selectedRoom?.roomId?.let {
            editTextLocation.setText("https://conference.meetings.example/${selectedRoom!!.roomId}")
            editTextNotes.setText(
                String.format(
                    this.resources.getString(R.string.room_notes),
                    "https://conference.meetings.example/${selectedRoom!!.roomId}", selectedRoom!!.roomId
                )
            )
        }
    }

    /**
     * Validates, derives the reminder, calendar, confidentiality and attendee values, and sends
     * everything to presenter.addEvent. On a validation failure it hides the progress bar itself.
     */
    private fun submitEvent() {
        if (mEventStartDateTime.isAfter(mEventEndDateTime)) {
            Toast.makeText(this, getString(R.string.end_before_start), Toast.LENGTH_SHORT).show()
            progressBar.visibility = View.GONE
            return
        }
        if (TextUtils.isEmpty(editTextTitle.text.toString())) {
            Toast.makeText(this, getString(R.string.title_event_blank_warning), Toast.LENGTH_SHORT).show()
            progressBar.visibility = View.GONE
            return
        }
        // The reminder text is split on spaces and its first word taken as the number: text
        // containing "mins" gives "n:m", text containing "hour" gives "n:h", which wins over mins,
        // and anything else an empty value. The string resources must therefore keep the number
        // first.
        val reminder = spinnerReminder.selectedItem as String
        val tokens = reminder.split(" ")
        val isMins = reminder.contains("mins")
        val minutesReminder = if (isMins) tokens[0] + ":m" else ""
        val reminderTime =
            if (reminder.contains("hours") || reminder.contains("hour")) tokens[0] + ":h" else minutesReminder

        var shareCalUserEmail = ""
        val calUser: String
        // The spinner has an item only once onGetSharedWithMe has filled it. With a selection, the
        // owner's address is found by display name and My Calendar finds none, sending an empty
        // address; without one, a shared calendar uses the intent's address with an empty name,
        // and otherwise My Calendar is sent.
        if (spinnerCalendarUser.selectedItem != null) {
            calUser = spinnerCalendarUser.selectedItem as String
            val sharedCalendarUser = calendarUsers.find { it.displayName == calUser }
            if (sharedCalendarUser != null) {
                shareCalUserEmail = sharedCalendarUser.sharedBy
            }
        } else if (isSharedCalendar) {
            shareCalUserEmail = sharedCalendarEmail!!
            calUser = ""
        } else {
            calUser = "My Calendar"
        }
        val saveMode = if (eventEditMode != 1) false else true
        // Both checkboxes are sent as on or off whether or not their layout is visible.
        var confidential = if (checkboxTitle.isChecked) "on" else "off"
        var confidentialDetail = if (checkboxDesc.isChecked) "on" else "off"
        val attendeeEmails = mutableListOf<String>()
        // Chip tags are joined as "a,b," and the final comma trimmed; no attendees give an empty
        // string.
        attendeeChips.forEach {
            attendeeEmails.add("${it.tag as String},")
        }
        var emails = ""
        attendeeEmails.forEach {
            emails += it
        }
        var action = "add"

        emails = trimTrailingComma(emails)


        if (saveMode) {
            action = "edit"
        }

        // Edit mode sends action edit with the loaded eventUid; a new event sends add.
        mPresenter.addEvent(
            action,
            eventUid,
            shareCalUserEmail,
            calUser,
            confidential,
            confidentialDetail,
            clientKey!!,
            editTextTitle.text.toString(),
            emails,
            editTextLocation.text.toString(),
            if (allDay) 1 else 0,
            if (reminderEnabled) 1 else 0,
            reminderTime,
            editTextNotes.text.toString(),
            recurrenceUntil,
            recurrenceFlag,
            recurrenceType,
            recurrenceInterval,
            recurrenceDayOfWeek,
            recurrenceDayOfMonth,
            recurrenceWeekOfMonth,
            recurrenceMonthOfYear,
            mEventStartDateTime,
            mEventEndDateTime
        )
    }

    /**
     * Opens on the current start date, converted to the picker's 0-based month, with the first
     * weekday taken from the calendar setting.
     */
    private fun pickStartDate() {
        hideKeyboard()
        config.primaryColor.getContrastColor()
        val datePicker = DatePickerDialog(
            this,
            R.style.DateTimePickerTheme,
            startDateSetListener,
            mEventStartDateTime.year,
            mEventStartDateTime.monthOfYear - 1,
            mEventStartDateTime.dayOfMonth
        )
        datePicker.datePicker.firstDayOfWeek =
            if (config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
        datePicker.show()
    }

    /**
     * The final false puts the picker in 12-hour mode, matching the labels.
     */
    private fun pickStartTime() {
        hideKeyboard()
        TimePickerDialog(
            this,
            R.style.DateTimePickerTheme,
            startTimeSetListener,
            mEventStartDateTime.hourOfDay,
            mEventStartDateTime.minuteOfHour,
            false
        ).show()
    }

    private fun pickEndDate() {
        hideKeyboard()
        val datePicker = DatePickerDialog(
            this,
            R.style.DateTimePickerTheme,
            endDateSetListener,
            mEventEndDateTime.year,
            mEventEndDateTime.monthOfYear - 1,
            mEventEndDateTime.dayOfMonth
        )
        datePicker.datePicker.firstDayOfWeek =
            if (config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
        datePicker.show()
    }

    private fun pickEndTime() {
        hideKeyboard()
        TimePickerDialog(
            this,
            R.style.DateTimePickerTheme,
            endTimeSetListener,
            mEventEndDateTime.hourOfDay,
            mEventEndDateTime.minuteOfHour,
            false
        ).show()
    }

    private fun onStartDateClick(view: View) {
        pickStartDate()
    }

    private fun onStartTimeClick(view: View) {
        pickStartTime()
    }

    private fun onEndDateClick(view: View) {
        pickEndDate()
    }

    private fun onEndTimeClick(view: View) {
        pickEndTime()
    }

    private fun onStartDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        setDate(year, monthOfYear, dayOfMonth, true)
    }

    private fun onStartTimeSet(hourOfDay: Int, minute: Int) {
        applyTimeChange(hourOfDay, minute, true)
    }

    private fun onEndDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        setDate(year, monthOfYear, dayOfMonth, false)
    }

    private fun onEndTimeSet(hourOfDay: Int, minute: Int) {
        applyTimeChange(hourOfDay, minute, false)
    }

    /**
     * OK leaves without saving through onDiscardConfirmed; the neutral button only closes the
     * dialog.
     */
    private fun showDiscardChangesDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        alertDialogBuilder.setMessage(resources.getString(R.string.discard_changes_message))
        alertDialogBuilder.setPositiveButton(
            R.string.title_ok
        ) { di, i -> onDiscardConfirmed(di, i) }
        alertDialogBuilder.setNeutralButton(
            R.string.title_cancel
        ) { di, i -> onDialogNeutral(di, i) }
        val dialog: AlertDialog = alertDialogBuilder.create()

        dialog.setOnShowListener {
            styleDialogButtons(dialog, it)
        }

        dialog.show()
    }

    /**
     * Returns the event id and the start the screen opened with, so the caller can return to the
     * unchanged event.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("EVENT_ID", eventId)
        // The opening start in epoch seconds as text, not the start the pickers may have changed.
        intent.putExtra("EVENT_START_DAY", mEventStartDateTimeForEdit.seconds().toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
