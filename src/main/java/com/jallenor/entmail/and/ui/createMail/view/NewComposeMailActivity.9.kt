package com.jallenor.entmail.and.ui.createMail.view

import ui.addresschip.AddressChipAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Patterns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.attachment.AttachmentAdapter
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import app.mail.compose.ComposeView
import app.model.FileItemState
import app.login.LoginPresenter
import app.mail.model.AttachmentsItemData
import app.ralbenix.NavigationPresenter
import permission.PermissionUtils
import compose.ComposeMailPresenter
import util.AppSettings
import app.util.DragCallbacks
import app.util.ObservableQueue
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener, AttachmentAdapter.AttachmentListener, ObservableQueue.Listener, OptionsSheet.OptionsListener, CaptchaSheet.CaptchaListener, ColorPickerSheet.ColorListener, DragCallbacks {

    private var ccAdapter: AddressChipAdapter? = null
    lateinit var mPresenter: ComposeMailPresenter
    lateinit var mNavigationPresenter: NavigationPresenter
    lateinit var mLoginPresenter: LoginPresenter
    private lateinit var mBottomSheetMoreOptionsFragment: OptionsSheet
    private var loadingAnimation: AnimationDrawable? = null
    private var attachmentPicker: ColorPickerSheet? = null
    private var hasAttachments: Boolean = false
    private var attachmentFile: File? = null
    private var colorPending: Boolean = false
    private var currentPosition: Int = -1
    private var isConfidential: Boolean = false
    private var isDraftPending = false
    private var attachButton2: ImageButton? = null
    private var openedFromFcm = false
    private var alignRightButton: ImageButton? = null
    private var bccAdapter2: AddressChipAdapter? = null
    private var isEditorFocused = false
    private var sendAsLayout: LinearLayout? = null
    private var attachmentAdapter3: AttachmentAdapter? = null


    private var composeMode = -1
    private var folderName: String = ""
    private var toRecipients: MutableList<GabItem> = mutableListOf()
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var addressList: MutableList<GabItem> = mutableListOf()
    private var ccAddressBookItems: MutableList<GabItem> = mutableListOf()
    private var ccRecipients: MutableList<GabItem> = mutableListOf()
    private var bccChips: MutableList<GabItem> = mutableListOf()
    private var bccAddressBookItems: MutableList<GabItem> = mutableListOf()
    private val attachmentDivider by lazy { AttachmentDecoration(ContextCompat.getDrawable(this, R.drawable.divider_light)!!) }
    private var attachmentItems: MutableList<FileItemState> = mutableListOf()
    private var composeKey: String? = ""
    private var subject = ""
    private var bodyHtml = ""
    private var signature = ""
    private var bccAddresses = ""
    private var ccAddress = ""
    private var bccAddress = ""
    private var uidl = ""
    private var fromAddress = ""
    private var autosaveId = ""
    private var fileName = ""
    private var lastSavedSubject = ""
    private var bodyHtml2 = ""
    private var folder = ""
    private var mailFlags = 0
    private var attachmentSize: Double = 0.0
    private var attachmentCount: Int = 0
    private var draftStore: AddressChipAdapter? = null
    private var isFormattingHidden = false
    var attachmentMap: Map<*, *>? = null
        private set
    private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    private val keepAliveTask: Runnable = Runnable {
        saveSettings()
    }

    /**
     * When this runs with the progress bar still showing, it reports a send failure and hides the
     * bar.
     */
    private val progressRunnable: Runnable = Runnable {
        if (getProgressBar().visibility == View.VISIBLE) {
            Toast.makeText(this, getString(R.string.send_fail_msg), Toast.LENGTH_SHORT).show()
            hideProgress()
        }
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {

        // These keys must match the ones written in onSaveInstanceState. "to" holds bccAddresses,
        // "replyTo" holds lastSavedSubject and "trailMsg" holds signature.
        if (savedInstanceState != null) {
            composeKey = savedInstanceState.getString("ckey", "") ?: ""
            ccAddress = savedInstanceState.getString("cc", "") ?: ""
            bccAddress = savedInstanceState.getString("bcc", "") ?: ""
            bccAddresses = savedInstanceState.getString("to", "") ?: ""
            subject = savedInstanceState.getString("subject", "") ?: ""
            uidl = savedInstanceState.getString("uidl", "") ?: ""
            bodyHtml = savedInstanceState.getString("content", "") ?: ""
            autosaveId = savedInstanceState.getString("autosaveid", "") ?: ""
            fileName = savedInstanceState.getString("filename", "") ?: ""
            // If the key is absent, getInt returns 0, not the -1 that the intent path uses to mean
            // no mode.
            composeMode = savedInstanceState.getInt("mode")
            folderName = savedInstanceState.getString("foldername", "") ?: ""
            lastSavedSubject = savedInstanceState.getString("replyTo", "") ?: ""
            folder = savedInstanceState.getString("folder", "") ?: ""
            signature = savedInstanceState.getString("trailMsg", "") ?: ""
        } else {
            // The flag defaults to true when the extra is absent, so a plain launch counts as a
            // new compose.
            val isFromToolbar = intent.getBooleanExtra("newWindow", true)

            openedFromFcm = intent.getBooleanExtra("fromFcm", false)
            if (isFromToolbar) {
                isEditorFocused = false
                // Every fresh compose gets a new message id. A restored instance keeps the id
                // saved under "ckey".
                composeKey = generateMessageId()

                when (intent?.action) {
                    Intent.ACTION_SEND -> handleSingleShareIntent()
                    Intent.ACTION_SEND_MULTIPLE -> handleMultipleShareIntent()
                }

                composeMode = intent.getIntExtra("mode", -1)

                if (composeMode != -1) {
                    // When a mode is given, all of these extras are required, and any missing one
                    // throws here. Only updatedFilename may be absent.
                    fromAddress = intent.getStringExtra("from")!!
                    bccAddresses = intent.getStringExtra("to")!!
                    ccAddress = intent.getStringExtra("cc")!!
                    subject = intent.getStringExtra("subject")!!
                    bodyHtml2 = intent.getStringExtra("info")!!
                    folderName = intent.getStringExtra("foldername")!!
                    fileName = intent.getStringExtra("filename")!!
                    lastSavedSubject = intent.getStringExtra("replyTo")!!
                    val updateFileName = intent.getStringExtra("updatedFilename")
                    uidl = intent.getStringExtra("uidl")!!
                    signature = readEncryptedDraft(uidl)
                    if (TextUtils.isEmpty(signature) && updateFileName != null) {
                        signature = readEncryptedDraft(uidl)
                        fileName = updateFileName
                    }

                    folder = intent.getStringExtra("folder")!!
                }
            } else {
                // This path opens an existing saved mail by filename, and "filename" must be
                // present.
                isEditorFocused = true
                fileName = intent.getStringExtra("filename")!!
            }
        }
        // Mode 3 starts with empty recipients and sender
        if (composeMode == 3) {
            bccAddresses = ""
            ccAddress = ""
            bccAddress = ""
            fromAddress = ""
        }
        // The compose fields are all set before super.onCreate. The presenters are lateinit, and
        // their first use comes after it.
        super.onCreate(savedInstanceState)

        mPresenter.setOpenedFromFcm(openedFromFcm)
        registerActivityLaunchers()
        mPresenter.start()
        mLoginPresenter.refreshSession()
        // The address books are fetched only with permission. Without it the send-as spinner is
        // skipped too.
        if (PermissionUtils.isGranted(this)) {
            mPresenter.fetchAddressBook()
            mPresenter.fetchGlobalAddressBook()
        }
        mPresenter.loadSettings()
        // Mode 3 loads its draft using the fileName, folderName and uidl gathered above.
        if (composeMode == 3) mPresenter.loadDraft(fileName, folderName, uidl)
        if (isEditorFocused) {
            getDraftLoader().visibility = View.VISIBLE
            mPresenter.openSavedMail((fileName))
        }
        if (PermissionUtils.isGranted(this)) initSendAsSpinner()
        setSupportActionBar(toolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.composemail_menu, menu)
        if (PermissionUtils.isEnabled(this)) {
            // displayName must be set when this check is enabled, or this line throws.
            val displayName = AppSettings.displayName!!
            if (PermissionUtils.isRestricted(this, displayName)) {
                // The More menu is hidden for restricted display names.
                val menuItem = menu!!.findItem(R.id.action_more)
                menuItem.isVisible = false
            }
        }
        return true
    }

    override fun onDestroy() {
        // Both runnables are removed so they cannot run on the main looper after the activity is
        // destroyed.
        handler.removeCallbacks(keepAliveTask)
        handler.removeCallbacks(progressRunnable)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.action_discard -> {
                finishWithDiscard()
                return true
            }
            R.id.action_more -> {
                mBottomSheetMoreOptionsFragment.show(supportFragmentManager, "bottom_sheet")
                return true
            }
            R.id.action_send_mail -> {
                showSendOptions()
                return true
            }
            R.id.add_external -> {
                // Turns addresses still typed into the fields into chips before continuing
                var invalidEmail = false
                val cc = getTextInputEditTextCc().text?.toString()
                val bcc = getBccInput().text?.toString()
                val to = getTextInputEditTextTo().text?.toString()
                // If every input and every chip list is empty, only the toast is shown.
                if (TextUtils.isEmpty(cc) && TextUtils.isEmpty(bcc)
                    && TextUtils.isEmpty(to) && toRecipients.isEmpty() && ccAddressBookItems.isEmpty() && bccChips.isEmpty()
                ) {
                    Toast.makeText(this, "Sender address is Empty", Toast.LENGTH_SHORT).show()
                } else {
                    if (!TextUtils.isEmpty(cc)) {
                        if (!emailPattern.matcher(cc).matches()) {
                            invalidEmail = true
                        } else {
                            // A duplicate is an exact, case-sensitive string match against the
                            // existing chips. A match adds nothing, but the typed text still
                            // counts as valid.
                            val exists = ArrayList<GabItem>()
                            for (item in ccAddressBookItems) {
                                if (item.email == cc) {
                                    exists.add(item)
                                }
                            }
                            if (exists.isEmpty()) {
                                // The new chip goes into both CC lists. The adapter is told the
                                // index is the last one in ccAddressBookItems.
                                val item = GabItem(email = getTextInputEditTextCc().text.toString())
                                ccAddressBookItems.add(item)
                                ccRecipients.add(item)
                                ccAdapter?.notifyItemInserted(ccAddressBookItems.size - 1)
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(bcc)) {
                        if (!emailPattern.matcher(bcc).matches()) {
                            invalidEmail = true
                        } else {
                            val exists = ArrayList<GabItem>()
                            for (item in bccChips) {
                                if (item.email == bcc) {
                                    exists.add(item)
                                }
                            }
                            if (exists.isEmpty()) {
                                val item = GabItem(email = getBccInput().text.toString())
                                bccChips.add(item)
                                bccAddressBookItems.add(item)
                                bccAdapter2?.notifyItemInserted(bccChips.size - 1)
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(to)) {
                        if (!emailPattern.matcher(to).matches()) {
                            invalidEmail = true
                        } else {
                            var exists: MutableList<GabItem> = ArrayList()
                            for (m in toRecipients) {
                                if (m.email == to) {
                                    exists.add(m)
                                }
                            }
                            if (exists.isEmpty()) {
                                val item = GabItem(email = getTextInputEditTextTo().text.toString())
                                toRecipients.add(item)
                                addressList.add(item)
                                draftStore?.notifyItemInserted(toRecipients.size - 1)
                            }
                        }
                    }
                    // A bad address in any one field blocks setComposeState and shows this toast.
                    // Valid fields checked before it have already been turned into chips and stay
                    // as chips.
                    if (invalidEmail) {
                        Toast.makeText(this, "Invalid mail id", Toast.LENGTH_SHORT).show()
                    } else {
                        setComposeState(false, false, true)
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        loadingAnimation?.stop()
        mPresenter.onViewPaused()
        // Removing the task on pause stops a pending settings save from running while the activity
        // is in the background.
        handler.removeCallbacks(keepAliveTask)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // A grant result other than 0 means the permission was denied, and the request is
            // dropped.
            for (item in grantResults) if (item != 0) {
                Toast.makeText(this, resources.getText(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                return
            }
            sendMail()
        } else if (requestCode == 2) {
            for (i in grantResults) if (i != 0) {
                Toast.makeText(this, resources.getText(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                return
            }
            // The flag records which picker was waiting for the grant. It is cleared first so that
            // a later grant does not reopen that picker.
            if (isConfidential) {
                isConfidential = false
                openAttachmentPicker()
            } else if (isDraftPending) {
                isDraftPending = false
                openCameraPicker()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        saveSettings()
        loadingAnimation?.start()
        // isFormattingHidden acts as a once-only flag here. keepAliveTask is posted on the first
        // resume only, while saveSettings still runs directly on every resume.
        val shouldMinimize = isFormattingHidden
        if (!shouldMinimize) {
            isFormattingHidden = true
            handler.post(keepAliveTask)
        }
        mPresenter.onViewResumed(this)
        mLoginPresenter.refreshSession()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString("ckey", composeKey)
        outState.putString("cc", ccAddress)
        outState.putString("bcc", bccAddress)
        outState.putString("to", bccAddresses)
        outState.putString("subject", subject)
        outState.putString("uidl", uidl)
        outState.putString("content", bodyHtml)
        outState.putString("autosaveid", autosaveId)
        outState.putString("filename", fileName)
        outState.putInt("mode", composeMode)
        outState.putString("foldername", folderName)
        outState.putString("replyTo", lastSavedSubject)
        outState.putString("folder", folder)
        outState.putString("trailMsg", signature)
    }

    override fun setTrashDragging(isDragging: Boolean) {
        if (!isDragging) {
            getTextInputEditTextTo().requestFocus()
        }
    }

    override fun dismiss() {
        hideProgress()
        // The result carries an empty intent, so callers get only RESULT_OK.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    fun showProgress() {
        getProgressBar().visibility = View.VISIBLE
    }

    override fun onColorSelected(color: Int, isText: Boolean) {
        attachmentPicker?.dismiss()
        // currentPosition holds the chosen colour value, not a list index.
        hasAttachments = isText
        colorPending = true
        currentPosition = color
        if (isText) {
            // isText true colours the text itself, and false colours its background.
            getComposeEditor()?.setTextColor(currentPosition)
        } else {
            getComposeEditor()?.setTextBackgroundColor(currentPosition)
        }
    }

    override fun onItemMenu(model: FileItemState, position: Int) {}

    override fun setMailFlags(isMultiple: Boolean) {
        // mailFlags is 1 for multiple and 0 otherwise.
        mailFlags = if (isMultiple) 1 else 0
    }

    override fun showAddresses(list: List<AttachmentsItemData>, addrs: Map<*, *>) {
        // The attachments area is hidden whenever the address map is non-empty.
        if (addrs.isNotEmpty()) setAttachmentsVisible(false)
        for (ar in list) {
            var attachmentItem = FileItemState()
            // A null attachment name throws here.
            attachmentItem.setName(ar.getName()!!)
            attachmentItem.setPath(ar.getPath())
            val subType = ar.getSubType()
            if (subType != null) {
                // Type codes: 1 is image, 2 is pdf or msword, and 3 is anything else. A null
                // subtype leaves the type unset.
                when (subType.lowercase(Locale.ROOT)) {
                    "png", "jpg", "jpeg", "bmp" -> attachmentItem.setType(1)
                    "pdf", "msword" -> attachmentItem.setType(2)
                    else -> attachmentItem.setType(3)
                }
            }

            if (ar.getSize() != null) {
                // "##.##" keeps at most two decimals. The ENGLISH symbols keep '.' as the
                // separator whatever the device locale is.
                val df = DecimalFormat("##.##")
                df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                val bytes = ar.getSize()!!.toDouble()
                val filesize = bytes / 1024
                // Sizes over 1024 KB are shown in MB. For example, 2,621,440 bytes is 2560 KB and
                // shows as "2.5" MB, and 1536 bytes shows as "1.5" KB. Exactly 1,048,576 bytes is
                // 1024 KB, which is not over the limit, so it shows as "1024" KB.
                if (filesize > 1024) {
                    val size = ar.getSize()!!.toDouble() / (1024 * 1024)
                    val s = df.format(size).toString()
                    attachmentItem.setSize(s)
                    attachmentItem.setSizeUnit("MB")
                } else {
                    val size = ar.getSize()!!.toDouble() / 1024
                    val s = df.format(size).toString()
                    attachmentItem.setSize(s)
                    attachmentItem.setSizeUnit("KB")
                }
            }
            attachmentItem.setThumbnail(null)
            // New items go to the front of the list, so the latest is shown first. The insert
            // notice must use index 0 to match.
            attachmentItems.add(0, attachmentItem)
            attachmentAdapter3!!.notifyItemInserted(0)
            attachmentCount = attachmentItems.size
            // attachmentSize adds up raw bytes across calls, and attachmentCount counts earlier
            // items as well.
            attachmentSize += ar.getSize()!!.toDouble()
        }
        showHeaders(addrs)
    }
}
