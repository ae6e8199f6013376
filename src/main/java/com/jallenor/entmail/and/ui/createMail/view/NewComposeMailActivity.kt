package com.jallenor.entmail.and.ui.createMail.view

import ui.addresschip.AddressChipAdapter
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimationDrawable
import android.media.MediaScannerConnection
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentAdapter
import com.jallenor.entmail.and.data.adapter.ListItemAdapter
import app.ui.base.BaseDrawerActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.createFile.forward.ForwardMailConfigResponse
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.data.network.response.writeMail.NewMailInfo
import com.jallenor.entmail.and.data.network.response.writeMailDraft.WriteMailDraftResponse
import com.jallenor.entmail.and.obdeTo.ui.ObdeToAttachmentActivity
import com.jallenor.entmail.and.utils.AESUtils
import compose.ComposeMailPresenter
import app.mail.compose.ComposeView
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpCookie
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import jp.wasabeef.richeditor.RichEditor
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import media.MediaScanner
import webbridge.NetworkUtils
import permission.PermissionUtils
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.jallenor.entmail.and.utils.extensions.toNonNullString
import app.model.FileItemState
import app.util.AppSettings
import app.util.CommonUtils
import app.util.DirectoryHelper
import app.util.DragCallbacks
import app.util.Helper
import app.util.KeystoreCipher
import app.util.Logger2
import app.util.ObservableQueue

/**
 * NewComposeMailActivity - Activity responsible for composing emails.
 *
 * It provides functionality to:
 * - Manage recipient and CC fields.
 * - Format email content using a rich text editor and a color sheet.
 * - Add attachments (camera photos, videos, shared files).
 *
 * The activity also requests the permissions required for the camera and external storage.
 */
