/*
 * Shows a calendar event's details in a dialog built from the fragment arguments and sends the
 * user's delete, edit and attachment actions elsewhere. onCreateDialog reads the arguments, fills
 * the inflated layout and adds one clickable line per attachment. It wires the delete and edit
 * buttons inside the show listener. For recurring events, both actions first pass through
 * openAlertDialog, which asks whether to act on this occurrence or the whole series. Edits end in
 * openCalendarEventActivity, which launches through the hosting MainCalendarActivity's result
 * launcher. Deletes go to the OnDescriptionDialogOptionListener. The shared-calendar fields are
 * filled in onCreateDialog and read later when the edit intent is built, so that order matters.
 */
package com.jallenor.entmail.and.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarEventAttachmentItem
import com.jallenor.entmail.and.ui.calendar.simple_calendar.activities.MainCalendarActivity
import com.jallenor.entmail.and.ui.calendar.view.CalendarEventActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The no-argument constructor lets the framework recreate the fragment, but then mListener stays
 * null unless something sets it again.
 */
class CustomDialogFragment() :
    DialogFragment() {

    /**
     * Receives delete requests. Every call uses ?., so a null listener makes delete a silent
     * no-op.
     */
    var mListener: OnDescriptionDialogOptionListener? = null
    /**
     * These three shared-calendar values are copied from the arguments in onCreateDialog and
     * forwarded as extras when an edit screen is opened.
     */
    var mIsFromSharedCalendar: Boolean = false
    var mSharedCalendarPermission: String? = ""
    var mSharedCalendarEmail: String? = ""
    /**
     * Set in onCreateDialog. openCalendarEventActivity builds the intent with it and casts it to
     * MainCalendarActivity.
     */
    var mContext: Context? = null

    constructor(listener: OnDescriptionDialogOptionListener) : this() {
        mListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, to affect the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    // Builds the event details dialog from the fragment arguments
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mContext = context
        // The arguments!! calls throw if the fragment was created without arguments. title and
        // note are also force-unwrapped below, so those keys must be present.
        val title = arguments!!.getString("title")
        val location = arguments!!.getString("location")
        val organizer = arguments!!.getString("organizer")
        val invitee = arguments!!.getString("invitee")
        val note = arguments!!.getString("note")
        val reminder = arguments!!.getString("reminder")
        val interval = arguments!!.getString("interval")
        // getInt returns 0 for a missing key, so an absent flag reads as not organizer or not
        // recurring.
        val isOrganizer = arguments!!.getInt("isOrganizer")
        val isRecurrence = arguments!!.getInt("isRecurrence")
        val eventId = arguments!!.getString("event_id")
        val startDate = arguments!!.getString("start_date")

        // Attachment details
        val hasAttachment: Boolean = arguments?.getBoolean("hasAttachment", false) ?: false
        // On Android 13 and later the typed overload is used; older versions fall back to the
        // deprecated untyped call. Either way the result is null when the key is missing.
        val attachments: MutableList<CalendarEventAttachmentItem>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList(
                    "attachmentList",
                    CalendarEventAttachmentItem::class.java
                )?.toMutableList()
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelableArrayList<CalendarEventAttachmentItem>("attachmentList")
            }


        // A missing key gives false for the flag and null for the two strings.
        mIsFromSharedCalendar = arguments!!.getBoolean("IS_SHARED_CALENDAR")
        mSharedCalendarEmail = arguments!!.getString("SHARED_CALENDAR_EMAIL")
        mSharedCalendarPermission = arguments!!.getString("SHARE_CALENDAR_PERMISSION")

        // The dialog can only be built while attached to an activity; otherwise an
        // IllegalStateException is thrown.
        return activity?.let {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(it)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater

            // The layout is inflated with a null root because the AlertDialog supplies the parent
            // through setView.
            val dialogView = inflater.inflate(R.layout.fragment_dialog, null)

            (dialogView.findViewById(R.id.textView_title_desc) as TextView).text =
                HtmlCompat.fromHtml(title!!, HtmlCompat.FROM_HTML_MODE_COMPACT)

            (dialogView.findViewById(R.id.textView_location_desc) as TextView).text = location

            (dialogView.findViewById(R.id.textView_org_desc) as TextView).text = organizer

            (dialogView.findViewById(R.id.textView_invite_desc) as TextView).text = invitee

            (dialogView.findViewById(R.id.textView_note_desc) as TextView).text =
                HtmlCompat.fromHtml(note!!, HtmlCompat.FROM_HTML_MODE_COMPACT)

            (dialogView.findViewById(R.id.textView_reminder_desc) as TextView).text = reminder

            (dialogView.findViewById(R.id.textView_time_desc) as TextView).text = interval

            /*Attachment logic*/
            val attachmentLayout: LinearLayout = dialogView.findViewById(R.id.attachment_layout)

            // Attachment rows appear only when the flag is true and the list is non-empty.
            if (hasAttachment) {
                // Attachments exist
                if (!attachments.isNullOrEmpty()) {
                    for (attachmentItem in attachments) {
                        val textView = TextView(requireContext()).apply {
                            // For a name of a.pdf and a size of 12, this renders an underlined
                            // a.pdf followed by (12 KB).
                            text = HtmlCompat.fromHtml(
                                "<u> ${attachmentItem.eventAttachmentName} </u> (${attachmentItem.eventAttachmentSize} KB)",
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )

                            setTextColor(Color.WHITE)
                            // The tag keeps the attachment id. The click handler casts it to
                            // String and passes it as originalFilename.
                            tag = attachmentItem.eventAttachmentId
                            // Enable clicks
                            setOnClickListener {
                                // A click does nothing when the attachment name or the event id is
                                // null.
                                attachmentItem.eventAttachmentName?.let { fileName ->
                                    tag?.let { originFileName ->
                                        if (eventId != null) {
                                            downloadCalendarAttachments(
                                                fileName,
                                                originFileName as String,
                                                eventId
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        attachmentLayout.addView(textView)
                    }
                }
            }

            builder.setView(dialogView)
            // Add action buttons
            if (!mIsFromSharedCalendar || mSharedCalendarPermission == "Read,Write") {
                // No listener is given here. The real handler is attached in the show listener,
                // which replaces the default click handling so the action runs before dismissing.
                builder.setPositiveButton(R.string.delete, null)
            }
            // OK simply cancels the dialog.
            builder.setNegativeButton(R.string.ok) { _, _ ->
                dialog!!.cancel()
            }

            // Edit needs the Read,Write permission on a shared calendar, or organizer status on
            // the user's own calendar.
            if (mIsFromSharedCalendar) {
                if (mSharedCalendarPermission == "Read,Write") {
                    builder.setNeutralButton(R.string.edit, null)
                }
            } else {
                if (isOrganizer == 1) {
                    builder.setNeutralButton(R.string.edit, null)
                }
            }
            val dialog = builder.create()

            // getButton only returns the created buttons once the dialog is showing, so the
            // handlers are attached here.
            dialog.setOnShowListener {
                val deleteButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                deleteButton.setOnClickListener {
                    // A recurring event needs the occurrence or series choice before deleting.
                    // Otherwise the listener is called directly.
                    if (isRecurrence == 1) {

                        openAlertDialog(eventId!!, isRecurrence, startDate!!, true)

                    } else {
                        mListener?.onEventDeleteClick(eventId!!, startDate!!)
                    }

                    // The confirmation is a separate dialog built from the fragment context, so it
                    // is shown before this one is dismissed.
                    dialog.dismiss()
                }
                val editButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                editButton.setOnClickListener {
                    if (isRecurrence == 1) {
                        openAlertDialog(eventId!!, isRecurrence, startDate!!, false)
                    } else {
                        // The 0 marks the edit as not applying to the entire series.
                        openCalendarEventActivity(eventId!!, isRecurrence, startDate!!, 0)
                    }
                    // After clicking the dismiss the alert dialog
                    dialog.dismiss()
                }
            }
            dialog
        } ?: throw IllegalStateException("Activity cannot be null")


    }

    /**
     * Downloads a calendar event attachment through the activity's presenter
     */
    private fun downloadCalendarAttachments(
        fileName: String, originalFilename: String, eventId: String,
    ) {
        // The host activity must be a MainCalendarActivity, or the cast throws.
        val calendarEventPresenter =
            (requireActivity() as MainCalendarActivity).mCalendarEventPresenter


        // Android 10 and later use the presenter's separate Q download path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            calendarEventPresenter.downloadAttachmentsQ(originalFilename, fileName, eventId)
        } else {
            calendarEventPresenter.downloadAttachments(originalFilename, fileName, eventId)
        }
    }

    /**
     * Shows a non-cancelable choice among Cancel, Entire series and This one only. The same dialog
     * serves both edit and delete, selected by isDelete.
     */
    private fun openAlertDialog(
        eventId: String,
        isRecurrence: Int,
        startDate: String,
        isDelete: Boolean
    ) {
        val alert = AlertDialog.Builder(requireContext())
        // With setCancelable false, back presses and outside taps are ignored, so only the Cancel
        // button closes the dialog without acting.
        alert.setTitle(R.string.edit_recurring_event).setMessage(R.string.edit_recurring_event_Desc)
            .setCancelable(false).setPositiveButton(R.string.cancel) { _, _ ->
            }.setNeutralButton(R.string.entire_series, null)
            .setNegativeButton(R.string.this_one_only, null)

        val alertDialog = alert.create()

        // Custom handlers are attached after showing, for the same reason as in onCreateDialog.
        alertDialog.setOnShowListener {
            val btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            btnNegative.setOnClickListener {

                // This one only opens the editor with isEntireSeries set to 0.
                if (!isDelete) {
                    openCalendarEventActivity(eventId, isRecurrence, startDate, 0)
                } else {
                    mListener?.onEventDeleteClick(eventId, startDate)
                }
                alertDialog.dismiss()
            }
            val btnNeutral = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            btnNeutral.setOnClickListener {

                // Entire series opens the editor with isEntireSeries set to 1.
                if (!isDelete) {
                    openCalendarEventActivity(eventId, isRecurrence, startDate, 1)
                } else {
                    mListener?.onEventDeleteClick(eventId, startDate)
                }
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }
    /**
     * Opens the event editor for an existing event and returns its result through the host's
     * mNewEventEditResult launcher.
     */
    private fun openCalendarEventActivity(
        eventId: String,
        isRecurrence: Int,
        startDate: String,
        isEntireSeries: Int
    ) {

        // mContext must still be the attached MainCalendarActivity, since it is cast to that type
        // below.
        val newEventIntent = Intent(mContext, CalendarEventActivity::class.java)
        val c = Calendar.getInstance()
        // startDate is taken as seconds, so 90 becomes 90000 ms. A non-numeric string throws
        // NumberFormatException.
        c.timeInMillis = startDate.toLong() * 1000L

        // Locale.US keeps the digits ASCII. The device's default time zone is used for the
        // conversion.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val formatDate = dateFormat.format(c.time)
        newEventIntent.putExtra("SHARED_CALENDAR_EMAIL", mSharedCalendarEmail)
        newEventIntent.putExtra("SHARE_CALENDAR_PERMISSION", mSharedCalendarPermission)
        newEventIntent.putExtra("IS_SHARED_CALENDAR", mIsFromSharedCalendar)
        // EVENT_EDIT set to 1 tells the editor it is changing an existing event rather than
        // creating one.
        newEventIntent.putExtra("EVENT_EDIT", 1)
        newEventIntent.putExtra("EVENT_ID", eventId)
        newEventIntent.putExtra("EVENT_START_DAY", formatDate)
        newEventIntent.putExtra("EVENT_IS_RECURRING", isRecurrence)
        newEventIntent.putExtra("EVENT_ENTIRE_SERIES", isEntireSeries)
        (mContext as MainCalendarActivity).mNewEventEditResult.launch(newEventIntent)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnDescriptionDialogOptionListener {

        /**
         * Receives the event id and the raw start-date string exactly as they came in the
         * arguments.
         */
        fun onEventDeleteClick(eventId: String, date: String)
    }

}
