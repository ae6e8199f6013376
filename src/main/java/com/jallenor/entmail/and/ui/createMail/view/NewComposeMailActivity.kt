package com.jallenor.entmail.and.ui.createMail.view

import ui.addresschip.AddressChipAdapter
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentAdapter
import app.attachment.RecipientAdapter
import app.ui.base.BaseDrawerActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallenor.entmail.and.R
import compose.ComposeMailPresenter
import app.mail.compose.ComposeView
import java.io.File
import java.net.HttpCookie
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.regex.Pattern
import jp.wasabeef.richeditor.RichEditor
import app.login.LoginPresenter
import app.mail.model.ShowButtonData
import app.ralbenix.NavigationPresenter
import permission.PermissionUtils
import app.model.FileItemState
import util.AppSettings
import app.util.DragCallbacks
import app.util.ObservableQueue
import androidx.activity.result.ActivityResultLauncher

class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener,
    AttachmentAdapter.AttachmentListener, ObservableQueue.Listener, OptionsSheet.OptionsListener,
    CaptchaSheet.CaptchaListener, ColorPickerSheet.ColorListener,
    DragCallbacks {

    companion object

    /**
     * These lazy views are looked up on first access, so they must not be read before the layout
     * is set.
     */
    private val mailServiceLazy by lazy { findViewById<ProgressBar>(R.id.mail_service) }
    private val draftLoader by lazy { findViewById<ProgressBar>(R.id.draft_loader) }
    private val bodyField by lazy { findViewById<View>(R.id.body_field) }
    private var sendAsSpinner: Spinner? = null
    private var sendAsLayout: LinearLayout? = null
    private var fromEmailList: List<String> = emptyList()
    private var selectedIndex = 0
    private val toAddressField by lazy { findViewById<ConstraintLayout>(R.id.compose_to_address_field) }
    private val ccAddressField by lazy { findViewById<MultiAutoCompleteTextView>(R.id.cc_address_field) }
    private val subjectField by lazy { findViewById<RecyclerView>(R.id.subject_field) }
    private var toAddressList: MutableList<String> = ArrayList()
    private var toAddressListItems: MutableList<String> = ArrayList()
    private var toChipAdapter: AddressChipAdapter? = null
    private val attachButton by lazy { findViewById<ConstraintLayout>(R.id.attachgrp) }
    private val ccField by lazy { findViewById<MultiAutoCompleteTextView>(R.id.cc_field) }
    private val ccDivider by lazy { findViewById<View>(R.id.cc_divider) }
    private val ccChipList by lazy { findViewById<RecyclerView>(R.id.cc_address_list) }
    private var ccAddressList: MutableList<String> = ArrayList()
    private var ccAddressListItems: MutableList<String> = ArrayList()
    private var ccChipAdapter: AddressChipAdapter? = null
    private val bccRowLayout by lazy { findViewById<ConstraintLayout>(R.id.bcc_row_layout) }
    private val attachmentRecyclerLazy by lazy { findViewById<MultiAutoCompleteTextView>(R.id.attachment_recycler) }
    private val bccDivider by lazy { findViewById<View>(R.id.bcc_divider) }
    private val bccAddressField by lazy { findViewById<RecyclerView>(R.id.bcc_address_field) }
    private var bccAddressList: MutableList<String> = ArrayList()
    private var bccAddressListItems: MutableList<String> = ArrayList()
    private var bccChipAdapter: AddressChipAdapter? = null
    private val headerImage by lazy { findViewById<ImageView>(R.id.img_header) }
    private val subjectEdit by lazy { findViewById<EditText>(R.id.subject_edit) }
    private val attachmentInfoView by lazy { findViewById<RelativeLayout>(R.id.attachment_info_view) }
    private val counterText by lazy { findViewById<TextView>(R.id.counter) }
    private val attachmentRecycler by lazy { findViewById<RecyclerView>(R.id.attachment_list) }
    private val attachmentDivider by lazy { findViewById<View>(R.id.attachment_divider) }
    private var attachmentList: MutableList<FileItemState> = ArrayList()
    private var attachmentAdapter: AttachmentAdapter? = null
    private var attachmentSize = 0.0
    private var attachmentCount = 0
    private var extraAttachmentCount = 0
    private val bodyEditor by lazy { findViewById<RichEditor>(R.id.body_editor) }
    private val fabImageLazy by lazy { findViewById<FloatingActionButton>(R.id.fab_image) }
    private val attachFab by lazy { findViewById<FloatingActionButton>(R.id.fab_link) }
    private val bccRecyclerLazy by lazy { findViewById<FloatingActionButton>(R.id.fab_address) }
    private val discardFab by lazy { findViewById<FloatingActionButton>(R.id.fab_discard) }
    private val fabObdeToLazy by lazy { findViewById<FloatingActionButton>(R.id.fab_obdeto) }
    private val attachFab2 by lazy { findViewById<FloatingActionButton>(R.id.fab_attachment) }

    private var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var videoCaptureResult: ActivityResultLauncher<Intent>? = null
    private var imagePickerLauncher: ActivityResultLauncher<Intent>? = null

    lateinit var mailService: ComposeMailPresenter
    lateinit var contactApi: NavigationPresenter
    lateinit var composeService: LoginPresenter

    private var toAdapter: RecipientAdapter? = null
    private var bccAdapter: RecipientAdapter? = null

    private val draftAttachments = ArrayList<FileItemState>()
    private val attachmentUrlList = ArrayList<String>()

    private var showMainAnimation: Animation? = null
    private var hideMainAnimation: Animation? = null
    private var fadeIn: Animation? = null
    private var fadeAnimation: Animation? = null

    private var isFabMenuOpen = false
    private var sendMenuItem: MenuItem? = null
    private var isAttachmentVisible = true
    private var attachmentSizeKb: String? = null
    private var attachmentFile: File? = null
    private var referenceId: String? = null
    private var fromName: String? = null
    private var isDraftPending = false
    private var isConfidential = false
    private var colorPending = false
    private var composeKey = ""
    /**
     * This is read from the "Rm" cookie when the activity is created. It is empty when the cookie
     * is missing or blank, and the upload runnable then refills it from composeService.
     */
    private var mRm = if (AppSettings.cookies["Rm"] != null && !TextUtils.isEmpty((AppSettings.cookies["Rm"] as HttpCookie).value)) {
        (AppSettings.cookies["Rm"] as HttpCookie).value
    } else {
        ""
    }
    /**
     * This is read from the "Rsc" cookie in the same way, falling back to an empty string that the
     * upload runnable refills.
     */
    private var mSessionId = if (AppSettings.cookies["Rsc"] != null && !TextUtils.isEmpty((AppSettings.cookies["Rsc"] as HttpCookie).value)) {
        (AppSettings.cookies["Rsc"] as HttpCookie).value
    } else {
        ""
    }
    private var subject = ""
    private var bodyHtml = ""
    private var signature = ""
    private var ccAddress = ""
    private var bccAddress = ""
    private var fileName = ""
    private var uidl = ""
    private var draftId = ""
    private var autosaveId = ""
    private var openedFromFcm = false
    private var lastSavedSubject = ""
    private var isFormattingHidden = true
    private var folderName = ""
    private var draftSubject = ""
    private var captchaText = ""
    private var composeMode = -1
    private var contentHash = ""
    /**
     * The handler is bound to the main looper, so both runnables below run on the UI thread and
     * may touch views and the adapters directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var signatureText: SpannableString? = null
    private var fileIdMap: MutableMap<String, String> = LinkedHashMap()
    /**
     * A LinkedHashSet drops duplicates while keeping the order in which addresses were first seen.
     */
    private val invalidEmails: MutableSet<String> = LinkedHashSet()
    private val attachmentSet: MutableSet<String> = LinkedHashSet()
    private var pendingAddresses: MutableList<String> = ArrayList()
    private var lastUploadResult = ""
    /**
     * The activity itself is the queue's listener, so queue changes call back into this class.
     */
    private val uploadQueue = ObservableQueue<FileItemState>(this)
    private var isUploadingFlag = false

    // Optional quoted display name followed by an address, with or without angle brackets
    private val emailRegex = "(?:\"?([^\"]*)\"?\\s)?<?(.+@[^>]+)>?"

    // Alternatives for "name <address>" forms and for a bare address
    private val addressListRegex =
        "([\\\"\\'\\s]?[a-z0-9][^\\<\\@]*[\\\"\\'\\s])?<([^\\>]+)\\>|([^\\\"\\'\\s]?[a-z0-9][^\\<]*[^\\\"\\'\\s])?<([^\\>]+)\\>|([^\\<\\,]*[\\s])?<([^\\>]+)\\>|([a-zA-Z0-9]{1}[a-zA-Z0-9\\.\\_\\-\\%\\:]+@[a-zA-Z0-9\\.\\_\\-\\:]+)"
    /**
     * Group 1 is the optional display name, without its quotes. Group 2 is the address, without
     * its angle brackets.
     */
    private val emailPattern: Pattern = Pattern.compile("(?:\"?([^\"]*)\"?\\s)?<?(.+@[^>]+)>?")
    /**
     * Groups 1/2, 3/4 and 5/6 are name/address pairs for the three "name <address>" forms, and
     * group 7 is a bare address. CASE_INSENSITIVE lets [a-z0-9] also match upper-case letters.
     */
    private val addressListPattern: Pattern = Pattern.compile(
        "([\\\"\\'\\s]?[a-z0-9][^\\<\\@]*[\\\"\\'\\s])?<([^\\>]+)\\>|([^\\\"\\'\\s]?[a-z0-9][^\\<]*[^\\\"\\'\\s])?<([^\\>]+)\\>|([^\\<\\,]*[\\s])?<([^\\>]+)\\>|([a-zA-Z0-9]{1}[a-zA-Z0-9\\.\\_\\-\\%\\:]+@[a-zA-Z0-9\\.\\_\\-\\:]+)",
        Pattern.CASE_INSENSITIVE
    )
    private var optionsSheet: OptionsSheet? = null
    private var bottomSheetWebCaptchaFragment: CaptchaSheet? = null
    private var bodyHtmlMessageContent = ""
    private var mailFlags = 1
    private var currentPosition = 0
    private var loadingAnimation: AnimationDrawable? = null
    private var quotedText = ""
    private var showButtonData: ShowButtonData? = null
    private var isEditorFocused = false
    val uploadedAttachments: MutableMap<String, String> = LinkedHashMap()
    private var prevMode: String? = null
    private var colorPickerSheet: ColorPickerSheet? = null
    private var hasRecipients = false
    private var hasAttachments = false
    private var selectedColor = 0

    private var boldButton: ImageButton? = null
    private var italicButton: ImageButton? = null
    private var underlineButton: ImageButton? = null
    private var headingH2Button: ImageButton? = null
    private var headingH3Button: ImageButton? = null
    private var btnHr: ImageButton? = null
    private var alignLeftButton: ImageButton? = null
    private var alignCenterButton: ImageButton? = null
    private var alignRightButton: ImageButton? = null
    private var bulletListButton: ImageButton? = null

    // Pings the session and reschedules itself; intervals under 30 seconds are raised to 30
    private val keepAliveRunnable = object : Runnable {
        override fun run() {
            pingSession()
            // keepAliveInterval is in seconds. A value of 10 waits 30000 ms before the next ping,
            // and a value of 45 waits 45 × 1000 = 45000 ms.
            if (AppSettings.keepAliveInterval < 30) {
                handler.postDelayed(this, 30000L)
            } else {
                handler.postDelayed(this, AppSettings.keepAliveInterval.toLong() * 1000)
            }
        }
    }

    // Uploads one queued file at a time and reschedules itself until the queue is empty
    private val uploadRunnable = object : Runnable {
        override fun run() {
            // A new upload starts only when no other upload is flagged as running and a file is
            // waiting. Otherwise this pass just reschedules.
            if (!isUploadingFlag && uploadQueue.size > 0) {
                isUploadingFlag = true
                val fileItem = uploadQueue.poll()
                // poll() is not null here because the size check above saw at least one item, and
                // nothing else on this thread can drain the queue in between.
                attachmentList.add(fileItem!!)
                attachmentAdapter!!.notifyDataSetChanged()
                // The file joins attachmentList before its upload is requested, so attachmentCount
                // already includes it.
                attachmentCount = attachmentList.size
                // attachmentSizeKb must hold a numeric string before a file is queued. Its value
                // is added to the running total, for example 120.0 + "35.5" gives 155.5.
                attachmentSize += attachmentSizeKb!!.toDouble()
                // If the session id, Rm or upload server URL is empty, it is fetched from
                // composeService just before the request, so an upload never goes out with an
                // empty value that could have been filled.
                if (TextUtils.isEmpty(mSessionId)) {
                    mSessionId = composeService.getSessionId()
                }
                if (TextUtils.isEmpty(mRm)) {
                    mRm = composeService.getRm()
                }
                if (TextUtils.isEmpty(AppSettings.uploadServerUrl)) {
                    AppSettings.uploadServerUrl = composeService.getUploadServerUrl()
                }
                mailService.uploadAttachment(
                    fileItem, mSessionId, "fl", 5, uploadedAttachments.size + extraAttachmentCount,
                    AppSettings.uploadServerUrl!!, mRm, referenceId, fromName
                )
                resetUploadState()
            }
            // The queue is checked again after the poll, so the last file stops the polling
            // without an extra 100 ms round.
            if (uploadQueue.size > 0) {
                handler.postDelayed(this, 100L)
            } else {
                runOnUiThread { sendMenuItem?.isVisible = false }
                handler.removeCallbacks(this)
            }
        }
    }

    private fun setComposeStateOnLoad() {
        // The compose state is set only when the permission is missing or the last position is 1.
        // In any other case this call changes nothing.
        if (!PermissionUtils.isGranted(this) || AppSettings.lastPosition == 1) {
            setComposeState(true, true, false)
        }
    }
}
