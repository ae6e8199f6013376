/*
 * Shows one mail message in a fragment: it reads the message keys from the launch intent or saved
 * state, asks the injected presenter for the body, and renders headers, attachments and body when
 * the presenter calls back through the MailView methods. The presenter is attached in
 * onViewCreated and onResume and detached in onPause, so callbacks that arrive while the fragment
 * is detached check isAdded before touching views. Attachment cards open a bottom sheet of actions
 * whose choices come back through onAction, which leads to download, preview or saving to an
 * ObdeTo folder. Links and resources inside the WebView are intercepted, so requests to the mail
 * server carry the session cookies from AppSettings.
 */
package app.injection

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentAdapter
import app.cloud.model.FolderNode
import app.device.isDownloadOnlyUser
import app.device.isLegacyOs
import app.device.isSu
import app.di2.AppComponent2
import app.files.ui.ActionSheetFragment
import app.files.ui.FolderPickerFragment
import app.integrity.bridge.ContextHolder
import app.mail.InboxPresenter
import app.mail.model.AttachmentsItemData
import app.mail.model.MailDesc
import app.mail.model.ShowButtonData
import app.ralbenix.NavigationPresenter
import app.model.FileItemState
import app.ui.base.BaseFragment
import app.ui.tree.IconTreeItem
import app.util.AppSettings
import app.util.CommonUtils
import app.util.DebugLogger
import app.util.DirectoryRegistry
import app.util.DownloadsUtils
import app.util.KeystoreCipher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.WebViewAttachmentPreviewActivity
import com.jallenor.entmail.and.utils.CustomTouchWebview
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import readmail.ReadMailPresenter
import readmail.contract.MailView
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Acts as the view for ReadMailPresenter, as the listener for attachment cards and as the listener
 * for the attachment action sheet, so most of its public methods are callbacks driven from those
 * three places rather than from its own code.
 */
