package com.jallenor.entmail.and.ui.createMail.view

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.attachment.AttachmentAdapter
import app.ui.base.BaseDrawerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import common.PermissionUtils
import app.mail.compose.ComposeView
import app.mail.model.AttachmentsItemData
import app.mail.model.ShowButtonData
import app.model.FileItemState
import network.NetworkUtils
import compose.ComposeMailPresenter
import app.util.DirectoryRegistry
import app.util.DragCallbacks
import app.util.ObservableQueue
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern

class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener,
    AttachmentAdapter.AttachmentListener, ObservableQueue.Listener,
    ToolBarOptionsFragment.OptionsListener, CaptchaDialog.CaptchaListener,
    ColorPickerDialog.ColorListener, DragCallbacks {
    private var attachmentSize = 0.0
    private var attachmentCount = 0
    private var initialBody: SpannableString? = null
    private var isLoaded = false
    private lateinit var mVideoCaptureResult: ActivityResultLauncher<Intent>
    private lateinit var mSelectImageAlbumResult: ActivityResultLauncher<Intent>
    private var progressState = 0
    private var showButtonData: ShowButtonData? = null
    private var mIsUploadInProgress = false
    private var composeMode: String? = null
    private lateinit var attachmentPath: String
    private lateinit var attachmentFileName: String
    private lateinit var attachmentSizeKb: String
    private var attachButton2: ImageButton? = null
    private var isFromFcm = false
    private lateinit var spinnerSendAs: Spinner
    private lateinit var sendAsLayout: LinearLayout
    private var selectedIndex: Int = 0

    private val draftLoader: Lazy<ShowButtonData?> = lazy { showButtonData }
    private var choices: List<String> = emptyList()
    private var addressList: List<GabItem> = ArrayList()
    private val attachButton: Lazy<ConstraintLayout> =
        lazy { findViewById(R.id.menuItemAttach) }
    private var ccAddressBookItems: List<GabItem> = ArrayList()
    private val bccRowLayout: Lazy<ConstraintLayout> =
        lazy { findViewById(R.id.menuItemBcc) }
    private var bccAddressBookItems: List<GabItem> = ArrayList()
    private val headerImage: Lazy<ImageView> = lazy {
        findViewById(R.id.iv_headerExtended)
    }
    private val fabImageLazy: Lazy<FloatingActionButton> = lazy {
        findViewById(R.id.fabImage)
    }
    private val attachFab: Lazy<FloatingActionButton> =
        lazy { findViewById(R.id.fabAttachment) }
    private val fabObdeToLazy: Lazy<FloatingActionButton> =
        lazy { findViewById(R.id.fabObdeTo) }

    private var autosaveId = ""
    private var fileName = ""
    private var uidl = ""
    private var trailHtml = ""
    private var accountEmail = ""
    private var replyToAddress = ""
    private var mailFlags = ""
    private var lastUploadResult = ""
    private var messageId = ""
    private var composeType = -1
    private var forwardAttachments: Map<String, AttachmentsItemData> = HashMap()
    private val emailAttachmentList: MutableSet<FileItemState> = mutableSetOf()
    private val removedAttachmentList: MutableSet<FileItemState> = mutableSetOf()
    private var contentHash = ""
    private val addressListPattern: Pattern
    private var composeKey = ""
    private var triggerType = 0
    private var captchaResponse = ""

    companion object

    /**
     * The bitmap is stored as JPEG at quality 100 under the app's external files directory. A file
     * of the same name is overwritten.
     */
    private fun saveBitmapAttachment(bmp: Bitmap, attachment: String): String {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val path = arrayOfNulls<String>(1)
        val dir = DirectoryRegistry.Companion.ensureDirectory(
            getExternalFilesDir(null)!!.path
                    + "/rediffmail/mail/attachment/", true
        )

        try {
            val file = File(dir, attachment)
            file.createNewFile()
            val f_out = FileOutputStream(file)
            //Write the bytes of the bitmap to file
            f_out.write(baos.toByteArray())
            path[0] = file.path
            MediaScannerConnection.scanFile(
                this@NewComposeMailActivity,
                path,
                arrayOf("image/jpeg"),
                null
            )
            f_out.close()
            attachmentFileName = attachment
            // English symbols keep '.' as the separator, with at most two decimals. For example,
            // 123456 bytes / 1024 = 120.5625 gives "120.56", and 2048 bytes gives "2".
            val df = DecimalFormat("##.##")
            val symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            df.decimalFormatSymbols = symbols
            val attachmentFileSize = df.format(file.length() / 1024.0)
            attachmentSizeKb = attachmentFileSize
            attachmentPath = file.absolutePath
            return file.absolutePath
        } catch (e: IOException) {
            // On failure the caller gets "" and the attachment fields keep their earlier values.
            return ""
        }
    }

    private fun updateAttachmentInfo() {
        // With no attachments the attach controls show and the count line hides. One attachment
        // uses the singular string, and any other count uses the plural one.
        when (attachmentCount) {
            0 -> {
                setAttachmentsVisible(true)
                getAttachmentInfoView().visibility = View.GONE
            }

            1 -> {
                setAttachmentsVisible(false)
                getAttachmentInfoView().visibility = View.VISIBLE
                getAttachmentInfoView().text =
                    String.format(resources.getString(R.string.attachment_info_count_single), attachmentCount)
            }
            else -> {
                setAttachmentsVisible(false)
                getAttachmentInfoView().visibility = View.VISIBLE
                getAttachmentInfoView().text =
                    String.format(resources.getString(R.string.attachment_info_count), attachmentCount)
            }
        }

    }

    private fun getImageViewDownArrow(): ImageView {
        return headerImage.value
    }

    private fun getFabImage(): FloatingActionButton {
        return fabImageLazy.value
    }

    private fun openFilePicker() {
        // Any MIME type with multiple selection. Results arrive through the same launcher as the
        // video picker.
        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        mVideoCaptureResult.launch(intent)
    }

    private fun getFabVideo(): FloatingActionButton {
        return attachFab.value
    }

    private fun getFabObdeTo(): FloatingActionButton {
        return fabObdeToLazy.value
    }

    private fun getLayoutBcc(): ConstraintLayout {
        return bccRowLayout.value
    }

    private fun getLayoutCc(): ConstraintLayout {
        return attachButton.value
    }

    private fun openFormatPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "video/*"
        // The picker is launched only if some activity can handle it. Otherwise the tap does
        // nothing.
        if (intent.resolveActivity(packageManager) != null) {
            mVideoCaptureResult.launch(intent)
        }
    }

    private fun openCameraPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        if (intent.resolveActivity(packageManager) != null) {
            mSelectImageAlbumResult.launch(intent)
        }
    }

    private fun submitMail(action: String, subAction: String, saveType: Int, subject: String, body: String) {
        var mailSubject = subject
        // The send-as choice is used only with permission and a list. The range check covers a
        // spinner position left over from an earlier, longer list.
        val sendAsChoice = if (PermissionUtils.hasPermission(this) && choices.isNotEmpty()) {
            if (selectedIndex in choices.indices) choices[selectedIndex] else ""
        } else {
            ""
        }
        // A subject of "no subject" in any letter case is sent as empty, so on send it also
        // reaches the empty-subject confirmation.
        if (subject.lowercase(Locale.ROOT) == "no subject") {
            mailSubject = ""
        }
        val attachments: MutableList<String> = ArrayList()
        val ccList: MutableList<String> = ArrayList()
        val toList: MutableList<String> = ArrayList()
        val bccList: MutableList<String> = ArrayList()
        // Drop the attachments the user removed
        for (item in removedAttachmentList) {
            emailAttachmentList.remove(item)
        }
        removedAttachmentList.clear()
        for (item in emailAttachmentList) {
            attachments.add(item.attachmentId)
        }
        // Forwarded attachments follow the newly added ones. A null entry or id throws here.
        for ((key) in forwardAttachments) {
            attachments.add(forwardAttachments[key]!!.attachmentId!!)
        }
        // One invalid chip address stops the whole submit with a toast, even for autosave. Entries
        // with a null email skip validation.
        for (item in addressList) {
            if (item.email != null && !isValidEmail(item.email)) {
                showInvalidMailToast(item.email)
                return
            }
            toList.add(PermissionUtils.normalizeEmail(item.email))
        }
        for (item in ccAddressBookItems) {
            if (item.email != null && !isValidEmail(item.email)) {
                showInvalidMailToast(item.email)
                return
            }
            ccList.add(PermissionUtils.normalizeEmail(item.email))
        }
        for (item in bccAddressBookItems) {
            if (item.email != null && !isValidEmail(item.email)) {
                showInvalidMailToast(item.email)
                return
            }
            bccList.add(PermissionUtils.normalizeEmail(item.email))
        }
        var to = toList.joinToString(",").trim()
        var bcc = bccList.joinToString(",").trim()
        var cc = ccList.joinToString(",").trim()
        // The typed field text is used only when there are no chips. Invalid text stops any
        // action, but the toast shows only on an explicit send.
        if (TextUtils.isEmpty(to)) {
            to = getTextInputEditTextTo().text.toString()
            if (!TextUtils.isEmpty(to) && !isValidEmail(to)) {
                if (action == "sendmail" && subAction == "sendmail") {
                    showInvalidMailToast(to)
                }
                return
            }
        }
        if (TextUtils.isEmpty(cc)) {
            cc = getTextInputEditTextCc().text.toString()
            if (!TextUtils.isEmpty(cc) && !isValidEmail(cc)) {
                if (action == "sendmail" && subAction == "sendmail") {
                    showInvalidMailToast(cc)
                }
                return
            }
        }
        if (TextUtils.isEmpty(bcc)) {
            bcc = getBccInput().text.toString()
            if (!TextUtils.isEmpty(bcc) && !isValidEmail(bcc)) {
                if (action == "sendmail" && subAction == "sendmail") {
                    showInvalidMailToast(bcc)
                }
                return
            }
        }
        // A recipient is required only for an explicit send. Drafts may have none.
        if (to.isEmpty() && action == "sendmail" && subAction == "sendmail") {
            Toast.makeText(this, "Recipient address is required", Toast.LENGTH_SHORT).show()
            return
        }
        val attachmentIds = attachments.joinToString(",").trim()
        if (getComposeEditor().trailHtml != null) {
            trailHtml = getComposeEditor().trailHtml
        }
        // The quoted trail is appended only for reply and forward types, where composeType is not
        // -1.
        val mailBody = if (composeType != -1) body + trailHtml else body
        // The draft hash uses the subject as typed, not the emptied "no subject" form, plus the
        // body with any reply trail, the recipients and the attachment ids. A change to any of
        // these lets the next autosave through.
        val hash = computeSha256(mailBody + subject + to + cc + bcc + attachmentIds)
        val initialHash = computeSha256(initialBody.toString())
        // Autosave is skipped while the content is unchanged
        if (saveType == 1 && (hash == contentHash || hash == initialHash)) {
            return
        }
        // The hash is stored once validation passes, even if nothing is sent below, so an
        // identical autosave later is skipped.
        contentHash = hash
        // An existing compose mode is kept. Otherwise 1, 2 and 3 map to reply, replyall and
        // forward, and anything else maps to empty.
        if (composeMode.isNullOrEmpty()) {
            composeMode = when (composeType) {
                1 -> "reply"
                2 -> "replyall"
                3 -> "forward"
                else -> ""
            }
        }
        // Nothing is sent or saved when every field is empty.
        if (!TextUtils.isEmpty(to) || !TextUtils.isEmpty(cc) || !TextUtils.isEmpty(bcc)
            || !TextUtils.isEmpty(mailSubject) || !TextUtils.isEmpty(mailBody)
        ) {
            if (action == "sendmail" && subAction == "sendmail") {
                // Connection type 0 means no network. The mail is then queued without the captcha
                // response or send-as choice.
                if (NetworkUtils.getConnectionType(this) != 0) {
                    if (PermissionUtils.hasPermission(this)) {
                        // When attachment permission is 0 and attachments exist, the send is
                        // refused until they are removed.
                        if (showButtonData != null && showButtonData!!.attachmentPermission != null
                            && showButtonData!!.attachmentPermission == 0 && !TextUtils.isEmpty(attachmentIds)
                        ) {
                            Toast.makeText(
                                this,
                                "Attachment permission denied, Remove attachment before sending mail.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    // An empty subject always asks for confirmation first. The message depends on
                    // whether an upload is still running.
                    if (TextUtils.isEmpty(mailSubject)) {
                        val message = if (mIsUploadInProgress) {
                            resources.getString(2131951999)
                        } else {
                            resources.getString(2131951998)
                        }
                        showConfirmDialog(
                            message, to, cc, bcc, attachmentIds, mailSubject, action, subAction,
                            mailBody, saveType, composeMode ?: ""
                        )
                    } else if (mIsUploadInProgress) {
                        val message = if (TextUtils.isEmpty(mailSubject)) {
                            resources.getString(2131951999)
                        } else {
                            resources.getString(2131951727)
                        }
                        showConfirmDialog(
                            message, to, cc, bcc, attachmentIds, mailSubject, action, subAction,
                            mailBody, saveType, composeMode ?: ""
                        )
                    } else {
                        showProgress()
                        // Without a captcha response, the screen broadcasts "msg_sending" and
                        // closes at once. With one, it stays open.
                        if (TextUtils.isEmpty(captchaResponse)) {
                            getMailService().sendMail(
                                false, autosaveId, to, cc, bcc, attachmentIds, mailSubject, action,
                                subAction, mailBody, saveType, mailFlags, accountEmail, replyToAddress,
                                composeMode ?: "", composeKey, triggerType, progressState, messageId,
                                lastUploadResult, "", sendAsChoice
                            )
                            val intent = Intent("msg_sending")
                            intent.putExtra("fromFcm", isFromFcm)
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                            finish()
                        } else {
                            getMailService().sendMail(
                                false, autosaveId, to, cc, bcc, attachmentIds, mailSubject, action,
                                subAction, mailBody, saveType, mailFlags, accountEmail, replyToAddress,
                                composeMode ?: "", composeKey, triggerType, progressState, messageId,
                                lastUploadResult, captchaResponse, sendAsChoice
                            )
                        }
                    }
                } else {
                    getMailService().queueOfflineMail(
                        autosaveId, to, cc, bcc, attachmentIds, mailSubject, action, subAction,
                        mailBody, saveType, mailFlags, accountEmail, replyToAddress,
                        composeMode ?: "", composeKey, triggerType, progressState
                    )
                }
            } else {
                // Drafts and other non-send actions go straight to the service whatever the
                // connectivity, with no captcha.
                showProgress()
                getMailService().sendMail(
                    false, autosaveId, to, cc, bcc, attachmentIds, mailSubject, action,
                    subAction, mailBody, saveType, mailFlags, accountEmail, replyToAddress,
                    composeMode ?: "", composeKey, triggerType, progressState, messageId,
                    lastUploadResult, "", sendAsChoice
                )
            }
        }
    }

    private fun extractEmailAddresses(input: String): List<String> {
        // HTML is flattened first so tags and entities do not reach the pattern.
        val plainText = HtmlCompat.fromHtml(input, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        val matcher = addressListPattern.matcher(plainText)
        val emails: MutableList<String> = ArrayList()
        while (matcher.find()) {
            if (!TextUtils.isEmpty(matcher.group(0))) emails.add(matcher.group(0)!!)
        }
        val emails2: MutableList<String> = ArrayList()
        for (email in emails) {
            if (!TextUtils.isEmpty(email)) {
                if (email.contains("<") && email.contains(">")) {
                    val start = email.indexOf("<")
                    val end = email.indexOf(">")
                    if (start > -1 && end > -1 && start < end) {
                        val e = email.substring(start + 1, end)
                        if (!TextUtils.isEmpty(e)) {
                            emails2.add(e)
                        }
                    } else {
                        emails2.add(email)
                    }
                } else {
                    emails2.add(email)
                }
            }
        }
        return emails2
    }

    /**
     * The spinner starts empty, and selectedIndex follows the user's pick. submitMail checks the
     * index against the current choices.
     */
    private fun initSendAsSpinner() {
        spinnerSendAs = findViewById(R.id.spinner_send_as)
        sendAsLayout = findViewById(R.id.send_as_layout)

        // Start with empty choices
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            emptyList<String>()
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerSendAs.adapter = adapter
        spinnerSendAs.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                selectedIndex = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun showWarningDialog() {
        val dialogBuilder = AlertDialog.Builder(
            this,
            2132017166
        )
        dialogBuilder.setTitle(2131951725).setMessage(
            2131951726
        )
            .setCancelable(true).setPositiveButton(
                resources.getString(2131952541),
                null
            )
        val dialog = dialogBuilder.create()
        // The positive button exists only once the dialog is shown, so its click handler is set in
        // the show listener.
        dialog.setOnShowListener { dialogInterface -> bindDialogButtons(dialog, dialogInterface) }
        dialog.show()
    }

    private fun bindDialogButtons(dialog: AlertDialog, dialogInterface: DialogInterface) {
        val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton.setOnClickListener { view: View -> dismissDialogOnClick(dialog, view) }
    }

    private fun setupRecipientFields() {
        getTextInputEditTextTo().background = null
        getTextInputEditTextCc().background = null
        getBccInput().background = null
        // Suggestions start after two characters. The comma tokenizer gives each address in the
        // field its own completion.
        getTextInputEditTextTo().threshold = 2
        getTextInputEditTextTo().setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        getTextInputEditTextCc().threshold = 2
        getTextInputEditTextCc().setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        getBccInput().threshold = 2
        getBccInput().setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        getTextInputEditTextTo().dropDownVerticalOffset = 5
        getTextInputEditTextCc().dropDownVerticalOffset = 5
        getBccInput().dropDownVerticalOffset = 5
    }

    private fun dismissDialogOnClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }
}