class NewComposeMailActivity : BaseDrawerActivity(), ComposeView, View.OnClickListener,
    AttachmentAdapter.AttachmentListener, ObservableQueue.Listener, OptionsSheet.OptionsListener,
    CaptchaSheet.CaptchaListener, ColorPickerSheet.ColorListener,
    DragCallbacks {

    /**
     * Each view reference below is looked up lazily on first access, so none of them may be read
     * before the compose layout has been inflated; a lookup that finds nothing would fail on first
     * use rather than at construction.
     */
    private val mailServiceLazy by lazy { findViewById<ProgressBar>(R.id.mail_service) }
    private val draftLoader by lazy { findViewById<ProgressBar>(R.id.draft_loader) }
    private val progress_bar_inbox: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar_inbox) }
    private val subjectInput: EditText by lazy { findViewById<EditText>(R.id.subject) }
    private val textInputEditText_to: Lazy<MultiAutoCompleteTextView> =
        lazy { findViewById(R.id.textInputEditText_to) }
    private val to_address_Field: Lazy<RecyclerView> =
        lazy { findViewById(R.id.toAddressField) }
    private val textInputEditText_cc: Lazy<MultiAutoCompleteTextView> =
        lazy { findViewById(R.id.textInputEditText_cc) }
    private val textInputEditText_bcc: MultiAutoCompleteTextView by lazy {
        findViewById<MultiAutoCompleteTextView>(R.id.textInputEditText_bcc)
    }
    private val textView_attachment_info: Lazy<TextView> =
        lazy { findViewById(R.id.textView_attachment_info) }
    private val attachmentLayout by lazy { findViewById<ConstraintLayout>(R.id.attachgrp) }
    private val sendAsDivider: View by lazy { findViewById<View>(R.id.divider_send_as) }
    private val ccDivider: View by lazy { findViewById<View>(R.id.divider_cc) }
    private val ccChipList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.ccAddressField) }
    private val bccDivider: View by lazy { findViewById<View>(R.id.divider_bcc) }
    private val bccAddressField by lazy { findViewById<RecyclerView>(R.id.bccAddressField) }
    private val attachmentRecycler by lazy { findViewById<RecyclerView>(R.id.attachment_list) }
    private val attachmentDivider: View by lazy { findViewById<View>(R.id.divider_attachment) }
    private val composeEditor: RichEditor by lazy { findViewById<RichEditor>(R.id.compose_editor) }
    /**
     * getLayoutCc returns this layout, so the Cc/Bcc toggle and showComposeViews show and hide it
     * together with the Bcc row; it is the row this class treats as Cc.
     */
    private val attachButton: Lazy<ConstraintLayout> =
        lazy { findViewById(R.id.menuItemAttach) }
    private val bccRowLayout: Lazy<ConstraintLayout> =
        lazy { findViewById(R.id.menuItemBcc) }
    /**
     * getImageViewDownArrow returns this view; it acts as the expand/collapse arrow for the Cc and
     * Bcc rows, and its icon is swapped between the expand and down drawables by
     * onCcBccToggleClick and showComposeViews.
     */
    private val headerImage: Lazy<ImageView> = lazy {
        findViewById(R.id.iv_headerExtended)
    }
    // The attach button opens a menu of five buttons; onClick tells them apart by these ids.
    private val attachmentFab by lazy { findViewById<FloatingActionButton>(R.id.fab_attachment) }
    /**
     * A click on this button opens the image picker through openCameraPicker once the storage
     * permission for request code 2 is granted.
     */
    private val cameraFab: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.action_camera_button_big) }
    /**
     * A click on this button does not pick a file; it sends the mail through submitCompose once
     * canProceed(1) finds the camera and storage permissions granted.
     */
    private val docFab: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.fab_send_mail_from_editor) }
    /**
     * getFabImage returns this button; a click opens openFilePicker, which accepts any file type
     * and allows multiple selection.
     */
    private val fabImageLazy: Lazy<FloatingActionButton> = lazy {
        findViewById(R.id.action_gallery_button_big)
    }
    /**
     * getFabVideo returns this button; a click opens the video picker through openFormatPicker
     * after the storage permission check.
     */
    private val attachFab: Lazy<FloatingActionButton> =
        lazy { findViewById(R.id.action_signature_colour_button_big) }
    /**
     * getFabObdeTo returns this button; a click hands this activity's intent to
     * ObdeToAttachmentActivity, and the result comes back through fileChooserLauncher. It is shown
     * only under the condition checked in hideOptions.
     */
    private val fabObdeToLazy: Lazy<FloatingActionButton> =
        lazy { findViewById(R.id.action_files_button_big) }

    /**
     * Activity result launchers for camera and video capture actions.
     */
    private lateinit var mImageCaptureResult: ActivityResultLauncher<Intent>
    /**
     * Shared by three launches, the video camera, openFilePicker and openFormatPicker, so every
     * Uri returned by any of them is treated as a document attachment.
     */
    private lateinit var mVideoCaptureResult: ActivityResultLauncher<Intent>
    /**
     * Receives the result of openCameraPicker; each returned image Uri is decoded and re-saved by
     * addImageAttachment rather than copied byte for byte.
     */
    private lateinit var mSelectImageAlbumResult: ActivityResultLauncher<Intent>
    /**
     * Receives the result of ObdeToAttachmentActivity, whose "msg" text is placed in front of the
     * current editor body.
     */
    private lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>

    /**
     * These presenters are lateinit and are first used in onCreate right after super.onCreate, so
     * the injection in setupToolbar must have assigned them by then or the first access throws.
     */
    lateinit var mPresenter: ComposeMailPresenter
    lateinit var mNavigationPresenter: NavigationPresenter
    lateinit var mLoginPresenter: LoginPresenter

    /**
     * Both sheets are created in setupViews and passed this activity as their listener; they are
     * shown from onOptionsItemSelected and showCaptcha.
     */
    private lateinit var mBottomSheetMoreOptionsFragment: OptionsSheet
    private lateinit var mBottomSheetWebCaptchaFragment: CaptchaSheet
    /**
     * Bottom sheet for selecting colors in text formatting.
     */
    private var attachmentPicker: ColorPickerSheet? = null

    /**
     * Only one of the two adapters is built in setupViews, chosen by
     * isHandleWithProMailConfiguration, so only the matching suggestion callback,
     * showContactSuggestions or showDirectorySuggestions, may arrive for a given account.
     */
    private lateinit var contactAdapter: ListItemAdapter
    private lateinit var directoryAdapter: ListItemAdapter
    /**
     * These lists are shared by reference with their adapters; the suggestion callbacks clear and
     * refill them in place, so the adapters never need to be replaced.
     */
    private val contactList: ArrayList<GabItem> = ArrayList()
    private val directoryList: ArrayList<GabItem> = ArrayList()

    // Each row pairs a visible chip list with a full list used for sending.
    private lateinit var toAdapter: AddressChipAdapter
    private lateinit var ccAdapter: AddressChipAdapter
    private lateinit var bccAdapter: AddressChipAdapter
    /**
     * toRecipients is what the To chip row shows and may contain a "+N" counter chip without an
     * email; addressList holds every To recipient and is the list submitMail reads.
     */
    private var toRecipients: MutableList<GabItem> = mutableListOf()
    private var addressList: MutableList<GabItem> = mutableListOf()
    /**
     * Same pairing for Cc: ccRecipients is shown by ccAdapter, and ccAddressBookItems holds every
     * Cc address that submitMail sends.
     */
    private var ccRecipients: MutableList<GabItem> = mutableListOf()
    private var ccAddressBookItems: MutableList<GabItem> = mutableListOf()
    /**
     * Same pairing for Bcc: bccChips is shown by bccAdapter, and bccAddressBookItems holds every
     * Bcc address that submitMail sends.
     */
    private var bccChips: MutableList<GabItem> = mutableListOf()
    private var bccAddressBookItems: MutableList<GabItem> = mutableListOf()

    /**
     * This is the list attachmentAdapter shows. uploadRunnable appends uploads at the end,
     * showMailAttachments inserts server attachments at position 0, and onItemOpen removes rows,
     * so the file being uploaded is the last row.
     */
    private var attachmentItems: MutableList<FileItemState> = mutableListOf()
    private var attachmentAdapter: AttachmentAdapter? = null
    private var attachmentSize = 0.0
    /**
     * The count updateAttachmentInfo shows. It is set by uploadRunnable, showMailAttachments and
     * onDraftLoaded, and read when onItemOpen finds draftSaved set.
     */
    private var attachmentCount = 0
    /**
     * The count used after a removal in onItemOpen; onDraftLoaded sets it first from the draft's
     * attachment count and copies it into attachmentCount.
     */
    private var attachmentCount2 = 0
    private var extraAttachmentCount = 0
    /**
     * The server attachment map keyed by row fileName, replaced on every applyServerAttachments
     * call; submitMail adds the name of every entry to the attachment ids it sends.
     */
    private var attachmentMap: Map<String, AttachmentsItemData> = emptyMap()
    /**
     * Draft attachment rows added in onDraftLoaded; submitMail sends each row's size field, which
     * holds the server-side file name, as an attachment id.
     */
    private val summaries: MutableSet<FileItemState> = mutableSetOf()
    /**
     * Holds enabled attachment rows the user removed in onItemOpen; submitMail drops them from
     * summaries and then empties this set, so each removal is applied once.
     */
    private val invalidEmails: MutableSet<FileItemState> = mutableSetOf()
    /**
     * The fileNames of removed server rows whose server name was not yet known;
     * applyServerAttachments requests the deletion once the name appears in the map and keeps
     * unmatched keys for a later call.
     */
    private var pendingAddresses: MutableList<String> = ArrayList()
    /**
     * Its size plus extraAttachmentCount is the index passed with each upload request in
     * uploadRunnable.
     */
    val uploadedAttachments: MutableMap<String, String> = LinkedHashMap()

    /**
     * All four animations are loaded in initViews and are played by hideOptions when the attach
     * menu opens or closes.
     */
    private var showMainAnimation: Animation? = null
    private var hideMainAnimation: Animation? = null
    private var fadeIn: Animation? = null
    private var fadeAnimation: Animation? = null
    /**
     * A gradient animation set as the background of the mail service bar in setupViews; it is
     * started there and in onResume and stopped in onPause.
     */
    private var loadingAnimation: AnimationDrawable? = null

    /**
     * Tracks whether the attach menu is open; hideOptions reads it to decide between hiding and
     * showing the five menu buttons and then flips it.
     */
    private var isFabMenuOpen = false
    private var sendMenuItem: MenuItem? = null
    private var isAttachmentVisible = true
    private var attachmentSizeKb: String? = null
    private var attachmentPath: String? = null
    private var attachmentFileName: String? = null
    /**
     * The file handed to the camera as EXTRA_OUTPUT; the image-capture result reads it, and it
     * stays null when the file could not be created.
     */
    private var attachmentFile: File? = null
    /**
     * isDraftPending, isConfidential and isFormatPending each mark which picker (files, images or
     * video) is waiting on a storage permission request with code 2; onRequestPermissionsResult
     * reads them and clears them.
     */
    private var isDraftPending = false
    private var isConfidential = false
    private var isFormatPending = false
    /**
     * Set back to false whenever an upload completes, fails or a draft attachment changes;
     * onItemOpen refreshes the attachment info through updateAttachmentInfo only while it is true.
     */
    private var draftSaved = false
    /**
     * The last picked colour is kept here: isTextColor chooses text or background, currentPosition
     * holds the colour value, and colorPending asks onEditorTextChanged to apply it once more.
     */
    private var colorPending = false
    private var isTextColor = false
    private var currentPosition = 0
    /**
     * Set from the options sheet's spinner; submitMail and sendMail send "" while nothing has been
     * picked.
     */
    private var mailSensitivity: String? = null
    private var ccBccHidden = false
    /**
     * True from the moment a file is queued until the queue drains in setUploadProgress or
     * onAttachmentUploadFailed; submitMail reads it to ask for confirmation while attachments are
     * still uploading.
     */
    private var hasRecipients = false
    /**
     * Maps each address typed into a chip row to the display name typed with it.
     */
    private val fileMap: MutableMap<String, String> = HashMap()
    private var notifyFlag = 0
    private var saveSentFlag = 1
    /**
     * Identifies this compose session to the server. A new window generates one with
     * generateMessageId, and onDraftLoaded and showForwardConfig replace it with the server's key.
     */
    private var composeKey = ""
    /**
     * This is read from the "Rm" cookie when the activity is created. It is empty when the cookie
     * is missing or blank, and the upload runnable then refills it from mLoginPresenter.
     */
    private var mRm = if (AppSettings.cookies["Rm"] != null && !TextUtils.isEmpty((AppSettings.cookies["Rm"] as HttpCookie).value)) {
        (AppSettings.cookies["Rm"] as HttpCookie).value
    } else {
        ""
    }
    /**
     * Read from the "Rsc" cookie the same way as mRm. uploadRunnable, onItemOpen and
     * applyServerAttachments refill it from getSessionCookie whenever it is empty before they use
     * it.
     */
    private var mSessionId = if (AppSettings.cookies["Rsc"] != null && !TextUtils.isEmpty((AppSettings.cookies["Rsc"] as HttpCookie).value)) {
        (AppSettings.cookies["Rsc"] as HttpCookie).value
    } else {
        ""
    }
    private var subject = ""
    /**
     * Only carried through onSaveInstanceState and onCreate; nothing else in this class reads it.
     */
    private var bodyHtml = ""
    /**
     * Text that precedes the signature: the quoted original for replies and forwards, or the
     * shared EXTRA_TEXT for a new mail. showSignature and setupViews build the editor content and
     * trail from it.
     */
    private var bodyHtml2 = ""
    /**
     * The draft body set in onDraftLoaded; fillFromDraft unescapes it and loads it into the
     * editor.
     */
    private var htmlMessage: String = ""
    /**
     * Refreshed from the editor's trail tag on each submitMail and appended to the body for
     * replies and forwards.
     */
    private var trailHtml = ""
    /**
     * In reply and forward modes onCreate fills this from readEncryptedDraft(uidl); it follows
     * bodyHtml2 in the editor's trail and is saved under "trailMsg".
     */
    private var signature = ""
    private var toAddress: String = ""
    private var ccAddress = ""
    private var bccAddress = ""
    /**
     * The original mail's To header from the intent. Reply-all mixes it into Cc, and in
     * Sent_messages it becomes the To row.
     */
    private var originalToAddresses = ""
    private var fromAddress = ""
    private var fileName = ""
    /**
     * Server id of the source mail. onCreate uses it to read the stored body, showForwardConfig
     * falls back to loading the draft by it, and onDraftLoaded clears it.
     */
    private var uidl = ""
    private var autosaveId = ""
    private var openedFromFcm = false
    private var replyToMessageId = ""
    /**
     * Sent with every request. It comes from a draft or forward config, and submitMail derives it
     * from composeMode only while it is empty.
     */
    private var prevMode: String = ""
    private var inReplyTo = ""
    /**
     * A gate for keepAliveTask: onResume posts the task and sets this when it was false, and
     * updateStep posts it again and clears the flag once input passes three characters, so each
     * resume allows at most one extra post from typing.
     */
    private var isFormattingHidden = false
    /**
     * folderName is the source mail's folder name, compared with "Sent_messages" in setupViews and
     * passed to loadForwardConfig; folder is the separate value sent with each request.
     */
    private var folderName = ""
    private var folder = ""
    /**
     * Set by onCaptchaEntered. A non-empty value makes submitMail send it along and keep the
     * activity open instead of finishing.
     */
    private var captchaText = ""
    /**
     * -1 is a new mail; submitMail maps 1, 2 and 3 to reply, reply-all and forward, and setupViews
     * picks focus, subject prefix and recipients by it.
     */
    private var composeMode = -1
    /**
     * Hash of the last submitted content; submitMail skips an autosave whose hash equals it.
     * showSignature also sets it.
     */
    private var contentHash = ""
    private var initialBody: SpannableString? = null
    /**
     * Bound to the main looper, so the upload loop and keepAliveTask run on the UI thread and may
     * touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var signatureText: SpannableString? = null
    /**
     * Created with this activity as its listener, so the queue's callbacks such as onOffer arrive
     * here; onOffer is the one that starts uploads.
     */
    private val uploadQueue = ObservableQueue(this)
    /**
     * Set when uploadRunnable starts a file; it stays set until setUploadProgress reaches 100 or
     * onAttachmentUploadFailed runs, so only one upload is in flight.
     */
    private var isUploadingFlag = false

    // Optional quoted display name followed by an address, with or without angle brackets
    private val emailRegex = "(?:\"?([^\"]*)\"?\\s)?<?(.+@[^>]+)>?"
    /**
     * Android's standard address pattern. matches() needs the whole string to be a single address,
     * so a comma-separated list or one with a display name fails it.
     */
    private val emailPattern: Pattern = Patterns.EMAIL_ADDRESS
    /**
     * Matches a display name followed by an address in angle brackets, in three variants that
     * differ in how quotes and spaces may surround the name, or else a bare address.
     * extractEmailAddresses then keeps only the text between the first < and >.
     */
    private val addressListPattern: Pattern = Pattern.compile(
        "([\\\"\\'\\s]?[a-z0-9][^\\<\\@]*[\\\"\\'\\s])?<([^\\>]+)\\>|([^\\\"\\'\\s]?[a-z0-9][^\\<]*[^\\\"\\'\\s])?<([^\\>]+)\\>|([^\\<\\,]*[\\s])?<([^\\>]+)\\>|([a-zA-Z0-9]{1}[a-zA-Z0-9\\.\\_\\-\\%\\:]+@[a-zA-Z0-9\\.\\_\\-\\:]+)",
        Pattern.CASE_INSENSITIVE
    )
    /**
     * Server permissions from applyShowButtonData: an uploadattachment of 0 hides the attach
     * button, and in the pro configuration submitMail refuses to send with attachments.
     */
    private var showButtonData: ShowButtonData? = null
    /**
     * True when the activity was opened on an existing draft (newWindow false). onCreate then
     * loads the draft, and setupViews focuses the editor instead of the To field.
     */
    private var isEditorFocused = false

    private var boldButton: ImageButton? = null
    private var headingH2Button: ImageButton? = null
    private var headingH3Button: ImageButton? = null
    private var attachFormatButton: ImageButton? = null
    private var indentButton: ImageButton? = null
    private var alignLeftButton: ImageButton? = null
    private var alignCenterButton: ImageButton? = null
    private var alignLeftNoTextButton: ImageButton? = null
    private var alignCenterTextButton: ImageButton? = null
    private var alignRightButton: ImageButton? = null
    private lateinit var spinnerSendAs: Spinner
    private lateinit var sendAsLayout: LinearLayout
    /**
     * Index into choices. showComposeConfig can leave it at -1 when the server's choice is
     * missing, so every reader checks the range and sends "" when it is out of bounds.
     */
    private var selectedIndex = 0
    private var choices: List<String> = emptyList()

    // The quoted text of a reply or forward travels with the editor and is appended on send.
    private var RichEditor.trailHtml: String?
        get() = getTag(R.id.compose_editor) as String?
        set(value) = setTag(R.id.compose_editor, value)

    private fun getBccInput(): MultiAutoCompleteTextView = textInputEditText_bcc

    private fun getProgressBar(): ProgressBar = progress_bar_inbox

    override fun showDraftLoading() {
        draftLoader.visibility = View.VISIBLE
    }

    // Pings the session and reschedules itself; intervals under 30 seconds are raised to 30
    private val keepAliveRunnable = object : Runnable {
        override fun run() {
            // Each tick refreshes the cookie map from the login presenter before the next run is
            // scheduled.
            mLoginPresenter.getCookieListForCookieMap()
            // The interval is in seconds: a setting of 10 is raised to 30000 ms, and 45 gives
            // 45000 ms.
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
            // waiting. Otherwise this pass just reschedules. The flag is cleared when the upload
            // reaches 100 or fails.
            if (!isUploadingFlag && uploadQueue.size > 0) {
                isUploadingFlag = true
                // poll removes the head of the queue; the cast and the !! below rely on the size
                // check above, which ensures there is a head.
                val fileItem = uploadQueue.poll() as FileItemState?
                attachmentItems.add(fileItem!!)
                attachmentAdapter!!.notifyDataSetChanged()
                // The file joins attachmentItems before its upload is requested, so attachmentCount
                // already includes it.
                attachmentCount = attachmentItems.size
                updateAttachmentInfo()
                // Throws if no copy or save has set attachmentSizeKb yet; the value added is
                // whatever the last such step stored.
                attachmentSize += attachmentSizeKb!!.toDouble()
                // If the session id, Rm or upload server URL is empty, it is fetched from
                // mLoginPresenter just before the request, so an upload never goes out with an
                // empty value that could have been filled.
                if (TextUtils.isEmpty(mSessionId)) {
                    mSessionId = mLoginPresenter.getSessionCookie()
                }
                if (TextUtils.isEmpty(mRm)) {
                    mRm = mLoginPresenter.getRmCookie()
                }
                if (TextUtils.isEmpty(AppSettings.uploadServerUrl)) {
                    AppSettings.uploadServerUrl = mLoginPresenter.getEmail()
                }
                // The result returns through setUploadProgress and onAttachmentUploadFailed, which
                // are the only places here that clear isUploadingFlag and let the next file start.
                mPresenter.uploadImageAttachment(
                    fileItem, mSessionId, "fl", 5, uploadedAttachments.size + extraAttachmentCount,
                    AppSettings.uploadServerUrl!!, mRm, composeKey, uidl
                )
            }
            // While files remain, the loop checks again every 100 ms, so a file that arrives
            // during an upload simply waits its turn; with an empty queue the runnable removes
            // itself, and a later onOffer posts it again.
            if (uploadQueue.size > 0) {
                handler.postDelayed(this, 100L)
            } else {
                runOnUiThread { sendMenuItem?.isVisible = false }
                handler.removeCallbacks(this)
            }
        }
    }

    private fun setComposeStateOnLoad() {
        if (!isHandleWithProMailConfiguration() || AppSettings.lastPosition == 1) {
            submitCompose(true, true, false)
        }
    }
    /**
     * Returns the SHA-256 hash of the given content.
     *
     * @param content The content to be hashed.
     * @return The hash as a string.
     */
    private fun computeSha256(content: String): String = KeystoreCipher.sha256Hex(content)

    /**
     * Launches the camera to take a photo, writing it to a new temporary file.
     */
    private fun launchImageCapture() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If the file cannot be created, attachmentFile becomes null and the camera still opens
        // without EXTRA_OUTPUT; the capture result then does nothing, because it only acts on a
        // non-null attachmentFile.
        val photoFile: File? =
            try {
                createImageFile()
            } catch (ignored: IOException) {
                null
            }
        attachmentFile = photoFile

        photoFile?.also {
            // getUriForFile needs the authority of a FileProvider declared by the app and a file
            // inside a path that provider exposes, or it throws IllegalArgumentException.
            val photoURI = FileProvider.getUriForFile(
                this,
                "com.jallenor.mail.and.fileprovider",
                it
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        }
        try {
            // Without a camera app, launch throws ActivityNotFoundException, which is caught and
            // ignored, so the tap has no effect.
            mImageCaptureResult.launch(intent)
        } catch (ex: ActivityNotFoundException) {
        }
    }

    /**
     * Retrieves the [TextView] used to display attachment information.
     *
     * @return The attachment info [TextView].
     */
    private fun getAttachmentInfoView(): TextView =
        textView_attachment_info.value

    private fun getTextInputEditTextCc(): MultiAutoCompleteTextView {
        return textInputEditText_cc.value
    }

    private fun getTextInputEditTextTo(): MultiAutoCompleteTextView {
        return textInputEditText_to.value
    }

    /**
     * Sets the state of a toggle button (ImageButton) and updates its visual appearance.
     *
     * @param v The ImageButton being toggled.
     * @param selected A boolean flag where `true` = selected state, `false` = unselected.
     *
     * The selected and unselected states use different background colors.
     */
    private fun setButtonSelected(v: ImageButton, selected: Boolean) {
        if (selected) {
            v.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.format_button_selected, null))
        } else {
            v.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.format_button_unselected, null))
        }
    }

    /**
     * Retrieves the [RecyclerView] used to display the "To" address field.
     *
     * @return The RecyclerView instance for recipient addresses.
     */
    private fun getToAddressField(): RecyclerView {
        return to_address_Field.value
    }

    /**
     * Checks whether the app has the required permissions for the given [requestCode].
     * If permissions are missing, requests them from the user.
     *
     * @return `true` if all required permissions are granted, `false` otherwise.
     */
    private fun canProceed(requestCode: Int): Boolean {
        // Determine which permissions to check based on the request code
        val permissionsToCheck: Array<String> = when (requestCode) {
            // Code 1 comes from the send button in onClick, and its full grant sends the mail in
            // onRequestPermissionsResult. Code 2 comes from the three pickers. Any other code
            // checks nothing and returns true.
            1 -> { // Camera and File Manager
                // API 33 and later ask for the per-media read permissions instead of
                // READ_EXTERNAL_STORAGE, API 30 to 32 ask for read access only, and older versions
                // also ask for write access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )

                } else {
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            2 -> { // Storage ( File manager)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                        )

                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }

            else -> arrayOf()
        }

        // Check if permissions are granted
        val permissionsNeeded = permissionsToCheck.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        // If there are permissions to request, do it
        return if (permissionsNeeded.isNotEmpty()) {
            // Only the missing permissions are requested. The answer arrives later in
            // onRequestPermissionsResult, so returning false tells the caller not to act now.
            ActivityCompat.requestPermissions(
                this, permissionsNeeded.toTypedArray(), requestCode
            )
            false
        } else {
            true
        }
    }

    /**
     * Validates the given email address using a regex pattern.
     *
     * @param email The email string to validate.
     * @return `true` if the email matches the pattern; `false` otherwise.
     */
    private fun isValidEmail(email: String): Boolean {
        // For example, a bare address passes, while the same address with a display name in front
        // or a trailing comma fails.
        return if (emailPattern.matcher(email).matches()) {
            true
        } else {
            false
        }
    }

    /**
     * Checks if the given [address] exists in the provided [list] of [GabItem] contacts.
     *
     * @param address The email address to check.
     * @param list The list of [GabItem] objects representing contacts.
     * @return `true` if the address matches any contact's email, `false` otherwise.
     */
    private fun isInAddressList(address: String, list: List<GabItem>): Boolean {
        val trimmedAddress = address.trim()
        for (item in list) {
            // Only the input is trimmed; each stored email is compared as it is, ignoring case,
            // and an item whose email is null never matches.
            if (trimmedAddress.equals(item.email, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Resets the selection state of the provided [ImageButton]s and sets their tags to `false`.
     *
     * @param buttons Variable number of [ImageButton] instances to reset.
     */
    private fun resetButtons(vararg buttons: ImageButton) {
        buttons.forEach {
            setButtonSelected(it, false)
            // A false tag makes the next click on that button count as switching it on in
            // onFormatButtonClick.
            it.tag = false
        }
    }

    /**
     * Displays a bottom sheet containing color options for text or background customization.
     *
     * @param isText Boolean indicating whether the color picker is for text (`true`) or background (`false`).
     */
    private fun showColorSheet(isText: Boolean) {
        val args = Bundle().apply {
            // The flag travels in the fragment arguments, and the choice returns through
            // onColorSelected together with an isText flag.
            putBoolean("isText", isText)
        }
        attachmentPicker = ColorPickerSheet().apply {
            arguments = args
        }
        attachmentPicker?.show(supportFragmentManager, "color_sheet")
        attachmentPicker?.setListener(this)
    }

    /**
     * Handles a shared file (single) when the app is opened via `ACTION_SEND`.
     * Attaches the received file to the composition.
     */
    private fun handleSingleShareIntent() {
        // API 33 added the typed getParcelableExtra; older versions use the untyped form. In both
        // cases a missing extra or one that is not a Uri is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val fileUri: Uri? = intent.getParcelableExtra(
                Intent.EXTRA_STREAM, Parcelable::class.java
            ) as? Uri
            fileUri?.let {
                addDocumentAttachment(it)
            }
        } else {
            val fileUri: Uri? = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            fileUri?.let {
                addDocumentAttachment(it)
            }
        }
    }

    /**
     * Posts [keepAliveTask] once, when [step] exceeds 3 while [isFormattingHidden] is set.
     *
     * @param step The current step value.
     */
    private fun updateStep(step: Int) {
        if (step > 3) {
            if (isFormattingHidden) {
                isFormattingHidden = false
                handler.post(keepAliveTask)
            }
        }
    }

    /**
     * Handles multiple files when the app is shared using `ACTION_SEND_MULTIPLE`.
     * Each file is added as a document attachment.
     */
    private fun handleMultipleShareIntent() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (intent?.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                ) != null
            ) {
                intent.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                )!!.let { uriArray ->
                    for (uri in uriArray) {
                        // Each shared item is cast to Uri and copied separately, so several files
                        // are queued one after another.
                        addDocumentAttachment(uri as Uri)
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (intent?.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                ) != null
            ) {
                intent.getParcelableArrayListExtra(
                    Intent.EXTRA_STREAM,
                    Parcelable::class.java
                )!!.let { uriArray ->
                    for (uri in uriArray) {
                        addDocumentAttachment(uri as Uri)
                    }
                }
            }
        } else {
            if (intent?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) != null) {
                intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)!!
                    .let { uriArray ->
                        for (uri in uriArray) {
                            addDocumentAttachment(uri as Uri)
                        }
                    }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // The cache folder is created first, because File.createTempFile throws IOException when
        // its directory does not exist.
        DirectoryHelper.ensureDirectory(
            getExternalFilesDir(null)!!.path + "/rediffmail/mail/temp/cache/", true
        )
        val storageDir: File? = File(
            getExternalFilesDir(null)!!.path + "/rediffmail/mail/temp/cache/"
        )
        // The name is JPEG_, the second-resolution timestamp and an underscore, followed by a
        // random part added by createTempFile and .jpg, so two photos taken in the same second
        // still get different files.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            absolutePath
        }
    }

    /**
     * Registers the ActivityResult launchers. Handles results for:
     * - Camera capture for images
     * - Video recording capture
     * - Attachment selection
     * - A returned "msg" text that is prepended to the editor content
     */
    private fun registerActivityLaunchers() {
        // Activity result launchers must be registered before the activity is started; onCreate
        // calls this during creation.
        mImageCaptureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                attachmentFile?.let {
                    val d = DecimalFormat("##.##")
                    d.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                    attachmentSizeKb = d.format(it.length() / 1024.0)
                    val sz = attachmentSizeKb
                    // previewLength is compared as megabytes: a limit of 10 allows up to 10240 KB.
                    // A photo above the limit only triggers the warning and is not queued;
                    // otherwise a 60x60 thumbnail is cut from the decoded file, and
                    // OPTIONS_RECYCLE_INPUT recycles the full bitmap.
                    if (sz != null && sz.toDouble() > AppSettings.previewLength * 1024.0) {
                        showWarningDialog()
                    } else {
                        // Process image to create a thumbnail
                        @Suppress("DEPRECATION")
                        val thumbnail =
                            ThumbnailUtils.extractThumbnail(
                                BitmapFactory.decodeFile(it.absolutePath),
                                60,
                                60,
                                ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                            )

                        // Create FileItemState and offer to upload queue
                        val file = FileItemState()
                        // A random UUID serves as the row's key; the user-visible name goes into
                        // description.
                        file.fileName = UUID.randomUUID().toString()
                        // position records the kind of row: 1 for images and 2 for documents, with
                        // showMailAttachments using 3 for other types.
                        file.position = 1
                        file.thumbnail = thumbnail
                        file.description = it.name
                        val d1 = DecimalFormat("##.##")
                        d1.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)

                        if (attachmentSizeKb != null) {
                            // Above 1024 KB the label switches to megabytes: 2539.06 KB becomes
                            // 2.4795…, shown as "2.48" with summary MB, while 800 KB stays "800"
                            // with summary KB.
                            if (attachmentSizeKb?.toDouble()!! > 1024) {
                                file.label = attachmentSizeKb!!.toDouble().div(1024).let { sizeMb ->
                                    d1.format(
                                        sizeMb
                                    )
                                }.toString()
                                file.summary = "MB"
                            } else {
                                file.label = attachmentSizeKb!!.toDouble().let { sizeKb -> d1.format(sizeKb) }.toString()
                                file.summary = "KB"
                            }
                        }
                        // date holds the local absolute path of the file, not a date.
                        file.date = it.absolutePath
                        // The upload does not start here; the queue's onOffer callback posts
                        // uploadRunnable.
                        uploadQueue.offer(file)
                    }
                }
            }
        }

        // A multi-select result arrives in clipData, a single pick only in data; every Uri becomes
        // a document attachment. uri!! throws if a result carries neither.
        mVideoCaptureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val resultData = result.data
                if (resultData != null) {
                    if (resultData.clipData != null) {
                        for (i in 0 until resultData.clipData!!.itemCount) {
                            val uri = resultData.clipData!!.getItemAt(i).uri
                            uri.let {
                                addDocumentAttachment(it)
                            }
                        }
                    } else {
                        val uri = resultData.data
                        uri!!.let {
                            addDocumentAttachment(it)
                        }
                    }
                }
            }
        }

        // Same unpacking as the document launcher, but each Uri goes to addImageAttachment, which
        // decodes and re-encodes the image.
        mSelectImageAlbumResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val resultData = result.data
                if (resultData != null) {
                    if (resultData.clipData != null) {
                        for (i in 0 until resultData.clipData!!.itemCount) {
                            val uri = resultData.clipData!!.getItemAt(i).uri
                            uri.let {
                                addImageAttachment(it)
                            }
                        }
                    } else {
                        val uri = resultData.data
                        uri!!.let {
                            addImageAttachment(it)
                        }
                    }
                }
            }
        }
        // Result of ObdeToAttachmentActivity: its "msg" string is put in front of the current
        // editor HTML with a <br> between them.
        fileChooserLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val msg = data.getStringExtra("msg")
                    val mergedHtml = msg + " <br> " + composeEditor.html

                    // Both branches set the same body; only when a signature exists is the
                    // editor's trail tag reset to the signature alone.
                    if (TextUtils.isEmpty(signature)) {
                        composeEditor.html = mergedHtml
                    } else {
                        composeEditor.html = mergedHtml
                        composeEditor.trailHtml = signature
                    }
                }
            }
        }
    }

    /**
     * Launches the system video capture camera if a supporting activity is available.
     *
     * Uses [mVideoCaptureResult] to handle the captured video result.
     */
    private fun launchVideoCapture() {
        // resolveActivity returns null when no app can record video, and nothing is launched then.
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { takeVideoIntent ->
            takeVideoIntent.resolveActivity(packageManager)?.also {
                mVideoCaptureResult.launch(takeVideoIntent)
            }
        }
    }

    /**
     * Controls the visibility of attachment views.
     *
     * @param hide If true, the attachment views are hidden. Otherwise, they're shown.
     */
    private fun setAttachmentsVisible(hide: Boolean) {
        if (hide) {
            attachmentLayout.visibility = View.GONE
            attachmentRecycler.visibility = View.GONE
            attachmentDivider.visibility = View.GONE
        } else {
            attachmentLayout.visibility = View.VISIBLE
            attachmentRecycler.visibility = View.VISIBLE
            attachmentDivider.visibility = View.VISIBLE
        }
    }
    /**
     * Maps the three flags to the server action and sub-action: a send gives
     * "sendmail"/"sendmail", a manual draft "savedraft"/"draft", and an autosave
     * "savedraft"/"autodraft". isDraft wins over isSend, so onBackPressed's (true, true, true)
     * becomes an autodraft.
     */
    private fun submitCompose(isDraft: Boolean, isAutoSave: Boolean, isSend: Boolean) {
        var action = if (isSend) "sendmail" else ""
        var draftMode = action
        if (isDraft) {
            draftMode = if (isAutoSave) "autodraft" else "draft"
            action = "savedraft"
        }
        val html = composeEditor.html
        // Outside the default compose mode the body gets a trailing line break.
        val msgBody = if (composeMode != -1) composeEditor.html + "<br/>" else html
        // 1 marks an autosave, which submitMail skips when the content hash has not changed; every
        // other request passes -1.
        val sendFlag = if (isAutoSave) 1 else -1
        // The subject is read from the input field at submit time, so unsaved edits are included.
        val subject = subjectInput.text.toString()
        submitMail(action, draftMode, sendFlag, subject, msgBody)
    }

    private fun onUndoClick(v: View?) {
        composeEditor?.undo()
    }

    private fun checkEmptyBody(checkImpl: Boolean) {
        if (checkImpl) {
            TextUtils.isEmpty(composeEditor.html)
        }
    }

    /**
     * Collapsing hides both rows and their dividers and records ccBccHidden; once that flag is
     * set, a click goes to showComposeViews, which expands them again.
     */
    private fun onCcBccToggleClick(v: View?) {
        if (!ccBccHidden) {
            getImageViewDownArrow().setImageResource(R.drawable.icon_compose_expand)
            ccBccHidden = true
            getLayoutCc().visibility = View.GONE
            getLayoutBcc().visibility = View.GONE
            ccDivider.visibility = View.GONE
            bccDivider.visibility = View.GONE
        } else {
            showComposeViews()
        }
    }

    private val bccRecycler: RecyclerView
        get() = bccAddressField

    /**
     * Wires the format toolbar. Undo and the two colour buttons react on touch-down through
     * bindTouchFormat, while sixteen buttons are click toggles numbered 1 to 16 for
     * onFormatButtonClick, so the numbers here must match its cases.
     */
    private fun initFormatButtons() {
        // A pending colour choice is applied again from this text-change listener; see
        // onEditorTextChanged.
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
        attachFormatButton = findViewById<ImageButton>(R.id.attach)
        indentButton = findViewById<ImageButton>(R.id.alignIndent)
        alignLeftButton = findViewById(R.id.alignLeft)
        alignCenterButton = findViewById(R.id.alignCenter)
        alignLeftNoTextButton = findViewById(R.id.alignLeftNoText)
        alignCenterTextButton = findViewById(R.id.alignCenterText)
        alignRightButton = findViewById(R.id.alignRightText)
        undoBtn.setOnClickListener { v -> onUndoClick(v) }
        bindTouchFormat(undoBtn, 1)
        bindTouchFormat(textColorBtn, 2)
        bindTouchFormat(bgColorBtn, 3)
        // Only ids 7 to 9 pass a heading level (1, 2 and 3), which onFormatButtonClick hands to
        // setHeading.
        bindFormatButton(1, boldBtn, -1, -1, -1, -1)
        bindFormatButton(2, italicsBtn, -1, -1, -1, -1)
        bindFormatButton(3, subscriptBtn, -1, -1, -1, -1)
        bindFormatButton(4, superscriptBtn, -1, -1, -1, -1)
        bindFormatButton(5, strikethroughBtn, -1, -1, -1, -1)
        bindFormatButton(6, underlineBtn, -1, -1, -1, -1)
        bindFormatButton(7, boldButton!!, 1, -1, -1, -1)
        bindFormatButton(8, headingH2Button!!, 2, -1, -1, -1)
        bindFormatButton(9, headingH3Button!!, 3, -1, -1, -1)
        bindFormatButton(10, attachFormatButton!!, -1, -1, -1, -1)
        bindFormatButton(11, indentButton!!, -1, -1, -1, -1)
        bindFormatButton(12, alignLeftButton!!, -1, -1, -1, -1)
        bindFormatButton(13, alignCenterButton!!, -1, -1, -1, -1)
        bindFormatButton(14, alignLeftNoTextButton!!, -1, -1, -1, -1)
        bindFormatButton(15, alignCenterTextButton!!, -1, -1, -1, -1)
        bindFormatButton(16, alignRightButton!!, -1, -1, -1, -1)
    }


    private fun bindTouchFormat(btn: ImageButton, id: Int) {
        btn.setOnTouchListener { v: View, ev: MotionEvent ->
            onFormatTouch(btn, id, v, ev)
        }
    }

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
     * The action happens on ACTION_DOWN and the button is only highlighted until ACTION_UP;
     * returning true consumes the whole gesture, so no click is generated for these buttons.
     */
    private fun onFormatTouch(btn: ImageButton, id: Int, v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setButtonSelected(btn, true)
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

    private fun onFormatButtonClick(id: Int, headingLevel: Int, btn: ImageButton, v: View) {
        val toggleSet: Array<ImageButton>
        // Grouped buttons clear each other's highlight and tag before the editor call: ids 7 to 9
        // (headings), 10 to 14 (indent, outdent and alignment) and 15 to 16 (bullets and numbers).
        // Ids 1 to 6 toggle on their own.
        when (id) {
            1 -> composeEditor.setBold()
            2 -> composeEditor.setItalic()
            3 -> composeEditor.setSubscript()
            4 -> composeEditor.setSuperscript()
            5 -> composeEditor.setStrikeThrough()
            6 -> composeEditor.setUnderline()

            7, 8, 9 -> {
                toggleSet = arrayOf(boldButton!!, headingH2Button!!, headingH3Button!!)
                resetButtons(*toggleSet)
                composeEditor.setHeading(headingLevel)
            }

            10 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftNoTextButton!!, attachFormatButton!!, indentButton!!)
                resetButtons(*toggleSet)
                composeEditor.setIndent()
            }

            11 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftNoTextButton!!, attachFormatButton!!, indentButton!!)
                resetButtons(*toggleSet)
                composeEditor.setOutdent()
            }

            12 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftNoTextButton!!, attachFormatButton!!, indentButton!!)
                resetButtons(*toggleSet)
                composeEditor.setAlignLeft()
            }

            13 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftNoTextButton!!, attachFormatButton!!, indentButton!!)
                resetButtons(*toggleSet)
                composeEditor.setAlignCenter()
            }

            14 -> {
                toggleSet = arrayOf(alignLeftButton!!, alignCenterButton!!, alignLeftNoTextButton!!, attachFormatButton!!, indentButton!!)
                resetButtons(*toggleSet)
                composeEditor.setAlignRight()
            }

            15 -> {
                toggleSet = arrayOf(alignCenterTextButton!!, alignRightButton!!)
                resetButtons(*toggleSet)
                composeEditor.setBullets()
            }

            16 -> {
                toggleSet = arrayOf(alignCenterTextButton!!, alignRightButton!!)
                resetButtons(*toggleSet)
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
        // The tag stores the new state for the next click. For bold clicked twice: the tag is
        // null, so it turns on and is highlighted; then the tag is true, so removeFormat runs and
        // the highlight clears. A grouped button has just been reset with its group, so its click
        // always turns it on.
        btn.tag = selected
    }

    /**
     * A colour from onColorSelected is applied once more on the first text change after it, then
     * colorPending is cleared so it does not repeat.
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

    /**
     * Asks before sending. The Send button passes the collected values straight to sendMail, and
     * Cancel does nothing, so nothing is sent until the user confirms.
     */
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
        val cb = AlertDialog.Builder(this@NewComposeMailActivity, R.style.AppCompatAlertDialogStyle)
        // The send-as address is fixed when the dialog is built; a selectedIndex outside choices,
        // such as -1, sends "".
        val sendAsEmail: String = if (!choices.isEmpty()) {
            val size = choices.size
            if (selectedIndex >= 0 && selectedIndex < size) choices[selectedIndex] else ""
        } else {
            ""
        }
        cb.setMessage(message)
        cb.setPositiveButton(
            R.string.send,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                sendMail(
                    to, cc, bcc, attachment, mailSubject, mode, action, mailMsg,
                    sendFlag, prevMode,
                    sendAsEmail,
                    dialog,
                    which
                )
            })
        cb.setNeutralButton(
            R.string.cancel,
            DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                ignoreDialogClick(
                    dialog,
                    which
                )
            })
        val alertDialog = cb.create()
        // Button colours are set from the show listener because getButton returns null until the
        // dialog is shown.
        alertDialog.setOnShowListener(DialogInterface.OnShowListener { dlg: DialogInterface ->
            styleDialogButtons(
                alertDialog,
                dlg
            )
        })
        alertDialog.show()
    }

    /**
     * Issues the same request as submitMail's direct send without a captcha, broadcasts
     * msg_sending with the fromFcm flag, and closes the screen without waiting for the result.
     */
    private fun sendMail(to: String, cc: String, bcc: String, attachment: String, mailSubject: String, mode: String, action: String, mailMsg: String, sendFlag: Int, prevMode: String, sendAsEmail: String, dialog: DialogInterface, which: Int) {
        mPresenter.sendMail(false, composeKey, to, cc, bcc, attachment, mailSubject, mode, action, mailMsg, sendFlag, fileName, uidl, autosaveId, prevMode, mailSensitivity ?: "", notifyFlag, saveSentFlag, folder, replyToMessageId, "", sendAsEmail)
        // Tell local listeners that a mail is being sent.
        val intent = Intent("msg_sending")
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
     * One adapter serves all three inputs, so suggestions fetched while typing in one field appear
     * in whichever field shows the drop-down.
     */
    private fun setContactAdapter() {
        contactAdapter = ListItemAdapter(contactList, this)
        getTextInputEditTextTo().setAdapter(contactAdapter)
        getTextInputEditTextCc().setAdapter(contactAdapter)
        getBccInput().setAdapter(contactAdapter)
    }

    /**
     * Same sharing for the directory adapter, which is used in the pro configuration.
     */
    private fun setDirectoryAdapter() {
        directoryAdapter = ListItemAdapter(directoryList, this)
        getTextInputEditTextTo().setAdapter(directoryAdapter)
        getTextInputEditTextCc().setAdapter(directoryAdapter)
        getBccInput().setAdapter(directoryAdapter)
    }

    /**
     * Called from onResume and from keepAliveTask, which onResume and updateStep post.
     */
    private fun saveSettings() {
        // Restores the session values kept in preferences into the running settings. Boolean
        // options are stored as 1 for on and 0 for off.
        SystemParamsConfig.setScreenShotFlag(if (mLoginPresenter.getScreenShotFlag()) 1 else 0)
        SystemParamsConfig.setObdetoFlag(if (mLoginPresenter.getObdetoFlag()) 1 else 0)
        SystemParamsConfig.setRBolFlag(if (mLoginPresenter.getRBolFlag()) 1 else 0)
        SystemParamsConfig.els = mLoginPresenter.getELS()
        SystemParamsConfig.ols = mLoginPresenter.getOLS()
        SystemParamsConfig.email = mLoginPresenter.getEmail()
        SystemParamsConfig.userId = mLoginPresenter.getUserId()
        // The updated base url is restored only for free-mail accounts. Otherwise the running
        // value is left as it was.
        if (isFreeMail()) {
            SystemParamsConfig.UPDATED_BASE_URL = mLoginPresenter.getUpdateBaseUrl()
        }
    }

    private fun resetDraftSaved() { draftSaved = false }

    private fun onDiscardDialogClick(dialog: DialogInterface, which: Int) {
        finishWithDiscard()
    }

    /**
     * The key is an MD5 digest of the user's email followed by the current time in milliseconds,
     * or of the milliseconds alone when no email is stored.
     */
    private fun generateMessageId(): String {
        val settings = AppSettings.Companion
        val messageId: String
        if (TextUtils.isEmpty(settings.getUserEmail())) {
            messageId = AESUtils.md5(System.currentTimeMillis().toString())
        } else {
            val userEmail = settings.getUserEmail()
            messageId = AESUtils.md5(userEmail!! + System.currentTimeMillis())
        }
        return messageId
    }

    private fun onSaveDialogClick(dialog: DialogInterface, which: Int) {
        applyComposeState()
    }

    private fun ignoreSaveDialogClick(dialog: DialogInterface, which: Int) {}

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
    /**
     * Fallback decoder used by addImageAttachment when the full decode fails. It reads the stream
     * once and closes it; a null stream from openInputStream makes decodeStream return null.
     */
    private fun decodeScaledBitmap(
        contentResolver: ContentResolver,
        attachmentUri: Uri,
    ): Bitmap? {
        val input = contentResolver.openInputStream(attachmentUri)

        val onlyBoundsOptions = BitmapFactory.Options()
        onlyBoundsOptions.outHeight = 120
        onlyBoundsOptions.outWidth = 120
        val attachedImage = BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input?.close()

        return attachedImage
    }

    private fun showSavedInOutboxToast() {
        Toast.makeText(this, "Saved in Outbox,will try to send later ", Toast.LENGTH_SHORT).show()
    }

    /**
     * Copies the Uri into app storage and queues the copy unless it is over the size limit.
     * copyUriToAppFile clears attachmentFileName and attachmentPath first, so a failed copy leaves
     * both null and nothing is queued.
     */
    private fun addDocumentAttachment(attachmentUri: Uri) {
        try {
            copyUriToAppFile(attachmentUri)
        } catch (error: OutOfMemoryError) {
            return
        }

        // Same megabyte limit as the camera path: with previewLength 5, any copy over 5120 KB only
        // shows the warning dialog.
        if (attachmentSizeKb != null && attachmentSizeKb!!.toDouble() > AppSettings.previewLength * 1024.0) {
            showWarningDialog()
        } else {
            try {
                if (attachmentFileName != null && attachmentPath != null) {
                    val fileItemStates = FileItemState()
                    fileItemStates.fileName = UUID.randomUUID().toString()
                    // A document row: position 2 and no thumbnail, so the adapter has no image to
                    // show for it.
                    fileItemStates.position = 2
                    fileItemStates.thumbnail = null
                    fileItemStates.description = this.attachmentFileName!!
                    if (attachmentSizeKb != null) {
                        val df = DecimalFormat("##.##")
                        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                        val formattedNum: Double = attachmentSizeKb!!.toDouble()
                        if (formattedNum > 1024.0) {
                            fileItemStates.label = df.format(
                                attachmentSizeKb!!.toDouble() / 1024.0
                            ).toString()
                            fileItemStates.summary = "MB"
                        } else {
                            fileItemStates.label = df.format(
                                attachmentSizeKb!!.toDouble()
                            ).toString()
                            fileItemStates.summary = "KB"
                        }
                    }
                    fileItemStates.date = this.attachmentPath!!
                    uploadQueue.offer(fileItemStates)
                }
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Decodes the picked image, re-encodes it as a JPEG copy in app storage through
     * saveBitmapAttachment, checks the size limit and queues the copy with a 60x60 thumbnail.
     */
    private fun addImageAttachment(attachmentUri: Uri) {
        var attachedImage: Bitmap? = null
        // ImageDecoder exists from API 28; there, an IOException drops the pick. Older versions
        // use MediaStore and fall back to decodeScaledBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val source = ImageDecoder.createSource(this.getContentResolver(), attachmentUri)
                attachedImage = ImageDecoder.decodeBitmap(source)
            } catch (e: IOException) {
                return
            }
        } else {
            try {
                attachedImage = MediaStore.Images.Media.getBitmap(
                    this.getContentResolver(),
                    attachmentUri
                )
            } catch (error: OutOfMemoryError) {
                // An OutOfMemoryError or any other exception from the full decode retries with the
                // stream decoder; only an IOException from that retry gives up.
                try {
                    attachedImage = decodeScaledBitmap(this.getContentResolver(), attachmentUri)
                } catch (e: IOException) {
                    return
                }
            } catch (e: Exception) {
                try {
                    attachedImage = decodeScaledBitmap(this.getContentResolver(), attachmentUri)
                } catch (ex: IOException) {
                    return
                }
            }
        }

        try {
            if (attachedImage != null) {
                var fileName = this.getDisplayName(attachmentUri)
                if (TextUtils.isEmpty(fileName)) {
                    // A provider without a display name gets a file named with the current
                    // milliseconds and .jpg.
                    fileName = Calendar.getInstance().getTimeInMillis().toString() + ".jpg"
                }
                // The size check below reads attachmentSizeKb after this save.
                this.saveBitmapAttachment(attachedImage, fileName)
                if (attachmentSizeKb != null && attachmentSizeKb!!.toDouble() > AppSettings.previewLength * 1024.0) {
                    showWarningDialog()
                } else {
                    val fileItemStates = FileItemState()
                    // OPTIONS_RECYCLE_INPUT recycles attachedImage, so the full bitmap must not be
                    // used after this line.
                    val thumbnail = ThumbnailUtils.extractThumbnail(attachedImage, 60, 60, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
                    fileItemStates.fileName = UUID.randomUUID().toString()
                    fileItemStates.position = 1
                    fileItemStates.thumbnail = thumbnail
                    if (this.attachmentFileName.isNullOrEmpty()) {
                        this.attachmentFileName = fileName
                    }
                    fileItemStates.description = this.attachmentFileName!!
                    val df = DecimalFormat("##.##")
                    df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                    if (attachmentSizeKb != null) {
                        if (attachmentSizeKb!!.toDouble() > 1024.0) {
                            fileItemStates.label = df.format(
                                attachmentSizeKb!!.toDouble() / 1024.0
                            ).toString()
                            fileItemStates.summary = "MB"
                        } else {
                            fileItemStates.label = df.format(attachmentSizeKb!!.toDouble())
                                .toString()
                            fileItemStates.summary = "KB"
                        }
                    }
                    fileItemStates.date = this.attachmentPath!!

                    uploadQueue.offer(fileItemStates)
                }
            }
        } catch (e: IOException) {
        }
    }

    private fun showCaptureOptions() {
        val builder = AlertDialog.Builder(this)
        builder.setItems(arrayOf("Capture Image", "Capture Video")) { _, which ->
            when (which) {
                0 -> launchImageCapture()
                1 -> launchVideoCapture()
            }
        }.create()
        builder.show()
    }

    /**
     * Called from onDraftLoaded after the address strings have been decoded from HTML. It fills
     * the subject and body, then splits each comma list into chips for the visible list and the
     * full list.
     */
    private fun fillFromDraft() {
        subjectInput.setText(CommonUtils.urlDecode(subject))
        // The two-character sequence backslash-n in the stored body becomes <br>, and any
        // remaining backslashes are removed.
        val html = htmlMessage.replace("\\n", "<br>").replace("\\", "")
        composeEditor.setHtml(html)
        var bccCount = 0
        // Only the first two addresses get a chip; the rest are summed up in a "+N" chip
        if (!TextUtils.isEmpty(toAddress)) {
            var toCount = 0
            for (address in toAddress.split(",")) {
                val item = GabItem(null, null, null, null, address, null, null, null, null, null, false, false, null)
                if (toCount < 2) {
                    toRecipients.add(item)
                    toAdapter.notifyItemInserted(toRecipients.size - 1)
                }
                addressList.add(item)
                toCount++
            }
            if (toCount > 2) {
                // The "+N" chip counts every address beyond the first two. Five addresses give two
                // chips plus "+3", while addressList holds all five.
                val more = "+" + (addressList.size - 2)
                // The counter chip carries no email and goes only into the visible list, so
                // submitMail never sends it.
                val item = GabItem(null, null, null, null, null, null, null, null, null, null, false, false, more)
                toRecipients.add(item)
                toAdapter.notifyItemInserted(toRecipients.size - 1)
            }
        }
        if (!TextUtils.isEmpty(ccAddress)) {
            var ccCount = 0
            for ((index, address) in ccAddress.split(",").withIndex()) {
                val item = GabItem(null, null, null, null, address, null, null, null, null, null, false, false, null)
                if (index < 2) {
                    ccRecipients.add(item)
                    ccAdapter?.notifyItemInserted(ccRecipients.size - 1)
                }
                ccAddressBookItems.add(item)
                ccCount++
            }
            if (ccCount > 2) {
                val more = "+" + (ccAddressBookItems.size - 2)
                val item = GabItem(null, null, null, null, null, null, null, null, null, null, false, false, more)
                ccRecipients.add(item)
                ccAdapter?.notifyItemInserted(ccRecipients.size - 1)
            }
        }
        if (!TextUtils.isEmpty(bccAddress)) {
            for ((index, address) in bccAddress.split(",").withIndex()) {
                val item = GabItem(null, null, null, null, address, null, null, null, null, null, false, false, null)
                if (index < 2) {
                    bccChips.add(item)
                    bccAdapter.notifyItemInserted(bccChips.size - 1)
                }
                bccAddressBookItems.add(item)
                bccCount++
            }
            if (bccCount > 2) {
                val more = "+" + (bccAddressBookItems.size - 2)
                val item = GabItem(null, null, null, null, null, null, null, null, null, null, false, false, more)
                bccChips.add(item)
                bccAdapter.notifyItemInserted(bccChips.size - 1)
            }
        }
    }

    /**
     * Returns the provider's DISPLAY_NAME, or, when the query throws, the name found through
     * MediaScanner. Callers treat an empty result as "no name" and build their own.
     */
    private fun getDisplayName(mUri: Uri): String {
        var name: String? = ""
        try {
            this.getContentResolver().query(mUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                .use { cursor ->
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst() &&
                        cursor.getType(0) == Cursor.FIELD_TYPE_STRING && cursor.getString(0) != null
                    ) {
                        // The name is taken only from a non-empty cursor whose first column is a
                        // non-null string; anything else leaves the name empty.
                        name = cursor.getString(0)
                    }
                    cursor?.close()
                }
        } catch (e: Exception) {
            // Fall back to the document provider's name
            try {
                name = MediaScanner.fromUri(this, mUri)?.name
            } catch (ignored: Exception) {
            }
        }
        return name.toNonNullString()
    }

    // Drops the user's own address (also under its alternate domain) from the list
    private fun filterOtherAddresses(all: List<String>): List<String> {
        var ownAddress = AppSettings.userEmail
        if (ownAddress != null && ownAddress.contains("corporate.example")) {
            ownAddress = ownAddress.replace("corporate.example", "primary.example")
        }
        var result: List<String> = ArrayList()
        for (address in all) {
            // The comparison is exact and case-sensitive, so only an identical string is dropped.
            if (address == ownAddress) {
                continue
            }
            result = result + address
        }
        return result
    }

    /**
     * Reads the whole file in one read into a buffer sized by its length and decodes the bytes as
     * UTF-8.
     */
    private fun readFileText(file: File): String {
        val buffer = ByteArray(file.length().toInt())
        FileInputStream(file).use { it.read(buffer) }
        return String(buffer, StandardCharsets.UTF_8)
    }

    private fun copyUriToAppFile(uri: Uri) {
        // A file that isn't copied leaves no name or path, so the previous file isn't queued again.
        this.attachmentFileName = null
        this.attachmentPath = null
        // Virtual document URIs are opened through Helper with the sanitized MIME type;
        // all other URIs use the content resolver, and a failure there gives null.
        val `in`: InputStream? = if (Helper.isVirtualDocument(this, uri)) {
            Helper.openDownloadStream(
                this,
                uri,
                CommonUtils.getMimeType(uri, this.getContentResolver()).toNonNullString()
            )
        } else {
            try {
                this.getContentResolver().openInputStream(uri)
            } catch (e: Exception) {
                null
            }
        }

        val fileName = this.getDisplayName(uri)
        if (`in` != null) {
            // The whole content is read into memory here, which is where addDocumentAttachment's
            // OutOfMemoryError can arise.
            val buffer: ByteArray = `in`.use { it.readBytes() }

            // ensureDirectory returns the attachment folder, creating it when missing.
            val file = DirectoryHelper.ensureDirectory(
                this.getExternalFilesDir(null)!!.getPath() + "/postbox/mail/attachment/doc/",
                true
            )

            // The extension comes from the resolver's MIME type, so a Uri without a type gets no
            // extension and is not copied.
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(this.getContentResolver().getType(uri))
            // The file is only written when the MIME type maps to a known extension. Otherwise
            // no name or path is set and attachmentSizeKb keeps whatever value it already had.
            if (extension != null) {
                // The provider's display name wins; with no name and type application/pdf, the
                // copy is named with the current milliseconds and .pdf.
                val name = if (TextUtils.isEmpty(fileName)) {
                    Calendar.getInstance().getTimeInMillis().toString() + "." + extension
                } else {
                    fileName
                }

                val out = File(file, name)
                // createNewFile does nothing when the name exists, and FileOutputStream truncates
                // it, so a second file with the same name overwrites the earlier copy.
                out.createNewFile()
                FileOutputStream(out).use { it.write(buffer) }
                this.attachmentFileName = out.getName()
                this.attachmentPath = out.getAbsolutePath()

                val df = DecimalFormat("##.##")
                df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                // For example, 51,200 bytes gives 50 KB, stored as "50".
                this.attachmentSizeKb = df.format(out.length().toDouble() / 1024)
            }
        }
    }

    /**
     * Saves a manual draft: submitCompose(true, false, false) gives action "savedraft" and
     * sub-action "draft", which is never skipped as unchanged.
     */
    private fun applyComposeState() {
        submitCompose(true, false, false)
    }
    /**
     * Writes the bitmap as a quality-100 JPEG under the app's attachment folder and records its
     * name, size in KB and path in the fields addImageAttachment reads next. Returns the path, or
     * "" on IOException.
     */
    private fun saveBitmapAttachment(bmp: Bitmap, attachment: String): String {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val path = arrayOfNulls<String>(1)
        val dir = DirectoryHelper.ensureDirectory(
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
            // The media scan is requested for the new file and runs asynchronously without a
            // callback.
            MediaScannerConnection.scanFile(
                this@NewComposeMailActivity,
                path,
                arrayOf("image/jpeg"),
                null
            )
            f_out.close()
            attachmentFileName = attachment
            val df = DecimalFormat("##.##")
            val symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            df.decimalFormatSymbols = symbols
            // A 307,200-byte JPEG gives 300 KB, stored as "300".
            val attachmentFileSize = df.format(file.length() / 1024.0)
            attachmentSizeKb = attachmentFileSize
            attachmentPath = file.absolutePath
            return file.absolutePath
        } catch (e: IOException) {
            return ""
        }
    }

    /**
     * With 0 the attachment area and info line are hidden; with 1 or more the area is shown with
     * the singular or plural count string. It reads attachmentCount, not attachmentCount2.
     */
    private fun updateAttachmentInfo() {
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

    /**
     * Accepts any MIME type and allows several files; results go through mVideoCaptureResult to
     * addDocumentAttachment.
     */
    private fun openFilePicker() {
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

    /**
     * Returns the layout behind attachButton, which this class treats as the Cc row.
     */
    private fun getLayoutCc(): ConstraintLayout {
        return attachButton.value
    }

    /**
     * Picks one or more videos; the result goes through mVideoCaptureResult, so each video is
     * copied as a document.
     */
    private fun openFormatPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "video/*"
        if (intent.resolveActivity(packageManager) != null) {
            mVideoCaptureResult.launch(intent)
        }
    }

    /**
     * Picks one or more images through the album launcher, so each one is re-encoded as a JPEG by
     * addImageAttachment.
     */
    private fun openCameraPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.type = "image/*"
        if (intent.resolveActivity(packageManager) != null) {
            mSelectImageAlbumResult.launch(intent)
        }
    }

    /**
     * Builds and dispatches one request. It gathers attachment ids, validates every chip address
     * and any text left in the inputs, skips an unchanged autosave, then confirms, sends, sends
     * with a captcha, saves to the outbox when offline, or sends a draft. Any early return means
     * nothing was submitted.
     */
    private fun submitMail(action: String, subAction: String, saveType: Int, subject: String, body: String) {
        var mailSubject = subject
        // Send-as applies only in the pro configuration; a selectedIndex outside choices sends "".
        val sendAsChoice = if (isHandleWithProMailConfiguration() && choices.isNotEmpty()) {
            if (selectedIndex in choices.indices) choices[selectedIndex] else ""
        } else {
            ""
        }
        // A subject of "No subject", in any letter case, is sent as empty.
        if (subject.lowercase(Locale.ROOT) == "no subject") {
            mailSubject = ""
        }
        val attachments: MutableList<String> = ArrayList()
        val ccList: MutableList<String> = ArrayList()
        val toList: MutableList<String> = ArrayList()
        val bccList: MutableList<String> = ArrayList()
        // Drop the attachments the user removed
        for (item in invalidEmails) {
            summaries.remove(item)
        }
        invalidEmails.clear()
        // Draft rows contribute their server file name, kept in size, and then every name in
        // attachmentMap is added.
        for (item in summaries) {
            attachments.add(item.size)
        }
        for ((key) in attachmentMap) {
            attachments.add(attachmentMap[key]!!.name!!)
        }
        // A single invalid chip address stops the whole request with a toast, whether it is a
        // send, a draft or an autosave; chips with a null email are sent as empty strings.
        for (item in addressList) {
            if (item.email != null && !isValidEmail(item.email)) {
                showInvalidMailToast(item.email)
                return
            }
            toList.add(item.email.toNonNullString())
        }
        for (item in ccAddressBookItems) {
            if (item.email != null && !isValidEmail(item.email)) {
                showInvalidMailToast(item.email)
                return
            }
            ccList.add(item.email.toNonNullString())
        }
        for (item in bccAddressBookItems) {
            if (item.email != null && !isValidEmail(item.email)) {
                showInvalidMailToast(item.email)
                return
            }
            bccList.add(item.email.toNonNullString())
        }
        var to = toList.joinToString(",").trim()
        var bcc = bccList.joinToString(",").trim()
        var cc = ccList.joinToString(",").trim()
        // The typed text is used only when the row has no chips, and it must then be one valid
        // address; drafts and autosaves stop silently on invalid text, while a send shows a toast.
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
        // Only a real send needs a To address; drafts and autosaves may be saved without one.
        if (to.isEmpty() && action == "sendmail" && subAction == "sendmail") {
            Toast.makeText(this, "Recipient address is required", Toast.LENGTH_SHORT).show()
            return
        }
        val attachmentIds = attachments.joinToString(",").trim()
        if (composeEditor.trailHtml != null) {
            trailHtml = composeEditor.trailHtml!!
        }
        // The quoted trail is appended only for reply and forward types, where composeMode is not
        // -1.
        val mailBody = if (composeMode != -1) body + trailHtml else body
        // The hash covers body, subject, recipients and attachment ids, so adding a single Cc
        // address changes it and the next autosave goes out.
        val hash = computeSha256(mailBody + subject + to + cc + bcc + attachmentIds)
        val initialHash = computeSha256(initialBody.toString())
        // Autosave is skipped while the content is unchanged
        if (saveType == 1 && (hash == contentHash || hash == initialHash)) {
            return
        }
        // The hash is stored before dispatch, so an autosave right after any request with the same
        // content is skipped.
        contentHash = hash
        // A prevMode from a draft or the forward config is kept; only an empty one is derived from
        // composeMode.
        if (prevMode.isNullOrEmpty()) {
            prevMode = when (composeMode) {
                1 -> "reply"
                2 -> "replyall"
                3 -> "forward"
                else -> ""
            }
        }
        // At least one of recipients, subject or body must be non-empty; a fully empty compose
        // submits nothing.
        if (!TextUtils.isEmpty(to) || !TextUtils.isEmpty(cc) || !TextUtils.isEmpty(bcc)
            || !TextUtils.isEmpty(mailSubject) || !TextUtils.isEmpty(mailBody)
        ) {
            if (action == "sendmail" && subAction == "sendmail") {
                // Without a network, a send is handed to saveToOutbox instead, with the same
                // values.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (isHandleWithProMailConfiguration()) {
                        // In the pro configuration, an uploadattachment of 0 refuses a send that
                        // has attachment ids until they are removed.
                        if (showButtonData != null && showButtonData!!.uploadattachment != null
                            && showButtonData!!.uploadattachment == 0 && !TextUtils.isEmpty(attachmentIds)
                        ) {
                            Toast.makeText(
                                this,
                                "Attachment permission denied, Remove attachment before sending mail.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                    // A missing subject always asks for confirmation; while uploads are still
                    // pending the message also mentions them. With a subject, pending uploads
                    // alone also lead to the confirmation dialog.
                    if (TextUtils.isEmpty(mailSubject)) {
                        val message = if (hasRecipients) {
                            resources.getString(R.string.empty_subject_uploading)
                        } else {
                            resources.getString(R.string.empty_subject)
                        }
                        showConfirmDialog(
                            message, to, cc, bcc, attachmentIds, mailSubject, action, subAction,
                            mailBody, saveType, prevMode ?: ""
                        )
                    } else if (hasRecipients) {
                        val message = if (TextUtils.isEmpty(mailSubject)) {
                            resources.getString(R.string.empty_subject_uploading)
                        } else {
                            resources.getString(R.string.attachment_upload_in_progress)
                        }
                        showConfirmDialog(
                            message, to, cc, bcc, attachmentIds, mailSubject, action, subAction,
                            mailBody, saveType, prevMode ?: ""
                        )
                    } else {
                        showProgress()
                        // Without a captcha the screen broadcasts msg_sending and finishes at
                        // once; with one it stays open with the progress bar visible.
                        if (TextUtils.isEmpty(captchaText)) {
                            mPresenter.sendMail(
                                false, composeKey, to, cc, bcc, attachmentIds, mailSubject, action,
                                subAction, mailBody, saveType, fileName, uidl, autosaveId,
                                prevMode, mailSensitivity ?: "", notifyFlag, saveSentFlag, folder,
                                replyToMessageId, "", sendAsChoice
                            )
                            val intent = Intent("msg_sending")
                            intent.putExtra("fromFcm", openedFromFcm)
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                            finish()
                        } else {
                            mPresenter.sendMail(
                                false, composeKey, to, cc, bcc, attachmentIds, mailSubject, action,
                                subAction, mailBody, saveType, fileName, uidl, autosaveId,
                                prevMode, mailSensitivity ?: "", notifyFlag, saveSentFlag, folder,
                                replyToMessageId, captchaText, sendAsChoice
                            )
                        }
                    }
                } else {
                    mPresenter.saveToOutbox(
                        composeKey, to, cc, bcc, attachmentIds, mailSubject, action, subAction,
                        mailBody, saveType, fileName, uidl, autosaveId,
                        prevMode, mailSensitivity ?: "", notifyFlag, saveSentFlag
                    )
                }
            } else {
                // Drafts and autosaves are sent the same way but the screen stays open, and the
                // presenter's callbacks, such as onDraftSaveResult, decide what follows.
                showProgress()
                mPresenter.sendMail(
                    false, composeKey, to, cc, bcc, attachmentIds, mailSubject, action,
                    subAction, mailBody, saveType, fileName, uidl, autosaveId,
                    prevMode, mailSensitivity ?: "", notifyFlag, saveSentFlag, folder,
                    replyToMessageId, "", sendAsChoice
                )
            }
        }
    }

    /**
     * The HTML is reduced to plain text first, so escaped angle brackets in stored headers become
     * real ones the pattern can match. A match of the form name <address> keeps only the address
     * part, and a bare address is kept whole.
     */
    private fun extractEmailAddresses(input: String): List<String> {
        val plainText = HtmlCompat.fromHtml(input, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
        val matcher = addressListPattern.matcher(plainText)
        val emails: MutableList<String> = ArrayList()
        while (matcher.find()) {
            if (!TextUtils.isEmpty(matcher.group(0))) emails.add(matcher.group(0)!!)
        }
        val addresses: MutableList<String> = ArrayList()
        for (email in emails) {
            if (!TextUtils.isEmpty(email)) {
                if (email.contains("<") && email.contains(">")) {
                    val start = email.indexOf("<")
                    val end = email.indexOf(">")
                    if (start > -1 && end > -1 && start < end) {
                        val e = email.substring(start + 1, end)
                        if (!TextUtils.isEmpty(e)) {
                            addresses.add(e)
                        }
                    } else {
                        addresses.add(email)
                    }
                } else {
                    addresses.add(email)
                }
            }
        }
        return addresses
    }

    /**
     * Installs an empty adapter and a listener that only tracks selectedIndex; showComposeConfig
     * later replaces both once the send-as list arrives.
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

    /**
     * Shown instead of queuing when a file is over the size limit; the attachment is dropped and
     * OK only closes the dialog.
     */
    private fun showWarningDialog() {
        val dialogBuilder = AlertDialog.Builder(
            this,
            R.style.AppCompatAlertDialogStyle
        )
        dialogBuilder.setTitle(R.string.attachment_limit_title).setMessage(
            R.string.attachment_limit_msg
        )
            .setCancelable(true).setPositiveButton(
                resources.getString(R.string.ok),
                null
            )
        val dialog = dialogBuilder.create()
        // The OK handler is replaced from the show listener, since getButton returns null until
        // the dialog is shown.
        dialog.setOnShowListener { dialogInterface -> bindDialogButtons(dialog, dialogInterface) }
        dialog.show()
    }

    private fun bindDialogButtons(dialog: AlertDialog, dialogInterface: DialogInterface) {
        val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton.setOnClickListener { view: View -> dismissDialogOnClick(dialog, view) }
    }

    /**
     * Suggestions start after two typed characters, entries are separated by commas, and the
     * drop-down sits 5 pixels below each field.
     */
    private fun setupRecipientFields() {
        getTextInputEditTextTo().background = null
        getTextInputEditTextCc().background = null
        getBccInput().background = null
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
    /**
     * Binds one recipient row. Typing queries the presenter; a trailing comma, semicolon or space
     * turns valid text into a chip in both lists; Delete on an empty field removes the last chip;
     * losing focus collapses the row and gaining focus shows every chip. visualAddressList is what
     * the adapter shows, and originalAddressList is what submitMail sends.
     */
    private fun setupAddressInput(
        chipAddressAdapter: AddressChipAdapter,
        visualAddressList: MutableList<GabItem>,
        originalAddressList: MutableList<GabItem>,
        text: EditText) {
        text.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.isNotEmpty()) {
                    if (isHandleWithProMailConfiguration()) {
                        // The pro configuration searches with setRecipientQuery, others with
                        // setSearchQuery; an empty field sends no query.
                        mPresenter.setRecipientQuery(s.toString())
                    } else {
                        mPresenter.setSearchQuery(s.toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // updateStep can post keepAliveTask once the field holds more than three
                // characters.
                updateStep(s!!.length)
                // a picked group ends with the group marker and is expanded in a picker dialog
                if (s.toString().endsWith("--##--group, ")) {
                    if (s.toString().contains("--$$$--")) {
                        val addressArray = s.split("--$$$--")
                        if (addressArray.size == 2) {
                            // The part before the marker is the comma-separated member list handed
                            // to showRecipientPicker; the field is cleared afterwards either way.
                            showRecipientPicker(addressArray[0], chipAddressAdapter, visualAddressList, originalAddressList)
                        }
                    }
                    s.clear()
                } else if (s.toString().length > 1 && s.toString().endsWith(",") || s.toString().endsWith(";")
                    || s.toString().endsWith(" ")
                ) {
                    // This branch is reached for text longer than one character ending in a comma,
                    // or for any text ending in a semicolon or a space, because the length check
                    // binds only to the comma test.
                    var value = s.toString().trim { it <= ' ' }
                    if (s.toString().endsWith(",") || s.toString().endsWith(";")) {
                        value = value.substring(0, value.length - 1)
                    }
                    // "address--$$$--name" carries the display name after the marker
                    val userM: String
                    if (value.contains("--$$$--")) {
                        // The split is made on the raw text s, so the name part may still carry
                        // the trailing separator; stripTrailingComma below removes a trailing
                        // comma.
                        val addressArray = s.split("--$$$--")
                        if (addressArray.size == 2) {
                            value = addressArray[0]
                            userM = addressArray[1]
                        } else {
                            value = addressArray[0]
                            userM = addressArray[0]
                        }
                    } else {
                        userM = value
                    }
                    val trimmedAddress = value.trim()
                    val trimmedName = userM.trim()
                    val dataMail = trimmedAddress.stripTrailingComma()
                    val dataName = trimmedName.stripTrailingComma()
                    // Only a complete valid address becomes a chip and clears the field; text
                    // containing @ that fails the pattern stays in the field with a toast, and
                    // text without @ is left alone.
                    if (emailPattern.matcher(dataMail).matches()) {
                        if (!isInAddressList(dataMail, originalAddressList)) {
                            // fileMap keeps the display name typed for each address.
                            fileMap[dataMail] = dataName

                            val item = GabItem(name = dataName, email = dataMail)
                            visualAddressList.add(item)
                            originalAddressList.add(item)

                            chipAddressAdapter.notifyItemInserted(visualAddressList.size - 1)

                            Logger2.logDebug("NewComposeMailActivity-->","SLIDING_CHIP -> ADDRESSFIELDACTION -->"+chipAddressAdapter+" "+visualAddressList.size)
                        } else {
                            Toast.makeText(
                                this@NewComposeMailActivity,
                                "Email Address already exist",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        s.clear()
                    } else if (dataMail.contains("@")) {
                        Toast.makeText(
                            this@NewComposeMailActivity,
                            "Invalid mail id",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })

        text.setOnKeyListener { v, keyCode, event ->


            if (event != null && event.action == KeyEvent.ACTION_DOWN) {

                // Delete on an empty field removes the last visible chip from both lists; when
                // that chip is the "+N" counter, the full list does not contain it and loses
                // nothing.
                if (event.keyCode == KeyEvent.KEYCODE_DEL && text.length() == 0) {

                    if (visualAddressList.size > 0) {
                        val lastIndex = visualAddressList.size - 1
                        val removeItem = visualAddressList[lastIndex]
                        visualAddressList.remove(removeItem)
                        originalAddressList.remove(removeItem)
                        chipAddressAdapter.notifyItemRemoved(lastIndex)
                    }
                }
            }


            // Returning false lets the key event continue to the field's normal handling.
            false
        }
        text.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {

                // Text left when focus leaves is added to the full list without validation;
                // submitMail checks it later.
                if (!TextUtils.isEmpty(text.text)) {
                    originalAddressList.add(GabItem(email = text.text.toString()))
                    text.setText("")
                }

                // collapsed field shows two chips and a "+N" chip for the rest
                if (originalAddressList.size > 2) {

                    // Collapsing rebuilds the visible list: with five addresses it shows the first
                    // two and a "+3" counter without a close button.
                    visualAddressList.clear()
                    chipAddressAdapter.notifyDataSetChanged()

                    for (i in 0 until 2) {
                        visualAddressList.add(originalAddressList[i])
                        chipAddressAdapter.notifyItemInserted(visualAddressList.size - 1)
                    }

                    val remaining = originalAddressList.size - 2
                    val moreItem = GabItem(hasCloseButton = false, chipCountText = "+$remaining")

                    visualAddressList.add(moreItem)
                    chipAddressAdapter.notifyItemInserted(visualAddressList.size - 1)

                } else {

                    visualAddressList.clear()
                    chipAddressAdapter.notifyDataSetChanged()

                    visualAddressList.addAll(originalAddressList)
                    chipAddressAdapter.notifyDataSetChanged()
                }

            } else {

                // Focus expands the row again: the counter disappears and every address in the
                // full list is shown as a chip.
                visualAddressList.clear()
                chipAddressAdapter.notifyDataSetChanged()

                visualAddressList.addAll(originalAddressList)
                chipAddressAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * An empty uidl returns "" without touching storage. The body file is "<uidl>" under
     * the app's external files dir, and it is decrypted with AppSettings.email as the key. A
     * missing file, or a directory of that name, also yields "".
     */
    private fun readEncryptedDraft(uidl: String): String {
        if (uidl.isEmpty()) return ""

        val dir =
            getExternalFilesDir(null)!!.path +
                    "/rediffmail/mail/appData/nothread/"

        val file = File(dir + uidl)

        return if (file.exists() && !file.isDirectory) {
            val encrypted = readFileText(file)
            AESUtils.decrypt(
                encrypted,
                AppSettings.email
            )
        } else {
            ""
        }
    }

    private fun showInvalidMailToast(email: String) {
        Toast.makeText(this, "Invalid mail id $email", Toast.LENGTH_SHORT).show()
    }

    /**
     * Expands the Cc and Bcc rows with their dividers and sets the down-arrow icon; used by the
     * arrow toggle and for reply-all when the source mail had Cc addresses.
     */
    private fun showComposeViews() {
        getImageViewDownArrow().setImageResource(R.drawable.icon_compose_down)
        isAttachmentVisible = false
        getLayoutCc().visibility = View.VISIBLE
        getLayoutBcc().visibility = View.VISIBLE
        ccDivider.visibility = View.VISIBLE
        bccDivider.visibility = View.VISIBLE
    }

    //remove trailing comma
    private fun String.stripTrailingComma(): String {
        return if (isNotEmpty() && this[length - 1] == ',')
            substring(0, length - 1)
        else
            this
    }

    /**
     * Toggles the attach menu. When open, the five menu buttons fade out, are hidden and made
     * unclickable; when closed they fade in and become visible, with the cloud button's visibility
     * depending on the check below.
     */
    private fun hideOptions() {
        if (isFabMenuOpen) {
            attachmentFab.startAnimation(hideMainAnimation)

            cameraFab.apply {
                visibility = View.GONE
                startAnimation(fadeAnimation)
                isClickable = false
            }

            getFabObdeTo().apply {
                visibility = View.GONE
                startAnimation(fadeAnimation)
                isClickable = false
            }

            docFab.apply {
                visibility = View.GONE
                isClickable = false
                startAnimation(fadeAnimation)
            }

            getFabImage().apply {
                visibility = View.GONE
                isClickable = false
                startAnimation(fadeAnimation)
            }

            getFabVideo().apply {
                visibility = View.GONE
                isClickable = false
                startAnimation(fadeAnimation)
            }

            isFabMenuOpen = false
        } else {
            attachmentFab.startAnimation(showMainAnimation)

            cameraFab.apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            getFabObdeTo().apply {
                startAnimation(fadeIn)

                Logger2.writeToFile(Logger2.debugLogFileName,"OBDETO_FLAG ${AppSettings.obdetoFlag} --> fab_r_cloud")

                    // The cloud button becomes visible only when permission is allowed and
                    // obdetoFlag is 1. Otherwise its visibility is left unchanged, and a GONE
                    // view takes no touches even though it is marked clickable.
                    if (isHandleWithProMailConfiguration() && AppSettings.obdetoFlag == 1) {
                        visibility = View.VISIBLE
                    }
                isClickable = true
            }

            docFab.apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            getFabImage().apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            getFabVideo().apply {
                startAnimation(fadeIn)
                visibility = View.VISIBLE
                isClickable = true
            }

            isFabMenuOpen = true
        }
    }

    /**
     * Loads the four menu animations and sends the six attach-menu buttons to onClick; it must run
     * before hideOptions, which plays these animations.
     */
    private fun initViews() {
        fadeIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        fadeAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade)
        showMainAnimation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.show_main_button)
        hideMainAnimation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.hide_main_button)

        attachmentFab.setOnClickListener(this)
        getFabObdeTo().setOnClickListener(this)
        cameraFab.setOnClickListener(this)
        docFab.setOnClickListener(this)
        getFabImage().setOnClickListener(this)
        getFabVideo().setOnClickListener(this)

        attachmentRecycler.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onPeek() {}

    override fun onRemove() {}

    /**
     * The duplicate toast is shown whatever value is passed.
     */
    override fun setDuplicateFound(value: Boolean) {
        Toast.makeText(this, "Email Address already exist", Toast.LENGTH_SHORT).show()
    }

    override fun onPoll() {}

    override fun onSearchError(error: String) {

    }

    /**
     * Removes the failed row, lets the next queued file start when this one had not reached 100,
     * and clears hasRecipients once nothing is left to upload.
     */
    override fun onAttachmentUploadFailed(attachment: FileItemState) {
        attachmentItems.remove(attachment)
        attachmentAdapter?.notifyDataSetChanged()
        draftSaved = false
        // An upload that fails before reaching 100 lets the next queued file start.
        if (!attachment.selected) isUploadingFlag = false
        if (uploadQueue.size == 0) {
            hasRecipients = false
        }
    }

    /**
     * Lets the user choose members of a group. Every comma-separated entry starts checked; OK adds
     * the checked ones not yet present, compared in lower case, and shows the whole full list as
     * chips; Cancel does nothing.
     */
    fun showRecipientPicker(
        email: String,
        chipAddressAdapter: AddressChipAdapter,
        visualAddressList: MutableList<GabItem>,
        originalAddressList: MutableList<GabItem>
    ) {
        val addressArray = email.split(",")

        val selectedList = LinkedHashSet<String>()
        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
        val array = Array(addressArray.size) { "" }

        val checked = BooleanArray(addressArray.size) { true }

        addressArray.forEachIndexed { index, s ->
            if (s.isNotEmpty()) array[index] = s
        }

        // Title and checkbox list, all entries checked at start
        builder.setTitle(resources.getString(R.string.email_accounts))
            .setMultiChoiceItems(array, checked) { dialog, which, isChecked ->
                updateCheckedItem(checked, dialog, which, isChecked)
            }
        builder.setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
            confirmSelectedAddresses(
                checked,
                selectedList,
                array,
                originalAddressList,
                visualAddressList,
                chipAddressAdapter,
                dialog,
                which
            )
        }
        builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
            onDialogNoOp(dialog, which)
        }
        builder.create().show()
    }

    /**
     * On success the forward's message id, previous mode and compose key replace the local ones
     * and the mails for that key are loaded. Any other status, including a missing rmail, loads
     * the draft for uidl instead.
     */
    override fun showForwardConfig(response: ForwardMailConfigResponse) {
        when (response.rmail?.status?.lowercase()) {
            "success" -> {
                replyToMessageId = response.rmail.messageId ?: ""

                prevMode = response.rmail.prevmode ?: ""

                composeKey = response.rmail.composeKey ?: ""

                mPresenter.loadMailsByCkey(composeKey)
            }

            else -> {
                mPresenter.loadDraftByUidl(uidl)
            }
        }
    }

    override fun onLastRalbeNixDetail(detail: RalbeNixDetailData) {}

    /**
     * An empty message opens the captcha sheet; otherwise the open sheet is refreshed and the
     * message is shown as a toast.
     */
    override fun showCaptcha(message: String) {
        hideProgress()
        if (TextUtils.isEmpty(message)) {
            mBottomSheetWebCaptchaFragment.show(supportFragmentManager, "bottom_sheet_captcha")
        } else {
            mBottomSheetWebCaptchaFragment.refreshCaptcha()
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionTwoChanged(checked: Boolean) {
        // notifyFlag is 1 while option two is checked, 0 otherwise.
        notifyFlag = if (checked) 1 else 0
    }

    /**
     * When isInResources is false, the Bcc field takes focus.
     */
    override fun setInboxDragging(isInResources: Boolean) {
        if (!isInResources) {
            textInputEditText_bcc.requestFocus()
        }
    }

    override fun setDraftsDragging(isInResources: Boolean) {
        if (!isInResources) {
            getTextInputEditTextCc().requestFocus()
        }
    }
    /**
     * Builds the screen from the state onCreate prepared: format toolbar, chip rows, suggestion
     * adapter, attachment list and editor. It then fills subject, trail and recipients by
     * composeMode (-1 new mail, possibly shared; 1 and 2 replies; 3 forward) and finally wires the
     * inputs.
     */
    override fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initFormatButtons()
        loadingAnimation = CommonUtils.createGradientAnimation()
        mailServiceLazy.background = loadingAnimation
        loadingAnimation?.start()

        mBottomSheetMoreOptionsFragment = OptionsSheet(this)
        mBottomSheetWebCaptchaFragment = CaptchaSheet(this)
        setupNavigation(null)

        // Each adapter gets the visible and full lists of its row; the same list objects are
        // passed to setupAddressInput and used by submitMail, so every change is seen by all
        // three.
        toAdapter = AddressChipAdapter(this, toRecipients, addressList, this)
        ccAdapter = AddressChipAdapter(this, ccRecipients, ccAddressBookItems, this)
        bccAdapter = AddressChipAdapter(this, bccChips, bccAddressBookItems, this)

        Logger2.logDebug("NewComposeMailActivity-->", "SLIDING_CHIP -> mChipAddressAdapterTo -->"+getToAddressField()+" "+toAdapter+" ${toRecipients.hashCode()}" +" $addressList")
        Logger2.logDebug("NewComposeMailActivity-->", "SLIDING_CHIP -> mChipAddressAdapterCc -->"+ccChipList+" "+ccAdapter+" ${ccRecipients.hashCode()}" +" $ccAddressBookItems")
        Logger2.logDebug("NewComposeMailActivity-->", "SLIDING_CHIP -> mChipAddressAdapterBcc -->"+bccRecycler+" "+bccAdapter+" ${bccChips.hashCode()}" +" $bccAddressBookItems")
        attachmentAdapter = AttachmentAdapter(this, attachmentItems, this, false, false)

        getToAddressField().apply {
            adapter = toAdapter
            layoutManager = FlexboxLayoutManager(this@NewComposeMailActivity)
            setOnDragListener(toAdapter?.createDragListener())
        }
        getTextInputEditTextTo().setOnDragListener(toAdapter?.createDragListener())
        getTextInputEditTextCc().setOnDragListener(ccAdapter?.createDragListener())
        getBccInput().setOnDragListener(bccAdapter?.createDragListener())

        ccChipList.apply {
            adapter = ccAdapter
            layoutManager = FlexboxLayoutManager(this@NewComposeMailActivity)
            setOnDragListener(ccAdapter?.createDragListener())
        }

        bccRecycler.apply {
            adapter = bccAdapter
            layoutManager = FlexboxLayoutManager(this@NewComposeMailActivity)
            setOnDragListener(bccAdapter?.createDragListener())
        }

        if (isHandleWithProMailConfiguration()) {
            setDirectoryAdapter()
        }else{
            setContactAdapter()
        }

        composeEditor.visibility = View.VISIBLE

        composeEditor.setOnInitialLoadListener {
            checkEmptyBody(it)
        }



        attachmentRecycler.adapter = attachmentAdapter

        // A new mail focuses the To field unless it continues a draft, in which case the editor is
        // focused.
        if (composeMode == -1) {

            composeEditor.setPlaceholder("Compose...")

            if (isEditorFocused) {
                composeEditor.focusEditor()
            } else {
                getTextInputEditTextTo().requestFocus()
            }

            composeEditor.clearFocusEditor()


            // Shared subject and text prefill the fields; the text is also kept in bodyHtml2,
            // which showSignature places in front of the signature.
            if (intent?.action == "android.intent.action.SEND") {
                if (intent != null) {
                    val sharedSubject = intent!!.getStringExtra("android.intent.extra.SUBJECT")
                    if (sharedSubject != null) {
                        subject = sharedSubject
                        subjectInput.setText(sharedSubject)
                    }
                }

                if (intent != null) {
                    val sharedText = intent!!.getStringExtra(Intent.EXTRA_TEXT)
                    if (sharedText != null) {
                        bodyHtml2 = sharedText
                        composeEditor.setHtml(bodyHtml2)
                    }
                }
            }

        } else {

            composeEditor.setPlaceholder("Compose...")

            // Replies and forwards keep the quoted text and signature in the editor's trail tag,
            // out of the visible body; submitMail appends it on submit.
            composeEditor.trailHtml = "$bodyHtml2<br/><br/>$signature"


            val fromHtml = CommonUtils.fromHtml(fromAddress)
            val subjectText = CommonUtils.fromHtml(subject)
            // A forward keeps a subject already starting with "Fw:" and otherwise formats
            // fw_subject with the original. Replies do the same with "Re:" and re_subject, and any
            // other mode gets re_subject without that check.
            if (composeMode == 3) {
                getTextInputEditTextTo().requestFocus()
                if (subjectText.startsWith("Fw:")) {
                    subjectInput.setText(subjectText)
                } else {
                    subjectInput.setText(
                        CommonUtils.fromHtml(
                            String.format(
                                resources.getString(R.string.fw_subject),
                                subject
                            )
                        )
                    )
                }
            } else {
                composeEditor.focusEditor()
                if (composeMode == 2 || composeMode == 1) {
                    if (subjectText.startsWith("Re:")) {
                        subjectInput.setText(subjectText)
                    } else {
                        subjectInput.setText(
                            CommonUtils.fromHtml(
                                String.format(
                                    resources.getString(R.string.re_subject),
                                    subject
                                )
                            )
                        )
                    }
                } else {
                    subjectInput.setText(
                        CommonUtils.fromHtml(
                            String.format(
                                resources.getString(R.string.re_subject),
                                subject
                            )
                        )
                    )
                }
            }
            if (composeMode == 2) {
                // In Sent_messages only ccAddress feeds the Cc list. Elsewhere ccAddress and
                // originalToAddresses are joined with a comma first.
                val ccCandidates = if (folderName == "Sent_messages") {
                    extractEmailAddresses(ccAddress)
                } else {
                    extractEmailAddresses(ccAddress + "," + originalToAddresses)
                }
                // Cc views are shown only when ccAddress alone yields an email, not originalToAddresses.
                if (!extractEmailAddresses(ccAddress).isEmpty()) {
                    showComposeViews()
                }
                var addedCount = 0
                val otherAddresses = filterOtherAddresses(ccCandidates)
                val iterator = otherAddresses.iterator()
                // Each remaining candidate is added unless it is empty, the original sender or the
                // user's own display name.
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val next = iterator.next()
                    Logger2.writeToFile(Logger2.debugLogFileName,"NewComposeMailActivity--> duplicate email "+fromHtml+" --> item --> " +next+"  --> " +AppSettings.getDisplayName())
                    // Skips empty entries, the email decoded from fromAddress, and any entry equal
                    // to the display name after trimming and lowercasing. getDisplayName() must
                    // not be null here.
                    if (!TextUtils.isEmpty(next) && next != fromHtml.toString() && next.lowercase(Locale.ROOT).trim().toString() != AppSettings.getDisplayName()!!.lowercase(Locale.ROOT).trim().toString()
                    ) {
                        Logger2.writeToFile(Logger2.debugLogFileName,"NewComposeMailActivity--> duplicate email item after compare "+fromHtml+" --> " +next+"  --> " +AppSettings.getDisplayName())

                            // With five Cc addresses, the first two become chips in ccRecipients,
                            // a "+3" chip follows, and ccAddressBookItems holds all five for
                            // sending.
                            val gabItem = GabItem(email = next)

                            // Show at most two Cc chips
                            if (addedCount < 2) {
                                ccRecipients.add(gabItem)
                                ccAdapter?.notifyItemInserted(ccRecipients.size - 1)
                            }

                            // Always add to the master list for sending
                            ccAddressBookItems.add(gabItem)
                            addedCount++

                    }
                }


                // The counter is based on the size of ccAddressBookItems, so Cc addresses that
                // were already in the list are counted too.
                if (ccAddressBookItems.size > 2) {
                    val slideText = ("+" + (ccAddressBookItems.size-2)).toString()
                    val gabItem = GabItem(hasCloseButton = false, chipCountText = slideText)
                    ccRecipients.add(gabItem)
                    // Refresh the UI to show the new "+N" item
                    ccAdapter?.notifyItemInserted(ccRecipients.size - 1)
                }

            }

            // In Sent_messages, originalToAddresses fill the To row, skipping anything already in
            // addressList. Elsewhere the decoded fromAddress email becomes the single To entry.
            if (folderName == "Sent_messages") {
                if (!TextUtils.isEmpty(originalToAddresses)) {
                    var addedCount = 0
                    // Decoded from HTML before splitting on commas. Each piece is reduced to its
                    // email by extractEmailAddress.
                    originalToAddresses = CommonUtils.fromHtml(originalToAddresses).toString()
                    val split = originalToAddresses.split(",")
                    val length = split.size
                    var index = 0
                    while (index < length) {
                        val entry = split[index]
                        val extractEmailAddress = CommonUtils.extractEmailAddress(entry).toNonNullString()
                        // Repeated addresses in the header are skipped, because each one joins
                        // addressList before the next is checked.
                        if (!isInAddressList(extractEmailAddress, addressList)) {
                            val gabItem = GabItem(email = extractEmailAddress)
                            if (addedCount < 2) {
                                toRecipients.add(gabItem)
                                toAdapter?.notifyItemInserted(toRecipients.size - 1)
                            }
                            addressList.add(gabItem)
                            addedCount++
                        }
                        index++
                    }
                    // The counter uses the size of addressList, so addresses present before this
                    // loop are included in "+N".
                    if (addedCount > 2) {
                        val slideText = ("+" + (addressList.size-2)).toString()
                        val gabItem = GabItem(hasCloseButton = false, chipCountText = slideText)
                        toRecipients.add(gabItem)
                        toAdapter?.notifyItemInserted(toRecipients.size - 1)
                    }
                }
            } else if (!TextUtils.isEmpty(fromHtml) && !isInAddressList(
                    fromHtml.toString(),
                    addressList)) {

                val gabItem = GabItem(email = fromHtml.toString())
                addressList.add(gabItem)
                // Once addressList passes two entries, a "+N" chip is shown instead of the
                // address. For example, a third email gives "+1". The email itself stays only
                // in addressList.
                if (addressList.size > 2) {
                    val slideText = ("+" + (addressList.size-2)).toString()
                    val gabItem = GabItem(hasCloseButton = false, chipCountText = slideText)
                    toRecipients.add(gabItem)
                    toAdapter?.notifyItemInserted(toRecipients.size - 1)
                }else {
                    toRecipients.add(gabItem)
                    toAdapter?.notifyItemInserted(toRecipients.size - 1)
                }
            }
        }

        initViews()
        setupRecipientFields()
        getProgressBar().visibility = View.GONE
        setAttachmentsVisible(true)
        getImageViewDownArrow().setOnClickListener { view ->
            onCcBccToggleClick(view)
        }

        // Each row's watcher, key handling and focus handling work on the same list pair its
        // adapter shows.
        setupAddressInput(toAdapter, toRecipients, addressList, getTextInputEditTextTo())
        setupAddressInput(ccAdapter, ccRecipients, ccAddressBookItems, getTextInputEditTextCc())
        setupAddressInput(bccAdapter, bccChips, bccAddressBookItems, getBccInput())


        subjectInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(edit: Editable?) {
                // The subject length is passed to updateStep on every edit.
                updateStep(edit!!.length)
            }
        })
    }



    override fun onAdd() {
    }

    /**
     * Progress is drawn on the last row, which is the file uploadRunnable just added. If that row
     * is off-screen only completion is recorded; at 100 the row is marked done, the next file may
     * start, and with an empty queue the upload loop is stopped.
     */
    override fun setUploadProgress(progress: Int) {
        val lastIndex = attachmentItems.size - 1
        val viewHolder = attachmentRecycler.findViewHolderForAdapterPosition(lastIndex) as AttachmentAdapter.ViewHolder?
        if (viewHolder != null) {
            viewHolder.progressView.visibility = View.VISIBLE
            viewHolder.progressView.progress = progress
            viewHolder.statusView.text = String.format(resources.getString(R.string.progress_download), progress)

            if (progress == 100) {
                attachmentItems[lastIndex].selected = true
                attachmentAdapter?.notifyItemChanged(lastIndex)
                draftSaved = false
                isUploadingFlag = false

                if (uploadQueue.size == 0) {
                    hasRecipients = false

                    sendMenuItem?.isVisible = false


                    handler.removeCallbacks(uploadRunnable)
                }
            }
        } else if (progress == 100) {
            attachmentItems[lastIndex].selected = true
            attachmentAdapter?.notifyItemChanged(lastIndex)
            draftSaved = false
            isUploadingFlag = false
            if (uploadQueue.size == 0) {
                hasRecipients = false

                sendMenuItem?.isVisible = false


                handler.removeCallbacks(uploadRunnable)
            }
        }
    }

    override fun getLayoutResId()= R.layout.activity_compose_mail

    /**
     * On success it broadcasts "draft", shows the server's message or a default toast, and closes
     * with RESULT_OK; on failure the screen stays open and shows the message.
     */
    override fun onDraftSaveResult(success: Boolean, message: String) {
        hideProgress()
        if (success) {
            mPresenter.broadcastResult("draft")
            if (message.isEmpty()) {
                Toast.makeText(this, "Saved in drafts", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Queue callback: it marks uploads as pending and posts the upload loop, which starts a file
     * only when none is uploading and otherwise checks again every 100 ms.
     */
    override fun onOffer() {
        sendMenuItem?.isVisible = true

        hasRecipients = true
        handler.post(uploadRunnable)
    }

    override fun loadDraftAttachments() {
        mPresenter.loadDraftByUidl(uidl)
    }


    /**
     * Closes with RESULT_OK, returning isdiscard along with the compose key, autosave id, uidl and
     * file name of this compose session.
     */
    fun finishWithDiscard() {
        val intent = Intent()
        intent.putExtra("isdiscard", true)
        intent.putExtra("ckey", composeKey)
        intent.putExtra("autosaveid", autosaveId)
        intent.putExtra("uidl", uidl)
        intent.putExtra("filename", fileName)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The contents are replaced in place, then directoryAdapter is refreshed.
     */
    override fun showDirectorySuggestions(suggestions: List<*>) {
        directoryList.clear()
        directoryList.addAll(suggestions as List<GabItem>)
        directoryAdapter.notifyDataSetChanged()
    }
    /**
     * Removes the tapped row at pos; positions outside the list are ignored. The count and
     * attachment area are then updated from attachmentCount2.
     */
    override fun onItemOpen(model: FileItemState, pos: Int) {
        if (pos < 0 || pos >= attachmentItems.size) return

        val removed = attachmentItems[pos]
        attachmentItems.removeAt(pos)
        attachmentAdapter!!.updateItem(pos)

        attachmentCount2 = attachmentItems.size
        // label holds the size number formatted in onDraftLoaded (KB or MB), so it must parse as a
        // Double or this throws.
        attachmentSize -= model.label!!.toDouble()


        // updateAttachmentInfo reads attachmentCount, which this method does not change, so the
        // block below sets the final text from attachmentCount2.
        if (draftSaved) {
            updateAttachmentInfo()
        }

        when (attachmentCount2) {
            0 -> {
                setAttachmentsVisible(true)
                getAttachmentInfoView().visibility = View.GONE
            }
            1 -> {
                setAttachmentsVisible(false)
                getAttachmentInfoView().visibility = View.VISIBLE
                getAttachmentInfoView().text = String.format(resources.getString(R.string.attachment_info_count_single), attachmentCount2)
            }
            else -> {
                setAttachmentsVisible(false)
                getAttachmentInfoView().visibility = View.VISIBLE
                getAttachmentInfoView().text = String.format(resources.getString(R.string.attachment_info_count), attachmentCount2)
            }
        }

        // Disabled items with a known server name are requested at once; those without one wait in
        // pendingAddresses until applyServerAttachments maps them. Enabled items only go into
        // invalidEmails.
        if (!model.enabled) {
            val size = removed.size
            if (!TextUtils.isEmpty(size)) {
                if (TextUtils.isEmpty(mSessionId)) {
                    mSessionId = mLoginPresenter.getSessionCookie()
                }
                mPresenter.deleteAttachment(composeKey, removed.size, mSessionId)
            } else {
                pendingAddresses += removed.fileName!!
            }
        } else {
            invalidEmails.add(model)
        }
    }

    override fun showContactSuggestions(suggestions: List<*>) {
        contactList.clear()
        contactList.addAll(suggestions as List<GabItem>)
        contactAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the compose state from the loaded draft, then fillFromDraft renders it. A failed load
     * shows a toast and closes with RESULT_OK; a null response or rmail only hides the loader.
     */
    override fun onDraftLoaded(isLoaded: Boolean, draftResponse: WriteMailDraftResponse?) {
        draftLoader.visibility = View.GONE
        if (isLoaded) {
            val r = draftResponse?.rmail ?: return

            prevMode = r.prevmode ?: ""
            inReplyTo = if (TextUtils.isEmpty(r.inreplyto)) "" else r.inreplyto!!
            subject = if (TextUtils.isEmpty(r.subject)) "" else r.subject!!
            htmlMessage = if (TextUtils.isEmpty(r.msgbody)) "" else r.msgbody!!
            toAddress = if (TextUtils.isEmpty(r.to)) "" else r.to!!
            ccAddress = if (TextUtils.isEmpty(r.cc)) "" else r.cc!!
            bccAddress = if (TextUtils.isEmpty(r.bcc)) "" else r.bcc!!
            // A draft must carry a file name and a compose key; either one missing throws here.
            fileName = r.filename!!
            autosaveId = if (r.autosaveId.isNullOrEmpty()) "" else r.autosaveId
            composeKey = r.composeKey!!
            // uidl is cleared once the draft is loaded.
            uidl = ""

            attachmentCount2 = if (TextUtils.isEmpty(r.attachmentscount)) 0 else Integer.parseInt(r.attachmentscount!!)
            attachmentCount = attachmentCount2

            if (!r.attachments.isNullOrEmpty()) {
                var rowToAdd = 0
                for (att in r.attachments.map { it!! }) {
                    val model = FileItemState().apply {
                        // Row-indexed key; applyServerAttachments matches server attachments by this
                        // fileName.
                        fileName = "Draft_detail_${rowToAdd}"
                        val df = DecimalFormat("##.##").apply { decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH) }
                        // For example, 3,145,728 bytes is 3072 KB, which is above 1024, so the
                        // label is "3" with summary MB.
                        val sizeInBytes = att.attachsizeinbyte!!.toLong()
                        val tempInKb = df.format(sizeInBytes / 1024.0).toString()

                        if (tempInKb.toDouble() > 1024) {
                            label = df.format(tempInKb.toDouble() / 1024.0).toString()
                            summary = "MB"
                        } else {
                            label = df.format(tempInKb.toDouble()).toString()
                            summary = "KB"
                        }

                        val name = if (isHandleWithProMailConfiguration()) {
                            att.displayname
                        } else {
                            att.originalfilename
                        }

                        description = name!!
                        // selected marks the row as fully uploaded, the same state
                        // setUploadProgress gives at 100.
                        selected = true
                        // size holds the original file name, which submitMail sends as this
                        // attachment's id through summaries.
                        size = att.originalfilename!!
                        enabled = true
                    }
                    attachmentItems.add(model)
                    summaries.add(model)
                    rowToAdd++
                }
                setAttachmentsVisible(false)
                attachmentAdapter?.notifyDataSetChanged()

            }
            // The address strings are decoded from HTML before fillFromDraft splits them on
            // commas.
            toAddress = CommonUtils.fromHtml(toAddress).toString()
            ccAddress = CommonUtils.fromHtml(ccAddress).toString()
            bccAddress = CommonUtils.fromHtml(bccAddress).toString()
            fillFromDraft()
        } else {
            Toast.makeText(this, "Error getting draft details", Toast.LENGTH_SHORT).show()
            val resultIntent = Intent()
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Stores the identifiers returned for the saved mail; empty values never overwrite existing
     * ones, and autosaveId falls back to the file name when no autosave id is returned.
     */
    override fun showNewMailInfo(newMailInfo: NewMailInfo?) {
        hideProgress()
        newMailInfo?.let {
            if (!it.uidl.isNullOrEmpty()) uidl = it.uidl
            if (!it.filename.isNullOrEmpty()) fileName = it.filename
            when {
                !it.autosaveid.isNullOrEmpty() -> autosaveId = it.autosaveid
                !it.filename.isNullOrEmpty() -> autosaveId = it.filename
            }
        }
    }

    override fun shouldHideActionBar(): Boolean = true
    override fun setupNavigationMenu() {}
    override fun populateNavItems(dynamicList: List<*>) {}
    /**
     * Closes any open drawer as a side effect and reports that this screen has none.
     */
    override fun hasNavigationDrawer(): Boolean {
        closeNavigation()
        return false
    }

    override fun onTake() {}

    /**
     * Records the server map keyed by row fileName and gives each local row without a server name
     * the entry's filename, or its name when filename is empty. It then sends deletions that were
     * waiting for a name.
     */
    override fun applyServerAttachments(serverAttachments: Map<*, *>) {
        val headers = serverAttachments as Map<String, AttachmentsItemData>
        attachmentMap = headers
        for (m in attachmentItems) {
            val fileName = m.fileName
            if (headers.containsKey(fileName) && TextUtils.isEmpty(m.size)) {
                m.size = (if (!TextUtils.isEmpty(headers[fileName]!!.filename)) {
                    headers[fileName]!!.filename
                } else {
                    headers[fileName]!!.name
                })!!
            }
        }

        val resolved = mutableListOf<String>()
        // Resolved keys are removed after the loop, not during it, to avoid modifying the list
        // while iterating; unmatched keys stay pending for the next call.
        for (key in pendingAddresses) {
            if (attachmentMap.containsKey(key)) {
                if (TextUtils.isEmpty(mSessionId)) {
                    mSessionId = mLoginPresenter.getSessionCookie()
                }
                mPresenter.deleteAttachment(composeKey, attachmentMap[key]!!.name!!, mSessionId)
                resolved += key
            }
        }
        pendingAddresses.removeAll(resolved)

        attachmentRecycler.scrollToPosition(0)
    }

    /**
     * An uploadattachment of 0 hides the attach button. The privacy policy data is copied only
     * when uploadattachment is present at all.
     */
    override fun applyShowButtonData(showButtonData: ShowButtonData) {
        this.showButtonData = showButtonData
        this.showButtonData?.let { data ->
            if (data.uploadattachment != null) {
                if (data.uploadattachment == 0) {
                    findViewById<FloatingActionButton>(R.id.fab_attachment).visibility = View.GONE
                }
                if (data.privacypolicyData != null) {
                    AppSettings.privacyPolicyData = data.privacypolicyData
                }
            }
        }
    }

    override fun onSpinnerItemSelected(selected: String) {
        mailSensitivity = selected
    }

    override fun onAutoSaveResult(saved: Boolean) {
        hideProgress()
    }

    fun onSendResult() {
        val resultIntent = Intent()
        setResult(RESULT_OK, resultIntent)
        runOnUiThread { finish() }
        finish()
    }

    /**
     * A non-empty signature is written into the editor: for a new mail after any shared text and
     * four line breaks, and for replies and forwards as the visible body, with the quoted text
     * moved into the trail. The trail uses the signature field, not this parameter.
     */
    override fun showSignature(signature: String) {
        if (TextUtils.isEmpty(signature)) return
        // In the pro configuration the signature is HTML converted to styled text; inserting the
        // SpannableString into a string below keeps only its plain text.
        signatureText = if (isHandleWithProMailConfiguration()) {
            SpannableString(HtmlCompat.fromHtml("<div><br/><br/>$signature</div>", HtmlCompat.FROM_HTML_MODE_COMPACT))
        } else {
            SpannableString(signature)
        }

        if (composeMode == -1) {
            composeEditor.setHtml("$bodyHtml2<br><br><br><br>$signatureText")
        } else {
            composeEditor.trailHtml = "$bodyHtml2<br/><br/>${this.signature}"
            composeEditor.setHtml("<br><br><br><br>$signatureText<br/>")
        }
        contentHash = KeystoreCipher.sha256Hex(composeEditor.html)
    }

    /**
     * Routes the attach-menu buttons, and each closes the menu after acting. Picker buttons set a
     * pending flag first, so when canProceed has to ask for permission, onRequestPermissionsResult
     * opens the same picker after the grant.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.fab_attachment -> hideOptions()
            R.id.fab_send_mail_from_editor -> {
                // Send needs the code 1 permissions; if they must be requested, a full grant in
                // onRequestPermissionsResult sends the mail.
                if (canProceed(1)) submitCompose(false, false, true)
                hideOptions()
            }
            R.id.action_gallery_button_big -> {
                isDraftPending = true
                if (canProceed(2)) openFilePicker()
                hideOptions()
            }
            R.id.action_camera_button_big -> {
                isConfidential = true
                if (canProceed(2)) openCameraPicker()
                hideOptions()
            }
            R.id.action_files_button_big -> {
                // Retargets this activity's own intent, so its extras are carried to
                // ObdeToAttachmentActivity.
                intent.setClass(this, ObdeToAttachmentActivity::class.java)
                fileChooserLauncher.launch(intent)
                hideOptions()
            }
            R.id.action_signature_colour_button_big -> {
                isFormatPending = true
                if (canProceed(2)) openFormatPicker()
                hideOptions()
            }
        }
    }

    /**
     * Pro configuration only. It builds the send-as choices from the comma list, preselects the
     * server's choice and shows the spinner only when there are two or more choices. Picking
     * another identity can hide the Bcc row according to its shared-mailbox rule.
     */
    override fun showComposeConfig(composeMailConfigData: ComposeMailConfigData) {
        if (isHandleWithProMailConfiguration()) {
            val sendAsRaw = composeMailConfigData.sendAsList
            val selectedFromServer = composeMailConfigData.selectedSendasId
            choices = sendAsRaw?.split(",")?.map { it.trim() } ?: emptyList()
            // indexOf gives -1 when the server's choice is not in the list; the spinner then shows
            // the first entry, since coerceIn turns -1 into 0.
            selectedIndex = choices.indexOf(selectedFromServer)

            // Shared mailbox address -> its disableBcc privilege ("0" when absent)
            val smbResponse: SMBListResponse? = mNavigationPresenter.getSMBListFromDB()
            val bccDisabledMap: Map<String, String>? =
                smbResponse?.rmail?.users?.mapValues { (_, rules) ->
                    rules.firstOrNull()?.privileges?.disableBcc ?: "0"
                }

            if (choices.isNotEmpty() && choices.size > 1) {
                sendAsLayout.visibility = View.VISIBLE
                sendAsDivider.visibility = View.VISIBLE

                val adapter = ArrayAdapter(
                    this,
                    android.R.layout.simple_spinner_item,
                    choices
                ).apply {
                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                spinnerSendAs.adapter = adapter
                spinnerSendAs.setSelection(selectedIndex.coerceIn(0, choices.size - 1))

                spinnerSendAs.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            selectedIndex = position
                            val selectedDisplay = choices[position]
                            if (selectedDisplay != AppSettings.displayName &&
                                bccDisabledMap?.containsKey(selectedDisplay) == true &&
                                bccDisabledMap[selectedDisplay] == "0" &&
                                getLayoutBcc().visibility == View.VISIBLE
                            ) {
                                getLayoutBcc().visibility = View.GONE
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
            } else {
                sendAsLayout.visibility = View.GONE
                sendAsDivider.visibility = View.GONE
            }
        }
    }

    fun hideProgress() {
        getProgressBar().visibility = View.GONE
    }

    /**
     * Injects this activity through the Dagger component built from appComponent and a
     * ContextModule for this activity.
     */
    override fun setupToolbar() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogTheme)
        builder.setMessage(resources.getString(R.string.discard_details))

        // Discard returns RESULT_OK with "value" = 1; the negative button (R.string.dismiss, "Save
        // draft") saves the draft; the neutral one (R.string.save_draft, "Keep editing") only closes
        // the dialog.
        builder.setPositiveButton(R.string.discard) { _, _ ->
            val resultIntent = Intent().apply { putExtra("value", 1) }
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        // (true, true, true) is treated as an autosave draft, so submitCompose skips it and
        // nothing is saved when the content hash has not changed.
        builder.setNegativeButton(R.string.dismiss) { _, _ ->
            submitCompose(true, true, true)
        }

        builder.setNeutralButton(R.string.save_draft) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        dialog.setOnShowListener {
            // Window metrics exist only from API 30; below it the display's width stands in.
            val resources = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) dialog.window?.windowManager?.currentWindowMetrics else null
            val windowWidth = resources?.bounds?.width() ?: this@NewComposeMailActivity.resources.displayMetrics.widthPixels
            // A 1080-pixel window gives an 810-pixel dialog, while a window of 700 pixels or less
            // uses its full width.
            val factor = if (windowWidth <= 700) 1.0f else 0.75f
            val width = (windowWidth * factor).toInt()
            dialog.window?.setLayout(width, dialog.window?.attributes?.height ?: 0)
        }
        dialog.show()
    }

    /**
     * Stores the answer and repeats the send; submitMail then passes the captcha along and keeps
     * the screen open.
     */
    override fun onCaptchaEntered(captchaText: String) {
        this.captchaText = captchaText
        submitCompose(false, false, true)
    }

    /**
     * Restores the saved session settings; it is posted from onResume and updateStep and removed
     * in onPause and onDestroy.
     */
    private val keepAliveTask: Runnable = Runnable {
        saveSettings()
    }

    private val progressRunnable: Runnable = Runnable {
        if (getProgressBar().visibility == View.VISIBLE) {
            Toast.makeText(this, getString(R.string.send_fail_msg), Toast.LENGTH_SHORT).show()
            hideProgress()
        }
    }


    /**
     * State is read from the bundle or the intent before super.onCreate; presenter calls follow
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // These keys must match the ones written in onSaveInstanceState. "to" holds originalToAddresses,
        // "replyTo" holds replyToMessageId, "trailMsg" holds signature and "info" holds the quoted bodyHtml2.
        if (savedInstanceState != null) {
            composeKey = savedInstanceState.getString("ckey", "") ?: ""
            ccAddress = savedInstanceState.getString("cc", "") ?: ""
            bccAddress = savedInstanceState.getString("bcc", "") ?: ""
            originalToAddresses = savedInstanceState.getString("to", "") ?: ""
            subject = savedInstanceState.getString("subject", "") ?: ""
            uidl = savedInstanceState.getString("uidl", "") ?: ""
            bodyHtml = savedInstanceState.getString("content", "") ?: ""
            autosaveId = savedInstanceState.getString("autosaveid", "") ?: ""
            fileName = savedInstanceState.getString("filename", "") ?: ""
            composeMode = savedInstanceState.getInt("mode")
            folderName = savedInstanceState.getString("foldername", "") ?: ""
            replyToMessageId = savedInstanceState.getString("replyTo", "") ?: ""
            folder = savedInstanceState.getString("folder", "") ?: ""
            signature = savedInstanceState.getString("trailMsg", "") ?: ""
            fromAddress = savedInstanceState.getString("from", "") ?: ""
            bodyHtml2 = savedInstanceState.getString("info", "") ?: ""
        } else {
            // newWindow false means an existing draft is reopened: only its file name is read, and
            // the draft is loaded after super.onCreate.
            val isFromToolbar = intent.getBooleanExtra("newWindow", true)

            openedFromFcm = intent.getBooleanExtra("fromFcm", false)
            if (isFromToolbar) {
                isEditorFocused = false
                composeKey = generateMessageId()

                // Shared files are copied and queued here, before super.onCreate; the upload
                // itself runs later from the runnable posted on the main looper.
                when (intent?.action) {
                    Intent.ACTION_SEND -> handleSingleShareIntent()
                    Intent.ACTION_SEND_MULTIPLE -> handleMultipleShareIntent()
                }

                composeMode = intent.getIntExtra("mode", -1)

                // Reply and forward launches must carry all of these extras except
                // updatedFilename; a missing one throws.
                if (composeMode != -1) {
                    fromAddress = intent.getStringExtra("from")!!
                    originalToAddresses = intent.getStringExtra("to")!!
                    ccAddress = intent.getStringExtra("cc")!!
                    subject = intent.getStringExtra("subject")!!
                    bodyHtml2 = intent.getStringExtra("info")!!
                    folderName = intent.getStringExtra("foldername")!!
                    fileName = intent.getStringExtra("filename")!!
                    replyToMessageId = intent.getStringExtra("replyTo")!!
                    val updateFileName = intent.getStringExtra("updatedFilename")
                    uidl = intent.getStringExtra("uidl")!!
                    // The decrypted text stored for uidl becomes the signature that follows the
                    // quoted text in the trail.
                    signature = readEncryptedDraft(uidl)
                    if (TextUtils.isEmpty(signature) && updateFileName != null) {
                        signature = readEncryptedDraft(uidl)
                        fileName = updateFileName
                    }

                    folder = intent.getStringExtra("folder")!!
                }
            } else {
                isEditorFocused = true
                fileName = intent.getStringExtra("filename")!!
            }
        }
        // Mode 3 starts with empty recipients and sender
        if (composeMode == 3) {
            originalToAddresses = ""
            ccAddress = ""
            bccAddress = ""
            fromAddress = ""
        }
        super.onCreate(savedInstanceState)

        mPresenter.setFromFcm(openedFromFcm)
        registerActivityLaunchers()
        mPresenter.loadFolders()
        mLoginPresenter.getCookieListForCookieMap()
        if (isHandleWithProMailConfiguration()) {
            mPresenter.loadAccountCkey()
            mPresenter.loadSentMails()
        }
        mPresenter.loadSignature()
        // A forward first asks for its forward config; showForwardConfig then loads either the
        // mails for the returned key or the draft.
        if (composeMode == 3) mPresenter.loadForwardConfig(fileName, folderName, uidl)
        // A reopened draft shows the loader until onDraftLoaded hides it.
        if (isEditorFocused) {
            draftLoader.visibility = View.VISIBLE
            mPresenter.loadWriteDraft((fileName))
        }
        if (isHandleWithProMailConfiguration()) initSendAsSpinner()
        setSupportActionBar(toolbar)
    }

    /**
     * Hides the more-options item for a free-mail login inside the free-mail app.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.composemail_menu, menu)
        if (isFreeMail()) {
            val displayName = AppSettings.displayName!!
            if (isFreeMailLoginInFreeMailApp(displayName)) {
                val menuItem = menu!!.findItem(R.id.action_more)
                menuItem.isVisible = false
            }
        }
        return true
    }

    /**
     * keepAliveTask and progressRunnable are removed so neither can run after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(keepAliveTask)
        handler.removeCallbacks(progressRunnable)
        super.onDestroy()
    }

    /**
     * Home goes through the back dialog, discard returns the identifiers, more opens the options
     * sheet, and both send items end in submitCompose.
     */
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
                submitCompose(false, false, true)
                return true
            }
            R.id.add_external -> {
                // Turns addresses still typed into the fields into chips before continuing
                var invalidEmail = false
                val cc = getTextInputEditTextCc().text?.toString()
                val bcc = getBccInput().text?.toString()
                val to = getTextInputEditTextTo().text?.toString()
                // With nothing typed and no chips in To, Cc or Bcc, only a toast is shown and
                // nothing is submitted.
                if (TextUtils.isEmpty(cc) && TextUtils.isEmpty(bcc)
                    && TextUtils.isEmpty(to) && toRecipients.isEmpty() && ccAddressBookItems.isEmpty() && bccChips.isEmpty()
                ) {
                    Toast.makeText(this, "Sender address is Empty", Toast.LENGTH_SHORT).show()
                } else {
                    // Cc text is checked against the full list, Bcc and To text against the
                    // visible chips; each valid new address is added to both lists of its row.
                    if (!TextUtils.isEmpty(cc)) {
                        if (!emailPattern.matcher(cc).matches()) {
                            invalidEmail = true
                        } else {
                            val exists = ArrayList<GabItem>()
                            for (item in ccAddressBookItems) {
                                if (item.email == cc) {
                                    exists.add(item)
                                }
                            }
                            if (exists.isEmpty()) {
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
                                bccAdapter?.notifyItemInserted(bccChips.size - 1)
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
                                toAdapter?.notifyItemInserted(toRecipients.size - 1)
                            }
                        }
                    }
                    // Any invalid typed address blocks the send, while the valid ones already
                    // turned into chips stay.
                    if (invalidEmail) {
                        Toast.makeText(this, "Invalid mail id", Toast.LENGTH_SHORT).show()
                    } else {
                        submitCompose(false, false, true)
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stops the loading animation and keepAliveTask; the presenter stays detached until onResume
     * attaches it again.
     */
    override fun onPause() {
        loadingAnimation?.stop()
        mPresenter.detach()
        handler.removeCallbacks(keepAliveTask)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // Any result other than 0, which is PERMISSION_GRANTED, counts as a denial.
            for (item in grantResults) if (item != 0) {
                Toast.makeText(this, resources.getText(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                return
            }
            // Code 1 comes only from the send button, so a full grant sends the mail.
            submitCompose(false, false, true)
        } else if (requestCode == 2) {
            for (i in grantResults) if (i != 0) {
                Toast.makeText(this, resources.getText(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                isConfidential = false
                isFormatPending = false
                isDraftPending = false
                return
            }
            // The flag records which picker was waiting for the grant. It is cleared here, and on a
            // denial above, so that a later grant does not reopen that picker.
            if (isConfidential) {
                isConfidential = false
                openCameraPicker()
            } else if (isFormatPending) {
                isFormatPending = false
                openFormatPicker()
            } else if (isDraftPending) {
                isDraftPending = false
                openFilePicker()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        saveSettings()
        loadingAnimation?.start()
        // Posting here arms updateStep: after a resume, the first input longer than three
        // characters posts keepAliveTask once more.
        val shouldMinimize = isFormattingHidden
        if (!shouldMinimize) {
            isFormattingHidden = true
            handler.post(keepAliveTask)
        }
        mPresenter.attach(this)
        mLoginPresenter.getCookieListForCookieMap()
    }

    /**
     * Only these strings and composeMode are written here; chips, attachments and the editor
     * contents are not part of this bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ckey", composeKey)
        outState.putString("cc", ccAddress)
        outState.putString("bcc", bccAddress)
        outState.putString("to", originalToAddresses)
        outState.putString("subject", subject)
        outState.putString("uidl", uidl)
        outState.putString("content", bodyHtml)
        outState.putString("autosaveid", autosaveId)
        outState.putString("filename", fileName)
        outState.putInt("mode", composeMode)
        outState.putString("foldername", folderName)
        outState.putString("replyTo", replyToMessageId)
        outState.putString("folder", folder)
        outState.putString("trailMsg", signature)
        outState.putString("from", fromAddress)
        outState.putString("info", bodyHtml2)
    }

    override fun setTrashDragging(isDragging: Boolean) {
        if (!isDragging) {
            getTextInputEditTextTo().requestFocus()
        }
    }

    override fun dismiss() {
        hideProgress()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    fun showProgress() {
        getProgressBar().visibility = View.VISIBLE
    }

    override fun onColorSelected(color: Int, isText: Boolean) {
        attachmentPicker?.dismiss()
        isTextColor = isText
        // The colour is applied to the selection now and marked pending, so onEditorTextChanged
        // applies it again on the next text change.
        colorPending = true
        currentPosition = color
        if (isText) {
            composeEditor?.setTextColor(currentPosition)
        } else {
            composeEditor?.setTextBackgroundColor(currentPosition)
        }
    }

    override fun onItemMenu(model: FileItemState, position: Int) {}

    override fun onOptionOneChanged(isMultiple: Boolean) {
        // saveSentFlag is 1 for multiple and 0 otherwise.
        saveSentFlag = if (isMultiple) 1 else 0
    }

    /**
     * Puts the server's attachments at the front of the list, with each row keyed by its name,
     * given a kind from its subtype and labelled in KB or MB. It then maps their server names
     * through applyServerAttachments.
     */
    override fun showMailAttachments(attachments: List<*>, attachmentsByName: Map<*, *>) {
        val list = attachments as List<AttachmentsItemData>
        // The attachments area is hidden whenever the attachment map is non-empty.
        if (attachmentsByName.isNotEmpty()) setAttachmentsVisible(false)
        for (ar in list) {
            var attachmentItem = FileItemState()
            attachmentItem.description = ar.name!!
            // The row's key for applyServerAttachments below, which fills in its server name (size).
            attachmentItem.fileName = ar.name
            // date holds the download url, or "" when the server sends none.
            attachmentItem.date = ar.downloadurl ?: ""
            val subType = ar.subtype
            if (subType != null) {
                // Image subtypes give position 1, pdf and msword give 2, and anything else gives
                // 3; a null subtype leaves position unset.
                when (subType.lowercase(Locale.ROOT)) {
                    "png", "jpg", "jpeg", "bmp" -> attachmentItem.position = 1
                    "pdf", "msword" -> attachmentItem.position = 2
                    else -> attachmentItem.position = 3
                }
            }

            if (ar.size != null) {
                val df = DecimalFormat("##.##")
                df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                val bytes = ar.size!!.toDouble()
                val filesize = bytes / 1024
                // For example, 2,097,152 bytes is 2048 KB, above 1024, so the label is "2" with
                // summary MB.
                if (filesize > 1024) {
                    val size = ar.size!!.toDouble() / (1024 * 1024)
                    attachmentItem.label = df.format(size).toString()
                    attachmentItem.summary = "MB"
                } else {
                    val size = ar.size!!.toDouble() / 1024
                    attachmentItem.label = df.format(size).toString()
                    attachmentItem.summary = "KB"
                }
            }
            attachmentItem.thumbnail = null
            // Inserting at 0 keeps the file being uploaded in the last row, where
            // setUploadProgress looks for it.
            attachmentItems.add(0, attachmentItem)
            attachmentAdapter!!.notifyItemInserted(0)
            attachmentCount = attachmentItems.size
            attachmentSize += ar.size!!.toDouble()
        }
        applyServerAttachments(attachmentsByName)
    }

    companion object {

        private fun updateCheckedItem(
            checked: BooleanArray,
            dialog: DialogInterface,
            which: Int,
            isChecked: Boolean
        ) {
            checked[which] = isChecked
        }

        /**
         * Collects the checked entries in lower case, where the set drops repeats, removes those
         * already in the full list, appends the rest, and then shows the whole full list as chips
         * without a counter.
         */
        private fun confirmSelectedAddresses(
            checked: BooleanArray,
            selectedList: MutableSet<String>,
            array: Array<String>,
            originalAddressList: MutableList<GabItem>,
            visualAddressList: MutableList<GabItem>,
            chipAddressAdapter: AddressChipAdapter,
            dialog: DialogInterface,
            which: Int
        ) {
            for (i in checked.indices) {
                if (checked[i]) {
                    selectedList.add(array[i].lowercase())
                }
            }
            // Drop addresses that are already in the list
            for (addressItem in originalAddressList) {
                val email = addressItem.email?.lowercase()
                if (email != null && selectedList.contains(email)) {
                    selectedList.remove(email)
                }
            }
            for (email in selectedList) {
                originalAddressList.add(
                    GabItem(
                        email = email
                    )
                )
            }
            visualAddressList.clear()
            chipAddressAdapter.notifyDataSetChanged()
            visualAddressList.addAll(originalAddressList)
            chipAddressAdapter.notifyDataSetChanged()
        }

        private fun onDialogNoOp(dialogInterface: DialogInterface, which: Int) {}
    }}
