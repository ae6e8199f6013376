package com.jallenor.entmail.and.ui.createMail.view

import app.attachment.AttachmentAdapter
import app.attachment.RecipientAdapter
import ui.addresschip.AddressChipAdapter
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDrawerActivity
import app.mail.compose.ComposeView
import prefs.isSendAsEnabled
import util.AESUtils
import util.AppSettings
import app.util.DragCallbacks
import app.util.ObservableQueue
import java.io.File

class NewComposeMailActivity :
    BaseDrawerActivity(),
    ComposeView,
    View.OnClickListener,
    AttachmentAdapter.AttachmentListener,
    ObservableQueue.Listener,
    OptionsSheet.OptionsListener,
    CaptchaSheet.CaptchaListener,
    ColorPickerSheet.ColorListener,
    DragCallbacks {
    companion object

    private var addressChipAdapter: AddressChipAdapter? = null
    private var draftSaved = false
    private lateinit var contactAdapter: RecipientAdapter
    private lateinit var directoryAdapter: RecipientAdapter
    private var mailFlags = 0
    private var attachmentPath: String? = null
    private var isTextColor = false
    private var attachmentFile: File? = null
    private var colorPending = false
    private var currentPosition = 0
    private var attachmentSizeKb: String? = null
    private var boldButton: ImageButton? = null
    private var headingH2Button: ImageButton? = null
    private var headingH3Button: ImageButton? = null
    private var attachButton2: ImageButton? = null
    private var openedFromFcm = false
    private var indentButton: ImageButton? = null
    private var alignLeftButton: ImageButton? = null
    private var alignCenterButton: ImageButton? = null
    private var alignLeftButton2: ImageButton? = null
    private var alignCenterButton2: ImageButton? = null
    private var alignRightButton: ImageButton? = null
    private lateinit var sendAsSpinner: Spinner
    private lateinit var sendAsLayout: LinearLayout
    private var selectedIndex = 0
    private lateinit var attachmentAdapter3: AttachmentAdapter
    private val subjectField: Lazy<Any>
    private val toAddressField: Lazy<Any>
    private val ccAddressField: Lazy<Any>
    private lateinit var choices: List<String>
    private val draftLoader: Lazy<Any>
    private val bodyField: Lazy<Any>
    private val mailServiceLazy: Lazy<Any>
    private val bccAddressField: Lazy<Any>
    private val attachmentInfoView: Lazy<Any>
    private lateinit var attachmentItems: List<String>
    private val contactList: ArrayList<String>
    private val directoryList: ArrayList<String>
    private var ccBccHidden = false
    private var composeKey: String? = null
    private var fileName: String? = null
    private var uidl: String? = null
    private var lastUploadResult: String? = null
    private var lastSavedSubject: String? = null
    private var draftSubject: String? = null
    private var composeMode = 0
    private val handler: Handler
    private val attachmentQueue: ObservableQueue
    private var autosaveId: String? = null
    private var progressState = 0
    private val attachmentStates: Map<String, Any>

    /**
     * With isSend and isDraft both false, action and draftMode stay empty. A draft always uses
     * action "savedraft" whatever isSend is.
     */
    private fun submitCompose(isDraft: Boolean, isAutoSave: Boolean, isSend: Boolean) {
        var action = if (isSend) "sendmail" else ""
        // draftMode starts as the action, so a plain send passes "sendmail" for both values.
        var draftMode = action
        if (isDraft) {
            draftMode = if (isAutoSave) "autodraft" else "draft"
            action = "savedraft"
        }
        val html = composeEditor.html
        // Outside the default compose mode the body gets a trailing line break.
        val msgBody = if (composeMode != -1) composeEditor.html + "<br/>" else html
        // Only autosaves pass 1. Manual drafts and sends both pass -1.
        val sendFlag = if (isAutoSave) 1 else -1
        val subject = subjectInput.text.toString()
        performMailAction(action, draftMode, sendFlag, subject, msgBody)
    }

    private fun onUndoClick(v: View?) {
        composeEditor?.undo()
    }

    private fun checkEmptyBody(checkImpl: Boolean) {
        if (checkImpl) {
            TextUtils.isEmpty(composeEditor.html)
        }
    }

    private fun onCcBccToggleClick(v: View?) {
        // ccBccHidden false means the Cc/Bcc rows are showing. This branch hides both rows with
        // their dividers and records the hidden state.
        if (!ccBccHidden) {
            imageViewDownArrow.setImageResource(2131231621)
            ccBccHidden = true
            layoutCc.visibility = View.GONE
            layoutBcc.visibility = View.GONE
            ccDivider.visibility = View.GONE
            bccDivider.visibility = View.GONE
        } else {
            showCcBccFields()
        }
    }

    /**
     * The cast throws ClassCastException if the lazy value is not a RecyclerView.
     */
    private val bccRecycler: RecyclerView
        get() = bccAddressField.value as RecyclerView

    private val attachmentInfoBar: RelativeLayout
        get() = attachmentInfoView.value as RelativeLayout

    private fun initFormatButtons() {
        // This hook is what applies a color chosen in the color sheet to the editor.
        composeEditor?.setOnTextChangeListener { text -> onEditorTextChanged(text) }
        val undoBtn = findViewById<ImageButton>(R.id.undo)
        val redoBtn = findViewById<ImageButton>(R.id.redo)
        val boldBtn = findViewById<ImageButton>(R.id.action_bold)
        val italicsBtn = findViewById<ImageButton>(R.id.action_italics)
        val subscriptBtn = findViewById<ImageButton>(R.id.action_subscript)
        val superscriptBtn = findViewById<ImageButton>(R.id.action_superscript)
        val strikethroughBtn = findViewById<ImageButton>(R.id.action_strikethrough)
        val underlineBtn = findViewById<ImageButton>(R.id.action_underline)
        boldButton = findViewById<ImageButton>(R.id.action_heading_bold)
        headingH2Button = findViewById<ImageButton>(R.id.action_heading_h2)
        headingH3Button = findViewById<ImageButton>(R.id.action_heading_h3)
        val textColorBtn = findViewById<ImageButton>(R.id.fontColor)
        val bgColorBtn = findViewById<ImageButton>(R.id.bgColor)
        attachButton2 = findViewById<ImageButton>(R.id.attach)
        indentButton = findViewById<ImageButton>(R.id.alignIndent)
        alignLeftButton = findViewById(R.id.alignLeft)
        alignCenterButton = findViewById(R.id.alignCenter)
        alignLeftButton2 = findViewById(R.id.alignLeftNoText)
        alignCenterButton2 = findViewById(R.id.alignCenterText)
        alignRightButton = findViewById(R.id.alignRightText)
        // Undo also has a touch listener below, and that listener runs it on ACTION_DOWN.
        undoBtn.setOnClickListener { v -> onUndoClick(v) }
        bindTouchFormat(undoBtn, 1)
        bindTouchFormat(textColorBtn, 2)
        bindTouchFormat(bgColorBtn, 3)
        bindFormatButton(1, boldBtn, -1, -1, -1, -1)
        bindFormatButton(2, italicsBtn, -1, -1, -1, -1)
        bindFormatButton(3, subscriptBtn, -1, -1, -1, -1)
        bindFormatButton(4, superscriptBtn, -1, -1, -1, -1)
        bindFormatButton(5, strikethroughBtn, -1, -1, -1, -1)
        bindFormatButton(6, underlineBtn, -1, -1, -1, -1)
        // These fields were assigned just above. A missing view id makes findViewById return null,
        // which throws here.
        bindFormatButton(7, boldButton!!, 1, -1, -1, -1)
        bindFormatButton(8, headingH2Button!!, 2, -1, -1, -1)
        bindFormatButton(9, headingH3Button!!, 3, -1, -1, -1)
        bindFormatButton(10, attachButton2!!, -1, -1, -1, -1)
        bindFormatButton(11, indentButton!!, -1, -1, -1, -1)
        bindFormatButton(12, alignLeftButton!!, -1, -1, -1, -1)
        bindFormatButton(13, alignCenterButton!!, -1, -1, -1, -1)
        bindFormatButton(14, alignLeftButton2!!, -1, -1, -1, -1)
        bindFormatButton(15, alignCenterButton2!!, -1, -1, -1, -1)
        bindFormatButton(16, alignRightButton!!, -1, -1, -1, -1)
    }


    private fun bindTouchFormat(btn: ImageButton, id: Int) {
        btn.setOnTouchListener { v: View, ev: MotionEvent ->
            onFormatTouch(btn, id, v, ev)
        }
    }

    /**
     * Only id and headingLevel are forwarded to the click handler. headingLevel matters only for
     * ids 7-9.
     */
    private fun bindFormatButton(
        id: Int, btn: ImageButton,
        headingLevel: Int = -1, secondValue: Int = -1, thirdValue: Int = -1, fourthValue: Int = -1
    ) {
        btn.setOnClickListener { v: View ->
            onFormatButtonClick(
                id,
                headingLevel,
                btn,
                v
            )
        }
    }

    /**
     * Returning true consumes every event, so ACTION_UP still reaches this handler and clears the
     * pressed look. The action itself fires on ACTION_DOWN.
     */
    private fun onFormatTouch(btn: ImageButton, id: Int, v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setButtonSelected(btn, true)
                // Touch ids are their own range (1 undo, 2 text color, 3 background color) and do
                // not match the click ids handled in onFormatButtonClick.
                when (id) {
                    1 -> composeEditor?.undo()

                    2 -> showColorSheet(true)
                    3 -> showColorSheet(false)
                    else -> {
                    }
                }
            }

            MotionEvent.ACTION_UP -> setButtonSelected(btn, false)
        }
        return true
    }

    /**
     * Ids come from initFormatButtons. Ids 7-9, 10-14 and 15-16 each form a group, and the group
     * is deselected before the editor command runs. Ids 1-6 toggle on their own.
     */
    private fun onFormatButtonClick(id: Int, headingLevel: Int, btn: ImageButton, v: View) {
        val toggleSet: Array<ImageButton>
        when (id) {
            1 -> composeEditor.setBold()
            2 -> composeEditor.setItalic()
            3 -> composeEditor.setSubscript()
            4 -> composeEditor.setSuperscript()
            5 -> composeEditor.setStrikeThrough()
            6 -> composeEditor.setUnderline()

            // headingLevel is 1, 2 or 3 for these ids, taken from the binding in
            // initFormatButtons.
            7, 8, 9 -> {
                toggleSet = arrayOf(boldButton!!, headingH2Button!!, headingH3Button!!)
                deselectButtons(*toggleSet)
                composeEditor.setHeading(headingLevel)
            }

            10 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftButton2!!, attachButton2!!, indentButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setIndent()
            }

            11 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftButton2!!, attachButton2!!, indentButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setOutdent()
            }

            12 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftButton2!!, attachButton2!!, indentButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setAlignLeft()
            }

            13 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftButton2!!, attachButton2!!, indentButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setAlignCenter()
            }

            14 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftButton2!!, attachButton2!!, indentButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setAlignRight()
            }

            15 -> {
                toggleSet = arrayOf(alignCenterButton2!!, alignRightButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setBullets()
            }

            16 -> {
                toggleSet = arrayOf(alignCenterButton2!!, alignRightButton!!)
                deselectButtons(*toggleSet)
                composeEditor.setNumbers()
            }
        }
        // The tag holds whether the button is currently switched on.
        val selected = !(btn.tag != null && btn.tag != false)
        // A null or false tag means the button was off, so this click turns it on. Turning it off
        // also calls composeEditor.removeFormat() before the highlight is cleared.
        if (selected) {
            setButtonSelected(btn, true)
        } else {
            composeEditor.removeFormat()
            setButtonSelected(btn, false)
        }
        // The new state is written back so the next click flips it again.
        btn.tag = selected
    }

    /**
     * A pending color is applied on the next text change and then cleared, so it is applied once.
     * currentPosition is the color value, and isTextColor chooses foreground or background.
     */
    private fun onEditorTextChanged(html: String?) {
        if (colorPending) {
            if (isTextColor) {
                composeEditor?.setTextColor(currentPosition)
            } else {
                composeEditor?.setTextBackgroundColor(currentPosition)
            }
            colorPending = false
        }
    }

    private fun showConfirmDialog(
        message: String,
        to: String,
        cc: String,
        bcc: String,
        attachment: String,
        mailSubject: String,
        mode: String,
        action: String,
        mailMsg: String,
        sendFlag: Int,
        prevMode: String
    ) {
        val cb = AlertDialog.Builder(this@NewComposeMailActivity, 2132017166)
        // If choices is empty or selectedIndex is outside 0 until size, the send-as address is
        // empty. The value is read when the dialog is built, so later spinner changes do not reach
        // this send.
        val sendAsEmail: String = if (!choices.isEmpty()) {
            val size = choices.size
            if (selectedIndex >= 0 && selectedIndex < size) choices[selectedIndex] else ""
        } else {
            ""
        }
        cb.setMessage(message)
        cb.setPositiveButton(
            2131952717,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                sendMail(
                    to, cc, bcc, attachment, mailSubject, mode, action, mailMsg,
                    sendFlag, prevMode,
                    sendAsEmail,
                    dialog,
                    which
                )
            })
        // The neutral button has a no-op listener, so it only dismisses the dialog and leaves the
        // compose screen open.
        cb.setNeutralButton(
            2131951796,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                ignoreDialogClick(
                    dialog,
                    which
                )
            })
        val alertDialog = cb.create()
        // AlertDialog buttons exist only once the dialog is shown, so styling has to wait for the
        // show callback. Calling getButton earlier returns null.
        alertDialog.setOnShowListener(DialogInterface.OnShowListener { dlg: DialogInterface ->
            styleDialogButtons(
                alertDialog,
                dlg
            )
        })
        alertDialog.show()
    }

    private fun sendMail(to: String, cc: String, bcc: String, attachment: String, mailSubject: String, mode: String, action: String, mailMsg: String, sendFlag: Int, prevMode: String, sendAsEmail: String, dialog: DialogInterface, which: Int) {
        // The mail is handed to the service first. Local listeners are then told via
        // "msg_sending", and the activity closes last.
        mailService.sendMail(false, composeKey, to, cc, bcc, attachment, mailSubject, mode, action, mailMsg, sendFlag, lastUploadResult, fileName, uidl, prevMode, autosaveId, progressState, mailFlags, draftSubject, lastSavedSubject, "", sendAsEmail)
        // Tell local listeners that a mail is being sent.
        val intent = Intent("msg_sending")
        // fromFcm lets receivers tell whether this compose screen was opened from a push message.
        intent.putExtra("fromFcm", openedFromFcm)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        finish()
    }

    private fun ignoreDialogClick(dialog: DialogInterface, which: Int) {}

    private fun styleDialogButtons(d: AlertDialog, dlg: DialogInterface) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
        d.getButton(DialogInterface.BUTTON_NEUTRAL).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
    }

    /**
     * The same adapter is set on To, Cc and Bcc. setDirectoryAdapter replaces it on all three, so
     * only one suggestion source is active at a time.
     */
    private fun setContactAdapter() {
        contactAdapter = RecipientAdapter(contactList, this)
        textInputEditTextTo.setAdapter(contactAdapter)
        textInputEditTextCc.setAdapter(contactAdapter)
        bccInput.setAdapter(contactAdapter)
    }

    private fun setDirectoryAdapter() {
        directoryAdapter = RecipientAdapter(directoryList, this)
        textInputEditTextTo.setAdapter(directoryAdapter)
        textInputEditTextCc.setAdapter(directoryAdapter)
        bccInput.setAdapter(directoryAdapter)
    }

    private fun saveSettings() {
        val settings = AppSettings.Companion
        // Boolean options are stored as 1 for on and 0 for off.
        settings.setRichTextEnabled(if (composeService.isRichTextEnabled()) 1 else 0)
        settings.setReadReceipt(if (composeService.isReadReceiptRequested()) 1 else 0)
        settings.setSignatureEnabled(if (composeService.isSignatureEnabled()) 1 else 0)
        settings.setFontFamily(composeService.getFontFamily())
        settings.setFontColor(composeService.getFontColor())
        settings.setFontSize(composeService.getFontSize())
        settings.setSignature(composeService.getSignature())
        // The send-as address is saved only when send-as is enabled. Otherwise the stored value is
        // left as it was.
        if (settings.isSendAsEnabled()) {
            settings.setSendAsAddress(composeService.getSendAsAddress())
        }
    }

    private fun resetDraftSaved() { draftSaved = false }

    private fun onDiscardDialogClick(dialog: DialogInterface, which: Int) {
        discardAndClose()
    }

    private fun generateMessageId(): String {
        val settings = AppSettings.Companion
        val messageId: String
        if (TextUtils.isEmpty(settings.getUserEmail())) {
            messageId = AESUtils.secureHash(System.currentTimeMillis().toString())
        } else {
            val userEmail = settings.getUserEmail()
            messageId = AESUtils.secureHash(userEmail!! + System.currentTimeMillis())
        }
        return messageId
    }

    private fun onSaveDialogClick(dialog: DialogInterface, which: Int) {
        saveAsDraft()
    }

    private fun ignoreSaveDialogClick(dialog: DialogInterface, which: Int) {}

    /**
     * Unlike the send confirmation, this dialog has negative, positive and neutral buttons, and
     * all three get the same colors. This too must run after show.
     */
    private fun styleSaveDialogButtons(d: AlertDialog, dlg: DialogInterface) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
        d.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
        d.getButton(DialogInterface.BUTTON_NEUTRAL).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
        }
    }
}
