/*
 * Shows one mail message and everything that can be done with it. It reads the message identity
 * from saved state or from the Intent given to setArguments. It then asks the presenter for the
 * latest file name (or for an Outbox draft by compose key) and for the mail itself. Results come
 * back through the ReadMailContract.View callbacks, which fill the headers and load the body into
 * a WebView. The body is either inline HTML or a server page opened with the session cookies from
 * SystemParamsConfig. The attachment strip, read receipts, calendar invite links, cloud-folder
 * saves and the move-mail dialog all route their work through the presenter and report back
 * through the same callbacks.
 */
package com.jallenor.entmail.and.ui.readMail.view

import android.annotation.SuppressLint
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
import android.os.Message
import android.text.SpannedString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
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
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.AttachmentInfoAdapter
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import com.jallenor.entmail.and.data.network.response.obdeto_preview_edit.ObdetoPreviewEditResponse
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.obdeTo.treeViewHolder.IconTreeItemHolder
import com.jallenor.entmail.and.ui.base.BaseFragment
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter
import com.jallenor.entmail.and.ui.misc.BottomSheetFragment
import com.jallenor.entmail.and.ui.misc.ObdeToFolderTreeSheetFragment
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.ReadMailContract
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter
import com.jallenor.entmail.and.utils.AESUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CustomTouchWebview
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.MediaStoreUtils
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpCookie
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Acts as the presenter's view, as the attachment adapter's callback for card taps and popup
 * actions, and as the listener for the bottom-sheet option picker. Its three presenters are filled
 * by Dagger in initPresenter.
 */
