/*
 * Lets the user edit an event's repeat rule and sends the result back to the calling screen.
 * setupViews reads the current rule from intent extras, fills a spinner of repeat kinds, and
 * pre-selects the stored kind. Each spinner choice shows or hides the interval, end-date, weekday
 * and relative-date sections. The weekday dialog stores the picked days as a bitmask in dayOfWeek,
 * and the date pickers write the end date into textViewDays. When Done is tapped,
 * onOptionsItemSelected packs these values into result extras and finishes the activity.
 */
package com.jallenor.entmail.and.ui.calendar.view

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.utils.extensions.isNumeric
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.getDialogTheme
import com.simplemobiletools.commons.extensions.hideKeyboard
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as MaterialDatePickerDialog

/**
 * Implements the material picker's listener through onDateSet, while showDatePicker uses the
 * platform DatePickerDialog through onDateSetListener; both write the same end-date text.
 */
class CalendarEventRepeatActivity : BaseDrawerActivity(),
    MaterialDatePickerDialog.OnDateSetListener {

    /**
     * True only until the spinner's first selection callback, so the values loaded from the intent
     * survive that first callback instead of being cleared.
     */
    private var isEditEvent: Boolean = false
    private var type: String = ""
    private var until: String = ""
    private var interval: Int = 0
    /**
     * Weekday bitmask with bit i for day i, e.g. 62 for Monday to Friday; read from the intent,
     * rebuilt by the day dialog, and returned on Done.
     */
    private var dayOfWeek: Int = 0
    private var dayOfMonth: Int = 0
    private var weekOfMonth: Int = 0
    private var monthOfYear: Int = 0
    private var appTheme: Int = 0

    private val recursDayLayout: ConstraintLayout by lazy {
        findViewById(R.id.recursDayLayout)
    }
    private val recursDateLayout: ConstraintLayout by lazy {
        findViewById(R.id.recursDateLayout)
    }
    private val textViewDaySelector: TextView by lazy {
        findViewById(R.id.textViewDaySelector)
    }
    private val textViewDaySelectorLabel: TextView by lazy {
        findViewById(R.id.textViewDaySelectorLabel)
    }
    private val textViewDays: TextView by lazy {
        findViewById(R.id.textViewDays)
    }
    private val textInputEditTextRecurs: EditText by lazy {
        findViewById(R.id.textInputEditTextRecurs)
    }
    private val recursIntervalLayout: ConstraintLayout by lazy {
        findViewById(R.id.recursIntervalLayout)
    }
    private val recursRelativeDateLayout: ConstraintLayout by lazy {
        findViewById(R.id.recursRelativeDateLayout)
    }
    private val spinnerRepeat: AppCompatSpinner by lazy {
        findViewById(R.id.spinnerRepeat)
    }

    /**
     * Seven ticks, Sunday first, indexed like the day dialog items and the bits of dayOfWeek;
     * shared with the dialog, which edits it in place.
     */
    private lateinit var selectedDays: BooleanArray
    /**
     * Short names of the ticked days, rebuilt on each OK in the day dialog and joined into the
     * selector label.
     */
    private val selectedDayNames = mutableListOf<String>()
    override fun getLayoutResId(): Int? {
        return R.layout.activity_calendar_repeat;
    }

    override fun shouldHideActionBar(): Boolean {
        return true
    }
    /**
     * Locks the drawer as a side effect before reporting that there is none.
     */
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer();
        return false
    }

    override fun setupToolbar() {

    }

    /**
     * Intent keys read here are the same keys returned on Done, so a rule can be edited
     * repeatedly.
     */
    override fun setupViews() {
        setupNavigation(null);
        isEditEvent = intent.getBooleanExtra("isEditEvent", false)
        // The caller must supply the "type" and "until" extras; the !! throws when either is
        // absent.
        type = intent.getStringExtra("type")!!
        until = intent.getStringExtra("until")!!
        interval = intent.getIntExtra("interval", 0)
        // -1 marks an absent value; getSetBitIndices returns no days for -1.
        dayOfWeek = intent.getIntExtra("event_recurrence_dayofweek", -1)
        dayOfMonth = intent.getIntExtra("event_recurrence_dayofmonth", -1)
        weekOfMonth = intent.getIntExtra("event_recurrence_weekofmonth", -1)
        monthOfYear = intent.getIntExtra("event_recurrence_monthofyear", -1)
        selectedDays = booleanArrayOf(false, false, false, false, false, false, false)
        // The order matters: indices 0 to 5 are the positions used by setSelection in the edit
        // branch below, and "type" is matched against these localized strings.
        val items = arrayOf(getResources().getString(R.string.repeat_never), getResources().getString(R.string.repeat_daily), getResources().getString(R.string.repeat_weekdays), getResources().getString(R.string.repeat_weekly), getResources().getString(R.string.repeat_monthly), getResources().getString(R.string.repeat_yearly))
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, items)
        spinnerRepeat.adapter = adapter
        this.spinnerRepeat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                // Any selection other than the first one in edit mode wipes the interval, day and
                // end-date fields, so switching kinds starts from placeholders.
                if (!isEditEvent) {
                    clearRecurrence()
                }
                if (isEditEvent) {
                    isEditEvent = false
                }
                // Cases are chosen by comparing the display string, so a type that matches no
                // string leaves the visibility unchanged.
                val selectedItem = parent!!.getItemAtPosition(position)
                if (selectedItem == getResources().getString(R.string.repeat_never)) {
                    recursIntervalLayout.visibility = View.GONE
                    recursDateLayout.visibility = View.GONE
                    recursDayLayout.visibility = View.GONE
                    recursRelativeDateLayout.visibility = View.GONE
                } else {

                    if (selectedItem == getResources().getString(R.string.repeat_daily)) {
                        recursIntervalLayout.visibility = View.GONE
                        recursDateLayout.visibility = View.VISIBLE
                        recursDayLayout.visibility = View.GONE
                        textViewDaySelectorLabel.text =
                            getResources().getString(R.string.repeat_day_label)
                        recursRelativeDateLayout.visibility = View.GONE
                    } else if (selectedItem == getResources().getString(R.string.repeat_weekdays)) {
                        recursIntervalLayout.visibility = View.GONE
                        recursDateLayout.visibility = View.VISIBLE
                        recursDayLayout.visibility = View.GONE
                        recursRelativeDateLayout.visibility = View.GONE
                    } else if (selectedItem == getResources().getString(R.string.repeat_weekly)) {
                        recursIntervalLayout.visibility = View.VISIBLE
                        recursDateLayout.visibility = View.VISIBLE
                        recursDayLayout.visibility = View.VISIBLE
                        textViewDaySelectorLabel.text =
                            getResources().getString(R.string.repeat_day_label_repeat)
                        recursRelativeDateLayout.visibility = View.GONE
                    } else if (selectedItem == getResources().getString(R.string.repeat_monthly)) {
                        recursIntervalLayout.visibility = View.VISIBLE
                        recursDateLayout.visibility = View.VISIBLE
                        recursDayLayout.visibility = View.GONE
                        textViewDaySelectorLabel.text =
                            getResources().getString(R.string.repeat_on)
                        recursRelativeDateLayout.visibility = View.VISIBLE
                    } else if (selectedItem == getResources().getString(R.string.repeat_yearly)) {
                        recursIntervalLayout.visibility = View.GONE
                        recursDateLayout.visibility = View.VISIBLE
                        recursDayLayout.visibility = View.GONE
                        recursRelativeDateLayout.visibility = View.VISIBLE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Finds the stored type's position by string equality; an unknown type leaves the spinner
        // at position 0.
        if (!TextUtils.isEmpty(type) && type != getResources().getString(R.string.repeat_never)) {
            var valueIndex = -1
            for (i in 0 until items.size - 0) {
                val value = items.get(i)
                if (value.equals(type)) {
                    valueIndex = i
                    break
                }
            }
            if (valueIndex >= 0) {
                spinnerRepeat.setSelection(valueIndex)
            }
        }
        // A raw until value shows as-is here; in edit mode showUntil later replaces a numeric
        // value with a formatted date.
        if (!TextUtils.isEmpty(until)) {
            textViewDays.text = until
        }
        // An interval of 0 shows as "0" unless the first selection callback clears it.
        textInputEditTextRecurs.setText(interval.toString())

        textViewDays.setOnClickListener {
            showDatePicker()
        }

        textViewDaySelector.setOnClickListener {
            showRepeatDaysDialog()
        }
        // Selects the kind again by fixed index and, for weekly, restores the day ticks from the
        // dayOfWeek bitmask. The selector label is not rewritten here.
        if (isEditEvent) {
            if (type == getResources().getString(R.string.repeat_never)) {
                spinnerRepeat.setSelection(0)
            } else if (type == getResources().getString(R.string.repeat_daily)) {
                spinnerRepeat.setSelection(1)
                showUntil(until)
            } else if (type == getResources().getString(R.string.repeat_weekdays)) {
                spinnerRepeat.setSelection(2)
                showUntil(until)
            } else if (type == getResources().getString(R.string.repeat_weekly)) {
                spinnerRepeat.setSelection(3)
                showUntil(until)
                textInputEditTextRecurs.setText(interval.toString())
                // For example, 62 gives indices 1 to 5, ticking Monday to Friday in selectedDays.
                val setBitIndices = getSetBitIndices(dayOfWeek)
                for (bitNo in setBitIndices) {
                    selectedDays[bitNo] = true
                }
            } else if (type == getResources().getString(R.string.repeat_monthly)) {
                spinnerRepeat.setSelection(4)
                showUntil(until)
                textInputEditTextRecurs.setText(interval.toString())
            } else if (type == getResources().getString(R.string.repeat_yearly)) {
                spinnerRepeat.setSelection(5)
                showUntil(until)
            }
        }
    }

    /**
     * Keeps the dialog theme in appTheme after the base setup runs.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        appTheme = getDialogTheme()
    }
    /**
     * Receives the platform picker's zero-based month and passes it on unchanged to setDateText.
     */
    private val onDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            setDateText(year, month, dayOfMonth)
        }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        // The shared Done menu also carries a filter item, which is hidden on this screen.
        menu?.findItem(R.id.action_filter)?.isVisible = false
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                val intent = Intent()
                // Weekdays is saved as a daily rule with interval 1 and mask 62, so receivers only
                // see the kinds daily through yearly.
                if (spinnerRepeat.selectedItem as String == getResources().getString(R.string.repeat_weekdays)) {
                    // Monday to Friday, with Sunday as bit 0
                    dayOfWeek = 62
                    intent.putExtra(
                        "event_recurrence_type",
                        getResources().getString(R.string.repeat_daily)
                    )
                    intent.putExtra("event_recurrence_interval", 1)
                } else {
                    intent.putExtra(
                        "event_recurrence_type",
                        spinnerRepeat.selectedItem as String
                    )
                    // An empty interval field adds no interval extra at all. A non-empty field is
                    // parsed as an Int.
                    if (!TextUtils.isEmpty(textInputEditTextRecurs.text)) {
                        intent.putExtra(
                            "event_recurrence_interval",
                            textInputEditTextRecurs.text.toString().toInt()
                        )
                    }
                }
                // The pick_day placeholder means no end date was chosen, so an empty string is
                // sent instead.
                intent.putExtra(
                    "event_recurrence_until",
                    if (textViewDays.text != getResources().getString(R.string.pick_day)) textViewDays.text else ""
                )
                // Flag 0 means no recurrence, 1 means some recurrence.
                if ((spinnerRepeat.selectedItem as String) == getResources().getString(R.string.repeat_never)) {
                    intent.putExtra("event_recurrence_flag", 0)
                } else {
                    intent.putExtra("event_recurrence_flag", 1)
                }
                // dayOfWeek is sent for every kind: the intent value, the dialog mask, or 62 for
                // weekdays.
                intent.putExtra("event_recurrence_dayofweek", dayOfWeek)
                // The month-related fields are always returned as 0, whatever the intent supplied.
                intent.putExtra("event_recurrence_dayofmonth", 0)
                intent.putExtra("event_recurrence_weekofmonth", 0)
                intent.putExtra("event_recurrence_monthofyear", 0)
                setResult(RESULT_OK, intent)
                finish()
                true
            }
            else -> false
        }
    }

    override fun setupNavigationMenu() {

    }

    override fun populateNavItems(dynamicList: List<*>) {

    }

    /**
     * Formats the material picker's date the same way setDateText does; the month is zero-based,
     * as Calendar.MONTH expects.
     */
    override fun onDateSet(
        view: MaterialDatePickerDialog?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = dayOfMonth
        val date = cal.time
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        textViewDays.text = simpleDateFormat.format(date).toString()
    }

    /**
     * Restores the placeholders; the Done handler later turns the pick_day text into an empty
     * until value.
     */
    private fun clearRecurrence() {
        textInputEditTextRecurs.setText("")
        textViewDaySelector.text = resources.getString(R.string.pick_days)
        textViewDays.text = resources.getString(R.string.pick_day)
    }

    /**
     * Sets year, month and day on a Calendar for the current time and renders it as dd-MM-yyyy.
     * Locale.US keeps the digits ASCII.
     */
    private fun setDateText(year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = dayOfMonth
        val date = cal.time
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        textViewDays.text = simpleDateFormat.format(date).toString()
    }

    private fun showRepeatDaysDialog() {
        val items = arrayOf<CharSequence>(
            resources.getString(R.string.sunday),
            resources.getString(R.string.monday),
            resources.getString(R.string.tuesday),
            resources.getString(R.string.wednesday),
            resources.getString(R.string.thursday),
            resources.getString(R.string.friday),
            resources.getString(R.string.saturday)
        )

        // The dialog shows the current ticks from selectedDays and updates that array on each tap.
        // Cancel keeps those edits in the array but leaves dayOfWeek and the label unchanged.
        AlertDialog.Builder(
            this,
            androidx.appcompat.R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert
        )
            .setMultiChoiceItems(items, selectedDays) { dialog, which, isChecked ->
                selectedDays[which] = isChecked
            }
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                // Bit i of dayOfWeek marks day i, starting with Sunday
                selectedDayNames.clear()
                dayOfWeek = 0
                for (i in selectedDays.indices) {
                    if (selectedDays[i]) {
                        // Adds 2^i for each ticked day, e.g. Monday and Wednesday give 2 + 8 = 10.
                        dayOfWeek = dayOfWeek  + Math.pow(2.0, i.toDouble()).toInt()
                        when (i) {
                            0 -> selectedDayNames.add(resources.getString(R.string.day_sun))
                            1 -> selectedDayNames.add(resources.getString(R.string.day_mon))
                            2 -> selectedDayNames.add(resources.getString(R.string.day_tue))
                            3 -> selectedDayNames.add(resources.getString(R.string.day_wed))
                            4 -> selectedDayNames.add(resources.getString(R.string.day_thu))
                            5 -> selectedDayNames.add(resources.getString(R.string.day_fri))
                            6 -> selectedDayNames.add(resources.getString(R.string.day_sat))
                        }
                    }
                }
                // Joins the names with commas and then drops the last comma, e.g. "Mon,Wed,".
                var allDays = ""
                for(dayName in selectedDayNames){
                    allDays +=  dayName + ","
                }
                // With no day ticked the mask becomes 0 and the label returns to its placeholder.
                if(!TextUtils.isEmpty(allDays)){
                    allDays = allDays.substring(0, allDays.length - 1)
                    textViewDaySelector.text = allDays
                } else {
                    textViewDaySelector.text = resources.getString(R.string.pick_days)
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
            }
            .show()
    }

    /**
     * Scans from the lowest bit upward, returning the positions of the 1 bits, e.g. 10 (binary
     * 1010) gives [1, 3]. Zero or negative input ends the loop at once and returns an empty list.
     */
    private fun getSetBitIndices(byteValue: Int): List<Int> {
        val setBitIndices = mutableListOf<Int>()
        var value = byteValue
        var bitPosition = 0
        while (value > 0) {
            if (value and 1 == 1) {
                setBitIndices.add(bitPosition)
            }
            bitPosition++
            value = value shr 1
        }
        return setBitIndices
    }
    /**
     * Opens the platform picker on today's date with the listener onDateSetListener.
     */
    private fun showDatePicker() {
        hideKeyboard()
        config.textColor.getContrastColor()
        val cal: Calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            this, R.style.DatePickerDialogTheme, onDateSetListener,
            cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH]
        )
        // Follows the app's week-start setting so the calendar grid matches the rest of the app.
        datePicker.datePicker.firstDayOfWeek = if (!config.isSundayFirst) Calendar.MONDAY else Calendar.SUNDAY
        datePicker.show()
    }

    /**
     * Empty input leaves textViewDays as it is. Any other non-numeric text is shown verbatim.
     */
    private fun showUntil(until: String) {
        if (TextUtils.isEmpty(until)) {
            return
        }
        // A numeric value is a timestamp in seconds
        if (until.isNumeric()) {
            val cal = Calendar.getInstance()
            // Seconds are converted to milliseconds, e.g. "90" becomes 90000.
            cal.timeInMillis = until.toLong() * 1000
            val date = cal.time
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            textViewDays.text = simpleDateFormat.format(date).toString()
        } else {
            textViewDays.text = until
        }
    }
}