class ReadMailFragment : BaseFragment(), MailView, AttachmentAdapter.AttachmentListener,
    ActionSheetFragment.ActionListener {

    @Inject
    lateinit var mPresenter: ReadMailPresenter
    @Inject
    lateinit var mNavigationPresenter: NavigationPresenter
    @Inject
    lateinit var mInboxPresenter: InboxPresenter

    /**
     * Registered in onCreate through registerComposeResult; launchCompose depends on it, so it
     * must not be used before onCreate has run.
     */
    private lateinit var mActivityResult: ActivityResultLauncher<Intent>
    /**
     * Must be set through setLaunchIntent before the view is first created, because onViewCreated
     * dereferences it with !! when there is no saved state.
     */
    private var launchIntent: Intent? = null
    /**
     * Tracks the expand arrow so one tap shows the To/Cc/Bcc rows and the next tap hides them
     * again.
     */
    private var detailsExpanded = false
    private var mailData: MailDesc? = null
    private var attachmentAdapter: AttachmentAdapter? = null
    private var attachments: List<AttachmentsItemData>? = null
    /**
     * Holds the display rows built from attachments; it is the same list instance passed to the
     * adapter, so it is cleared and refilled in place, never replaced.
     */
    private var attachmentItems: MutableList<FileItemState> = mutableListOf()
    private var userConfig: ShowButtonData? = null
    private var fileName: String? = null
    private var originalFileName: String? = null
    private var uidl: String? = null
    private var folder: String? = null
    private var composeKey: String? = null
    /**
     * Index of the message in the calling list; it stays null only until onViewCreated, which sets
     * it to -1 when the intent has no position extra.
     */
    private var position: Int? = null
    private var fromSearch = false
    /**
     * Starts as an empty string and is replaced in onMailLoaded, where an empty cloudId on the
     * message also leaves it empty.
     */
    private var cloudId: String? = ""
    private var isNewsletter = false
    private var fromFcm = false
    private var isSmbList = false
    private var smbId: String? = null
    private var smbGrantor: String? = null
    private val requestCode = 101
    private var attachmentIndex = 0
    /**
     * Lowercased file extensions that may be previewed, filled by setBlockedSenders and matched in
     * onAttachmentCardClicked against a dot plus the card's extension.
     */
    private var previewExtensions: MutableSet<String> = mutableSetOf()
    private var obdetoFolderSheet: FolderPickerFragment? = null
    private var listener: ReadMailListener? = null
    private var callback: ActionListener? = null
    private var sensitivity: String? = ""
    /**
     * -1 means no receipt data yet; updateReceiptAndSensitivity treats -1 and 0 as no receipt, 1
     * as a receipt still to send and 2 as already sent.
     */
    private var returnReceipt = -1
    /**
     * A value of 0 makes onMailLoaded ask the activity to open the read-mail intent for this
     * position; -1 is the default when the launch intent has none.
     */
    private var readStatus = -1
    /**
     * Set only after onMailLoaded renders content while the fragment is added, and exposed through
     * isContentRendered.
     */
    private var contentRendered = false
    /**
     * True only when the body was loaded through loadWithCookies; the WebView client then leaves
     * server requests to the WebView, whose CookieManager already holds the cookies.
     */
    private var cookiesLoaded = false
    /**
     * Set when the matching address field is empty, so showAddressRows never reveals a row that
     * has nothing to show.
     */
    private var toHidden = false
    private var ccHidden = false
    private var bccHidden = false

    /**
     * Kept as one instance so the same reference that onAttach adds to the activity's syncList can
     * be found and removed again in onDetach.
     */
    private val selfRef = WeakReference(this)
    private val messageCode = 101
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {}

    /**
     * Every view below is looked up through requireView on first access and cached by lazy, so
     * none of them may be read before the view exists.
     */
    private val read_content_layout: LinearLayout by lazy {
        requireView().findViewById(R.id.detailsContainer)
    }
    private val textView_subject: TextView by lazy {
        requireView().findViewById(R.id.subjectTextView)
    }
    private val textView_from: TextView by lazy {
        requireView().findViewById(R.id.tvEmail)
    }
    private val textView_date: TextView by lazy {
        requireView().findViewById(R.id.tvDate)
    }
    private val layout_to: RelativeLayout by lazy {
        requireView().findViewById(R.id.toLayout)
    }
    private val textView_read_to_title: TextView by lazy {
        requireView().findViewById(R.id.toEmailTitle)
    }
    private val textView_read_to: TextView by lazy {
        requireView().findViewById(R.id.toEmail)
    }
    private val layout_cc: RelativeLayout by lazy {
        requireView().findViewById(R.id.ccLayout)
    }
    private val textView_read_cc_title: TextView by lazy {
        requireView().findViewById(R.id.ccEmailTitle)
    }
    private val textView_read_cc: TextView by lazy {
        requireView().findViewById(R.id.ccEmail)
    }
    private val layout_bcc: RelativeLayout by lazy {
        requireView().findViewById(R.id.bccLayout)
    }
    private val textView_read_bcc_title: TextView by lazy {
        requireView().findViewById(R.id.bccEmailTitle)
    }
    private val textView_read_bcc: TextView by lazy {
        requireView().findViewById(R.id.bccEmail)
    }
    private val imageView_expand_info: ImageView by lazy {
        requireView().findViewById(R.id.expandableBtn)
    }
    private val layout_recall: RelativeLayout by lazy {
        requireView().findViewById(R.id.recallLayout)
    }
    private val textView_recall: TextView by lazy {
        requireView().findViewById(R.id.recallMessage)
    }
    private val layout_sensitivity: RelativeLayout by lazy {
        requireView().findViewById(R.id.sensitivityLayout)
    }
    private val textView_sensitivity: TextView by lazy {
        requireView().findViewById(R.id.sensitivityText)
    }
    private val layout_mail_receipt: RelativeLayout by lazy {
        requireView().findViewById(R.id.mailReceiptLayout)
    }
    private val textView_mail_receipt: TextView by lazy {
        requireView().findViewById(R.id.mailReceiptText)
    }
    private val attachment_count: TextView by lazy {
        requireView().findViewById(R.id.attachmentNo)
    }
    private val recycler_view_attachment_list: RecyclerView by lazy {
        requireView().findViewById(R.id.attachmentlistRV)
    }
    private val layout_load_blocked_images: RelativeLayout by lazy {
        requireView().findViewById(R.id.loadImagesLayout)
    }
    private val webView: CustomTouchWebview by lazy {
        requireView().findViewById(R.id.webview)
    }
    private val progress_bar_read_mail: ProgressBar by lazy {
        requireView().findViewById(R.id.progressBar)
    }

    /**
     * Shows the recall banner for the status codes "P" and "D"; any other value, or none, leaves
     * the banner as it was.
     */
    private fun updateRecallStatus() {
        val recallStatus = mailData?.recallStatus
        if (recallStatus != null) {
            when (recallStatus) {
                "P" -> {
                    layout_recall.visibility = View.VISIBLE
                    textView_recall.setText(requireContext().resources.getString(R.string.recalled))
                }
                "D" -> {
                    layout_recall.visibility = View.VISIBLE
                    textView_recall.setText(requireContext().resources.getString(R.string.recall_and_deleted))
                }
            }
        }
    }

    /**
     * Guards on isAdded because presenter callbacks can arrive after the fragment has left its
     * activity.
     */
    override fun hideProgress() {
        if (isAdded) {
            progress_bar_read_mail.visibility = View.GONE
        }
    }

    /**
     * The getters below turn a null or empty field into an empty string so callers can format them
     * without null checks; getSubject instead requires mailData and its subject to be present.
     */
    fun getDate(): String {
        return if (TextUtils.isEmpty(mailData?.date)) "" else mailData?.date!!
    }

    fun getSubject(): String {
        return mailData?.subject!!
    }

    fun getToAddress(): String {
        return if (TextUtils.isEmpty(mailData?.recipients)) "" else mailData?.recipients!!
    }

    fun getCcAddress(): String {
        return if (TextUtils.isEmpty(mailData?.cc)) "" else mailData?.cc!!
    }

    private fun getBccAddress(): String {
        return if (TextUtils.isEmpty(mailData?.bcc)) "" else mailData?.bcc!!
    }

    fun getFromAddress(): String {
        return if (TextUtils.isEmpty(mailData?.fromEmail)) "" else mailData?.fromEmail!!
    }

    fun getUidlOrEmpty(): String {
        return if (TextUtils.isEmpty(uidl)) "" else uidl!!
    }

    fun getFileNameOrEmpty(): String {
        return if (TextUtils.isEmpty(fileName)) "" else fileName!!
    }

    fun getFolderOrEmpty(): String {
        return if (TextUtils.isEmpty(folder)) "" else folder!!
    }

    fun getFileName(): String? {
        return fileName
    }

    fun getFolder(): String? {
        return folder
    }

    fun getMailData(): MailDesc? {
        return mailData
    }

    fun getPosition(): Int? {
        return position
    }

    /**
     * Throws if position is still null, so it is only meaningful once onViewCreated has run.
     */
    fun requirePosition(): Int {
        return position!!
    }

    fun getCloudId(): String? {
        return cloudId
    }

    fun getSmbGrantor(): String? {
        return smbGrantor
    }

    fun getSmbId(): String? {
        return smbId
    }

    fun getUidl(): String? {
        return uidl
    }

    fun getOriginalFileName(): String? {
        return originalFileName
    }

    fun getComposeKey(): String? {
        return composeKey
    }

    fun isFromFcm(): Boolean {
        return fromFcm
    }

    /**
     * Builds the HTML quote header placed above a forwarded or replied body. From and date lines
     * are always followed by <br>, even when the date is empty; To, Cc and Subject lines appear
     * only when their value is non-empty. For example, with no date, recipients "a@x" and no Cc,
     * the result is the From line, "<br><br>", the To line, "<br>", then the Subject line and
     * "<br>".
     */
    fun buildQuoteHeader(): String {
        val from = String.format(
            requireContext().resources.getString(R.string.compose_mail_from),
            getFromAddress()
        )
        val date = if (!TextUtils.isEmpty(getDate())) String.format(
            requireContext().resources.getString(R.string.compose_mail_time),
            getDate()
        ) else ""
        val to = if (!TextUtils.isEmpty(getToAddress())) String.format(
            requireContext().resources.getString(R.string.compose_mail_to),
            getToAddress()
        ) else ""
        val subject = if (!TextUtils.isEmpty(getSubject())) String.format(
            requireContext().resources.getString(R.string.compose_mail_subject),
            getSubject()
        ) else ""
        val cc = if (!TextUtils.isEmpty(getCcAddress())) String.format(
            requireContext().resources.getString(R.string.compose_mail_cc),
            getCcAddress()
        ) else ""
        // The Bcc line is formatted but not part of the quoted header.
        val bcc = if (!TextUtils.isEmpty(getBccAddress())) String.format(
            requireContext().resources.getString(R.string.compose_mail_bcc),
            getBccAddress()
        ) else ""
        return from + "<br>" + date + "<br>" +
            (if (!TextUtils.isEmpty(to)) "$to<br>" else "") +
            (if (!TextUtils.isEmpty(cc)) "$cc<br>" else "") +
            (if (!TextUtils.isEmpty(subject)) "$subject<br>" else "")
    }

    /**
     * Registers the compose launcher; the activity result API requires this during onCreate,
     * before the fragment is started. When compose returns RESULT_OK with "isdiscard" true and a
     * non-empty "autosaveid", the autosaved draft is deleted using the returned "ckey" and "uidl"
     * extras, which must then be present.
     */
    private fun registerComposeResult() {
        mActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val isDiscarded = data.getBooleanExtra("isdiscard", false)
                    val autosaveId = data.getStringExtra("autosaveid")
                    val filename = data.getStringExtra("filename")
                    if (isDiscarded && !TextUtils.isEmpty(autosaveId)) {
                        mInboxPresenter.deleteDraft(
                            data.getStringExtra("ckey")!!,
                            data.getStringExtra("uidl")!!,
                            filename
                        )
                    }
                }
            }
        }
    }

    /**
     * Redirects whatever intent the caller built to the compose activity, so the caller only
     * supplies extras.
     */
    fun launchCompose(intent: Intent) {
        intent.setClass(requireContext(), NewComposeMailActivity::class.java)
        mActivityResult.launch(intent)
    }

    fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override fun setLaunchIntent(intent: Intent) {
        launchIntent = intent
    }

    /**
     * Replaces the whole set each time and lowercases each entry with Locale.ROOT, so ".PDF" is
     * stored as ".pdf" and matches an attachment named "Report.Pdf".
     */
    override fun setBlockedSenders(set: MutableSet<String>) {
        previewExtensions.clear()
        for (s in set) {
            previewExtensions.add(s.lowercase(Locale.ROOT))
        }
    }

    fun setListener(listener: ReadMailListener) {
        this.listener = listener
    }

    fun setCallback(listener: ActionListener) {
        callback = listener
    }

    /**
     * Keeps the previous fileName when the chosen name is empty, then refetches the mail only if
     * uidl, folder and fileName are all known; shared-mailbox lists pass their id and grantor as
     * extra arguments.
     */
    override fun onFileNameChosen(filename: String) {
        // fetchMail takes the search origin as an integer flag, 1 for search and 0 otherwise.
        val searchFlag = if (fromSearch) 1 else 0
        if (!TextUtils.isEmpty(filename)) {
            fileName = filename
        }
        if (uidl != null && folder != null && fileName != null) {
            if (isSmbList) {
                mPresenter.fetchMail(uidl!!, folder!!, fileName!!, searchFlag, 0, 0, 1, smbId, smbGrantor)
            } else {
                mPresenter.fetchMail(uidl!!, folder!!, fileName!!, searchFlag, 0, 0, 1)
            }
        }
        if (isNewsletter && isAdded) {
            (requireActivity() as NavigationDrawerActivity).hideMailOptions()
        }
    }

    /**
     * Handles the loaded message in a fixed order: config, flags and (for isSu users) restrictions
     * are requested first, the listener is told, and the fragment's own state is stored before any
     * view is touched. State is stored even when the fragment is not added, so later getters and
     * saved state still see this message.
     */
    override fun onMailLoaded(descData: MailDesc) {
        mPresenter.loadConfig()
        mPresenter.handleMailFlags(descData.mailFlags)
        if (isSu(this)) {
            mPresenter.loadRestrictions()
        }
        // The listener is called before mailData is assigned, so a listener that reads back
        // through this fragment's getters still sees the previous message.
        listener?.onMailLoaded(descData)
        mailData = descData
        cloudId = if (TextUtils.isEmpty(descData.cloudId)) "" else mailData?.cloudId

        originalFileName = descData.fileName
        fileName = originalFileName
        // Requires position to be set; readStatus 0 comes from the launch intent or saved state.
        if (readStatus == 0) {
            (requireActivity() as NavigationDrawerActivity).openReadMailIntent(position!!)
        }
        sensitivity = mailData?.sensitivity
        returnReceipt = mailData?.returnReceipt ?: -1
        if (isAdded) {
            updateReceiptAndSensitivity()
            updateRecallStatus()
            hideProgress()
            read_content_layout.visibility = View.VISIBLE
            textView_subject.text = HtmlCompat.fromHtml(
                descData.subject!!,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Shows "Name<email>" when a sender name exists, otherwise the bare address.
            textView_from.text = if (TextUtils.isEmpty(descData.fromName)) {
                descData.fromEmail
            } else {
                descData.fromName + "<" + descData.fromEmail + ">"
            }
            textView_date.text = descData.date
            if (TextUtils.isEmpty(descData.recipients)) {
                textView_read_to_title.visibility = View.GONE
                toHidden = true
            } else {
                textView_read_to_title.visibility = View.VISIBLE
                var toText: Spanned = HtmlCompat.fromHtml(descData.recipients!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (TextUtils.isEmpty(toText)) {
                    textView_read_to.text = descData.recipients
                } else {
                    if (toText.startsWith("<") && toText.endsWith(">")) {
                        toText = SpannedString.valueOf(toText.removePrefix("<").removeSuffix(">"))
                    }
                    textView_read_to.text = toText
                }
            }
            if (TextUtils.isEmpty(descData.cc)) {
                textView_read_cc_title.visibility = View.GONE
                ccHidden = true
            } else {
                textView_read_cc_title.visibility = View.VISIBLE
                var ccText: Spanned = HtmlCompat.fromHtml(descData.cc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (TextUtils.isEmpty(ccText)) {
                    textView_read_cc.text = descData.cc
                } else {
                    if (ccText.startsWith("<") && ccText.endsWith(">")) {
                        ccText = SpannedString.valueOf(ccText.removePrefix("<").removeSuffix(">"))
                    }
                    textView_read_cc.text = ccText
                }
            }
            if (TextUtils.isEmpty(descData.bcc)) {
                textView_read_bcc_title.visibility = View.GONE
                bccHidden = true
            } else {
                textView_read_bcc_title.visibility = View.VISIBLE
                var bccText: Spanned = HtmlCompat.fromHtml(descData.bcc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (TextUtils.isEmpty(bccText)) {
                    textView_read_bcc.text = descData.bcc
                } else {
                    if (bccText.startsWith("<") && bccText.endsWith(">")) {
                        bccText = SpannedString.valueOf(bccText.removePrefix("<").removeSuffix(">"))
                    }
                    textView_read_bcc.text = bccText
                }
            }
            // On a legacy OS a user who is not isSu and has readMailParams gets the server's read
            // page loaded with cookies; every other case renders the body HTML locally.
            // cookiesLoaded records which path was taken for the WebView client.
            if (isLegacyOs(this)) {
                if (!isSu(this) && !TextUtils.isEmpty(descData.readMailParams)) {
                    cookiesLoaded = true
                    loadWithCookies(descData.readMailParams!!)
                } else {
                    cookiesLoaded = false
                    loadMailContent(descData)
                }
            } else {
                loadMailContent(descData)
            }
            contentRendered = true
        }
        if (isSmbList) {
            (requireActivity() as NavigationDrawerActivity).updateSearchMenu(smbGrantor, smbId)
        }
    }

    /**
     * disableFeature lets the presenter tell the owner, through the ActionListener callback, that
     * an action finished alongside the message.
     */
    override fun onMessage(msg: String, disableFeature: Boolean) {
        hideProgress()
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        if (disableFeature) {
            callback?.onActionDone()
        }
    }

    /**
     * A blank message from the presenter is replaced by a fixed error text; on success the receipt
     * row is switched to its sent text and made unclickable so a second receipt is not sent.
     */
    override fun onReceiptSent(success: Boolean, message: String?) {
        val toastText = if (TextUtils.isEmpty(message)) "Error in sending mail receipt, Please try again." else message
        hideProgress()
        if (success) {
            textView_mail_receipt.text = requireContext().getString(R.string.receipt_status)
            layout_mail_receipt.isClickable = false
            Toast.makeText(requireContext(), "Reply receipt success", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), toastText, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilds the card list from the attachment data and refreshes the adapter once at the end.
     * Requires onViewReady to have created attachmentAdapter, and fileName and folder to be set
     * whenever an image needs a thumbnail.
     */
    override fun setAttachments(attachmentData: List<AttachmentsItemData>) {
        DebugLogger.writeToFile(
            DebugLogger.debugLogFileName,
            "Readmail --> setAttachment length --> $attachmentData"
        )
        attachments = attachmentData
        if (attachments != null) {
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "Readmail --> setAttachment length --> " + attachmentData.size
            )
            attachmentItems.clear()
            for ((i, attachment) in attachments!!.withIndex()) {
                // Each card requires a non-null attachment name; the file type code is 1 for
                // common image subtypes, 2 for pdf and msword, 3 for anything else, and left at
                // its default when subType is null.
                val item = FileItemState().also { it.name = attachment.name!! }
                val type = attachment.subType
                if (type != null) {
                    when (type.lowercase(Locale.ROOT)) {
                        "jpg", "png", "bmp", "jpeg" -> item.fileType = 1
                        "pdf", "msword" -> item.fileType = 2
                        else -> item.fileType = 3
                    }
                }
                // Locale.ENGLISH keeps a dot as the decimal separator. Sizes above 1024 are
                // divided by 1024 and labelled MB, others labelled KB, with at most two decimals:
                // 1536 becomes "1.5" MB and 300 stays "300" KB.
                val df = DecimalFormat("##.##")
                df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                if (attachment.size != null) {
                    if (attachment.size!!.toDouble() > 1024.0) {
                        item.size = df.format(attachment.size!!.toDouble() / 1024.0).toString()
                        item.sizeUnit = "MB"
                    } else {
                        item.size = df.format(attachment.size!!.toDouble()).toString()
                        item.sizeUnit = "KB"
                    }
                }
                item.thumbnail = null
                attachmentItems.add(item)
                // A thumbnail is requested only for attachments whose type is "image" and whose
                // "thumbnail_" file is not already in the cache directory; the index i lets the
                // result be tied back to this card.
                if (attachment.type!!.lowercase(Locale.ROOT) == "image" &&
                    !hasThumbnail(attachment.fileName!!)
                ) {
                    mPresenter.downloadThumbnail(
                        i,
                        attachment.fileName!!,
                        fileName!!,
                        attachment.type!! + "/" + attachment.subType,
                        folder!!,
                        requireContext().cacheDir
                    )
                }
            }
            attachmentAdapter!!.notifyDataSetChanged()
            if (attachments!!.isEmpty()) {
                DebugLogger.writeToFile(
                    DebugLogger.debugLogFileName,
                    "Readmail --> mAttachmentList!!.isEmpty()"
                )
                attachment_count.visibility = View.GONE
            } else {
                DebugLogger.writeToFile(
                    DebugLogger.debugLogFileName,
                    "Readmail --> mAttachmentList!! not empty)"
                )
                attachment_count.visibility = View.VISIBLE
                // One attachment uses the singular format with a literal 1; more use the plural
                // format with the card count, which equals the attachment count after the loop.
                if (attachments!!.size == 1) {
                    val singleFormat = requireContext().resources.getString(R.string.attachment_count)
                    attachment_count.text = String.format(singleFormat, 1)
                } else {
                    val pluralFormat = requireContext().resources.getString(R.string.attachment_counts)
                    attachment_count.text = String.format(pluralFormat, attachmentItems.size)
                }
            }
        }
    }

    /**
     * Builds a tree of cloud folders for the attachment at position, recursing into children
     * through addFolderNodes, and shows it in a picker sheet. Picking a folder asks the presenter
     * to save that attachment there; the sheet is kept in obdetoFolderSheet so onObdeToSaved can
     * dismiss it on success.
     */
    override fun showObdetoFolders(position: Int, list: List<FolderNode>) {
        val root = TreeNode.root()
        for (node in list) {
            val child = TreeNode(IconTreeItem(R.string.ion_ios_folder, node.name, node.id))
            root.addChildren(child)
            addFolderNodes(node, child)
        }
        val tView = AndroidTreeView(activity, root)
        obdetoFolderSheet = FolderPickerFragment()
        obdetoFolderSheet!!.setTreeView(tView)
        obdetoFolderSheet!!.setFolderListener(object : FolderPickerFragment.FolderSelectListener {
            override fun onFolderSelected(cloudFolderId: String) {
                val attachment = attachments!![position]

                mPresenter.saveToObdeTo(
                    getFileName()!!,
                    attachment.fileName!!,
                    attachment.type!! + "/" + attachment.subType,
                    getFolder()!!,
                    cloudFolderId
                )
            }
        })
        obdetoFolderSheet!!.show(requireActivity().getSupportFragmentManager(), "obdeto_folder_sheet")
    }

    /**
     * A blank message is replaced by a fixed success or failure text; only success dismisses the
     * folder sheet, so the user can pick again after a failure.
     */
    override fun onObdeToSaved(success: Boolean, msg: String) {
        if (success) {
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(context, "Successfully save to ObdeTo", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
            if (obdetoFolderSheet != null) {
                obdetoFolderSheet!!.dismiss()
            }
            return
        }
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(context, "Save to ObdeTo failed", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows a folder chooser for moving the current message. Shared-mailbox lists take their
     * folders from the rules of the matching grantor and smbId; other lists take the keys of
     * folderMap except the current folder and the fixed system folders, compared
     * case-insensitively. Stored names use "---" as a separator and are shown with "/", so
     * "Work---Q1" appears as "Work/Q1", and the chosen label is turned back before moving.
     */
    fun showFolderPicker(folderMap: Map<String, Long>, folderListMap: Map<String, Long>) {
        var index = -1
        var checkboolean = BooleanArray(folderMap.size)
        for (entry in folderMap.entries) {
            checkboolean[++index] = false
        }
        val folderList = ArrayList<String>()
        if (isSmbList) {
            val response = mNavigationPresenter.sharedMailboxList
            val users = response?.rmail?.users
            if (users != null && !users.isEmpty()) {
                val rules = users[smbGrantor]
                if (rules != null && !rules.isEmpty()) {
                    for (input in rules) {
                        if (input.smbId == smbId) {
                            val ruleFolders = input.ruleValue.folderList
                            if (ruleFolders != null && !ruleFolders.isEmpty()) {
                                for (f in ruleFolders) {
                                    if (f.contains("---")) {
                                        folderList.add(f.replace("---", "/"))
                                        continue
                                    }
                                    folderList.add(f)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            for (element in folderMap.keys.toTypedArray()) {
                if (element.lowercase(Locale.ROOT) != folder!!.lowercase(Locale.ROOT) &&
                    element.lowercase(Locale.ROOT) != "Outbox".lowercase(Locale.ROOT) &&
                    element.lowercase(Locale.ROOT) != "Drafts".lowercase(Locale.ROOT) &&
                    element.lowercase(Locale.ROOT) != "Sent_messages".lowercase(Locale.ROOT) &&
                    element.lowercase(Locale.ROOT) != "Trash".lowercase(Locale.ROOT) &&
                    element.lowercase(Locale.ROOT) != "Junk".lowercase(Locale.ROOT)
                ) {
                    folderList.add(element.replace("---", "/"))
                }
            }
        }
        folderList.sort()
        // The checked-state array starts sized to folderMap and is grown when the filtered list is
        // longer, because setMultiChoiceItems needs one entry per shown item.
        if (checkboolean.size < folderList.size) {
            checkboolean = checkboolean.copyOf(folderList.size)
        }
        var selectedIndex = -1
        AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_Dialog_Alert).setTitle(
            requireContext().resources.getString(R.string.choose_folder)
        ).setMultiChoiceItems(
            folderList.toTypedArray(), checkboolean,
            DialogInterface.OnMultiChoiceClickListener { dialog: DialogInterface, which: Int, isChecked: Boolean ->
                val alertDialog = dialog as AlertDialog
                val view = alertDialog.listView
                val keys = folderMap.keys.toTypedArray()
                val length = keys.size
                var index = 0
                while (index < length) {
                    val s = keys[index]
                    if (index != which) {
                        checkboolean[index] = false
                        view.setItemChecked(index, false)
                    }
                    ++index
                }
                selectedIndex = which
                view.deferNotifyDataSetChanged()
            }
        )
            .setPositiveButton(
                requireContext().resources.getString(R.string.move),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    val alertDialog = dialog as AlertDialog
                    // Moves only when a row is checked. Shared mailboxes pass -1 with their id and
                    // grantor; other lists pass the id from folderListMap for the current folder,
                    // which must exist there.
                    if (alertDialog.listView.checkedItemCount > 0) {
                        val folderLabel = alertDialog.listView.getItemAtPosition(selectedIndex).toString().replace("/", "---")
                        if (isSmbList) {
                            mPresenter.moveMail(
                                -1L,
                                getUidlOrEmpty(),
                                getFileNameOrEmpty(),
                                getFolderOrEmpty(),
                                folderLabel,
                                smbId,
                                smbGrantor
                            )
                        } else {
                            mPresenter.moveMail(
                                folderListMap[getFolderOrEmpty()]!!.toLong(),
                                getUidlOrEmpty(),
                                getFileNameOrEmpty(),
                                getFolderOrEmpty(),
                                folderLabel
                            )
                        }
                    }
                }
            )
            .setNegativeButton(
                requireContext().resources.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int -> }
            )
            .show()
    }

    override fun showToast(msg: String) {
        if (isAdded) {
            hideProgress()
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showUnavailableMessage() {
        val message = requireActivity().resources.getString(R.string.imcompatible_to_preview)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Before downloading, checks whether the file is already saved: on API 29 and above by
     * querying Downloads through the content resolver, below that by checking the app's folder in
     * external storage, which is created if absent. A found file gets an open dialog; otherwise
     * the attachment is downloaded. An IllegalStateException, as requireActivity throws when
     * detached, ends the attempt silently.
     */
    private fun downloadAttachment(position: Int) {
        try {
            attachmentIndex = position
            val adjustedName = attachments!![attachmentIndex].fileName!!
            val fileExtension = CommonUtils.getFileExtension(adjustedName)
            if (Build.VERSION.SDK_INT >= 29) {
                val queryUri = DownloadsUtils.Helper.findDownloadUri(
                    requireActivity().applicationContext.contentResolver,
                    adjustedName
                )
                if (queryUri != null) {
                    showOpenDialog(null, true, queryUri, fileExtension)
                } else {
                    fallbackOpenAttachment()
                }
            } else {
                val path = Environment.getExternalStorageDirectory().path +
                    "/rediffmail/downloads/"
                DirectoryRegistry.ensureDirectory(path, false)
                val file = File(path, adjustedName)
                if (file.exists()) {
                    showOpenDialog(file, false, null, fileExtension)
                } else {
                    fallbackOpenAttachment()
                }
            }
        } catch (e: IllegalStateException) {
        }
    }

    private fun fallbackOpenAttachment() {
        openAttachment()
    }

    /**
     * Offers three choices for a file already on the device: Open downloads it again through
     * openAttachment, Cancel does nothing, and Open with builds a view intent from the content Uri
     * (API 29 and above) or from the file. Failure to start that intent shows a toast only if the
     * fragment is still added.
     */
    private fun showOpenDialog(
        internalFile: File?,
        openedFromInternal: Boolean,
        uri: Uri?,
        extension: String
    ) {
        AlertDialog.Builder(requireContext(), R.style.Theme_MaterialComponents_Dialog_Alert)
            .setMessage(requireContext().resources.getString(R.string.open_confirmation))
            .setPositiveButton(requireContext().resources.getString(R.string.open)) {
                d: DialogInterface?, i: Int ->
                openAttachment()
            }
            .setNegativeButton(requireContext().resources.getString(R.string.cancel)) {
                d: DialogInterface?, i: Int -> }
            .setNeutralButton(requireContext().resources.getString(R.string.open_with)) {
                d: DialogInterface?, i: Int ->
                try {
                    val intent =
                        if (openedFromInternal) mPresenter.createViewIntent(uri!!, extension) else mPresenter.createFileIntent(
                            internalFile!!
                        )
                    startActivity(intent)
                } catch (e: Exception) {
                    if (this@ReadMailFragment.isAdded) {
                        Toast.makeText(requireContext(), "File not compatible", Toast.LENGTH_SHORT).show()
                    }
                }
            }.show()
    }

    /**
     * Shows a bottom sheet after a download; its button opens the file the same way as Open with
     * and closes the sheet whether or not opening worked.
     */
    private fun showDownloadDialog(
        message: String,
        uri: Uri?, internalFile: File?, openedFromInternal: Boolean, extension: String
    ) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_downloaded, null)
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(dialogView)
        dialog.show()
        val openAttachmentButton = dialogView.findViewById<RelativeLayout>(R.id.openAttachmentButton)
        val messageText = dialogView.findViewById<TextView>(R.id.textView_action)
        messageText.text = message
        openAttachmentButton.setOnClickListener { clicked: View? ->
            try {
                val intent =
                    if (openedFromInternal) mPresenter.createViewIntent(uri!!, extension) else mPresenter.createFileIntent(
                        internalFile!!
                    )
                startActivity(intent)
            } catch (e: Exception) {
                if (this@ReadMailFragment.isAdded) {
                    Toast.makeText(requireContext(), "File not compatible", Toast.LENGTH_SHORT).show()
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Downloads the attachment at attachmentIndex, which downloadAttachment sets first. The MIME
     * top-level type comes from the attachment's type; when that is empty it is "image" for common
     * image subtypes and "application" otherwise, for example subType "PNG" gives "image" and
     * "zip" gives "application". API 29 and above saves through MediaStore; older versions use the
     * legacy download. Without a usable entry a not-available toast is shown.
     */
    private fun openAttachment() {
        val attachmentList = attachments
        var mimeType: String?
        if (attachmentList != null && attachmentList[attachmentIndex] != null && attachmentList[attachmentIndex].fileName != null) {
            mimeType = attachmentList.get(attachmentIndex).type
            if (TextUtils.isEmpty(mimeType)) {
                val fileType = attachmentList.get(attachmentIndex).subType
                mimeType = if (!TextUtils.isEmpty(fileType)) {
                    when (fileType!!.lowercase(Locale.ROOT)) {
                        "jpg", "png", "bmp", "jpeg" -> "image"
                        else -> "application"
                    }
                } else {
                    "application"
                }
            }
            mPresenter.showDownloadProgress(102, attachmentList.get(attachmentIndex).fileName!!)
            if (Build.VERSION.SDK_INT >= 29) {
                mPresenter.downloadAttachmentToMediaStore(
                    attachmentList.get(attachmentIndex).fileName!!, fileName!!, mimeType!!, folder!!
                )
                return
            }
            mPresenter.downloadAttachment(
                attachmentList.get(attachmentIndex).fileName!!,
                fileName!!,
                mimeType!!,
                folder!!
            )
            return
        }
        Toast.makeText(
            requireContext(),
            requireContext().getText(R.string.file_no_longer_available),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * API 29 and above needs the Uri to offer opening, older versions need the file; if the needed
     * one is null no dialog appears.
     */
    override fun onDownloaded(filename: String, file: File?, qAboveVersion: Boolean, uri: Uri?) {
        val fileExtension = CommonUtils.getFileExtension(filename)
        if (qAboveVersion) {
            if (uri != null) {
                showDownloadDialog("Downloaded $filename", uri, file, true, fileExtension)
            }
        } else if (file != null) {
            showDownloadDialog("Downloaded " + file.name, uri, file, false, fileExtension)
        }
    }

    /**
     * Handles a choice from the attachment action sheet for the attachment at position. Preview is
     * allowed only for a non-empty preview URL and one of the listed office or pdf extensions,
     * matched exactly as returned by getFileExtension; other cases show a message. Unknown actions
     * are ignored.
     */
    override fun onAction(action: String, position: Int) {
        val attachmentsItemData = attachments!![position]
        if ("download" == action) {
            downloadAttachment(position)
            return
        }
        if ("preview" == action) {
            val adjustedName = attachmentsItemData.fileName!!
            val pair = CommonUtils.getFileExtension(adjustedName)
            if (!TextUtils.isEmpty(attachmentsItemData.previewUrl) && (pair == "pdf" || pair == "csv" || pair == "doc" ||
                    pair == "docx" || pair == "xls" || pair == "ppt" || pair == "pptx" ||
                    pair == "xlsx")
            ) {
                open(attachmentsItemData.previewUrl!!)
                return
            } else {
                Toast.makeText(
                    requireContext(),
                    requireActivity().resources.getString(R.string.preview_message),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if ("obdeto" == action) {
            mPresenter.loadItems(position)
        }
    }

    private fun open(url: String) {
        val intent = Intent(requireActivity(), WebViewAttachmentPreviewActivity::class.java)
        intent.putExtra("url", url)
        requireActivity().startActivity(intent)
    }

    /**
     * Walks the folder tree depth first, adding a tree node for each child under its parent's
     * node; a null child list ends that branch.
     */
    private fun addFolderNodes(parent: FolderNode, parentNode: TreeNode) {
        if (parent.children != null) {
            for (child in parent.children!!) {
                val childNode = TreeNode(
                    IconTreeItem(
                        R.string.ion_ios_folder,
                        child.name,
                        child.id
                    )
                )
                parentNode.addChildren(childNode)
                addFolderNodes(child, childNode)
            }
        }
    }

    override fun onItemOpen(model: FileItemState, position: Int) {
        downloadAttachment(position)
    }

    /**
     * Wires up the view once it exists: the horizontal attachment list, the touch handler of the
     * blocked-images banner, the WebView client and settings, and the expand toggle. The address
     * rows start hidden.
     */
    override fun onViewReady() {
        hideDownloadingOrInit()
        hideAddressRows()
        recycler_view_attachment_list.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        attachmentAdapter =
            AttachmentAdapter(requireContext(), attachmentItems, this, true, true)
        recycler_view_attachment_list.adapter = attachmentAdapter
        var isClicked = false
        // The banner tracks a press from down to up by hand; a completed press asks the presenter
        // to mark the message with the given flags. Returning true consumes every event, so no
        // click listener on the banner would fire.
        layout_load_blocked_images.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClicked = true
                    layout_load_blocked_images.setBackgroundColor(Color.parseColor("#7188CF"))
                }

                MotionEvent.ACTION_UP -> {
                    layout_load_blocked_images.setBackgroundColor(Color.parseColor("#FCF7B5"))
                    if (isClicked) {
                        mPresenter.markAsRead(
                            uidl!!,
                            folder!!,
                            fileName!!,
                            0,
                            1,
                            0,
                            1
                        )
                    }
                    isClicked = false
                }
            }
            true
        }
        webView.setWebChromeClient(WebChromeClient())
        webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
            }

            // Leaves non-http requests to the WebView. For isSu users every http request is
            // fetched by fetchResource; otherwise requests go through fetchResource unless the
            // page was loaded with cookies, in which case the WebView handles them with its own
            // cookie store.
            override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
            ): WebResourceResponse? {
                val url: String = request!!.getUrl().toString()
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    return super.shouldInterceptRequest(view, request)
                } else if (isSu(this)) {
                    return fetchResource(request.getUrl()!!.toString())
                } else if (cookiesLoaded) {
                    return super.shouldInterceptRequest(view, request)
                } else {
                    return fetchResource(request.getUrl()!!.toString())
                }
            }

            // Returns true for every link, so the WebView never navigates away from the mail.
            // Calendar response links are sent to the presenter; file links on the fixed link host
            // are rewritten to https with auth parameters and opened; other file links are opened
            // through the FileProvider; everything else goes to openUrl. Handler, security and
            // argument failures show one common toast.
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
            ): Boolean {
                val url = request!!.getUrl()
                Log.d("mailtrace", url.toString())
                if (url.toString().contains("ajaxprism/calresponse")) {
                    showProgress()
                    mPresenter.markCalendarAsRead(url.toString())
                } else {
                    try {
                        if (url.toString().startsWith("file://links.mailservice.example/")) {
                            openUrl(
                                appendAuthParams(url.toString().replace("file://", "https://"))
                            )
                        } else if (url.toString().startsWith("file://")) {
                            val file = File(url.path ?: "")
                            val contentUri = FileProvider.getUriForFile(
                                requireContext(),
                                "com.jallenor.mail.and.fileprovider",
                                file
                            )
                            val mime = CommonUtils.getMimeType(
                                contentUri,
                                requireContext().contentResolver
                            )
                            val intent = Intent("android.intent.action.VIEW")
                            intent.setDataAndType(contentUri, mime)
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                            // receiving app read the content Uri.
                            intent.addFlags(1)
                            if (this@ReadMailFragment.isAdded) {
                                startActivity(intent)
                            }
                        } else {
                            openUrl(url.toString())
                        }
                    } catch (ex: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.url_file_not_handled),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (ex2: SecurityException) {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.url_file_not_handled),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (ex3: IllegalArgumentException) {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.url_file_not_handled),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                return true
            }
        })
        // JavaScript stays off for locally rendered bodies; loadWithCookies turns it on only for
        // the server page path.
        val st: WebSettings = webView.getSettings()
        st.setLoadWithOverviewMode(true)
        st.setUseWideViewPort(true)
        st.setDomStorageEnabled(true)
        st.setLoadsImagesAutomatically(true)
        st.setJavaScriptEnabled(false)
        st.setBuiltInZoomControls(true)
        st.setSupportZoom(true)
        st.setDomStorageEnabled(true)
        st.setDisplayZoomControls(false)
        webView.setVerticalScrollBarEnabled(false)
        webView.setHorizontalScrollBarEnabled(false)
        // For isSu users whose screenshot flag is not 1, long presses are consumed so the
        // WebView's text selection menu cannot be opened.
        if (isSu(this) && AppSettings.getScreenShotFlag() != 1) {
            webView.setOnLongClickListener { v -> true }
            webView.setLongClickable(false)
        }
        imageView_expand_info.setOnClickListener { view: View? ->
            if (detailsExpanded) {
                detailsExpanded = false
                imageView_expand_info.setImageResource(R.drawable.ic_expand_arrows)
                hideAddressRows()
            } else {
                detailsExpanded = true
                imageView_expand_info.setImageResource(R.drawable.ic_shrink_arrows)
                showAddressRows()
            }
        }
    }

    fun showRecallDeleted() {
        layout_recall.visibility = View.VISIBLE
        textView_recall.setText(requireContext().resources.getString(R.string.recall_and_deleted))
    }

    /**
     * Thumbnails are cached as "thumbnail_" plus the attachment file name in the app cache
     * directory.
     */
    private fun hasThumbnail(fileName: String): Boolean {
        return (File(requireContext().cacheDir, "thumbnail_$fileName").exists())
    }

    private fun hideDownloadingOrInit() {
    }

    /**
     * Builds the injection component and injects the presenters; it must run before any method
     * that reads the lateinit presenters.
     */
    override fun onInit() {
        AppComponent2.builder().contextModule(
            ContextHolder(requireContext())
        ).applicationComponent(getApplicationComponent()).build().inject(this)
    }

    override fun showProgress() {
        if (isAdded) {
            progress_bar_read_mail.visibility = View.VISIBLE
        }
    }

    private fun hideAddressRows() {
        layout_to.visibility = View.GONE
        layout_cc.visibility = View.GONE
        layout_bcc.visibility = View.GONE
    }

    /**
     * Reveals only rows whose field was non-empty when the mail loaded; hideAddressRows hides all
     * three regardless.
     */
    private fun showAddressRows() {
        if (!toHidden) {
            layout_to.visibility = View.VISIBLE
        }
        if (!ccHidden) {
            layout_cc.visibility = View.VISIBLE
        }
        if (!bccHidden) {
            layout_bcc.visibility = View.VISIBLE
        }
    }

    /**
     * Wraps the body in a minimal HTML page with a viewport meta tag and loads it with an
     * about:blank history URL. When the mail says images are blocked, the banner is shown after
     * the first load and the method stops. Otherwise the banner is hidden, history is cleared and
     * the same page is loaded again. An OutOfMemoryError on the first load ends the method without
     * showing the banner.
     */
    private fun loadMailContent(mailData: MailDesc) {
        Log.d("mailtrace loadMailContent", mailData.body + "")
        try {
            webView.loadDataWithBaseURL(
                null,
                "<html><head><meta name=\"viewport\" " +
                    "content='width=device-width, initial-scale=1.0,text/html,charset=utf-8' ></head>" +
                    mailData.body + "</html>",
                "text/html",
                "UTF-8",
                "about:blank"
            )
        } catch (e: OutOfMemoryError) {
            e.stackTrace
            return
        }
        if (mailData.imagesBlocked == "1") {
            layout_load_blocked_images.visibility = View.VISIBLE
            return
        }
        layout_load_blocked_images.visibility = View.GONE
        webView.clearHistory()
        try {
            webView.loadDataWithBaseURL(
                null,
                "<html><head><meta name=\"viewport\" " +
                    "content='width=device-width, initial-scale=1.0,text/html,charset=utf-8' ></head>" +
                    mailData.body + "</html>",
                "text/html",
                "UTF-8",
                "about:blank"
            )
        } catch (exception: Exception) {
            exception.stackTrace
        }
    }

    /**
     * Loads the server's read page directly instead of the body HTML. Existing cookies are
     * cleared, each cookie from AppSettings is set for the server host and also joined into a
     * Cookie header, so cookies A=1 and B=2 give "A=1; B=2; ". The user id is URL-encoded into the
     * query.
     */
    private fun loadWithCookies(url: String) {
        layout_load_blocked_images.visibility = View.GONE
        CookieManager.getInstance().removeAllCookies { value: Boolean? -> }
        val cookieManager = CookieManager.getInstance()
        cookieManager.acceptCookie()
        var cookieHeader = ""
        for (key in AppSettings.cookies.keys) {
            if (AppSettings.cookies.containsKey(key) && AppSettings.cookies
                    .get(key) != null
            ) {
                val value = AppSettings.cookies.get(key)!!.value
                cookieHeader = "$cookieHeader$key=$value; "
                cookieManager.setCookie(
                    AppSettings.getServerHost(),
                    key + "=" + AppSettings.cookies.get(key)!!.value
                )
            }
        }
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.settings.javaScriptEnabled = true
        val hashMap = java.util.HashMap<String?, String?>()
        hashMap["Cookie"] = cookieHeader
        hashMap["Accept"] = "*/*"
        hashMap["Accept-Encoding"] = "gzip, deflate"
        hashMap["Cache-Control"] = "no-cache"
        hashMap["Content-type"] = "application/x-www-form-urlencoded"
        webView.loadUrl(
            "https://" + AppSettings.getServerHost() + "/ajaxprism/readmail?" + url + "&els=" + Uri.encode(AppSettings.getUserId()),
            hashMap
        )
    }

    /**
     * Tells the listener which list position this message had so it can update the list; position
     * must be set.
     */
    override fun onMoveToFolder(destination: String) {
        listener?.onPositionChanged(position!!)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_main
    }

    /**
     * Registration happens here because the result launcher has to exist before the fragment is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerComposeResult()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as NavigationDrawerActivity).syncList.add(selfRef)
    }

    override fun onDetach() {
        // Removal works only with the same WeakReference instance, since WeakReference compares by
        // identity.
        if ((requireActivity() as NavigationDrawerActivity).syncList.contains(selfRef)) {
            (requireActivity() as NavigationDrawerActivity).syncList.remove(selfRef)
        }
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The presenter is attached again on each resume because onPause detaches it.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.attachView(this)
        mPresenter.isDownloading
    }

    override fun onPause() {
        mPresenter.detachView()
        super.onPause()
    }

    /**
     * Every key written here is read back in onViewCreated under the same name; position is
     * written only when known.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("file_name", fileName)
        outState.putString("uidl", uidl)
        outState.putString("folder", folder)
        outState.putString("composeKey", composeKey)
        outState.putBoolean("fromSearch", fromSearch)
        if (position != null) {
            outState.putInt("position", position!!)
        }
        outState.putString("sensitivity", sensitivity)
        outState.putInt("return_receipt", returnReceipt)
        outState.putInt("readStatus", readStatus)
        outState.putBoolean("fromFcm", fromFcm)
        outState.putBoolean("isNewsLetter", isNewsletter)
        outState.putBoolean("is_smb_list", isSmbList)
        outState.putString("smb_id", smbId)
        outState.putString("smb_grantor", smbGrantor)
    }

    /**
     * Restores the message keys from saved state if present, otherwise from the launch intent,
     * then starts loading. The shared-mailbox id and grantor are read only when the list is a
     * shared mailbox. A missing position reads as 0 from saved state and -1 from the intent.
     * Outbox items are loaded by compose key, which must be set; any other folder needs uidl.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
        read_content_layout.visibility = View.GONE
        showProgress()
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("file_name")
            uidl = savedInstanceState.getString("uidl")
            folder = savedInstanceState.getString("folder")
            composeKey = savedInstanceState.getString("composeKey")
            position = savedInstanceState.getInt("position")
            fromSearch = savedInstanceState.getBoolean("fromSearch", false)
            sensitivity = savedInstanceState.getString("sensitivity", "")
            returnReceipt = savedInstanceState.getInt("return_receipt")
            readStatus = savedInstanceState.getInt("readStatus")
            isNewsletter = savedInstanceState.getBoolean("isNewsLetter", false)
            fromFcm = savedInstanceState.getBoolean("fromFcm", false)
            isSmbList = savedInstanceState.getBoolean("is_smb_list", false)
            if (isSmbList) {
                smbId = savedInstanceState.getString("smb_id")
                smbGrantor = savedInstanceState.getString("smb_grantor")
            }
        } else {
            fileName = launchIntent!!.getStringExtra("file_name")
            uidl = launchIntent!!.getStringExtra("uidl")
            folder = launchIntent!!.getStringExtra("folder")
            fromSearch = launchIntent!!.getBooleanExtra("fromSearch", false)
            composeKey = launchIntent!!.getStringExtra("composeKey")
            position = launchIntent!!.getIntExtra("position", -1)
            readStatus = launchIntent!!.getIntExtra("readStatus", -1)
            isNewsletter = launchIntent!!.getBooleanExtra("isNewsLetter", false)
            fromFcm = launchIntent!!.getBooleanExtra("fromFcm", false)
            isSmbList = launchIntent!!.getBooleanExtra("is_smb_list", false)
            if (isSmbList) {
                smbId = launchIntent!!.getStringExtra("smb_id")
                smbGrantor = launchIntent!!.getStringExtra("smb_grantor")
            }
        }
        if (folder != "Outbox") {
            mPresenter.loadMailBody(uidl!!)
        } else {
            mPresenter.loadOutboxItem(composeKey!!)
        }
    }

    /**
     * Adds auth parameters only when the link's host is the mail server, so other sites never
     * receive the session values; the view is started only while the fragment is added.
     */
    private fun openUrl(url: String) {
        val i = Intent("android.intent.action.VIEW", Uri.parse(if (isServerUrl(url)) appendAuthParams(url) else url))
        if (isAdded) {
            startActivity(i)
        }
    }

    /**
     * Card selection, which leads to downloading, is shown only when the config's downloadEnabled
     * is exactly 1; a null value hides it.
     */
    override fun onConfigChanged(config: ShowButtonData) {
        userConfig = config
        if (attachmentAdapter != null) {
            attachmentAdapter!!.setSelectionVisible(
                config.downloadEnabled != null &&
                    config.downloadEnabled == 1
            )
        }
    }

    fun isContentRendered(): Boolean {
        return contentRendered
    }

    /**
     * Only a receipt state of 1 makes the row clickable to send a receipt; other non-zero values
     * that are not 2 show the row with its previous text. A sensitivity equal to the localized
     * "normal" string hides the row, "Company-Confidential" shows a localized label, and any other
     * value is shown as given.
     */
    private fun updateReceiptAndSensitivity() {
        if (returnReceipt == -1 || returnReceipt == 0) {
            layout_mail_receipt.visibility = View.GONE
        } else {
            layout_mail_receipt.visibility = View.VISIBLE
            when (returnReceipt) {
                1 -> {
                    textView_mail_receipt.text =
                        CommonUtils.fromHtml(
                            requireContext().resources.getString(R.string.mail_receipt_prompt)
                        )
                    layout_mail_receipt.setOnClickListener { view: View? -> sendReadReceipt() }
                }
                2 -> {
                    textView_mail_receipt.text = getString(R.string.receipt_status)
                    layout_mail_receipt.isClickable = false
                }
            }
        }
        if (TextUtils.isEmpty(sensitivity)) {
            layout_sensitivity.visibility = View.GONE
        } else {
            layout_sensitivity.visibility = View.VISIBLE
            when (sensitivity) {
                "Company-Confidential" -> {
                    textView_sensitivity.text = String.format(
                        getString(R.string.mail_sensitivity_msg), getString(
                            R.string.company_confidential
                        )
                    )
                }
                requireContext().resources.getString(R.string.normal) -> {
                    layout_sensitivity.visibility = View.GONE
                }
                else -> {
                    textView_sensitivity.text = String.format(
                        requireContext().resources.getString(R.string.mail_sensitivity_msg),
                        sensitivity
                    )
                }
            }
        }
    }

    // Appends the session cookie values and a signed token to an outgoing link.
    private fun appendAuthParams(htmlContent: String): String {
        // Each of four session cookies is Base64-encoded into its own parameter; the token is the
        // lowercase SHA-256 hex of the Rl value, a fixed string and the Rm value, and a missing
        // cookie enters that string as "null" through the template. The URL's flag is switched
        // from 0 to 1 before the parameters are appended.
        val t1 = CommonUtils.encodeBase64(AppSettings.cookies.get("Rt")?.value)
        val rm = AppSettings.cookies.get("Rm")?.value
        val t2 = CommonUtils.encodeBase64(rm)
        val rl = AppSettings.cookies.get("Rl")?.value
        val t3 = CommonUtils.encodeBase64(rl)
        val t4 = CommonUtils.encodeBase64(AppSettings.cookies.get("Rsc")?.value)
        val token = KeystoreCipher.sha256Hex("${rl}TOKEN_SALT_PLACEHOLDER${rm}").lowercase(Locale.US)
        val params = "&t1=$t1&t2=$t2&t3=$t3&t4=$t4&token=$token"
        return htmlContent.replace(
            "&rediffng=0",
            "&rediffng=1"
        ) + params
    }

    /**
     * Hashes the display name with the current time in milliseconds, so each call yields a
     * different value; the display name must be non-null.
     */
    private fun createSessionToken(): String {
        return KeystoreCipher.sha256Hex(AppSettings.getDisplayName()!! + System.currentTimeMillis())
    }

    /**
     * Formats the receipt body from the original sender, date, recipients, subject and body, and
     * sends it to the HTML-decoded receipt address with a "Re: " subject. receiptTo, messageId,
     * inReplyTo and cloudId must all be non-null on the loaded mail.
     */
    private fun sendReadReceipt() {
        val format = String.format(
            requireContext().resources
                .getString(R.string.mail_receipt_msg),
            mailData?.fromEmail, mailData?.date,
            mailData?.recipients, mailData?.subject,
            mailData?.body.toString()
        )
        showProgress()
        mPresenter.sendComposedMail(
            CommonUtils.fromHtml(mailData?.receiptTo!!).toString(),
            createSessionToken(), mailData?.messageId!!,
            mailData?.inReplyTo!!, mailData?.cloudId!!, format,
            "Re: " + mailData?.subject, CommonUtils.fromHtml(mailData?.receiptTo!!).toString()
        )
    }

    /**
     * Fetches a WebView resource with OkHttp on the WebView's request thread and hands back the
     * body stream. Only requests to the mail server get the cookie header; the content type falls
     * back to the body's media type and then to "text/plain", and the encoding header defaults to
     * "utf-8". I/O or malformed-URL errors return null, which lets the WebView load the request
     * itself.
     */
    private fun fetchResource(url: String): WebResourceResponse? {
        return try {
            val client = OkHttpClient()
            val builder = Request.Builder().url(url)
            if (isServerUrl(url)) {
                var cookies = ""
                val cookieMap = AppSettings.cookies
                // Iterates over a copy of the key set so the loop walks a fixed set of keys even
                // if AppSettings.cookies changes meanwhile.
                for (key in HashMap(cookieMap).keys) {
                    if (AppSettings.cookies.containsKey(key) && AppSettings.cookies[key] != null &&
                        AppSettings.cookies.containsKey(key) && AppSettings.cookies[key] != null
                    ) {
                        cookies = cookies + key + "=" + AppSettings.cookies[key]!!.value + "; "
                    }
                }
                builder.addHeader("Cookie", cookies)
            }
            builder.addHeader("User-Agent", System.getProperty("http.agent")!!)
            val download = FirebasePerfOkHttpClient.execute(client.newCall(builder.build()))
            val mediaType = download.body?.contentType()?.type
            val contentType = download.header("content-type", mediaType ?: "text/plain")
            val encoding = download.header("content-encoding", "utf-8")
            val stream = download.body!!.byteStream()
            WebResourceResponse(contentType, encoding, stream)
        } catch (e: IOException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Compares hosts case-insensitively; a URL without a host, or an unset server host, never
     * counts as the server.
     */
    private fun isServerUrl(url: String): Boolean {
        val host = Uri.parse(url).host
        val serverHost = AppSettings.getServerHost()
        return host != null && serverHost != null && host.equals(serverHost, ignoreCase = true)
    }

    /**
     * Decides which actions to offer for a tapped attachment card. The extension is the text after
     * the last dot, so "a.tar.gz" gives "gz", and a name without a dot uses the whole name.
     * Without loaded config nothing happens. The unavailable message is shown when download and
     * ObdeTo save are both off and not both preview and extension support are true; otherwise the
     * action sheet opens with the computed flags. On a legacy OS, download-only users get only the
     * download action.
     */
    override fun onAttachmentCardClicked(model: FileItemState, position: Int) {
        val parts = model.name.split(".")
        val file = parts[parts.size - 1]
        val attachment = attachments!![position]
        val bundle = Bundle()
        if (isLegacyOs(this)) {
            if (!isDownloadOnlyUser(this, AppSettings.getDisplayName()!!)) {
                if (userConfig == null) {
                    return
                }
                DebugLogger.writeToFile(
                        DebugLogger.debugLogFileName,
                        "OBDETO_FLAG " + userConfig!!.obdetoEnabled + " --> onAttachmentCardClicked 1"
                )
                val previewUrlEmpty = TextUtils.isEmpty(attachment.previewUrl)
                val obdetoEnabled = userConfig!!.obdetoEnabled == 1
                val obdetoSaveEnabled = userConfig!!.obdetoSaveEnabled == 1
                val downloadEnabled = userConfig!!.downloadEnabled == 1
                val previewEnabled = userConfig!!.previewEnabled == 1 && !previewUrlEmpty
                val d = ".$file".lowercase(Locale.ROOT)
                val extensionSupported = previewExtensions.contains(d)
                DebugLogger.writeToFile(
                        DebugLogger.debugLogFileName,
                        "OBDETO_FLAG OTHER FLAGS $obdetoEnabled --> $obdetoSaveEnabled --> $downloadEnabled --> $previewEnabled"
                )
                bundle.putBoolean("obdeto", obdetoEnabled && obdetoSaveEnabled)
                bundle.putBoolean("preview", !isLegacyOs(this) && previewEnabled && extensionSupported)
                bundle.putBoolean("download", downloadEnabled)
                if (!downloadEnabled && previewEnabled && !extensionSupported && !obdetoSaveEnabled ||
                        !downloadEnabled && !previewEnabled && extensionSupported && !obdetoSaveEnabled ||
                        !downloadEnabled && !previewEnabled && !extensionSupported && !obdetoSaveEnabled
                ) {
                    showUnavailableMessage()
                } else {
                    showAttachmentOptions(position, bundle)
                }
            } else {
                bundle.putBoolean("download", true)
                showAttachmentOptions(position, bundle)
            }
        } else if (userConfig != null) {
            val previewUrlEmpty = TextUtils.isEmpty(attachment.previewUrl)
            val obdetoEnabled = userConfig!!.obdetoEnabled == 1
            val obdetoSaveEnabled = userConfig!!.obdetoSaveEnabled == 1
            val downloadEnabled = userConfig!!.downloadEnabled == 1
            val previewEnabled = userConfig!!.previewEnabled == 1 && !previewUrlEmpty
            val d = ".$file".lowercase(Locale.ROOT)
            val extensionSupported = previewExtensions.contains(d)
            DebugLogger.writeToFile(
                    DebugLogger.debugLogFileName,
                    "OBDETO_FLAG OTHER FLAGS 2 $obdetoEnabled --> $obdetoSaveEnabled --> $downloadEnabled --> $previewEnabled"
            )
            DebugLogger.writeToFile(
                    DebugLogger.debugLogFileName,
                    "OBDETO_FLAG " + userConfig!!.obdetoEnabled + " --> onAttachmentCardClicked 2"
            )
            bundle.putBoolean("obdeto", obdetoEnabled && obdetoSaveEnabled)
            bundle.putBoolean("preview", previewEnabled && extensionSupported)
            bundle.putBoolean("download", downloadEnabled)
            if (!downloadEnabled && previewEnabled && !extensionSupported && !obdetoSaveEnabled ||
                    !downloadEnabled && !previewEnabled && extensionSupported && !obdetoSaveEnabled ||
                    !downloadEnabled && !previewEnabled && !extensionSupported && !obdetoSaveEnabled
            ) {
                showUnavailableMessage()
            } else {
                showAttachmentOptions(position, bundle)
            }
        }
    }

    /**
     * The attachment's list position travels to the sheet under the key "attachment_count", and
     * the listener is set after show so choices come back through onAction.
     */
    private fun showAttachmentOptions(position: Int, bundle: Bundle) {
        val bottomSheet = ActionSheetFragment()
        bundle.putInt("attachment_count", position)
        bottomSheet.arguments = bundle
        bottomSheet.show(requireActivity().getSupportFragmentManager(), "bottom_sheet")
        bottomSheet.setListener(this)
    }

    /**
     * Refreshes just the one card whose file changed, such as after a thumbnail arrives.
     */
    override fun onAttachmentChanged(position: Int, file: File) {
        attachmentAdapter?.notifyItemChanged(position)
    }

    /**
     * Lets the host react when a mail finishes loading and when the message moves out of its list
     * position.
     */
    interface ReadMailListener {
        fun onMailLoaded(mail: MailDesc)

        fun onPositionChanged(position: Int)
    }

    fun interface ActionListener {
        fun onActionDone()
    }
}