class ReadMailFragment @Inject constructor(
) : BaseFragment(),
    ReadMailContract.View,
    AttachmentInfoAdapter.AttachmentChangedCallback,
    BottomSheetFragment.BottomOptionClickListener {

    /**
     * Handles every fetch, download and send for this screen. onViewCreated and onResume attach it
     * to this view, and onPause detaches it.
     */
    @Inject
    lateinit var mPresenter: ReadMailPresenter

    /**
     * Used here only to discard a draft after the compose screen returns with the discard flag.
     */
    @Inject
    lateinit var mInboxPresenter: InboxPresenter

    /**
     * Used here only by moveMailDialog, to read the stored SMB rules that list the folders a mail
     * may be moved to.
     */
    @Inject
    lateinit var mNavigationPresenter: NavigationPresenter

    /**
     * File name passed to every fetch and download call. onGetLatestFilename replaces it with a
     * non-empty name, and setMail replaces it with the message's newfilename.
     */
    var mFileName: String? = null
    /**
     * Holds the newfilename of the last message given to setMail. It is copied straight into
     * mFileName.
     */
    var mUpdatedFileName: String? = null
    /**
     * Message id from the Intent or saved state. The uidl getter turns null into an empty string.
     */
    var mUidl: String? = null

    /**
     * Folder of the message. The value "Outbox" makes onViewCreated load by compose key instead of
     * by uidl.
     */
    var mFolder: String? = null
    /**
     * Key used only to fetch an Outbox mail. getComposeKey exposes it.
     */
    var mComposeKey: String? = null
    /**
     * Converted to 1 or 0 wherever the presenter expects an isSearch flag.
     */
    var mFromSearchFragment = false

    /**
     * When true, onGetLatestFilename asks the host activity to show its newsletter options.
     */
    var isNewsLetter = false

    /**
     * Restored from the Intent or saved state and only read through getIsFromFcm.
     */
    var isFromFcm = false
    /**
     * True while the body is a server page loaded by loadNewsLetter. Outside the pro
     * configuration, shouldInterceptRequest then lets the WebView fetch that page's resources
     * itself.
     */
    private var mIsNewsLetterLoaded = false

    @SuppressLint("NonExistentClass")
    var mMailDescData: MailDescData? = null
    /**
     * List position of the message. markRead, the position getter and onMoveMail unwrap it with
     * !!, so it must be set before they run. It is -1 when the Intent carries no position.
     */
    var mPosition: Int? = null

    /**
     * Becomes true only after setMail has filled the visible layout.
     */
    var isMailDescLoaded = false

    /**
     * Whether the To/Cc/Bcc rows are expanded; toggled by the arrow in findViews.
     */
    private var mExpandInfo = false
    /**
     * Set by setMail when the recipient, Cc or Bcc field is empty. enableInfoView keeps those rows
     * hidden.
     */
    private var mToBlank = false
    private var mCcBlank = false
    private var mBccBlank = false

    /**
     * Registered in onCreate, because AndroidX requires result launchers to be registered before
     * the fragment reaches STARTED. Used by openNewComposeMailActivityForResult.
     */
    private lateinit var mActivityResult: ActivityResultLauncher<Intent>

    private var mMoveMailListener: MoveMailListener? = null
    private var mIntent: Intent? = null
    private var mObdeToSheetFragment: ObdeToFolderTreeSheetFragment? = null
    private var mCalendarInviteListener: OnCalendarInviteResponse? = null

    /**
     * The adapter holds this same list instance, so setAttachment clears and refills it in place
     * and then notifies the adapter.
     */
    private val mAttachmentInfoList = mutableListOf<AttachmentInfoModel>()
    private var mAttachmentAdapter: AttachmentInfoAdapter? = null

    /**
     * Index of the attachment being downloaded. downloadAttachment sets it before downloadFile
     * reads it, and that includes the later "download" button of the already-downloaded dialog.
     */
    private var mDownloadSelectedPosition = 0
    /**
     * Null until getShowButtonConfig arrives. While it is null, onAttachmentCardClicked does
     * nothing.
     */
    private var mShowbuttonConfig: ShowButtonData? = null

    /**
     * Message id of the shown mail, or an empty string when it has none.
     */
    var mReplyTo: String? = ""

    /**
     * Attachments as received. Indices match mAttachmentInfoList and the adapter, because
     * setAttachment builds both in the same order.
     */
    private var mAttachmentList: List<AttachmentsItemData>? = null

    private var mSensitivity: String? = ""
    /**
     * -1 means no receipt information. setMailOptionLayout treats -1 and 0 alike and hides the
     * receipt row.
     */
    private var mReturnReceipt = -1
    /**
     * Read status passed in from the list. A value of 0 makes setMail ask the activity to mark the
     * message read.
     */
    private var mInitialReadStatus = -1
    /**
     * The same WeakReference instance is added in onAttach and removed in onDetach. WeakReference
     * compares by identity, so only this exact object matches the removal.
     */
    private val fragmentWeakReference = WeakReference<Fragment>(this)


    //MESSAGE CODE
    private val MESSAGE_FILEOPEN = 101

    /**
     * Bound to the main looper. It only reacts to MESSAGE_FILEOPEN, whose Bundle carries the
     * absolute path of a file to open.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MESSAGE_FILEOPEN) {
                // A message without a path is ignored.
                val path = msg.data.getString("path") ?: return
                try {
                    // Any failure to build or start the viewer intent, including no matching app,
                    // ends in a toast instead of a crash.
                    startActivity(mPresenter.getOpenFileIntent(File(path)))
                } catch (e: Exception) {
                    // requireContext throws once the fragment is detached, so the toast is skipped
                    // then.
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(), "File not compatible",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Each view is looked up in the fragment's view on first access and cached from then on.
     * Touching one before the view exists makes requireView throw.
     */
    private val read_content_layout: LinearLayout by lazy { requireView().findViewById(R.id.read_content_layout) }
    private val textView_subject: TextView by lazy { requireView().findViewById(R.id.textView_subject) }
    private val textView_from: TextView by lazy { requireView().findViewById(R.id.textView_from) }
    private val textView_date: TextView by lazy { requireView().findViewById(R.id.textView_date) }
    private val layout_to: RelativeLayout by lazy { requireView().findViewById(R.id.layout_to) }
    private val textView_read_to_title: TextView by lazy { requireView().findViewById(R.id.textView_read_to_title) }
    private val textView_read_to: TextView by lazy { requireView().findViewById(R.id.textView_read_to) }
    private val layout_cc: RelativeLayout by lazy { requireView().findViewById(R.id.layout_cc) }
    private val textView_read_cc_title: TextView by lazy { requireView().findViewById(R.id.textView_read_cc_title) }
    private val textView_read_cc: TextView by lazy { requireView().findViewById(R.id.textView_read_cc) }
    private val layout_bcc: RelativeLayout by lazy { requireView().findViewById(R.id.layout_bcc) }
    private val textView_read_bcc_title: TextView by lazy { requireView().findViewById(R.id.textView_read_bcc_title) }
    private val textView_read_bcc: TextView by lazy { requireView().findViewById(R.id.textView_read_bcc) }
    private val imageView_expand_info: ImageView by lazy { requireView().findViewById(R.id.imageView_expand_info) }
    private val layout_recall: RelativeLayout by lazy { requireView().findViewById(R.id.layout_recall) }
    private val textView_recall: TextView by lazy { requireView().findViewById(R.id.textView_recall) }
    private val layout_sensitivity: RelativeLayout by lazy { requireView().findViewById(R.id.layout_sensitivity) }
    private val textView_sensitivity: TextView by lazy { requireView().findViewById(R.id.textView_sensitivity) }
    private val layout_mail_receipt: RelativeLayout by lazy { requireView().findViewById(R.id.layout_mail_receipt) }
    private val textView_mail_receipt: TextView by lazy { requireView().findViewById(R.id.textView_mail_receipt) }
    private val attachment_count: TextView by lazy { requireView().findViewById(R.id.attachment_count) }
    private val recycler_view_attachment_list: RecyclerView by lazy { requireView().findViewById(R.id.recycler_view_attachment_list) }
    private val layout_load_blocked_images: RelativeLayout by lazy { requireView().findViewById(R.id.layout_load_blocked_images) }
    /**
     * Shows the mail body. It is set up in findViews and loaded by loadMailContent or
     * loadNewsLetter.
     */
    private val webView: CustomTouchWebview by lazy { requireView().findViewById(R.id.webView) }
    private val progress_bar_read_mail: ProgressBar by lazy { requireView().findViewById(R.id.progress_bar_read_mail) }

    /**
     * Implemented by the host. onSetMail receives every message passed to setMail, and onMoveMail
     * receives the list position after a move.
     */
    interface MoveMailListener {
        fun onSetMail(mailDescData: MailDescData)
        fun onMoveMail(position: Int)
    }

    /**
     * Guarded with isAdded because presenter callbacks can arrive after the fragment has left its
     * activity.
     */
    override fun showProgressBar() {
        if (isAdded) {
            progress_bar_read_mail.visibility = View.VISIBLE
        }
    }

    override fun hideProgressBar() {
        if (isAdded) {
            progress_bar_read_mail.visibility = View.GONE
        }
    }

    /**
     * Assumes the host is a NavigationDrawerActivity. Any other host makes this cast throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as NavigationDrawerActivity).fragmentList.add(fragmentWeakReference)
    }

    /**
     * Unregisters before super.onDetach, while requireActivity still returns the host.
     */
    override fun onDetach() {
        if ((requireActivity() as NavigationDrawerActivity).fragmentList.contains(fragmentWeakReference)) {
            (requireActivity() as NavigationDrawerActivity).fragmentList.remove(fragmentWeakReference)
        }
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the compose result handler at creation time, as the Activity Result API
        // requires.
        handleResults()
    }

    /**
     * Handles the compose screen's result. Only RESULT_OK with data is looked at.
     */
    private fun handleResults() {
        mActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val isDiscard = data.getBooleanExtra("isdiscard", false)
                    val autoSaveIdDraft = data.getStringExtra("autosaveid")
                    val filename = data.getStringExtra("filename")
                    // A draft is discarded only when the compose screen reported a discard and an
                    // auto-save id exists. In that case the ckey and uidl extras must be present,
                    // or the !! throws.
                    if (isDiscard && !TextUtils.isEmpty(autoSaveIdDraft)) {
                        mInboxPresenter.discardDraft(
                            data.getStringExtra("ckey")!!,
                            data.getStringExtra("uidl")!!,
                            filename
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-attaches the presenter after onPause detached it.
        mPresenter.onAttach(this)
        mPresenter.mIsPendingResultToUI
    }

    override fun onPause() {
        // Detaches before super.onPause, so presenter results that arrive while paused are not
        // delivered to this view.
        mPresenter.onDetach()
        super.onPause()
    }

    override fun findViews() {
        // Starts with the To/Cc/Bcc rows collapsed, matching mExpandInfo being false.
        prepareReceiver()
        disableInfoView()
        // Attachments scroll horizontally in a single row.
        recycler_view_attachment_list.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAttachmentAdapter = AttachmentInfoAdapter(requireContext(), mAttachmentInfoList, this, true, true)
        recycler_view_attachment_list.adapter = mAttachmentAdapter
        // Shared across touch events. It records that a press began on the banner, so a release
        // only counts when it follows a press there.
        var isClicked = false
        layout_load_blocked_images.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isClicked = true
                        // Shows the pressed colour while the finger is down.
                        layout_load_blocked_images.setBackgroundColor(Color.parseColor("#7188CF"))
                    }

                    MotionEvent.ACTION_UP -> {
                        // Restores the resting colour on release.
                        layout_load_blocked_images.setBackgroundColor(Color.parseColor("#FCF7B5"))
                        if (isClicked) {
                            // Fetches the mail again with block_image set to 0. setMail then
                            // reloads the body, and if showimageslink is no longer "1" it hides
                            // this banner. mUidl, mFolder and mFileName must be non-null here.
                            mPresenter.fetchMailFromServer(
                                mUidl!!,
                                mFolder!!,
                                mFileName!!,
                                isSearch = if (mFromSearchFragment) 1 else 0,
                                block_image = 0,
                                prefetch = 0,
                                threaded = 0
                            )
                        }
                        // Reset so that a later ACTION_UP without a new ACTION_DOWN does not
                        // refetch.
                        isClicked = false
                    }
                }
                // Consumes every event, so only this listener reacts to touches on the banner.
                return true
            }
        })
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webview: WebView, url: String?) {
            }

            // WebView calls this off the main thread, which is why okHttpRequest can block on the
            // network here.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                val url = request.url.toString()
                if (url.startsWith("http") || url.startsWith("https")) {
                    // In the pro configuration, every http(s) resource goes through okHttpRequest.
                    if (isHandleWithProMailConfiguration()) {
                        return okHttpRequest(request.url.toString())
                    } else {
                        // Otherwise a newsletter page fetches its own resources, and inline mail
                        // resources go through okHttpRequest.
                        return if (mIsNewsLetterLoaded) {
                            super.shouldInterceptRequest(view, request)
                        } else {
                            okHttpRequest(request.url.toString())
                        }
                    }
                } else {
                    // Non-http resources, such as file or data URLs, are left to the WebView.
                    return super.shouldInterceptRequest(view, request)
                }
            }

            @SuppressLint("DefaultLocale")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url
                // Taps on calendar invite links are sent to the presenter. The progress bar stays
                // visible until onCalendarInviteActionResponse hides it.
                if (url.toString().contains("ajaxprism/calresponse")) {
                    showProgressBar()
                    mPresenter.sendCalendarInviteAction(url.toString())
                } else {
                    try {
                        if (url.toString().startsWith("file://links.mailhost.example/")) {
                            openHttpsUrl(url.toString().replace("file://", "https://"))
                        } else if (url.toString().startsWith("file://")) {
                            val file = File(url.path ?: "")
                            val newFileUri = FileProvider.getUriForFile(
                                requireContext(),
                                "com.jallenor.mail.and.fileprovider",
                                file
                            )
                            // The MIME type comes from the content URI so that the right viewer
                            // app is chosen.
                            val type = CommonUtility.getMimeType(newFileUri, requireContext().contentResolver)
                            val myIntent = Intent(Intent.ACTION_VIEW)
                            myIntent.setDataAndType(newFileUri, type)
                            // The viewer app can read the content URI only with this temporary
                            // grant.
                            myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            if (isAdded) {
                                startActivity(myIntent)
                            }
                        } else {
                            // Every remaining scheme is handed to an external app through
                            // ACTION_VIEW.
                            openHttpsUrl(url.toString())
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.no_activity_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: SecurityException) {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.no_activity_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: IllegalArgumentException) {
                        Toast.makeText(
                            requireContext(),
                            requireContext().getString(R.string.no_activity_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Always returns true, so the WebView never navigates away from the mail itself.
                // Each tapped link either goes to another app or is handled here.
                return true
            }

            // Opens the URL in another app after prepareExternalURl may have appended session
            // parameters. Nothing starts once the fragment is detached.
            private fun openHttpsUrl(url: String) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(prepareExternalURl(url))
                )
                if (isAdded) {
                    startActivity(browserIntent)
                }
            }

            override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
                super.onScaleChanged(view, oldScale, newScale)
            }
        }
        // Wide viewport with overview mode fits wide HTML mail to the screen width. Zoom stays
        // available through pinch, without the on-screen controls.
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // JavaScript is off for inline mail bodies. loadNewsLetter turns it on for the server
        // page.
        webView.settings.javaScriptEnabled = false
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)
        webView.settings.domStorageEnabled = true
        webView.settings.displayZoomControls = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // In the pro configuration, unless screenShotFlag is 1, long presses are consumed and
        // disabled, so the WebView does not start text selection.
        if (isHandleWithProMailConfiguration()) {
            if (SystemParamsConfig.screenShotFlag != 1) {
                webView.setOnLongClickListener { true }
                webView.isLongClickable = false
            }
        }
        // Toggles the arrow icon and the To/Cc/Bcc rows together, so the icon always matches the
        // expanded state.
        imageView_expand_info.setOnClickListener {
            if (mExpandInfo) {
                mExpandInfo = false
                imageView_expand_info.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp)
                disableInfoView()
            } else {
                mExpandInfo = true
                imageView_expand_info.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
                enableInfoView()
            }
        }
    }

    private fun adjustHeight(): String {
        // A javascript: URL that reports the page body's height to a JS object named
        // ComposeMailContent. ComposeMailContentJSInterface.resize turns that height into the
        // WebView's layout height.
        return "javascript:ComposeMailContent.resize(document.body.getBoundingClientRect().height)"
    }

    /**
     * URLs that are neither on the links host nor on the mail host come back unchanged. For either
     * host, the Base64 values of four session cookies are appended, followed by an MD5 token built
     * from the Rl cookie, a fixed string and the Rm cookie, lowercased.
     */
    private fun prepareExternalURl(url: String): String {
        if (!url.startsWith("https://links.mailhost.example/") && !isMailHost(url)) return url
        val t1 = CommonUtility.base64Encode(SystemParamsConfig.cookieMap["Rt"]?.value)
        val t2 = CommonUtility.base64Encode(SystemParamsConfig.cookieMap["Rm"]?.value)
        val t3 = CommonUtility.base64Encode(SystemParamsConfig.cookieMap["Rl"]?.value)
        val t4 = CommonUtility.base64Encode(SystemParamsConfig.cookieMap["Rsc"]?.value)
        val stringToHashed =
            (SystemParamsConfig.cookieMap["Rl"]?.value + "TOKEN_SALT_PLACEHOLDER" +
                    SystemParamsConfig.cookieMap["Rm"]?.value)
        val token = AESUtils.md5(stringToHashed).lowercase(Locale.US)
        val cookie = "&t1=$t1&t2=$t2&t3=$t3&t4=$t4&token=$token"
        // Also flips an existing "&rediffng=0" to "&rediffng=1". For example,
        // ".../x?a=1&rediffng=0" becomes
        // ".../x?a=1&rediffng=1&t1=...&t2=...&t3=...&t4=...&token=...".
        return url.replace("&rediffng=0", "&rediffng=1") + cookie
    }

    /**
     * Fetches a WebView resource with OkHttp so that session cookies can be attached. Returning
     * null on an IO or argument error lets the WebView load that resource the normal way.
     */
    private fun okHttpRequest(url: String): WebResourceResponse? {
        return try {
            val client = OkHttpClient()
            val builder: Request.Builder = Request.Builder().url(
                url
            )
            // Cookies are attached only when the request's host matches the mail host. Each cookie
            // is written as "name=value; ", so two cookies a and b give "a=1; b=2; ".
            if (isMailHost(url)) {
                var cookie = ""
                val cookieMap: HashMap<String, HttpCookie> = SystemParamsConfig.cookieMap
                // Iterates over a copy of the key set, so a change to the shared cookie map during
                // the loop cannot break the iteration.
                for (i in HashMap(cookieMap).keys) {
                    if (cookieMap.containsKey(i) && cookieMap[i] != null) {
                        if (cookieMap.containsKey(i) && cookieMap[i] != null) {
                            cookie += "$i=${cookieMap[i]!!.value}; "
                        }
                    }
                }
                builder.addHeader("Cookie", cookie)
            }
            // Sends the platform's default http.agent string, so the request looks like other HTTP
            // traffic from this device.
            builder.addHeader("User-Agent", System.getProperty("http.agent")!!)
            // A synchronous call, which is allowed because WebView calls shouldInterceptRequest on
            // a background thread.
            val response: Response = client.newCall(builder.build()).execute()
            // Without a content-encoding header, the encoding passed to the WebView falls back to
            // "utf-8".
            val encoding = response.header("content-encoding", "utf-8")
            // Without a content-type header, the body's main media type is used (for example
            // "text" for text/html), and "text/plain" when even that is missing.
            val mime = response.header("content-type", response.body?.contentType()?.type ?: "text/plain")
            // The open body stream is handed to the WebView to read the response from.
            val stream = response.body!!.byteStream()
            WebResourceResponse(mime, encoding, stream)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    private fun isMailHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val baseHost = Uri.parse("https://" + SystemParamsConfig.UPDATED_BASE_URL).host ?: return false
        return host.equals(baseHost, ignoreCase = true)
    }

    /**
     * Called with the loaded message. It starts the side requests first: preview formats,
     * attachments and, in the pro configuration, the button configuration. Then it records the
     * message's fields and fills the layout only while the fragment is added.
     */
    override fun setMail(descData: MailDescData) {
        mPresenter.fetchCompliantFormatForPreview()
        mPresenter.fetchAttachments(descData.uidl)
        if (isHandleWithProMailConfiguration()) {
            mPresenter.getShowButtonConfiguration()
        }
        if (mMoveMailListener != null) {
            // The host hears about every message before this fragment stores it.
            mMoveMailListener!!.onSetMail(descData)
        }
        mMailDescData = descData
        mReplyTo = if (TextUtils.isEmpty(descData.messageid)) "" else mMailDescData?.messageid
        mUpdatedFileName = descData.newfilename
        mFileName = mUpdatedFileName
        // Only a mail that arrived unread (status 0) is marked read, and mPosition must be set for
        // that.
        if (mInitialReadStatus == 0) {
            (requireActivity() as NavigationDrawerActivity).markRead(mPosition!!)
        }
        mSensitivity = mMailDescData?.mail_sensitivity
        // A message without return_receipt falls back to -1, which hides the receipt row.
        mReturnReceipt = mMailDescData?.return_receipt ?: -1
        if (isAdded) {
            setMailOptionLayout()
            setRecallLayOut()
            hideProgressBar()
            read_content_layout.visibility = View.VISIBLE
            textView_subject.text =
                HtmlCompat.fromHtml(descData.subject!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // With a display name, the sender shows as "Name<addr>", with no space before the
            // bracket. Without one, only the address is shown.
            val fromEmail: String? = if (TextUtils.isEmpty(descData.fromname)) {
                descData.fromemail
            } else {
                descData.fromname + "<" + descData.fromemail + ">"
            }
            textView_from.text = fromEmail
            textView_date.text = descData.date
            // An empty field hides its title and sets mToBlank, so expanding the info rows later
            // keeps that row hidden.
            if (TextUtils.isEmpty(descData.recipient)) {
                textView_read_to_title.visibility = View.GONE
                mToBlank = true
            } else {
                textView_read_to_title.visibility = View.VISIBLE
                var recipient = HtmlCompat.fromHtml(descData.recipient!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // When HTML parsing leaves nothing visible, the raw field text is shown instead.
                if (TextUtils.isEmpty(recipient)) {
                    textView_read_to.text = descData.recipient
                } else {
                    if (recipient.startsWith("<") && recipient.endsWith(">")) {
                        recipient = SpannedString.valueOf(
                            recipient.removePrefix("<").removeSuffix(">")
                        )
                    }
                    textView_read_to.text = recipient
                }
            }
            if (TextUtils.isEmpty(descData.cc)) {
                textView_read_cc_title.visibility = View.GONE
                mCcBlank = true
            } else {
                textView_read_cc_title.visibility = View.VISIBLE
                var cc = HtmlCompat.fromHtml(descData.cc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (TextUtils.isEmpty(cc)) {
                    textView_read_cc.text = descData.cc
                } else {
                    if (cc.startsWith("<") && cc.endsWith(">")) {
                        cc = SpannedString.valueOf(cc.removePrefix("<").removeSuffix(">"))
                    }
                    textView_read_cc.text = cc
                }
            }
            if (TextUtils.isEmpty(descData.bcc)) {
                textView_read_bcc_title.visibility = View.GONE
                mBccBlank = true
            } else {
                textView_read_bcc_title.visibility = View.VISIBLE
                var bccText = HtmlCompat.fromHtml(descData.bcc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (TextUtils.isEmpty(bccText)) {
                    textView_read_bcc.text = descData.bcc
                } else {
                    if (bccText.startsWith("<") && bccText.endsWith(">")) {
                        bccText = SpannedString.valueOf(bccText.removePrefix("<").removeSuffix(">"))
                    }
                    textView_read_bcc.text = bccText
                }
            }
            // Only free mail outside the pro configuration that has an nliframeurl loads the
            // server newsletter page. Every other case renders the inline body, and
            // mIsNewsLetterLoaded records which path was taken.
            if (isFreeMail()) {
                if (isHandleWithProMailConfiguration()) {
                    mIsNewsLetterLoaded = false
                    loadMailContent(descData)
                } else {
                    if (TextUtils.isEmpty(descData.nliframeurl)) {
                        mIsNewsLetterLoaded = false
                        loadMailContent(descData)
                    } else {
                        mIsNewsLetterLoaded = true
                        loadNewsLetter(descData.nliframeurl!!)
                    }
                }
            } else {
                loadMailContent(descData)
            }
            isMailDescLoaded = true
        }
        // For a mail opened from an SMB list, the activity hides menu options based on the grantor
        // and SMB id.
        if (mIsSmbList) {
            (requireActivity() as NavigationDrawerActivity).hideMenuOptionsForSMBReadmail(
                mSMBGrantor, mSMBId
            )
        }
    }

    /**
     * Stops the spinner and shows the presenter's message, but only while the fragment is added.
     */
    override fun setMailFailed(msg: String) {
        if (isAdded) {
            hideProgressBar()
            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the server's readmail page for a newsletter, giving the WebView the session as both
     * stored cookies and request headers.
     */
    private fun loadNewsLetter(appendUrl: String) {
        // Server pages load their own images, so the blocked-images banner is hidden.
        layout_load_blocked_images.visibility = View.GONE
        val cookieManager = CookieManager.getInstance()
        // Clears the WebView cookie store before copying the current session cookies into it.
        cookieManager.removeAllCookies { }
        val cookieManager1 = CookieManager.getInstance()
        cookieManager1.acceptCookie()
        var cookie = ""
        // Each non-null cookie in SystemParamsConfig is stored for the base URL and also added to
        // a "name=value; " header string.
        for (key in SystemParamsConfig.cookieMap.keys) {
            if (SystemParamsConfig.cookieMap.containsKey(key) && SystemParamsConfig.cookieMap.get(key) != null) {
                cookie += "$key=${SystemParamsConfig.cookieMap.get(key)!!.value}; "
                cookieManager1.setCookie(
                    SystemParamsConfig.UPDATED_BASE_URL, key + "=" +
                            SystemParamsConfig.cookieMap.get(key)!!.value
                )
            }
        }
        // Server pages get scrollbars and JavaScript, which findViews turns off for inline mail.
        webView.isVerticalScrollBarEnabled = true
        webView.isHorizontalScrollBarEnabled = true
        webView.settings.javaScriptEnabled = true
        val map = mutableMapOf<String, String>()
        map["Cookie"] = cookie
        map["Accept"] = "*/*"
        map["Accept-Encoding"] = "gzip, deflate"
        map["Cache-Control"] = "no-cache"
        map["Content-type"] = "application/x-www-form-urlencoded"
        val nInboxUrl =
            "https://" + SystemParamsConfig.UPDATED_BASE_URL + "/ajaxprism/readmail?" +
                    appendUrl + "&els=" + Uri.encode(SystemParamsConfig.els)
        webView.loadUrl(nInboxUrl, map)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadMailContent(descData: MailDescData) {
        try {
            webView.loadDataWithBaseURL(
                null, "<html><head>" +
                        "<meta name=\"viewport\" " + "content='width=device-width, " +
                        "initial-scale=1.0,text/html,charset=utf-8' >" + "</head>" +
                        descData.msgbodythreaded + "</html>", "text/html", "UTF-8", "about:blank"
            )
        } catch (error: OutOfMemoryError) {
            error.stackTrace
            return
        }
        // "1" means the server withheld some images. The banner stays visible so that a tap can
        // refetch the mail with images.
        if (descData.showimageslink == "1") {
            layout_load_blocked_images.visibility = View.VISIBLE
        } else {
            // Without withheld images, the banner is hidden, WebView history is cleared and the
            // same document is loaded again.
            layout_load_blocked_images.visibility = View.GONE
            webView.clearHistory()
            try {
                webView.loadDataWithBaseURL(
                    null, "<html><head>" +
                            "<meta name=\"viewport\" " + "content='width=device-width, " +
                            "initial-scale=1.0,text/html,charset=utf-8' >" + "</head>" +
                            descData.msgbodythreaded + "</html>", "text/html", "UTF-8", "about:blank"
                )
            } catch (error: Exception) {
                error.stackTrace
            }
        }
    }

    /**
     * Receipt row: 1 offers to send a read receipt, 2 shows it as already sent. Sensitivity row:
     * shown for any non-empty sensitivity except the localized normal value.
     */
    private fun setMailOptionLayout() {
        if (mReturnReceipt == -1 || mReturnReceipt == 0) layout_mail_receipt.visibility = View.GONE
        else layout_mail_receipt.visibility = View.VISIBLE
        when (mReturnReceipt) {
            1 -> {
                textView_mail_receipt.text = CommonUtility.htmlConvert(
                    requireContext().resources.getString(
                        R.string.mail_receipt_prompt
                    )
                )
                // Tapping builds the receipt body from the mail_receipt_msg format with sender,
                // date, recipients, subject and body. It sends it to the HTML-decoded sender as a
                // "Re:" reply, using a fresh compose key. sender, filename, foldername and
                // messageid must all be non-null.
                layout_mail_receipt.setOnClickListener {
                    val msg = String.format(
                        requireContext().resources.getString(
                            R.string.mail_receipt_msg
                        ), mMailDescData?.fromemail, mMailDescData?.date,
                        mMailDescData?.recipient, mMailDescData?.subject,
                        mMailDescData?.msgbodythreaded
                    )
                    // The spinner stays until onReturnReceiptSuccess hides it.
                    showProgressBar()
                    mPresenter.sendMailReadReceipt(
                        CommonUtility.htmlConvert(mMailDescData?.sender!!).toString(),
                        generateComposeKey(),
                        mMailDescData?.filename!!,
                        mMailDescData?.foldername!!,
                        mMailDescData?.messageid!!,
                        msg,
                        "Re: " + mMailDescData?.subject,
                        CommonUtility.htmlConvert(
                            mMailDescData?.sender!!
                        ).toString()
                    )
                }
            }

            2 -> {
                textView_mail_receipt.text =
                    getString(R.string.mail_receipt_sent)
                // Once a receipt was sent, the row can no longer be tapped.
                layout_mail_receipt.isClickable = false
            }
        }
        if (TextUtils.isEmpty(mSensitivity)) layout_sensitivity.visibility = View.GONE
        else {
            layout_sensitivity.visibility = View.VISIBLE
            // The exact value "Company-Confidential" is shown with its localized label. Any other
            // value except the normal one is inserted into the message as it is.
            if (mSensitivity == "Company-Confidential") {
                textView_sensitivity.text = String.format(
                    getString(R.string.mail_sensitivity_msg),
                    getString(
                        R.string.sens_company_confidential
                    )
                )
            } else if (mSensitivity == requireContext().resources.getString(R.string.sens_company_normal)) {
                layout_sensitivity.visibility = View.GONE
            } else {
                textView_sensitivity.text = String.format(
                    requireContext().resources.getString(R.string.mail_sensitivity_msg),
                    mSensitivity
                )
            }
        }
    }

    private fun setRecallLayOut() {
        // "P" shows the recall-in-progress notice and "D" the recalled notice. Any other value
        // leaves the row as it already is.
        when (mMailDescData?.mailrecall) {
            "P" -> {
                layout_recall.visibility = View.VISIBLE
                textView_recall.text = requireContext().resources.getString(R.string.mail_recall_in_process)
            }
            "D" -> {
                layout_recall.visibility = View.VISIBLE
                textView_recall.text = requireContext().resources.getString(R.string.mail_recalled)
            }
        }
    }

    /**
     * Shows the recalled notice on request from outside this fragment. It needs the view and the
     * context to exist.
     */
    fun showRecallLayout() {
        layout_recall.visibility= View.VISIBLE
        textView_recall.text = requireContext().resources.getString(R.string.mail_recalled)
    }

    override fun onReturnReceiptSuccess(status: Boolean, msg: String?) {
        var message = msg
        // An empty server message is replaced by a fixed retry text before it is shown.
        if (TextUtils.isEmpty(message)) message = "Error in sending mail receipt, Please try again."
        hideProgressBar()
        // On success, the row switches to its sent state and stops taking taps, the same as a mail
        // that arrived with return_receipt 2.
        if (status) {
            textView_mail_receipt.text = requireContext().getString(R.string.mail_receipt_sent)
            layout_mail_receipt.isClickable = false
            Toast.makeText(
                requireContext(),
                "Reply receipt success",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                requireContext(),
                message, Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun generateComposeKey(): String {
        // Hashes the account email together with the current millisecond time, so each call gives
        // a new key unless two calls fall in the same millisecond. SystemParamsConfig.email must
        // be non-null.
        return AESUtils.md5(SystemParamsConfig.email!! + System.currentTimeMillis())
    }

    inner class ComposeMailContentJSInterface {
        @JavascriptInterface
        fun resize(height: Float) {
            // Bridge methods are called off the UI thread, so the layout change is posted to it.
            // The CSS height is scaled by screen density, so 500 at density 2.0 gives 1000 px. The
            // width is the full screen width.
            requireActivity().runOnUiThread {
                webView.layoutParams = LinearLayout.LayoutParams(
                    requireContext().resources.displayMetrics.widthPixels,
                    (height * requireContext().resources.displayMetrics.density).toInt()
                )
            }
        }
    }

    /**
     * Rebuilds the attachment strip from the server list. It also requests thumbnails for image
     * attachments that are not cached yet and updates the count label.
     */
    override fun setAttachment(attachmentData: List<AttachmentsItemData>) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Readmail --> setAttachment length --> $attachmentData"
        )
        mAttachmentList = attachmentData
        if (mAttachmentList != null) {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "Readmail --> setAttachment length --> ${mAttachmentList!!.size}"
            )
            // Cleared first, so a second call replaces the strip instead of appending to it.
            mAttachmentInfoList.clear()
            for (i in mAttachmentList!!.indices) {
                val infoModel = AttachmentInfoModel()
                infoModel.fileName = mAttachmentList!![i].displayname!!
                // attachment types: 1 image, 2 document, 3 other
                if (mAttachmentList!![i].subtype != null) {
                    when (mAttachmentList!![i].subtype!!.lowercase(Locale.ROOT)) {
                        "bmp", "png", "jpg", "jpeg" -> infoModel.attachmentType = 1

                        "pdf", "msword" -> infoModel.attachmentType = 2

                        else -> infoModel.attachmentType = 3
                    }
                }
                // Shows at most two decimals, with English symbols so the separator is always "."
                // whatever the device locale.
                val decFor = DecimalFormat("##.##")
                decFor.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                if (mAttachmentList!![i].size != null) {
                    // Sizes are treated as KB. Above 1024 they are divided by 1024 and labelled
                    // MB. For example, 1500 becomes "1.46" MB, 2048 becomes "2" MB, and exactly
                    // 1024 stays "1024" KB.
                    if (mAttachmentList!![i].size!!.toDouble() > 1024) {
                        infoModel.fileSize = (
                            decFor.format(
                                mAttachmentList!![i].size!!
                                    .toDouble() / 1024
                            )
                        )
                        infoModel.fileSizeSymbol = "MB"
                    } else {
                        infoModel.fileSize = decFor.format(mAttachmentList!![i].size!!.toDouble())
                        infoModel.fileSizeSymbol = "KB"
                    }
                }
                infoModel.bitmap = null
                mAttachmentInfoList.add(infoModel)
                // Only attachments whose type is "image" get a thumbnail, fetched into the cache
                // directory with index i. onAttachmentThumbnailDownload later refreshes that item.
                // type, name, mFileName and mFolder must be non-null here.
                if (mAttachmentList!![i].type!!.lowercase(Locale.ROOT) == "image") {
                    if (!isThumbnailExist(mAttachmentList!![i].name!!)) {
                        mPresenter.downloadThumbnailAttachment(
                            i, mAttachmentList!![i].name!!, mFileName!!,
                            mAttachmentList!![i].type + "/" + mAttachmentList!![i].subtype,
                            mFolder!!, requireContext().cacheDir
                        )
                    }
                }
            }
            mAttachmentAdapter!!.notifyDataSetChanged()
            if (mAttachmentList!!.isEmpty()) {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "Readmail --> mAttachmentList!!.isEmpty()"
                )
                attachment_count.visibility = View.GONE
            } else {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "Readmail --> mAttachmentList!! not empty)"
                )
                attachment_count.visibility = View.VISIBLE
                // One attachment uses the singular string. More use the plural string with the
                // list size.
                if (mAttachmentList!!.size == 1) {
                    attachment_count.text = String.format(
                        requireContext().resources.getString(
                            R.string.attachment_count
                        ), 1
                    )
                } else {
                    attachment_count.text = String.format(
                        requireContext().resources.getString(
                            R.string.attachment_counts
                        ),
                        mAttachmentInfoList.size
                    )
                }
            }
        }
    }

    private fun isThumbnailExist(fileName: String): Boolean {
        // A thumbnail counts as cached when "thumbnail_" plus the attachment name exists in the
        // app cache directory.
        val file = File(requireContext().cacheDir, "thumbnail_$fileName")
        return file.exists()
    }

    override fun initPresenter() {
        // Builds the controller component from the app context and the shared repository
        // component, then fills this fragment's @Inject fields.
        DaggerControllerComponent
            .builder()
            .contextModule(ContextModule(requireContext()))
            .commonRepositoryComponent((commonRepositoryComponent))
            .build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_read_mail

    /**
     * Stores the launch Intent. On first creation, onViewCreated reads it with !!, so it must be
     * set before the view is created.
     */
    override fun setArguments(intent: Intent) {
        mIntent = intent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.onAttach(this)
        // The content stays hidden behind the spinner until setMail fills it.
        read_content_layout.visibility = View.GONE
        showProgressBar()
        // Saved state takes precedence over the Intent, so a recreated fragment reloads the same
        // message.
        if (savedInstanceState != null) {
            mFileName = savedInstanceState.getString("file_name")
            mUidl = savedInstanceState.getString("uidl")
            mFolder = savedInstanceState.getString("folder")
            mComposeKey = savedInstanceState.getString("composeKey")
            // Bundle.getInt returns 0 for a missing key. A fragment saved without a position
            // therefore comes back at position 0, not -1.
            mPosition = savedInstanceState.getInt("position")
            mFromSearchFragment = savedInstanceState.getBoolean("fromSearch", false)
            mSensitivity = savedInstanceState.getString("sensitivity", "")
            mReturnReceipt = savedInstanceState.getInt("return_receipt")
            mInitialReadStatus = savedInstanceState.getInt("readStatus")
            isNewsLetter = savedInstanceState.getBoolean("isNewsLetter", false)
            isFromFcm = savedInstanceState.getBoolean("fromFcm", false)
            mIsSmbList = savedInstanceState.getBoolean("is_smb_list", false)
            // SMB id and grantor are read only when the list flag is set, and stay null otherwise.
            if(mIsSmbList) {
                mSMBId = savedInstanceState.getString("smb_id")
                mSMBGrantor = savedInstanceState.getString("smb_grantor")
            }
        } else {
            mFileName = mIntent!!.getStringExtra("file_name")
            mUidl = mIntent!!.getStringExtra("uidl")
            mFolder = mIntent!!.getStringExtra("folder")
            mFromSearchFragment = mIntent!!.getBooleanExtra("fromSearch", false)
            mComposeKey = mIntent!!.getStringExtra("composeKey")
            // Missing position and read-status extras both default to -1.
            mPosition = mIntent!!.getIntExtra("position", -1)
            mInitialReadStatus = mIntent!!.getIntExtra("readStatus", -1)
            isNewsLetter = mIntent!!.getBooleanExtra("isNewsLetter", false)
            isFromFcm = mIntent!!.getBooleanExtra("fromFcm", false)
            mIsSmbList = mIntent!!.getBooleanExtra("is_smb_list", false)
            if (mIsSmbList) {
                mSMBId = mIntent!!.getStringExtra("smb_id")
                mSMBGrantor = mIntent!!.getStringExtra("smb_grantor")
            }
        }
        // Outbox mail is fetched by compose key. Every other folder first asks for the latest file
        // name of the uidl.
        if (mFolder != "Outbox") {
            mPresenter.fetchLatestFileName(mUidl!!)
        } else {
            mPresenter.fetchOutboxMail(mComposeKey!!)
        }
    }

    /**
     * Continues the load once a file name is reported. An empty name keeps the current mFileName.
     */
    override fun onGetLatestFilename(filename: String) {
        val fromSearchFragment = if (mFromSearchFragment) 1 else 0
        if (!TextUtils.isEmpty(filename)) mFileName = filename
        // The fetch only starts when uidl, folder and file name are all known. SMB mail also
        // passes its SMB id and grantor.
        if (mUidl != null && mFolder != null && mFileName != null) {
            if(mIsSmbList) {
                mPresenter.fetchMail(
                    mUidl!!, mFolder!!, mFileName!!, fromSearchFragment, 0, 0, 1, mSMBId, mSMBGrantor
                )
            } else {
                mPresenter.fetchMail(
                    mUidl!!, mFolder!!, mFileName!!, fromSearchFragment, 0, 0, 1
                )
            }
        }
        // Newsletter mail asks the activity for its newsletter menu options, but only while this
        // fragment is added.
        if (isNewsLetter && isAdded) {
            (requireActivity() as NavigationDrawerActivity).newsLetterOptions()
        }
    }

    override fun getFileOutputStream(path: String): FileOutputStream {
        // Opens a file in the app's private storage. MODE_PRIVATE replaces any existing content.
        return requireContext().openFileOutput(path, Context.MODE_PRIVATE)
    }

    override fun getFileInputStream(path: String): FileInputStream {
        return requireContext().openFileInput(path)
    }

    private fun disableInfoView() {
        // Hides all three rows no matter whether each field is empty.
        layout_to.visibility = View.GONE
        layout_cc.visibility = View.GONE
        layout_bcc.visibility = View.GONE
    }

    private fun enableInfoView() {
        // Shows only the rows whose field was not empty in setMail.
        if (!mToBlank) {
            layout_to.visibility = View.VISIBLE
        }
        if (!mCcBlank) {
            layout_cc.visibility = View.VISIBLE
        }
        if (!mBccBlank) {
            layout_bcc.visibility = View.VISIBLE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("file_name", mFileName)
        outState.putString("uidl", mUidl)
        outState.putString("folder", mFolder)
        outState.putString("composeKey", mComposeKey)
        outState.putBoolean("fromSearch", mFromSearchFragment)
        // The position is written only when known, so a null position comes back as 0 from getInt.
        if (mPosition != null) outState.putInt("position", mPosition!!)
        outState.putString("sensitivity", mSensitivity)
        outState.putInt("return_receipt", mReturnReceipt)
        outState.putInt("readStatus", mInitialReadStatus)
        outState.putBoolean("fromFcm", isFromFcm)
        outState.putBoolean("isNewsLetter", isNewsLetter)
        outState.putBoolean("is_smb_list", mIsSmbList)
        // SMB id and grantor are always written, even when null. onViewCreated reads them back
        // only when is_smb_list is true.
        outState.putString("smb_id", mSMBId)
        outState.putString("smb_grantor", mSMBGrantor)
    }

    val unthreadedContent: String
        get() = if (TextUtils.isEmpty(mMailDescData?.msgbody)) "" else mMailDescData?.msgbody!!

    /**
     * Throws when no message is loaded or it has no attachment list.
     */
    val attachment: List<AttachmentsItemData>
        get() = mMailDescData?.attachments!!

    /**
     * Throws when no message is loaded or its subject is null.
     */
    val subject: String
        get() = mMailDescData?.subject!!

    /**
     * Builds an HTML header block, the kind used when quoting a mail. From and time lines are
     * always present, each followed by a br, even when the time is empty. To, Cc and Subject lines
     * are added only when they have content.
     */
    fun getInfoText(): String {
        val info = String.format(
            requireContext().resources.getString(R.string.compose_mail_from),
            from
        )
        val time = if (!TextUtils.isEmpty(date)) {
            String.format(
                requireContext().resources.getString(R.string.compose_mail_time),
                date
            )
        } else {
            ""
        }
        val toInfo = if (!TextUtils.isEmpty(to)) {
            String.format(
                requireContext().resources.getString(R.string.compose_mail_to),
                to
            )
        } else {
            ""
        }
        val subjectInfo = if (!TextUtils.isEmpty(subject)) {
            String.format(
                requireContext().resources.getString(R.string.compose_mail_subject),
                subject
            )
        } else {
            ""
        }
        val ccInfo = if (!TextUtils.isEmpty(cC)) {
            String.format(
                requireContext().resources.getString(R.string.compose_mail_cc),
                cC
            )
        } else {
            ""
        }
        // Bcc is not part of the returned info text
        val bccInfo = if (!TextUtils.isEmpty(bcc)) {
            String.format(
                requireContext().resources.getString(R.string.compose_mail_bcc),
                bcc
            )
        } else {
            ""
        }
        // For a mail without Cc, the order is: from line, br, time line, br, to line, br, subject
        // line, br.
        return info + "<br>" + time + "<br>" +
                (if (!TextUtils.isEmpty(toInfo)) "$toInfo<br>" else "") +
                (if (!TextUtils.isEmpty(ccInfo)) "$ccInfo<br>" else "") +
                (if (!TextUtils.isEmpty(subjectInfo)) "$subjectInfo<br>" else "")
    }

    val cC: String
        get() = if (TextUtils.isEmpty(mMailDescData?.cc)) "" else mMailDescData?.cc!!
    /**
     * Throws when no position was ever set.
     */
    val position: Int
        get() = mPosition!!
    /**
     * Like the other getters here, an empty string stands in for a missing or empty value.
     */
    val from: String
        get() = if (TextUtils.isEmpty(mMailDescData?.fromemail)) "" else mMailDescData?.fromemail!!
    val to: String
        get() = if (TextUtils.isEmpty(mMailDescData?.recipient)) "" else mMailDescData?.recipient!!
    private val bcc: String
        get() = if (TextUtils.isEmpty(mMailDescData?.bcc)) "" else mMailDescData?.bcc!!
    val date: String
        get() = if (TextUtils.isEmpty(mMailDescData?.date)) "" else mMailDescData?.date!!
    val uidl: String
        get() = if (TextUtils.isEmpty(mUidl)) "" else mUidl!!
    fun getComposeKey(): String? {
        return mComposeKey
    }

    val folderName: String
        get() = if (TextUtils.isEmpty(mFolder)) "" else mFolder!!
    val fileName:String
    get()= if(TextUtils.isEmpty(mFileName)) "" else mFileName!!

    fun getIsFromFcm(): Boolean {
        return isFromFcm
    }

    fun setMoveMailListener(listener: MoveMailListener) {
        mMoveMailListener = listener
    }

    /**
     * On Android Q and above, the download is reported as a content URI. Below Q it is reported as
     * a file. The matching value must be non-null for the sheet to appear.
     */
    override fun onAttachmentDownloadCompleted(filename: String, file: File?, isAndroidQ: Boolean, uri: Uri?) {

        val fileExtension =
            CommonUtility.getExtension(filename)
        if (isAndroidQ) {
            if (uri != null) showBottomSheet("Downloaded $filename", uri, file, true, fileExtension)
        } else {
            if (file != null) {
                showBottomSheet("Downloaded " + file.name, uri, file, false, fileExtension)
            }
        }
    }

    /**
     * Shows a one-line sheet after a download. Tapping it opens the file through a presenter
     * intent built from either the URI with the extension or the File.
     */
    private fun showBottomSheet(
        msg: String, uri: Uri?, file: File?, fromUri: Boolean,
        extension: String = ""
    ) {
        val sheetView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.bottom_sheet_download_dialog,
            null
        )
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()
        val layoutView: RelativeLayout = sheetView.findViewById(R.id.layout_view)
        val textView: TextView = sheetView.findViewById(R.id.textView_action)
        textView.text = msg
        layoutView.setOnClickListener {
            try {
                val openFileIntent: Intent
                if (fromUri) {
                    openFileIntent = mPresenter.getOpenFileIntentUsingUri(
                        uri!!,
                        extension
                    )
                } else {
                    openFileIntent = mPresenter.getOpenFileIntent(file!!)
                }
                startActivity(openFileIntent)
            } catch (e: Exception) {
                if (isAdded) {
                    Toast.makeText(
                        requireContext(), "File not compatible",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The sheet closes after any tap, whether or not opening the file worked.
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Passes the preview file's path to mHandler, which opens it with the file viewer.
     */
    override fun onAttachmentDownloadCompleteForPreview(file: File) {
        val bundle = Bundle()
        bundle.putString("path", file.absolutePath)
        val message = Message()
        message.what = MESSAGE_FILEOPEN
        message.data = bundle
        // dispatchMessage runs handleMessage right away on the calling thread instead of queueing
        // the message on the main looper.
        mHandler.dispatchMessage(message)
    }

    override fun onAttachmentThumbnailDownload(position: Int, file: File) {
        // Refreshes only the card whose thumbnail has just been saved.
        if (mAttachmentAdapter != null) {
            mAttachmentAdapter!!.notifyItemChanged(position)
        }
    }

    //on attachment popup
    override fun onAttachmentChanged(model: AttachmentInfoModel, position: Int) {
        // The adapter's popup action starts a download for that card's index.
        downloadAttachment(position)
    }

    private val REQUEST_DOWNLOAD = 101
    /**
     * Before downloading, checks whether the attachment already exists where downloads are saved.
     * On Q and above that is the MediaStore Downloads collection, and below Q a folder under
     * external storage. If it exists, the user is offered to open or download again.
     */
    private fun downloadAttachment(position: Int) {
        try {
            mDownloadSelectedPosition = position
            // The selected index is recorded first, because downloadFile and the dialog's download
            // button both read it.
            val fileName = mAttachmentList!![mDownloadSelectedPosition].name!!
            val extension = CommonUtility.getExtension(fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val fileUri = MediaStoreUtils.checkDownloadFolderForQ(
                    requireActivity()
                        .applicationContext.contentResolver, fileName
                )
                if (fileUri != null) showAttachmentAlreadyDownloaded(
                    null,
                    true,
                    fileUri,
                    extension
                ) else {
                    downloadAttachmentWithLegacyStorage()
                }
            } else {
                val downloadDir = Environment.getExternalStorageDirectory().path +
                        "/rediffmail/downloads/"
                // Creates the download directory if needed before checking for the file.
                DirectoryBuilder.createDir(downloadDir, false)
                val outputFile = File(downloadDir, fileName)
                if (outputFile.exists()) showAttachmentAlreadyDownloaded(
                    outputFile, false, null,
                    extension
                ) else {
                    downloadAttachmentWithLegacyStorage()
                }
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException, such as requireActivity or requireContext after detach,
            // only prints its trace.
            e.printStackTrace()
        }
    }

    private fun downloadAttachmentWithLegacyStorage() {
        // Delegates straight to downloadFile, which picks the Q or pre-Q presenter call by itself.
        downloadFile()
    }

    private fun attachmentDownloadAboveAndroid30() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        startActivityForResult(intent, REQUEST_DOWNLOAD)
    }

    /**
     * Offers three buttons for an attachment that is already on the device: download again,
     * cancel, or open it with the same URI-or-file rule as the post-download sheet.
     */
    private fun showAttachmentAlreadyDownloaded(
        file: File?, fromUri: Boolean, uri: Uri?,
        extension: String
    ) {
        AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setMessage(requireContext().resources.getString(R.string.attachment_already_exist))
            .setPositiveButton(requireContext().resources.getString(R.string.download)) { _: DialogInterface?, _: Int -> downloadFile() }
            .setNegativeButton(requireContext().resources.getString(R.string.cancel)) { _: DialogInterface?, _: Int -> }
            .setNeutralButton(requireContext().resources.getString(R.string.open)) { _: DialogInterface?, _: Int ->
                try {
                    val openFileIntent: Intent
                    if (fromUri) {
                        openFileIntent = mPresenter.getOpenFileIntentUsingUri(
                            uri!!,
                            extension
                        )
                    } else {
                        openFileIntent = mPresenter.getOpenFileIntent(file!!)
                    }
                    startActivity(openFileIntent)
                } catch (e: Exception) {
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(), "File not compatible",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .show()
    }

    //on attachment item click
    override fun onAttachmentCardClicked(model: AttachmentInfoModel, position: Int) {
        // The extension is the text after the last dot. "report.PDF" gives "PDF", which is checked
        // as ".pdf" against the compliant set. A name with no dot uses the whole name.
        val split = model.fileName!!.split(".")
        val fileExtension = split[split.size - 1]
        val data = mAttachmentList!![position]
        val bundle = Bundle()
        // Free mail outside the free-mail app, and all other accounts, decide the sheet's buttons
        // from mShowbuttonConfig. Free mail logged in through the free-mail app always gets just
        // the download option.
        if (isFreeMail()) {
            if (!isFreeMailLoginInFreeMailApp(SystemParamsConfig.email!!)) {
                if (mShowbuttonConfig != null) {
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "OBDETO_FLAG " + mShowbuttonConfig!!.obdeto + " --> onAttachmentCardClicked 1"
                    )
                    val previewLinkVisibility =
                        !TextUtils.isEmpty(data.previewlink)
                    // The cloud-save option needs both the obdeto flag and the savetorcloud flag
                    // set to 1.
                    val showObdeto = mShowbuttonConfig!!.obdeto == 1
                    val showSaveToObdeTo = mShowbuttonConfig!!.savetorcloud == 1
                    val showDownloadButton = mShowbuttonConfig!!.downloadattachment == 1
                    // Preview is allowed only when enabled in the config and the attachment has a
                    // preview link.
                    val showPreviewButton = mShowbuttonConfig!!.previewattachment == 1 &&
                            previewLinkVisibility
                    val showOpenButton = mCompliantFileExtensionSet.contains(
                        ".$fileExtension".lowercase(
                            Locale.ROOT
                        )
                    )
                    Logger.fileLogger(
                        Logger.DEBUG_FILE_NAME,
                        "OBDETO_FLAG OTHER FLAGS " + showObdeto + " --> " + showSaveToObdeTo + " --> " +
                                showDownloadButton + " --> " +
                                showPreviewButton
                    )
                    bundle.putBoolean("obdeto", showObdeto && showSaveToObdeTo)
                    // Inside this branch isFreeMail() is true, so the preview flag is always false
                    // here.
                    bundle.putBoolean(
                        "preview",
                        !isFreeMail() && showPreviewButton && showOpenButton
                    )
                    bundle.putBoolean("download", showDownloadButton)
                    // With download and cloud save both off, the toast appears unless preview and
                    // a compliant extension are both true. For example, D=0, S=0, P=1, O=0 gives
                    // the toast. D=1 always opens the sheet.
                    if ((!showDownloadButton && showPreviewButton && !showOpenButton && !showSaveToObdeTo) || (!showDownloadButton && !showPreviewButton && showOpenButton && !showSaveToObdeTo || (!showDownloadButton && !showPreviewButton && !showOpenButton && !showSaveToObdeTo)))showInvalidPermissionToast() else showBottomSheet(position, bundle)
                } else {
                    // Without a button configuration, a tap does nothing.
                    return
                }
            } else {
                bundle.putBoolean("download", true)
                showBottomSheet(position, bundle)
            }
        } else {
            if (mShowbuttonConfig != null) {
                val previewLinkVisibility =
                    !TextUtils.isEmpty(data.previewlink)
                val showObdeto = mShowbuttonConfig!!.obdeto == 1
                val showSaveToObdeTo = mShowbuttonConfig!!.savetorcloud == 1
                val showDownloadButton = mShowbuttonConfig!!.downloadattachment == 1
                val showPreviewButton = mShowbuttonConfig!!.previewattachment == 1 &&
                        previewLinkVisibility
                val showOpenButton = mCompliantFileExtensionSet.contains(
                    ".$fileExtension".lowercase(
                        Locale.ROOT
                    )
                )
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "OBDETO_FLAG OTHER FLAGS 2 " + showObdeto + " --> " + showSaveToObdeTo + " --> " +
                            showDownloadButton + " --> " + showPreviewButton
                )
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "OBDETO_FLAG " + mShowbuttonConfig!!.obdeto + " --> onAttachmentCardClicked 2"
                )
                bundle.putBoolean("obdeto", showObdeto && showSaveToObdeTo)
                // Outside free mail, preview needs both the preview permission and an extension
                // from the compliant set.
                bundle.putBoolean("preview", showPreviewButton && showOpenButton)
                bundle.putBoolean("download", showDownloadButton)
                // The same toast rule applies as in the free-mail branch.
                if ((!showDownloadButton && showPreviewButton && !showOpenButton && !showSaveToObdeTo) || (!showDownloadButton && !showPreviewButton && showOpenButton && !showSaveToObdeTo || (!showDownloadButton && !showPreviewButton && !showOpenButton && !showSaveToObdeTo)))showInvalidPermissionToast() else showBottomSheet(position, bundle)
            }
        }
    }

    private fun showBottomSheet(position: Int, bundle: Bundle) {
        val bottomSheetFragment = BottomSheetFragment()
        // The tapped index travels under the "attachment_count" key and comes back as the position
        // of onOptionItemSelect.
        bundle.putInt("attachment_count", position)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            "bottom_sheet"
        )
        // This fragment receives the chosen option through onOptionItemSelect.
        bottomSheetFragment.setListener(this)
    }

    private fun showInvalidPermissionToast() {
        Toast.makeText(
            requireContext(),
            requireActivity().resources.getString(R.string.download_not_allowed), Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Stores the button flags for card taps. The adapter allows downloads only when
     * downloadattachment is exactly 1, and a null value counts as not allowed.
     */
    override fun getShowButtonConfig(config: ShowButtonData) {
        mShowbuttonConfig = config
        mAttachmentAdapter?.let {
            it.setDownloadPermission(config.downloadattachment?.let { config.downloadattachment == 1 }
                    ?: false
            )
        }
    }

    private val mCompliantFileExtensionSet: MutableSet<String> = LinkedHashSet()
    /**
     * Replaces the whole set with lowercased entries. onAttachmentCardClicked looks entries up
     * with a leading dot, such as ".pdf".
     */
    override fun setCompliantFormatForPreview(set: Set<String>) {
        mCompliantFileExtensionSet.clear()
        for (ext in set) {
            mCompliantFileExtensionSet.add(ext.lowercase(Locale.ROOT))
        }
    }

    fun finish() {
        // Closes the screen through the activity's back handling.
        requireActivity().onBackPressed()
    }

    /**
     * Acts on the option picked in the bottom sheet for the attachment at that index.
     */
    override fun onOptionItemSelect(action: String?, position: Int) {
        val data = mAttachmentList!![position]
        when (action) {
            "download" -> downloadAttachment(position)
            "preview" -> {
                val extension = CommonUtility.getExtension(data.name!!)
                // A preview opens only when the attachment has a preview link and its extension is
                // one of the listed office, PDF or CSV types. Otherwise a toast says the preview
                // link is blank.
                if (TextUtils.isEmpty(data.previewlink) || !(extension == "pdf" || extension == "csv" || extension == "doc" || extension == "docx" || extension == "xls" || extension == "ppt" || extension == "pptx" || extension == "xlsx")) {
                    Toast.makeText(
                        requireContext(),
                        requireActivity().resources.getString(R.string.preview_link_blank),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val previewLink = data.previewlink!!
                    openAttachmentInWebview(previewLink)
                }
            }

            "obdeto" -> mPresenter.getObdetoFolderList(position)
        }
    }

    private fun downloadAttachmentForPreview(attachment: AttachmentsItemData) {
        mPresenter.downloadAttachmentForPreview(
            mFileName!!,
            attachment.name!!,
            attachment.type + "/" + attachment.subtype,
            mFolder!!, requireContext().cacheDir
        )
    }

    /**
     * Opens the preview link in the in-app preview activity. The URL is passed under the "url"
     * extra.
     */
    private fun openAttachmentInWebview(url: String) {
        val intent = Intent(requireActivity(), WebViewAttachmentPreviewActivity::class.java)
        intent.putExtra("url", url)
        requireActivity().startActivity(intent)
    }

    /**
     * Builds a folder tree whose top level is the given list. Each node shows the folder's name
     * and id. The sheet's save button then stores the attachment at the given position into the
     * chosen folder.
     */
    override fun getObdeToFolderList(position: Int, list: List<CloudFolderData>) {
        val root: TreeNode = TreeNode.root()
        for (i in list.indices) {
            val parent = TreeNode(
                IconTreeItemHolder.IconTreeItem(
                    R.string.ic_folder,
                    list[i].nodename, list[i].nodeid
                )
            )
            root.addChildren(parent)
            // Adds all of that folder's descendants depth-first, below the top-level node.
            childDFS(list[i], parent)
        }
        val tView = AndroidTreeView(activity, root)
        mObdeToSheetFragment = ObdeToFolderTreeSheetFragment()
        mObdeToSheetFragment!!.setTreeView(tView)
        mObdeToSheetFragment!!.setObdeToSaveListener(object :
            ObdeToFolderTreeSheetFragment.ObdeToSaveListener {
            // The attachment is looked up by the position captured when the sheet was built.
            override fun onSaveClicked(cloudFolderId: String) {
                val data =
                    mAttachmentList!![position]
                mPresenter.saveAttachmentToObdeto(
                    mFileName!!, data.name!!,
                    data.type!! + "/" + data.subtype, mFolder!!,
                    cloudFolderId
                )
            }
        })
        mObdeToSheetFragment!!.show(
            requireActivity().supportFragmentManager,
            "obdeto_folder_sheet"
        )
    }

    override fun onObdeToAttachmentSave(success: Boolean, msg: String) {
        if (success) {
            // An empty server message is replaced by a fixed success or failure text.
            if (TextUtils.isEmpty(msg)) Toast.makeText(
                context, "Successfully save to ObdeTo",
                Toast.LENGTH_SHORT
            ).show() else Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            // The folder sheet closes only on success, so after a failure the user can pick again.
            mObdeToSheetFragment?.dismiss()
        } else {
            if (TextUtils.isEmpty(msg)) Toast.makeText(
                context, "Save to ObdeTo failed",
                Toast.LENGTH_SHORT
            ).show() else Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCalendarInviteActionResponse(msg: String, status: Boolean) {
        // Ends the spinner started when the invite link was tapped.
        hideProgressBar()
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        // The registered listener is told only about successful invite actions.
        if (status) mCalendarInviteListener?.onCalendarInviteAction()
    }

    interface OnCalendarInviteResponse {
        fun onCalendarInviteAction()
    }

    override fun onObdetoPreviewEditResponse(
        success: Boolean,
        response: ObdetoPreviewEditResponse?
    ) {
    }

    /**
     * Registers the host's handler for successful calendar invite actions.
     */
    fun setOnCalendarInviteResponseListener(listener: OnCalendarInviteResponse) {
        mCalendarInviteListener = listener
    }

    /**
     * Recursively adds each child folder under its parent node, in list order. The recursion goes
     * as deep as the folder tree.
     */
    private fun childDFS(item: CloudFolderData, parentNode: TreeNode) {
        if (item.children != null) {
            for (i in item.children!!.indices) {
                val child = TreeNode(
                    IconTreeItemHolder.IconTreeItem(
                        R.string.ic_folder,
                        item.children!![i].nodename,
                        item.children!![i].nodeid
                    )
                )
                parentNode.addChildren(child)
                childDFS(item.children!![i], child)
            }
        }
    }

    //SMB
    var mSMBId: String? = null
    /**
     * Grantor of the SMB list this mail came from. Used to pick its rules in moveMailDialog and
     * passed to fetch and move calls.
     */
    var mSMBGrantor: String? = null
    /**
     * Set from the Intent or saved state. When true, fetches and moves carry the SMB id and
     * grantor, and the move dialog lists only the folders the SMB rule allows.
     */
    var mIsSmbList: Boolean = false
    private fun downloadFile() {
        // Shows a download notification with a fixed id and the file name before starting the
        // download.
        mPresenter.downloadNotification(
            102,
            mAttachmentList!![mDownloadSelectedPosition].name!!
        )
        // Android Q and above use the presenter's Q download path, and older versions the legacy
        // one. Both use the attachment at mDownloadSelectedPosition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPresenter.downloadAttachmentsQ(
                mAttachmentList!![mDownloadSelectedPosition].name!!,
                mFileName!!, mAttachmentList!![mDownloadSelectedPosition].type!!, mFolder!!
            )
        } else {
            mPresenter.downloadAttachments(
                mAttachmentList!![mDownloadSelectedPosition].name!!,
                mFileName!!, mAttachmentList!![mDownloadSelectedPosition].type!!, mFolder!!
            )
        }
    }

    /**
     * Shows a single-choice folder picker and moves the current mail into the chosen folder.
     */
    fun moveMailDialog(folderMap: Map<String, FolderItemData>, folderListMap: Map<String, Long>) {
        // Starts with one unchecked slot per folder in folderMap. It is widened below when the
        // shown list is longer.
        var checkedItems = BooleanArray(folderMap.size)
        var index = 0
        for (entry in folderMap.entries) {
            checkedItems[index] = false
            index++
        }
        val folderList = mutableListOf<String>()
        if (mIsSmbList) {
            // For SMB mail, the choices are the folder list of the rule with this SMB id under
            // this grantor. "---" is shown as "/".
            mNavigationPresenter.getSMBListFromDB()?.rmail?.users?.let { users ->
                if (users.isNotEmpty()) {
                    users[mSMBGrantor]?.let { grantorRules ->
                        if (grantorRules.isNotEmpty()) {
                            grantorRules.forEachIndexed { _, smbRule ->
                                if (smbRule.smbId == mSMBId) {
                                    val list = smbRule.ruleValue.folderList
                                    if (!list.isNullOrEmpty()) {
                                        list.forEach {
                                            folderList.add(
                                                if (it.contains("---"))
                                                    it.replace("---", "/")
                                                else
                                                    it
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Otherwise every folder is offered except the current one and Outbox, Drafts,
            // Sent_messages, Trash and Junk, compared case-insensitively.
            for (folder in folderMap.keys) {
                if (folder.lowercase(Locale.ROOT) != mFolder!!.lowercase(Locale.ROOT)
                    && folder.lowercase(Locale.ROOT) != "Outbox".lowercase(Locale.ROOT)
                    && folder.lowercase(Locale.ROOT) != "Drafts".lowercase(Locale.ROOT)
                    && folder.lowercase(Locale.ROOT) != "Sent_messages".lowercase(Locale.ROOT)
                    && folder.lowercase(Locale.ROOT) != "Trash".lowercase(Locale.ROOT)
                    && folder.lowercase(Locale.ROOT) != "Junk".lowercase(Locale.ROOT)
                ) {
                    folderList.add(folder.replace("---", "/"))
                }
            }
        }
        // Sorted alphabetically, so list indices follow that order.
        folderList.sort()
        if (checkedItems.size < folderList.size) {
            // copyOf pads with false, so there is a slot for every shown folder.
            checkedItems = checkedItems.copyOf(folderList.size)
        }
        // Index of the last row tapped. It stays -1 until the user taps a row.
        var selectedFolder = -1
        AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle(requireContext().resources.getString(R.string.move_mail))
            .setMultiChoiceItems(
                folderList.toTypedArray<CharSequence>(),
                checkedItems
            ) { dialogInterface: DialogInterface, which: Int, isChecked: Boolean ->
                val listView =
                    (dialogInterface as AlertDialog).listView
                // Unchecks every index other than the tapped one, taking the indices from
                // folderMap's key order, so the list acts as a single choice.
                for (i in folderMap.keys) {
                    if (which != folderMap.keys.indexOf(i)) {
                        checkedItems[folderMap.keys.indexOf(i)] = false
                        listView.setItemChecked(folderMap.keys.indexOf(i), false)
                    }
                }
                selectedFolder = which
                listView.deferNotifyDataSetChanged()
            }
            .setPositiveButton(
                requireContext().resources.getString(R.string.ok)
            ) { dialogInterface: DialogInterface, _: Int ->
                val listView = (dialogInterface as AlertDialog).listView
                // Nothing moves unless at least one row is still checked when OK is pressed.
                if (listView.checkedItemCount > 0) {
                    // Turns the display form back into the server form. "Work/Clients" is sent as
                    // "Work---Clients".
                    val destination = listView.getItemAtPosition(selectedFolder)
                        .toString().replace("/", "---")
                    if (mIsSmbList) {
                        // SMB moves pass -1 where the other branch passes the folder's entry from
                        // folderListMap, together with the SMB id and grantor.
                        mPresenter.moveMail(
                            -1,
                            uidl,
                            fileName,
                            folderName,
                            destination,
                            mSMBId,
                            mSMBGrantor
                        )
                    } else {
                        // folderListMap must contain the current folder, or the !! throws.
                        mPresenter.moveMail(
                            folderListMap[folderName]!!,
                            uidl,
                            fileName,
                            folderName,
                            destination
                        )
                    }
                }
            }.setNegativeButton(
                requireContext().resources.getString(R.string.cancel)
            ) { _: DialogInterface?, _: Int -> }
            .show()
    }

    override fun onMoveMail(destination: String) {
        // Passes only the list position to the host. The destination is not forwarded.
        if (mMoveMailListener != null) {
            mMoveMailListener!!.onMoveMail(mPosition!!)
        }
    }

    fun openNewComposeMailActivityForResult(intent: Intent) {
        // Points the given Intent at the compose screen and starts it through the launcher
        // registered in onCreate. handleResults receives the result.
        intent.setClass(requireContext(), NewComposeMailActivity::class.java)
        mActivityResult.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun sendBroadCastToInboxFragment(intent: Intent) {
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun prepareReceiver() {
    }
}
