/*
 * Shows one mail folder, or an SMB list when the arguments ask for it, as a RecyclerView page by
 * page, acting as the view side of InboxContract. Requests go to the injected InboxPresenter,
 * which answers through callbacks such as setFolderId, setInboxList, refreshInboxList and the
 * delete, move, read and flag results. Arguments arrive through setArguments or the saved bundle
 * and are read in onViewCreated, which resolves the folder id and starts the first load. Swipes
 * delete a row or reveal a button strip whose hit rectangles a touch listener tests, and local
 * broadcasts keep the list in step with other screens.
 */
package com.jallenor.entmail.and.ui.inbox.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.adapter.InboxListAdapter
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.ui.base.BaseFragment
import com.jallenor.entmail.and.ui.createMail.presenter.ComposeMailPresenter
import com.jallenor.entmail.and.ui.createMail.view.NewComposeMailActivity
import com.jallenor.entmail.and.ui.inbox.InboxContract
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.ui.navigationDrawer.view.NavigationDrawerActivity
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import com.jallenor.entmail.and.utils.SystemParamsConfig
import app.util.SwipeCallback
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject
import javax.inject.Provider

/**
 * Built and filled by the Dagger component in initPresenter. The host activity must be a
 * NavigationDrawerActivity, because onCreate, onAttach and many handlers cast activity to it
 * without a check.
 */
class InboxFragment @Inject constructor() : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    InboxListAdapter.MessageAdapterListener, SwipeCallback.SwipeListener,
    NavigationDrawerActivity.OnFragmentListener, InboxContract.View {

    /**
     * Each lazy looks up its view once, on first access, through requireView, so it must not be
     * read before the view exists, and afterwards it keeps returning that first instance.
     */
    private val swipe_refresh_layout: SwipeRefreshLayout by lazy { requireView().findViewById(R.id.swipe_refresh_layout) }
    private val layout_no_mail: RelativeLayout by lazy { requireView().findViewById(R.id.layout_no_mail) }
    private val layout_loading_mail: RelativeLayout by lazy { requireView().findViewById(R.id.layout_loading_mail) }
    private val recyclerView_inbox: RecyclerView by lazy { requireView().findViewById(R.id.recyclerView_inbox) }
    private val fab: FloatingActionButton by lazy { requireView().findViewById(R.id.fab) }
    private val fab_scroll_top: FloatingActionButton by lazy { requireView().findViewById(R.id.fab_scroll_top) }
    private val progress_bar_inbox: ProgressBar by lazy { requireView().findViewById(R.id.progress_bar_inbox) }
    /**
     * Cleared when the banner fails to load; the next successful load sets it again and makes the
     * ad row visible once more.
     */
    var mShouldLoadAd = true
    /**
     * Created only when the pro-mail configuration is off, otherwise it stays null.
     * embedAdsInMailList puts this same instance into the placeholder row, and the lifecycle
     * methods pause, resume and destroy it.
     */
    var mAdView: AdManagerAdView? = null

    @Inject
    lateinit var mPresenter: InboxPresenter
    /**
     * The adapter receives this same list reference in findViews, so every change made here needs
     * a matching adapter notify call. Besides the mails it can hold one ad placeholder row.
     */
    var mInboxList: MutableList<MailItemData?>? = ArrayList()

    var mInboxListAdapter: InboxListAdapter? = null

    @Inject
    lateinit var mComposeMailPresenter: ComposeMailPresenter

    @Inject
    lateinit var mNavigationPresenter: NavigationPresenter

    @Inject
    lateinit var mReadMailFragmentProvider: Provider<ReadMailFragment>

    /**
     * Chosen in findViews from the folder and the SMB delete privilege, and it decides which swipe
     * directions are allowed.
     */
    private var mItemTouchHelperCallback: ItemTouchHelper.SimpleCallback? = null
    /**
     * Folder name as the presenter and server use it. Branches compare it with the literal names
     * Drafts, Outbox, Trash and Junk, and a null value makes the many !! reads throw.
     */
    private var mFolderName: String? = null
    /**
     * Null until setFolderId supplies it or a saved bundle restores it.
     */
    private var mFolderId: Long? = null
    /**
     * Set by setArguments and read in onViewCreated, loadMail and handleFcmReadmail, so
     * setArguments must run before the view is created for its extras to count.
     */
    private var mIntent: Intent? = null
    /**
     * Maps folder keys, in which "---" stands for "/", to folder ids. moveMailDialog and the undo
     * snackbar look up destination ids here.
     */
    private var mFolderMap: HashMap<String, Long>? = null
    private var mTitle = ""
    private var mShowButtonData: ShowButtonData? = null

    /**
     * Adapter position of the row whose buttons were last revealed by a swipe, or -1 when there is
     * none.
     */
    private var mEditPosition = -1
    /**
     * Holds one of the SWIPE_STATE constants. onSwipeProgress writes it, and the touch listener
     * only tests button hits while it is SWIPE_STATE_RIGHT.
     */
    private var mSwipeState = SWIPE_STATE_MID
    /**
     * True while resumed. The sync receiver and onResume use it to choose between syncing now and
     * leaving a pending flag.
     */
    private var mActivityState = false
    private var mAnimationDrawable: AnimationDrawable? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Server-side paging offset. It grows by 20 after each successful refreshInboxList and is used
     * when a local page comes back short or empty.
     */
    private var mLastServerOffset = 0
    /**
     * The presenter sets it through setHasMoreMails. While it is false, setInboxList stops asking
     * the server for further pages.
     */
    private var mHasMoreMails = true
    /**
     * Set while a delete request is outstanding so that onMessageRowClicked ignores taps.
     * deleteMail, onDeleteMultiMail and onMoveMultiMail clear it.
     */
    private var mIsMailActionInProgress = false
    var mDeleteCount = 0
    /**
     * Stays -1 when the intent or bundle gives no trash folder id.
     */
    var mTrashfolderId: Long = -1
    /**
     * Set when a sync finishes while the fragment is not resumed. onResume clears it and reloads
     * the list.
     */
    private var mIsFolderSyncPending = false
    private var mSmoothScroller: LinearSmoothScroller? = null

    /**
     * Adapter position of the most recent swipe. The button actions read it and reset it to -1
     * once they hand a request to the presenter.
     */
    var mPositionSwiped = -1
    /**
     * onItemSwiped fills these five rectangles together from the swiped row and its button
     * layouts, so the touch listener can read the four button rectangles whenever the row
     * rectangle is set.
     */
    private var mItemClickRegionRect: Rect? = null
    private var mSpamBtnClickRegionRect: Rect? = null
    private var mUnreadBtnClickRegionRect: Rect? = null
    private var mMoveBtnClickRegionRect: Rect? = null
    private var mFlagBtnClickRegionRect: Rect? = null
    /**
     * -1 means the first load has not started; onViewCreated and onResume begin loading only while
     * it is -1. setFolderId and onSyncMail set it to 0, and a load-more request sets it to the
     * requested offset.
     */
    private var mLastOffSet = -1
    /**
     * True after a swipe has revealed a row's buttons. onSwipeStart uses it to close that row when
     * a different one starts moving.
     */
    private var mFlagSwiped = false

    /**
     * When true, and only when both mSMBId and mSMBGrantor are set, loads go through the SMB
     * presenter calls. Swipe and action-mode permissions then come from the stored SMB list.
     */
    var mIsSMBList: Boolean = false
    var mSMBId: String? = null
    var mSMBGrantor: String? = null

    /**
     * Read from the intent. While true, loadMail skips the sync and handleFcmReadmail opens the
     * mail named in the intent, once.
     */
    private var mFromFcm = false
    /**
     * Read from the intent; when true, loadMail also skips the sync.
     */
    private var mMultiNotification = false
    /**
     * Registered in onCreate through handleResults, before the fragment starts, as the activity
     * result API requires. Any launch before onCreate would hit the unset lateinit.
     */
    private lateinit var mActivityResult: ActivityResultLauncher<Intent>

    override fun initPresenter() {
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(requireContext()))
            .commonRepositoryComponent(commonRepositoryComponent).build().inject(this)
    }

    override fun getLayoutId(): Int = R.layout.app_bar_inbox

    /**
     * Wires the list, the paging scroll listener, the swipe helper and the button hit-testing onto
     * the views. It reads mFolderName and mIsSMBList to pick swipe directions, so those must
     * already be set when it runs.
     */
    override fun findViews() {
        // Under the pro-mail configuration no banner is created, so mAdView stays null and loadAds
        // does nothing.
        if (!isHandleWithProMailConfiguration()) {
            loadBannerAds()
        }
        // The animation drawable becomes the progress bar's background. It is started here and
        // stopped and restarted in onPause and onResume.
        mAnimationDrawable = CommonUtility.progressBarAnimation
        progress_bar_inbox.background = mAnimationDrawable
        fab_scroll_top.setOnClickListener { recyclerView_inbox.smoothScrollToPosition(0) }
        mAnimationDrawable?.start()
        mLayoutManager = LinearLayoutManager(requireActivity())
        // The adapter gets the same mInboxList object, so later clear and addAll calls on that
        // list change what the adapter shows.
        mInboxListAdapter = InboxListAdapter(requireContext(), mInboxList, this, false)
        recyclerView_inbox.layoutManager = mLayoutManager
        recyclerView_inbox.itemAnimator = DefaultItemAnimator()
        recyclerView_inbox.addItemDecoration(CustomDividerItemDecoration(activity as Context, 1))
        recyclerView_inbox.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Shows the scroll-to-top button once the first visible position passes 1, for
                // example when the third row reaches the top.
                if (mLayoutManager!!.findFirstVisibleItemPosition() > 1) {
                    fab_scroll_top.visibility = View.VISIBLE
                } else {
                    fab_scroll_top.visibility = View.GONE
                }
                // Paging runs only on downward scrolls, and the counters below stay unchanged
                // while scrolling up.
                if (dy > 0) {
                    visibleItemCount = mLayoutManager!!.childCount
                    // The ad row is no mail: the next page starts after the mails alone.
                    totalItemCount = mLayoutManager!!.itemCount - mInboxList!!.count { it?.adView != null }
                    pastVisibleItems = mLayoutManager!!.findFirstVisibleItemPosition()
                    // loading is the gate that stops one scroll from firing the same page request
                    // twice. It is cleared here when a request leaves, and setInboxList, or
                    // refreshInboxList on failure, opens it again.
                    if (loading) {
                        // With 8 rows on screen, the first visible at position 12 and 20 mails, 8
                        // + 12 >= 20, so the next page is requested from offset 20.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loading = false
                            showProgressBar()
                            // Kept so that refreshInboxList can read the same local page again
                            // after the server fetch finishes.
                            mLastOffSet = totalItemCount
                            // The SMB request is used only when both SMB ids are known. Otherwise
                            // the normal folder request goes out, even for an SMB list.
                            if (mIsSMBList && mSMBId != null && mSMBGrantor != null)
                                mPresenter.fetchSMBMailListSingle(mFolderName, mFolderId, totalItemCount,
                                    20, false, mSMBId!!, mSMBGrantor!!)
                            else
                                mPresenter.fetchMailListSingle(mFolderName, mFolderId, totalItemCount,
                                    20, true, "", true)
                        }
                    }
                }
            }
        })
        recyclerView_inbox.adapter = mInboxListAdapter
        // Scrolls a target item to the top of the list
        mSmoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        // The compose screen opens as a new window. Its result comes back through the launcher
        // that handleResults registers.
        fab.setOnClickListener { openNewComposeMailActivityForResult(Intent().apply { putExtra("newWindow", true) }) }
        swipe_refresh_layout.setOnRefreshListener(this)
        // Outbox rows swipe left only. SMB rows swipe left only when the stored privileges allow
        // delete, and otherwise not at all. All other folders allow both directions.
        mItemTouchHelperCallback = if (mFolderName == "Outbox") {
            SwipeCallback(0, ItemTouchHelper.LEFT, this)
        } else {
            when {
                mIsSMBList -> {
                    if (getSMBDeletePermission()) SwipeCallback(0, ItemTouchHelper.LEFT, this)
                    else SwipeCallback(0, 0, this)
                }
                else -> SwipeCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT, this)
            }
        }
        // Attaching the helper routes swipe gestures to onItemSwiped, onSwipeProgress and
        // onSwipeStart through SwipeCallback.
        ItemTouchHelper(mItemTouchHelperCallback!!).attachToRecyclerView(recyclerView_inbox)
        // Tests only ACTION_DOWN taps made while a row is fully swiped right. It returns false in
        // every case, so the RecyclerView still handles the touch normally.
        recyclerView_inbox.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val p = Point(event.x.toInt(), event.y.toInt())
                if (mSwipeState == SWIPE_STATE_RIGHT) {
                    if (mItemClickRegionRect != null && mItemClickRegionRect!!.contains(p.x, p.y)) {
                        when {
                            // When the row rectangle is set, the button rectangles were set
                            // together with it in onItemSwiped, so these !! reads hold.
                            mSpamBtnClickRegionRect!!.contains(p.x, p.y) -> {
                                // In Junk the same button marks the sender safe; in every other
                                // folder it reports spam.
                                if (mFolderName == "Junk") markSafe() else markSpam()
                            }
                            mMoveBtnClickRegionRect!!.contains(p.x, p.y) -> moveMailDialog(false, null)
                            // The button toggles: a flagreadstatus of "1" counts as read and gets
                            // marked unread, and anything else gets marked read.
                            mUnreadBtnClickRegionRect!!.contains(p.x, p.y) -> if (mPositionSwiped >= 0 && mPositionSwiped < mInboxList!!.size) {
                                if (mInboxList!![mPositionSwiped]!!.flagreadstatus == "1") markUnread() else markRead()
                            }
                            mFlagBtnClickRegionRect!!.contains(p.x, p.y) -> if (mPositionSwiped >= 0 && mPositionSwiped < mInboxList!!.size) {
                                // Also a toggle: a mailflag of "flagged" is cleared, and any other
                                // value is flagged.
                                if (mInboxList!![mPositionSwiped]!!.mailflag == "flagged") unflagMail() else flagMail()
                            }
                        }
                    }
                    return@setOnTouchListener false
                }
            }
            return@setOnTouchListener false
        }
    }

    private var mMoveToFolderIndex = -1

    /**
     * Reacts to the send-status and draft broadcasts registered in registerBroadCastReceiver.
     * Status messages appear as snackbars on the activity's main_layout, and a saved draft
     * triggers a full reload through onSyncMail.
     */
    private val mMailSendStatusBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "msg_sent" -> {
                    // The isAdded check comes first because requireActivity throws when the
                    // fragment is not attached.
                    if (isAdded) {
                        requireActivity().findViewById<RelativeLayout>(R.id.main_layout)?.let {
                            Snackbar.make(it, "Mail sent", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                    if (mFolderName == "Drafts" || mFolderName == "Inbox") {
                    }
                }
                "msg_sending" -> {
                    if (isAdded) {
                        requireActivity().findViewById<RelativeLayout>(R.id.main_layout)?.let {
                            Snackbar.make(it, "Mail sending....", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
                "msg_failed" -> {
                    if (isAdded) {
                        requireActivity().findViewById<RelativeLayout>(R.id.main_layout)?.let {
                            Snackbar.make(it, "Mail sending failed, Please try again", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }
                "draft_saved" -> {
                    onSyncMail(true)
                }
            }
        }
    }

    /**
     * Registers the compose-screen result handler. On RESULT_OK it first discards the draft if
     * asked, then refreshes Drafts or syncs the account. Any other result code leaves the list
     * untouched.
     */
    private fun handleResults() {
        mActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val isDiscard = data.getBooleanExtra("isdiscard", false)
                    val fileName = data.getStringExtra("filename")
                    val autoSaveId = data.getStringExtra("autosaveid")
                    if (isDiscard) {
                        val ckey = data.getStringExtra("ckey")
                        val uidl = data.getStringExtra("uidl")
                        // When isdiscard is true, the ckey and uidl extras must both be present,
                        // or these !! reads throw.
                        mPresenter.discardDraft(ckey!!, uidl!!, autoSaveId)
                    }
                }
                if (mFolderName == "Drafts") {
                    when {
                        // A non-empty draft list is refreshed in place. An empty one is fetched
                        // from the last counted totalItemCount, which is still 0 until the user
                        // has scrolled down.
                        !mInboxList.isNullOrEmpty() -> mPresenter.refreshDraftFolder()
                        else -> {
                            mLastOffSet = totalItemCount
                            mPresenter.fetchMailListSingle("Drafts", mFolderId, totalItemCount, 20, true, "", false)
                        }
                    }
                } else {
                    val email = SystemParamsConfig.email
                    // Every folder other than Drafts triggers a full account sync.
                    // SystemParamsConfig.email must be set or the !! throws.
                    mPresenter.syncMail(email!!, "0", 1)
                }
            }
        }
    }

    /**
     * Callers add only extras; this points the intent at NewComposeMailActivity. Nothing is
     * launched while the fragment is detached.
     */
    private fun openNewComposeMailActivityForResult(intent: Intent) {
        if (isAdded) {
            intent.setClass(requireContext(), NewComposeMailActivity::class.java)
            mActivityResult.launch(intent)
        }
    }

    /**
     * Registers this fragment as the activity's fragment listener and registers the result
     * launcher here, early enough in the lifecycle for the activity result API.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as NavigationDrawerActivity).setFragmentListener(this)
        handleResults()
    }

    /**
     * Restores the folder, its ids and the SMB identity, then starts the first load. The folder is
     * read before super.onViewCreated, so whatever the base class does there already sees these
     * values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The intent given through setArguments wins; the saved bundle is read only when no intent
        // was set.
        if (null != mIntent) {
            mFolderName = mIntent!!.getStringExtra("folder")
            mFromFcm = mIntent!!.getBooleanExtra("fromFcm", false)
            mMultiNotification = mIntent!!.getBooleanExtra("multi_notification", false)
            if (null != mIntent!!.getSerializableExtra("folderMap")) {
                mFolderMap = mIntent!!.getSerializableExtra("folderMap") as HashMap<String, Long>
            }
            // Falls back to -1 when the intent carries no trash folder id.
            mTrashfolderId = mIntent!!.getLongExtra("trashFolderId", -1)
            mIsSMBList = mIntent!!.getBooleanExtra("is_smb_list", false)
            if (mIsSMBList) {
                mSMBId = mIntent!!.getStringExtra("smb_id")
                mSMBGrantor = mIntent!!.getStringExtra("smb_grantor")
            }
        } else if (null != savedInstanceState) {
            mFolderName = savedInstanceState.getString("foldername")
            // Bundle.getLong returns 0 for a missing key, so a bundle saved without folderid gives
            // 0 here, not null.
            mFolderId = savedInstanceState.getLong("folderid")
            mTrashfolderId = savedInstanceState.getLong("trashFolderId")
            mIsSMBList = savedInstanceState.getBoolean("is_smb_list", false)
            if (mIsSMBList) {
                mSMBId = savedInstanceState.getString("smb_id")
                mSMBGrantor = savedInstanceState.getString("smb_grantor")
            }
            // On API 33 and later the typed getSerializable overload is used, and older releases
            // use the untyped one; both results are cast to the folder map.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (null != savedInstanceState.getSerializable("folderMap", HashMap::class.java)) mFolderMap = savedInstanceState.getSerializable("folderMap", HashMap::class.java) as HashMap<String, Long>
            } else {
                if (null != savedInstanceState.getSerializable("folderMap")) mFolderMap = savedInstanceState.getSerializable("folderMap") as HashMap<String, Long>
            }
        }
        super.onViewCreated(view, savedInstanceState)
        // Tells onResume that this pass already started the first load, so it does not repeat it.
        mFromOnCreate = true
        if (isHandleWithProMailConfiguration()) {
            // The button configuration comes back through getShowButtonConfig, and handleShare
            // later uses it to block attachment shares.
            mPresenter.getShowButtonConfiguration()
        }
        if (mFolderName != null) {
            mInboxListAdapter?.setFolderName(mFolderName!!)
            // Loads only the first time, while mLastOffSet is still -1. SMB lists load at once;
            // normal folders first ask for their id by name, and the answer arrives in
            // setFolderId.
            if (mLastOffSet == -1) {
                showProgressBar()
                if (mIsSMBList) {
                    loadMail()
                } else {
                    mPresenter.findFolderIdByName(mFolderName!!)
                }
            }
        }
    }

    /**
     * Keys match the ones onViewCreated reads. folderid is left out while null, and the SMB fields
     * are saved only for SMB lists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!TextUtils.isEmpty(mFolderName)) outState.putString("foldername", mFolderName)

        if (mFolderId != null) outState.putLong("folderid", mFolderId!!)
        outState.putLong("trashFolderId", mTrashfolderId)

        if (mFolderMap != null) outState.putSerializable("folderMap", mFolderMap)
        if (mIsSMBList) {
            outState.putBoolean("is_smb_list", mIsSMBList)
            outState.putString("smb_id", mSMBId)
            outState.putString("smb_grantor", mSMBGrantor)
        }
    }

    /**
     * Pull-to-refresh reloads the banner. Drafts clear their cached drafts. If the list fits on
     * screen it fetches the next page, and otherwise it runs a full sync.
     */
    override fun onRefresh() {
        loadAds()
        if (mFolderName == "Drafts") {
            mPresenter.clearDraftMails()
        } else {
            val itemCount = mLayoutManager?.itemCount
            val childCount = mLayoutManager?.childCount
            // If every row is already on screen, for example 5 rows with 5 children, the next page
            // is asked for from offset 5. The count includes the ad row when one is present.
            if (itemCount != null && childCount != null && itemCount <= childCount) {
                mLastOffSet = itemCount
                if (mIsSMBList && mSMBId != null && mSMBGrantor != null)
                    mPresenter.fetchSMBMailListSingle(mFolderName, mFolderId, itemCount, 20, false, mSMBId!!, mSMBGrantor!!)
                else
                    mPresenter.fetchMailListSingle(mFolderName, mFolderId, itemCount, 20, true, "", false)
            } else if (SystemParamsConfig.email != null) {
                val email = SystemParamsConfig.email
                mPresenter.syncMail(email!!, "0", 1)
            }
        }
    }

    /**
     * A left swipe in Trash asks for confirmation first. In other folders the row is removed at
     * once and the delete is requested. For both directions the row and button hit rectangles are
     * then stored for the touch listener.
     */
    override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        this.mPositionSwiped = position
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            if (direction == ItemTouchHelper.LEFT) {
                if (!TextUtils.isEmpty(mFolderName) && mFolderName!!.equals("Trash", ignoreCase = true)) {
                    deleteMailDialog(position)
                } else {
                    val mailItemData = mInboxListAdapter!!.getItem(position)
                    // Row taps are ignored until deleteMail reports back.
                    mIsMailActionInProgress = true

                    // Removed before the request goes out; deleteMail puts it back at the same
                    // position if the server reports failure.
                    mInboxListAdapter!!.removeItem(mailItemData, position)
                    mPresenter!!.deleteMail(mailItemData, mFolderName!!, 20, 0, "", mTrashfolderId, position, mSMBId, mSMBGrantor)
                }
            }
            mFlagSwiped = true
            val item = viewHolder
            mEditPosition = item.absoluteAdapterPosition
            val spamButtonLayout = item.spamButtonLayout
            val unreadButtonLayout = item.unreadButtonLayout
            val moveButtonLayout = item.moveButtonLayout
            val flagButtonLayout = item.flagButtonLayout
            // The RecyclerView's y offset within its parent is added to the row's top and bottom.
            val recyclerViewY = recyclerView_inbox.y.toInt()
            // A row spanning 200 to 320 inside a RecyclerView at y 56 gives a rectangle from 256
            // to 376.
            val itemClickRegionRect = Rect(
                item.itemView.left,
                item.itemView.top + recyclerViewY,
                item.itemView.right,
                item.itemView.bottom + recyclerViewY
            )
            mItemClickRegionRect = itemClickRegionRect
            // Each button rectangle is the button layout's bounds moved by the row rectangle's
            // left and top. A button at left 40 in a row at left 0 starts at 40.
            mSpamBtnClickRegionRect = Rect(
                spamButtonLayout.left + itemClickRegionRect.left,
                spamButtonLayout.top + itemClickRegionRect.top,
                spamButtonLayout.right + itemClickRegionRect.left,
                spamButtonLayout.bottom + itemClickRegionRect.top
            )
            mUnreadBtnClickRegionRect = Rect(
                unreadButtonLayout.left + itemClickRegionRect.left,
                unreadButtonLayout.top + itemClickRegionRect.top,
                unreadButtonLayout.right + itemClickRegionRect.left,
                unreadButtonLayout.bottom + itemClickRegionRect.top
            )
            mMoveBtnClickRegionRect = Rect(
                moveButtonLayout.left + itemClickRegionRect.left,
                moveButtonLayout.top + itemClickRegionRect.top,
                moveButtonLayout.right + itemClickRegionRect.left,
                moveButtonLayout.bottom + itemClickRegionRect.top
            )
            mFlagBtnClickRegionRect = Rect(
                flagButtonLayout.left + itemClickRegionRect.left,
                flagButtonLayout.top + itemClickRegionRect.top,
                flagButtonLayout.right + itemClickRegionRect.left,
                flagButtonLayout.bottom + itemClickRegionRect.top
            )
        }
    }

    /**
     * Confirms a single delete in Trash. The mail is captured before the dialog opens, so the
     * request targets that mail even if the list changes while the dialog is showing.
     */
    private fun deleteMailDialog(position: Int) {
        if (!isAdded) {
            return
        }
        val mailItemData = mInboxListAdapter!!.getItem(position)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.delete))
        builder.setMessage(getString(R.string.delete_mail))
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            mIsMailActionInProgress = true
            mInboxListAdapter!!.removeItem(mailItemData, position)
            mPresenter!!.deleteMail(mailItemData, mFolderName, 20, 0, "", mTrashfolderId, position, mSMBId, mSMBGrantor)
        }
        // Cancelling rebinds the row, which brings the swiped-away view back into place.
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, id -> mInboxListAdapter!!.notifyItemChanged(position) }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Confirms a multi-delete in Trash. Cancelling changes nothing; on confirm the rows are
     * removed first and then the request goes out.
     */
    private fun deleteMultiMailDialog(mailItemList: List<MailItemData>, positionList: List<Int>) {
        if (!isAdded) {
            return
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.delete))
        builder.setMessage(getString(R.string.delete_mail))
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            mIsMailActionInProgress = true
            deleteMultiPleMailFromList(mailItemList, positionList)
            // The presenter receives its own copy of the mail list.
            mPresenter.deleteMultipleMail(ArrayList(mailItemList), positionList, mFolderName!!, 20, 0, "", mTrashfolderId, mSMBId, mSMBGrantor)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, id -> }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Pairs mails and positions by index, and positions with no matching mail are skipped.
     */
    private fun deleteMultiPleMailFromList(mailItemList: List<MailItemData>, positionList: List<Int>) {
        positionList.forEachIndexed { index, i ->
            if (index < mailItemList.size) {
                mInboxListAdapter?.removeItem(mailItemList[index], i)
            }
        }
    }

    /**
     * Puts mails back in the order of positionList. With ascending positions each mail returns to
     * its original index: 2 is filled before 5, so the later insert at 5 lands after it.
     */
    private fun restoreMultiPleMailFromList(mailItemList: List<MailItemData>, positionList: List<Int>) {
        positionList.forEachIndexed { index, i ->
            if (index < mailItemList.size) {
                mInboxListAdapter?.restoreItem(mailItemList[index], i)
            }
        }
    }

    /**
     * Records the swipe state only at the extremes: a full screen width to the right or left, or
     * exactly zero. The row background and side views are coloured for the current direction.
     */
    override fun onSwipeProgress(viewHolder: RecyclerView.ViewHolder, position: Int, dX: Float, dY: Float) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            when {
                // With a screen width of 1080, a dX of 1080 sets SWIPE_STATE_RIGHT, while a dX of
                // 500 leaves the state as it was.
                dX >= resources.displayMetrics.widthPixels -> if (mSwipeState != SWIPE_STATE_RIGHT) mSwipeState = SWIPE_STATE_RIGHT
                dX <= -resources.displayMetrics.widthPixels -> if (mSwipeState != SWIPE_STATE_LEFT) mSwipeState = SWIPE_STATE_LEFT
                dX == 0F -> if (mSwipeState != SWIPE_STATE_MID) mSwipeState = SWIPE_STATE_MID
            }
            // A dX of exactly 0 falls to the left-swipe styling.
            val isRightSwipe = dX > 0
            if (isRightSwipe) {
                val item = viewHolder
                item.viewBackGround.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mailSwipeMenu))
                item.viewRightSwipe.visibility = View.VISIBLE
                item.viewLeftSwipe.visibility = View.GONE
            } else {
                val item = viewHolder
                item.viewBackGround.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mailSwipeDelete))
                item.viewRightSwipe.visibility = View.GONE
                item.viewLeftSwipe.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When a different row starts moving while an earlier row still shows its buttons, the earlier
     * row is rebound so it closes, and the new row becomes the edited one.
     */
    override fun onSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        val position = viewHolder.absoluteAdapterPosition
        if (position != mEditPosition && mEditPosition != -1 && mFlagSwiped) {
            val previousPosition = mEditPosition
            // Posted, so the rebind runs on a later pass of the main thread's queue rather than
            // inside this swipe callback.
            recyclerView_inbox.post {
                mInboxListAdapter!!.notifyItemChanged(previousPosition)
            }
            mFlagSwiped = false
            mEditPosition = position
        }
    }

    /**
     * Outbox rows use the outbox action mode. SMB rows use action mode limited by the stored
     * privileges, and all other rows use the normal action mode.
     */
    override fun onIconClicked(position: Int) {
        if(mFolderName=="Outbox"){
            (activity as NavigationDrawerActivity).enableOutboxActionMode(position)
        }else{
            if (mIsSMBList) {
                handleActionModeForSMB(position)
            } else {
                (activity as NavigationDrawerActivity).enableActionMode(position)
            }
        }

    }

    override fun onIconImportantClicked(position: Int) {}

    /**
     * While any row is selected, a tap feeds action mode instead of opening the mail. Drafts open
     * in the compose screen; other mails open in a ReadMailFragment.
     */
    override fun onMessageRowClicked(position: Int) {
        // Taps are ignored while a delete is pending, so a row the server has not yet confirmed
        // cannot be opened.
        if (mIsMailActionInProgress) return
        if (mInboxListAdapter!!.getSelectedItemCount() > 0) {
            if(mFolderName=="Outbox"){
                (activity as NavigationDrawerActivity).enableOutboxActionMode(position)
            }else {
                if (mIsSMBList) {
                    handleActionModeForSMB(position)
                } else {
                    (activity as NavigationDrawerActivity).enableActionMode(position)
                }
            }
        } else {
            if (mInboxList == null || mInboxList!!.isEmpty()) return
            if (position < mInboxList!!.size) {
                val data = mInboxListAdapter?.getItem(position)
                // A draft reopens in the compose screen in the same window. Its result is handled
                // by handleResults.
                if (mFolderName == "Drafts") {
                    val intent = Intent()
                    intent.putExtra("filename", mInboxList!![position]!!.filename ?: "")
                    intent.putExtra("newWindow", false)
                    openNewComposeMailActivityForResult(intent)
                } else {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "----Readmail_log uidl -> ${data?.uidl} filename ${data?.filename} ---- subject --> ${data?.subject}")
                    val readMailFragment = mReadMailFragmentProvider.get()
                    val intent = Intent()
                    // Passes an empty string when ckey is null or empty.
                    intent.putExtra("composeKey", if (!TextUtils.isEmpty(data?.ckey)) {
                        data?.ckey
                    } else {
                        ""
                    })
                    // An unread mail, flagReadStatus 0, is marked read locally at once, and the
                    // read screen is told it was unread, with readStatus 0.
                    if (data != null && data.flagReadStatus == 0) {
                        data.flagReadStatus = 1
                        mInboxListAdapter?.notifyItemChanged(position)
                        intent.putExtra("readStatus", 0)
                    } else {
                        intent.putExtra("readStatus", 1)
                    }
                    intent.putExtra("file_name", data?.filename)
                    intent.putExtra("uidl", data?.uidl)
                    intent.putExtra("folder", mFolderName)
                    intent.putExtra("position", position)
                    intent.putExtra("fromSearch", false)

                    if (mIsSMBList) {
                        intent.putExtra("is_smb_list", true)
                        intent.putExtra("smb_id", mSMBId)
                        intent.putExtra("smb_grantor", mSMBGrantor)
                    }

                    // The newsletter flag is passed only for free-mail accounts whose item has a
                    // type.
                    if (isFreeMail() && !TextUtils.isEmpty(data?.type)) {
                        if (data?.type == "newsletter") {
                            intent.putExtra("isNewsLetter", true)
                        }
                    }
                    readMailFragment.setMoveMailListener(activity as NavigationDrawerActivity)

                    readMailFragment.setArguments(intent)
                    // The reader is added on top of frame_fragment rather than replacing it, and
                    // pressing back pops it and shows this list again.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(R.id.frame_fragment, readMailFragment)
                        .addToBackStack(null).commit()
                }
            }
        }
    }

    override fun onRowLongClicked(position: Int) {
        if(mFolderName=="Outbox"){
            (activity as NavigationDrawerActivity).enableOutboxActionMode(position)
        }else {
            if (mIsSMBList) {
                handleActionModeForSMB(position)
            } else {
                (activity as NavigationDrawerActivity).enableActionMode(position)
            }
        }
    }

    /**
     * Looks up this SMB id under the grantor in the stored SMB list. A privilege of "1" enables
     * move or delete in action mode. Without a stored list or a match, action mode does not start.
     */
    private fun handleActionModeForSMB(position: Int){
        val sMBListResponse = mNavigationPresenter!!.getSMBListFromDB()
        if (sMBListResponse != null) {
            val list = sMBListResponse.rmail.users[mSMBGrantor]
            if (list != null) {
                for (rmailData in list) {
                    if (rmailData.smbId == mSMBId) {
                        val move = rmailData.privileges.move == "1"
                        val delete = rmailData.privileges.delete == "1"
                        (activity as NavigationDrawerActivity).enableActionMode(position, true, move, delete)
                    }
                }
            }
        }
    }

    override fun onSpamButtonClicked(position: Int) {
        Toast.makeText(context, "Spam button clicked", Toast.LENGTH_SHORT).show()
    }

    override fun onReadButtonClicked(position: Int) {
        Toast.makeText(context, "Read button clicked", Toast.LENGTH_SHORT).show()
    }

    override fun onMoveButtonClicked(position: Int) {
        Toast.makeText(context, "Move button clicked", Toast.LENGTH_SHORT).show()
    }

    override fun onDeleteButtonClicked(position: Int) {
        Toast.makeText(context, "Delete button clicked", Toast.LENGTH_SHORT).show()
    }

    override fun errorHandling(error: Throwable) {}
    /**
     * Receives a page from the presenter. An offset of 0 replaces the list and anything else is
     * appended. A short or empty page triggers a server fetch while mHasMoreMails is true, and the
     * loading gate reopens only when no such fetch was started.
     */
    override fun setInboxList(list: MutableList<MailItemData>?, isSuccess: Boolean, isScroll: Boolean, offset: Int) {
        hideProgressBar()
        var size = mInboxList!!.size
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,
            "Blank_inbox_debug InboxFragment setInboxList list $list ${list?.size} success = $isSuccess offset = $offset")
        var isLoadMoreCall = false
        if (!list.isNullOrEmpty()) {
            if (isSuccess) {
                // A first page shorter than 20, for example 7 mails, is still shown, and the rest
                // is asked for from the server at mLastServerOffset.
                if (offset == 0 && list.size < 20 && mHasMoreMails) {
                    Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Blank_inbox_debug InboxFragment setInboxList 2 ")
                    showProgressBar()
                    if (mIsSMBList)
                        mPresenter.fetchSMBInboxList(mFolderName!!, mFolderId, mLastServerOffset,
                            20, "", false, mSMBId!!, mSMBGrantor!!)
                    else
                        mPresenter.fetchInboxList(mFolderName!!, mFolderId, mLastServerOffset, 20, true, "", false)
                    isLoadMoreCall = true
                }
                // The first page replaces the list, so the insert point size drops to 0.
                if (offset == 0) {
                    mInboxList!!.clear()
                    mInboxListAdapter?.notifyDataSetChanged()
                    size = mInboxList!!.size
                }
                Logger.fileLogger(Logger.DEBUG_FILE_NAME,
                    "Blank_inbox_debug InboxFragment setInboxList 3 LISTSIZE = ${mInboxList?.size} prevSize = $size")
                if (!isHandleWithProMailConfiguration()) {
                    // Only the first page of a normal folder gets the ad row, and it is added to
                    // the incoming page before that page is appended.
                    if (offset == 0 && mFolderName != "Drafts" && mFolderName != "Outbox" && mFolderName != "Trash" && mFolderName != "Junk") {
                        embedAdsInMailList(list)
                    }
                }
                // The page is appended at the old end, or at 0 when it is a first page.
                mInboxList!!.addAll(size, list)
                Logger.fileLogger(Logger.DEBUG_FILE_NAME,
                    "Blank_inbox_debug InboxFragment setInboxList 4 LISTSIZE = ${mInboxList?.size} prevSize = $size listsize 2 = ${list.size}")
                mInboxListAdapter?.notifyItemRangeChanged(size, list.size)
            } else {
                Toast.makeText(context, getString(R.string.error_fetch_mail), Toast.LENGTH_SHORT).show()
            }
            recyclerView_inbox.adapter?.notifyDataSetChanged()
        } else if (mHasMoreMails) {
            showProgressBar()
            if (mIsSMBList)
                mPresenter.fetchSMBInboxList(mFolderName, mFolderId, mLastServerOffset,
                    20, "", false, mSMBId!!, mSMBGrantor!!)
            else
            mPresenter.fetchInboxList(mFolderName, mFolderId, mLastServerOffset, 20, true, "", false)
            isLoadMoreCall = true
        }
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,
            "Blank_inbox_debug InboxFragment setInboxList 6 listSize = ${mInboxList?.size} $isLoadMoreCall fragment = $this")
        // The loading layout stays visible for as long as the list has no rows.
        if (mInboxList!!.isEmpty()) {
            layout_loading_mail.visibility = View.VISIBLE
        } else {
            layout_loading_mail.visibility = View.GONE
        }
        // If a server fetch is still running, the gate stays closed; refreshInboxList follows with
        // another page, which reopens it.
        if (!isLoadMoreCall) {
            loading = true
        }
        // Runs after every page. handleFcmReadmail clears mFromFcm the first time, so the reader
        // opens only once.
        handleFcmReadmail()
    }

    // Inserts a placeholder item that carries the banner ad into the mail list
    private fun embedAdsInMailList(list: MutableList<MailItemData>) {
        // The placeholder is a MailItemData whose adView is set; the list row and the paging count
        // both treat it as the ad.
        val adItem = MailItemData(0)
        adItem.adView = mAdView
        // With 15 mails the ad goes to index 6 and appears as the seventh row. With 6 or fewer it
        // goes first.
        if (list.size > 6) {
            list.add(6, adItem)
        } else {
            list.add(0, adItem)
        }
    }

    /**
     * Creates the banner with the allowed sizes and the ad unit id from resources. A listener
     * shows or hides the ad row, and the first load is started here.
     */
    private fun loadBannerAds() {
        mAdView = AdManagerAdView(requireContext())
        mAdView?.setAdSizes(
            AdSize(300, 50),
            AdSize(300, 75),
            AdSize(300, 100),
            AdSize(320, 50),
            AdSize(320, 100)
        )
        mAdView?.adUnitId = mAdView!!.resources.getString(R.string.banner_ad_unit_id)
        mAdView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Acts only after an earlier failure has hidden the ad row, and makes that row
                // visible again.
                if (!mShouldLoadAd) {
                    mShouldLoadAd = true
                    // A position of -1 or null means the list currently has no ad row.
                    val holderPosition = mInboxListAdapter?.findHolderPositionForAds()
                    if (holderPosition != null) {
                        if (holderPosition >= 0) {
                            // Returns null when the row is not laid out on screen, and the
                            // visibility is then left as it is.
                            val adHolder = recyclerView_inbox.findViewHolderForAdapterPosition(holderPosition)
                            if (adHolder != null) {
                                mInboxListAdapter?.findAdsHolderAndChangeVisibility(View.VISIBLE, adHolder)
                            }
                        }
                    }
                }
                super.onAdLoaded()
            }

            // Records the failure, then hides the ad row if it is on screen, so an empty ad slot
            // is not shown.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mShouldLoadAd = false
                val holderPosition = mInboxListAdapter?.findHolderPositionForAds()
                if (holderPosition != null) {
                    if (holderPosition >= 0) {
                        val adHolder = recyclerView_inbox.findViewHolderForAdapterPosition(holderPosition)
                        if (adHolder != null) {
                            mInboxListAdapter?.findAdsHolderAndChangeVisibility(View.GONE, adHolder)
                        }
                    }
                }
                Logger.fileLogger("NavigationDrawer", "ADS_LOAD_FAILED--> ${adError.message}")
                super.onAdFailedToLoad(adError)
            }
        }
        loadAds()
    }

    /**
     * Does nothing when no banner exists. Any exception from the request is printed rather than
     * rethrown.
     */
    fun loadAds() {
        try {
            mAdView?.loadAd(
                AdRequest.Builder().build()
            )
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }
    /**
     * Counters set by the scroll listener. totalItemCount counts mails without the ad row, and
     * handleResults reuses it as an offset.
     */
    var pastVisibleItems = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    private var loading = true
    /**
     * Answers the server fetch that setInboxList started. On success the server offset grows by 20
     * and the local page at mLastOffSet is read again. On failure the loading gate reopens and a
     * toast is shown.
     */
    override fun refreshInboxList(list: List<MailItemData>, isSuccess: Boolean, isScroll: Boolean) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME,
            "----Blank_inbox_debug Inboxfragment refreshInboxList list = $list  size = ${list.size} success = $isSuccess")
        if (isSuccess) {
            // The server offset advances 0, 20, 40 as pages arrive.
            mLastServerOffset += 20
            if (mIsSMBList && mSMBId != null && mSMBGrantor != null)
                mPresenter.fetchSMBMailListSingle(mFolderName, mFolderId, mLastOffSet,
                    20, false, mSMBId!!, mSMBGrantor!!)
            else
                mPresenter.fetchMailListSingle(mFolderName, mFolderId!!, mLastOffSet, 20, false, "", false)
        } else {
            loading = true
            Toast.makeText(context, getString(R.string.error_fetch_mail), Toast.LENGTH_SHORT).show()
        }
    }

    override fun setHasMoreMails(moreMail: Boolean) {
        mHasMoreMails = moreMail
    }

    override fun setSwipeRefreshLayoutEnable() {
        swipe_refresh_layout.isRefreshing = true
    }

    override fun setSwipeRefreshLayoutDisable() {
        swipe_refresh_layout.isRefreshing = false
    }

    /**
     * Hides the loading layout and shows the no-mail layout only when the list has no rows.
     */
    override fun isEmptyMailbox() {
        layout_loading_mail.visibility = View.GONE
        if (mInboxList!!.isEmpty()) {
            layout_no_mail.visibility = View.VISIBLE
        } else {
            layout_no_mail.visibility = View.GONE
        }
    }

    /**
     * Collects the selected mails. Trash confirms first; other folders remove the rows at once and
     * ask the presenter, and onDeleteMultiMail restores them on failure.
     */
    override fun deleteMessages() {
        if (!isAdded) {
            return
        }
        val selectedItemPositions = mInboxListAdapter!!.getSelectedItems()
        val mailItemList = ArrayList<MailItemData>()
        for (pos in selectedItemPositions) {
            // Selected positions at or past the end of the list are skipped.
            if (mInboxList!!.isNotEmpty() && pos < mInboxList!!.size) {
                mailItemList.add(mInboxList!![pos]!!)
            }
        }
        if (!TextUtils.isEmpty(mFolderName) && mFolderName!!.equals("Trash", ignoreCase = true)) {
           if(isAdded) { deleteMultiMailDialog(mailItemList, selectedItemPositions) }
        } else {
            deleteMultiPleMailFromList(mailItemList, selectedItemPositions)
            mPresenter!!.deleteMultipleMail(mailItemList, selectedItemPositions, mFolderName, 20, 0, "", mTrashfolderId, mSMBId, mSMBGrantor)
        }
    }

    /**
     * Opens the move dialog in multi mode. The action mode is passed on so the dialog can finish
     * it.
     */
    override fun multiMoveMails(mode: ActionMode) {
        if (!isAdded) { return }
        moveMailDialog(true, mode)
    }

    /**
     * Sends read status 1 for the selected mails, and onReadMultiMail applies the result.
     */
    override fun multiMarkAsRead() {
        if (!isAdded) { return }
        val selectedItemPositions = mInboxListAdapter!!.getSelectedItems()
        val mailItemList = ArrayList<MailItemData>()
        for (pos in selectedItemPositions) {
            if (pos < mInboxList!!.size) {
                mailItemList.add(mInboxList!![pos]!!)
            }
        }
        mPresenter!!.multiChangeReadStatus(mailItemList, selectedItemPositions, mFolderName!!, 1)
    }

    /**
     * Sends read status 0 for the selected mails. Selected positions past the end of the list are
     * left out.
     */
    override fun multiMarkAsUnread() {
        if (!isAdded) { return }
        val selectedItemPositions = mInboxListAdapter!!.getSelectedItems()
        val mailItemList = ArrayList<MailItemData>()
        for (pos in selectedItemPositions) {
            if (pos < mInboxList!!.size) {
                mailItemList.add(mInboxList!![pos]!!)
            }
        }
        mPresenter!!.multiChangeReadStatus(mailItemList, selectedItemPositions, mFolderName!!, 0)
    }

    /**
     * Selection and animation state live in the adapter; these action-mode calls only pass through
     * to it.
     */
    override fun resetAnimationIndex() {
        mInboxListAdapter!!.resetAnimationIndex()
    }

    override fun clearSelections() {
        mInboxListAdapter!!.clearSelections()
    }

    override fun toggleSelection(position: Int) {
        mInboxListAdapter!!.toggleSelection(position)
    }

    override fun getSelectedItemCount(): Int {
        return mInboxListAdapter!!.getSelectedItemCount()
    }

    override fun showProgressBar() {
        progress_bar_inbox.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progress_bar_inbox.visibility = View.GONE
    }

    /**
     * Only stores the intent. onViewCreated reads it, so it must be called before the view is
     * created.
     */
    override fun setArguments(intent: Intent) {
        mIntent = intent
    }

    /**
     * The presenter's answer to findFolderIdByName. Resetting mLastOffSet to 0 stops onResume from
     * starting the load a second time.
     */
    override fun setFolderId(folderId: Long) {
        mFolderId = folderId
        mLastOffSet = 0
        layout_no_mail.visibility = View.GONE
        if (mFolderName == "Drafts") {
            mPresenter.clearDraftMails()
        } else {
            loadMail()
        }
    }

    /**
     * Clears the rows, then loads the first page again.
     */
    override fun loadDraftMails() {
        mInboxList?.clear()
        mInboxListAdapter?.notifyDataSetChanged()
        loadMail()
    }

    /**
     * Reads the first local page, then syncs with the server unless the intent marked a purge, the
     * folder is Drafts, or the fragment came from a notification. Pending shares are then handled.
     */
    private fun loadMail() {
        if (mIsSMBList && mSMBId != null && mSMBGrantor != null)
            mPresenter.fetchSMBMailListSingle(mFolderName, mFolderId, 0, 20, false, mSMBId!!, mSMBGrantor!!)
        else
        mPresenter.fetchMailListSingle(mFolderName, mFolderId, 0, 20, false, "", false)
        val intent = mIntent
        val mailPurged = intent?.getBooleanExtra("mailPurge", false)
        if (mailPurged != true && mFolderName != "Drafts" && !mFromFcm && !mMultiNotification) {
            // SystemParamsConfig.email must be set whenever the sync runs, or the !! throws.
            mPresenter.syncMail(SystemParamsConfig.email!!, "0", 1)
        }
        handleShare()
    }

    /**
     * Opens the mail named by the notification intent in a reader fragment. mFromFcm is cleared
     * first, so later pages do not open it again.
     */
    private fun handleFcmReadmail() {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Blank_inbox_debug InboxFragment handleFcmReadmail $mIntent ")
        if (mIntent != null) {
            if (mFromFcm) {
                mFromFcm = false
                val fileName = mIntent!!.getStringExtra("file_name")
                val uidl = mIntent!!.getStringExtra("uidl")
                val folder = mIntent!!.getStringExtra("folder")
                val isNewsLetter = mIntent!!.getBooleanExtra("isNewsLetter", false)

                val intent = Intent()
                intent.putExtra("file_name", fileName)
                intent.putExtra("uidl", uidl)
                intent.putExtra("folder", folder)
                intent.putExtra("position", 0)
                intent.putExtra("fromSearch", false)
                intent.putExtra("fromFcm", true)
                intent.putExtra("isNewsLetter", isNewsLetter)
                intent.putExtra("composeKey", "")
                // The mail is always passed as unread at position 0, whatever its place in the
                // list.
                intent.putExtra("readStatus", 0)
                val readMailFragment = mReadMailFragmentProvider.get()
                readMailFragment.setMoveMailListener(activity as NavigationDrawerActivity)

                readMailFragment.setArguments(intent)

                requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.frame_fragment, readMailFragment)
                    .addToBackStack(null).commit()

            }
        }
    }

    override fun getShowButtonConfig(showButtonData: ShowButtonData?) {
        mShowButtonData = showButtonData
    }

    /**
     * Turns share extras on the activity's intent into a compose screen. Under the pro-mail
     * configuration, an uploadattachment value of 0 blocks the share. The extras are removed at
     * the end, so one share is handled only once even though loadMail runs again.
     */
    private fun handleShare() {
        if (!isAdded) {
            return
        }
        val singleShare = (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getBooleanExtra("single_share", false)
        val multiShare = (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getBooleanExtra("multi_share", false)
            ?: false
        val singleShareValue = singleShare ?: false
        if (isHandleWithProMailConfiguration()) {
            if (mShowButtonData != null) {
                val uploadAttachmentNumber = mShowButtonData?.uploadattachment
                if (uploadAttachmentNumber != null) {
                    // An uploadattachment of 0 blocks any share: the user is told, and both share
                    // extras are removed.
                    if (uploadAttachmentNumber == 0) {
                        if (multiShare || singleShareValue) {
                            Toast.makeText(requireContext(), "Attachment permission denied, Mail cannot be composed with attachments", Toast.LENGTH_SHORT).show()
                            (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.removeExtra("single_share")
                            (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.removeExtra("multi_share")
                            return
                        }
                    }
                }
            }
        }
        if (singleShareValue) {
            val intent = Intent()
            // API 33 and later use the typed getParcelableExtra; older releases use the untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val fileUri = (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getParcelableExtra(Intent.EXTRA_STREAM, Parcelable::class.java)
                // Only a Uri stream is copied to the compose intent; other parcelables are
                // dropped.
                if (fileUri is Uri) {
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                }
            } else {
                val fileUri = (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
                if (fileUri is Uri) {
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                }
            }
            (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getStringExtra(Intent.EXTRA_SUBJECT).let { subject ->
                if (subject !=null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                }
            }
            (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getStringExtra(Intent.EXTRA_TEXT).let { text ->
                if (text != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                }
            }
            // A single share is forwarded as ACTION_SEND, opening in a new compose window.
            intent.action = Intent.ACTION_SEND
            intent.putExtra("newWindow", true)
            openNewComposeMailActivityForResult(intent)
        } else if (multiShare) {
            val intent = Intent()
            val stream  = ArrayList<Uri>()
            // Every element of the stream list is cast to Uri, so a non-Uri element throws a
            // ClassCastException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Parcelable::class.java)?.let {
                    val fileUris = (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Parcelable::class.java)
                    for (fileUri in fileUris!!) {
                        stream.add(fileUri as Uri)
                    }
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, stream)
                }
            } else {
                (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)?.let {
                    val fileUris = (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                    for (fileUri in fileUris!!) {
                        stream.add(fileUri as Uri)
                    }
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, stream)
                }
            }
            (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getStringExtra(Intent.EXTRA_SUBJECT).let { subject ->
                if (subject != null) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                }
            }
            (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.getStringExtra(Intent.EXTRA_TEXT).let { text ->
                if (text != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                }
            }
            // A multi share is forwarded as ACTION_SEND_MULTIPLE, in a new compose window.
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putExtra("newWindow", true)
            openNewComposeMailActivityForResult(intent)
        }
        (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.removeExtra("single_share")
        (requireActivity() as NavigationDrawerActivity).getMActivityIntent()?.removeExtra("multi_share")
    }

    /**
     * Result of a single delete. On "failure", in any letter case, the row goes back at its old
     * position. On any other status the undo snackbar is shown, except in Trash.
     */
    override fun deleteMail(status: String, position: Int, mailItem: MailItemData) {
        mIsMailActionInProgress = false
        if (status.lowercase(Locale.ROOT) == "failure") {
            mInboxListAdapter!!.restoreItem(mailItem, position)
            if (isAdded) {
                Toast.makeText(requireContext(), "Delete mail failed,Please try again.", Toast.LENGTH_SHORT).show()
            }
        } else {
            if (!TextUtils.isEmpty(mFolderName) && !mFolderName!!.equals("Trash", ignoreCase = true)) {
                showSnackbar(1, listOf(mailItem), listOf(position))
            }
        }
    }

    /**
     * Result of a multi-delete. Any status other than "success" restores the rows. With forceSync
     * the list reloads and the undo snackbar is shown outside Trash, whatever the status.
     */
    override fun onDeleteMultiMail(status: String, positionList: List<Int>, mailitemList: List<MailItemData>, forceSync: Boolean) {
        mIsMailActionInProgress = false
        if (status.lowercase(Locale.ROOT) != "success") {
            restoreMultiPleMailFromList(mailitemList, positionList)
            if (isAdded) {
                Toast.makeText(requireContext(), "Delete mail failed,Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
        if (forceSync) {
            onSyncMail(true)
            if (!TextUtils.isEmpty(mFolderName) && !mFolderName!!.equals("Trash", ignoreCase = true)) {
                showSnackbar(mailitemList.size, mailitemList, positionList)
            }
        }
    }

    /**
     * isUndoMail tells the snackbar undo, which passes true, apart from the move dialog, which
     * passes false. A successful undo puts the mails back at their old positions, and a successful
     * move removes them.
     */
    override fun onMoveMultiMail(status: String, positionList: List<Int>, mailitemList: List<MailItemData>, forceSync: Boolean, isUndoMail: Boolean) {
        if (isUndoMail) {
            if (status.lowercase(Locale.ROOT) == "success") {
                positionList.forEachIndexed { index, i ->
                    if (index < mailitemList.size) {
                        mInboxListAdapter!!.restoreItem(mailitemList[index], i)
                    }
                }
                if (isAdded) {
                    Toast.makeText(requireContext(), "Mails successfully restored.", Toast.LENGTH_SHORT).show()
                }
            } else {
                if (isAdded) {
                    Toast.makeText(requireContext(), "Mails cannot be restored, Please try again.", Toast.LENGTH_SHORT).show()
                }
            }
            if (forceSync)
                onSyncMail(true)
        } else {
            if (status.lowercase(Locale.ROOT) == "success") {
                if (positionList.isNotEmpty() && mailitemList.isNotEmpty()) {
                    mInboxListAdapter?.removeMultipleItems(mailitemList, positionList)
                }
            } else {
                if (isAdded) {
                    Toast.makeText(requireContext(), "Move mail failed,Please try again.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        mIsMailActionInProgress = false
    }

    /**
     * Each position indexes mInboxList directly, so it must still be in range when the result
     * arrives.
     */
    override fun onReadMultiMail(status: String, positionList: List<Int>, mailitemList: List<MailItemData>, readStatus: String) {
        if (status.equals("success", true)) {
            for (position in positionList) {
                val data = mInboxList!![position]!!
                data.flagreadstatus = readStatus
                mInboxListAdapter!!.notifyItemChanged(position)
            }
        } else {
            if (isAdded) {
                Toast.makeText(requireContext(), "Mail read/unread failed, Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Lists the folders the mail may move to and allows one choice. On OK the shown name turns
     * back into a folder key by replacing "/" with "---". The key is used for the selected mails,
     * or for the swiped row when not in multi mode.
     */
    private fun moveMailDialog(multiMove: Boolean, actionMode: ActionMode?) {
        if (!isAdded) {
            return
        }
        // One slot per folder map entry, all starting unchecked.
        val checkedItems = BooleanArray(mFolderMap!!.size)
        var itemIndex = 0
        for (entry in mFolderMap!!.entries) {
            checkedItems[itemIndex] = false
            itemIndex++
        }
        val folderList = ArrayList<String>()
        if (mIsSMBList) {
            val sMBListResponse = mNavigationPresenter!!.getSMBListFromDB()
            val rmail = sMBListResponse?.rmail
            if (rmail != null) {
                val users = rmail.users
                if (users != null && users.isNotEmpty()) {
                    val rmailDataList = users[mSMBGrantor]
                    if (rmailDataList != null && rmailDataList.isNotEmpty()) {
                        for (rmailData in rmailDataList) {
                            if (rmailData.smbId == mSMBId) {
                                if (rmailData.ruleValue.folderList != null && rmailData.ruleValue.folderList!!.isNotEmpty()) {
                                    for (folderName in rmailData.ruleValue.folderList!!) {
                                        // Stored names use "---" for "/", so "Work---Clients" is
                                        // shown as "Work/Clients".
                                        if (folderName.contains("---")) {
                                            val replacePattern = folderName.replace("---", "/")
                                            folderList.add(replacePattern)
                                        } else {
                                            folderList.add(folderName)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            for (folderName in mFolderMap!!.keys.toTypedArray()) {
                val data = folderName.lowercase(Locale.ROOT)
                val isCurrent = data == mFolderName!!.lowercase(Locale.ROOT)
                val isOutbox = data == "Outbox".lowercase(Locale.ROOT)
                val isDrafts = data == "Drafts".lowercase(Locale.ROOT)
                val isSentMail = data == "Sent_messages".lowercase(Locale.ROOT)
                val isTrash = data == "Trash".lowercase(Locale.ROOT)
                val isJunk = data == "Junk".lowercase(Locale.ROOT)
                // The current folder, and Outbox, Drafts, Sent_messages, Trash and Junk, are never
                // offered as destinations, whatever their letter case.
                if (isCurrent || isOutbox || isDrafts || isSentMail || isTrash || isJunk) { continue }
                val replacePattern = folderName.replace("---", "/")
                folderList.add(replacePattern)
            }
        }
        // Sorted in String's natural order, which is case-sensitive.
        folderList.sort()
        AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
            .setTitle(requireContext().resources.getString(R.string.move_mail))
            .setMultiChoiceItems(folderList.toTypedArray(),
                checkedItems) { dialog, which, isChecked ->
                val alertDialog = dialog as AlertDialog
                val listView: ListView = alertDialog.listView
                val folders = mFolderMap!!.keys.toTypedArray()
                for ((count, folder) in folders.withIndex()) {
                    if (count != which) {
                        checkedItems[count] = false
                        listView.setItemChecked(count, false)
                    }
                }
                mMoveToFolderIndex = which
                listView.deferNotifyDataSetChanged()
            }
            .setPositiveButton(
                requireContext().resources.getString(R.string.ok)
            ) { dialog, which ->
                if (multiMove && (dialog as AlertDialog).listView.checkedItemCount > 0) {
                    val listView = dialog.listView
                    val destFolder = listView.getItemAtPosition(mMoveToFolderIndex).toString().replace("/", "---")
                    val selectedIndices = mInboxListAdapter!!.getSelectedItems()
                    val selectedMails = ArrayList<MailItemData>()
                    for (position in selectedIndices) {
                        if (position < mInboxList!!.size) {
                            selectedMails.add(mInboxList!![position]!!)
                        }
                    }
                    actionMode?.finish()
                    if (mIsSMBList)
                        // SMB moves pass -1 as the folder id. Normal moves need the chosen key in
                        // mFolderMap, or the !! throws.
                        mPresenter.multiMoveMail(selectedMails, selectedIndices, mFolderName!!, destFolder, "", -1, false, mSMBId, mSMBGrantor)
                    else
                    mPresenter.multiMoveMail(selectedMails, selectedIndices, mFolderName!!, destFolder, "", mFolderMap!![destFolder]!!, false)
                } else if (mPositionSwiped >= 0 && mPositionSwiped < mInboxList!!.size) {
                    val alertDialog = dialog as AlertDialog
                    val listView = alertDialog.listView
                    if (listView.checkedItemCount > 0) {
                        val destFolder = listView.getItemAtPosition(mMoveToFolderIndex).toString().replace("/", "---")
                        val folderId = mFolderMap!![destFolder]
                        val uidl = mInboxList!![mPositionSwiped]?.uidl
                        val fileName = mInboxList!![mPositionSwiped]?.filename
                        // The single move is sent only when the folder id, uidl, file name and
                        // folder name are all known.
                        if (folderId != null && uidl != null && fileName != null && mFolderName != null)
                            mPresenter.moveMail(mPositionSwiped, folderId, uidl, fileName, mFolderName!!, destFolder)
                        mPositionSwiped = -1
                    }
                }
            }
            .setNegativeButton(
                requireContext().resources.getString(R.string.cancel)
            ) { dialog, id -> }
            .show()
    }

    /**
     * Asks for read status 0 on the swiped row when it has a file name. mPositionSwiped is cleared
     * whenever the index is in range, even if no request was sent.
     */
    private fun markUnread() {
        if ((mPositionSwiped >= 0) && (mPositionSwiped < mInboxList!!.size)) {
            val mailItemData = mInboxList!![mPositionSwiped]
            if (null != mailItemData) {
                if (mailItemData.filename != null) {
                    val uidl = mailItemData.uidl
                    val filename = mailItemData.filename
                    mPresenter!!.changeReadStatus(mPositionSwiped, uidl, filename!!, mFolderName!!, 0)
                }
            }
            mPositionSwiped = -1
        }
    }

    /**
     * Asks for read status 1 on the swiped row. mPositionSwiped is cleared only when the request
     * goes out.
     */
    private fun markRead() {
        if ((mPositionSwiped >= 0) && (mPositionSwiped < mInboxList!!.size)) {
            val mailItemData = mInboxList!![mPositionSwiped]
            if (null != mailItemData) {
                if (mailItemData.filename != null) {
                    val uidl = mailItemData.uidl
                    val filename = mailItemData.filename
                    mPresenter!!.changeReadStatus(mPositionSwiped, uidl, filename!!, mFolderName!!, 1)
                    mPositionSwiped = -1
                }
            }
        }
    }

    /**
     * The swiped row must have a uidl, or the !! throws.
     */
    private fun flagMail() {
        if ((mPositionSwiped >= 0) && (mPositionSwiped < mInboxList!!.size)) {
            val uidl = mInboxList!![mPositionSwiped]!!.uidl
            mPresenter!!.flagMail(mPositionSwiped, uidl!!, mFolderName!!)
            mPositionSwiped = -1
        }
    }

    private fun unflagMail() {
        if ((mPositionSwiped >= 0) && (mPositionSwiped < mInboxList!!.size)) {
            val uidl = mInboxList!![mPositionSwiped]!!.uidl
            mPresenter!!.unflagMail(mPositionSwiped, uidl!!, mFolderName!!)
            mPositionSwiped = -1
        }
    }

    /**
     * Reports the swiped row as spam when it has a file name. The result comes back in
     * onReportSpam, which removes the row.
     */
    private fun markSpam() {
        if ((mPositionSwiped >= 0) && (mPositionSwiped < mInboxList!!.size)) {
            val mailItemData = mInboxList!![mPositionSwiped]
            if (mailItemData?.filename != null && mFolderName != null) {
                val filename = mailItemData.filename
                mPresenter!!.markSpam(
                    mPositionSwiped,
                    filename!!,
                    mFolderName!!,
                    20,
                    0,
                    ""
                )
                mPositionSwiped = -1
            }
        }
    }

    /**
     * The swiped row needs both a file name and a sender, or the !! reads throw.
     */
    private fun markSafe() {
        if ((mPositionSwiped >= 0) && (mPositionSwiped < mInboxList!!.size)) {
            val mailItemData = mInboxList!![mPositionSwiped]
            val filename = mailItemData!!.filename
            val sender = mailItemData.sender
            mPresenter!!.markSafe(
                mPositionSwiped,
                filename!!,
                sender!!,
                mFolderName!!,
                20,
                0,
                ""
            )
            mPositionSwiped = -1
        }

    }

    /**
     * Marks the row at a given position as read. The row must have a file name.
     */
    private fun markRead(position: Int) {
        val uidl = mInboxList!![position]!!.uidl
        val filename = mInboxList!![position]!!.filename
        mPresenter!!.changeReadStatus(position, uidl, filename!!, mFolderName!!, 1)
    }

    /**
     * The row is removed only while the fragment is visible.
     */
    override fun onMoveMail(position: Int) {
        if (isVisible) {
            mInboxListAdapter!!.removeItem(position)
        }
    }

    /**
     * Stores the status string as it arrives; the touch handler treats "1" as read.
     */
    override fun onReadStatusChange(status: String, position: Int) {
        val data = mInboxList!![position]!!
        data.flagreadstatus = status
        mInboxListAdapter!!.notifyItemChanged(position)
    }

    /**
     * "flagged" is the value the touch handler tests to decide between flag and unflag.
     */
    override fun onFlagMail(position: Int) {
        val data = mInboxList!![position]!!
        data.mailflag = "flagged"
        mInboxListAdapter!!.notifyItemChanged(position)
        if (isAdded) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.toast_mail_flag), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * An empty mailflag counts as not flagged.
     */
    override fun onUnflagMail(position: Int) {
        val data = mInboxList!![position]!!
        data.mailflag = ""
        mInboxListAdapter!!.notifyItemChanged(position)
        if (isAdded) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.toast_mail_unflag), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onReportSpam(position: Int) {
        mInboxListAdapter!!.removeItem(position)
        if (isAdded) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.toast_report_spam_success), Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Besides removing the row, asks the activity to refresh other folders, since the mail has
     * been reported safe and left this folder.
     */
    override fun onReportSafe(position: Int) {
        mInboxListAdapter!!.removeItem(position)
        if (isAdded) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.toast_report_safe_success), Toast.LENGTH_SHORT).show()
            (requireActivity() as NavigationDrawerActivity).refreshPreviousMailFoldersOnChange()
        }
    }

    override fun onDiscardDraft(success: Boolean) {
        if (!isAdded) {
            return
        }
        if (success) {
            Toast.makeText(requireContext(), "Mail Discarded Successfully.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Mail Discard failed.", Toast.LENGTH_SHORT).show()
        }
    }

    fun getTitle(): String {
        return mTitle
    }

    /**
     * Stored with "---" replaced by "/", the form in which folder names are shown.
     */
    fun setTitle(title: String) {
        mTitle = title.replace("---", "/")
    }

    /**
     * Returns an empty string, never null, when no folder is set.
     */
    fun getFolderName(): String {
        return if (TextUtils.isEmpty(mFolderName)) {
            ""
        } else {
            mFolderName!!
        }
    }

    fun setFolderSyncFlag(isFolderSyncPending: Boolean) {
        mIsFolderSyncPending = isFolderSyncPending
    }

    private fun getFolderSyncFlag(): Boolean {
        return mIsFolderSyncPending
    }

    fun syncFolderForChange() {
        onSyncMail(true)
    }

    /**
     * On success the rows are cleared. Drafts clear their cache, and other folders reload from
     * offset 0. On failure only a toast is shown.
     */
    override fun onSyncMail(success: Boolean) {
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Blank_inbox_debug InboxFragment onSyncMail")
        if (success) {
            if (isAdded) {
                // runOnUiThread runs the clear at once when already on the main thread, and
                // otherwise queues it there.
                requireActivity().runOnUiThread {
                    mInboxList?.clear()
                    mInboxListAdapter?.notifyDataSetChanged()
                }
            }
            if (mFolderName == "Drafts") {
                mPresenter.clearDraftMails()
                return
            }
            Logger.fileLogger(Logger.DEBUG_FILE_NAME,
                "Blank_inbox_debug InboxFragment onSyncMail RalbeNixAlreadyInProgress = ${mPresenter.mIsRalbeNixAlreadyInProgress}")
            mLastOffSet = 0
            if (mIsSMBList && mSMBId != null && mSMBGrantor != null)
                mPresenter.fetchSMBMailListSingle(mFolderName, mFolderId, mLastOffSet, 20, false, mSMBId!!, mSMBGrantor!!)
            else
                mPresenter.fetchMailListSingle(mFolderName, mFolderId, mLastOffSet, 20, false, "", false)
        } else {
            Toast.makeText(context, getString(R.string.error_fetch_mail), Toast.LENGTH_SHORT).show()
        }
    }

    fun notifyDataSetChanged(position: Int) {
        mInboxListAdapter!!.notifyItemChanged(position)
    }

    /**
     * Removes the row from the shared list, then rebinds the rows from that position on so their
     * bound positions are current.
     */
    fun notifyItemRemoved(position: Int) {
        mInboxList?.removeAt(position)
        mInboxListAdapter!!.notifyItemRemoved(position)
        val mailItemData = mInboxListAdapter!!.mMailItemData
        mInboxListAdapter!!.notifyItemRangeChanged(position, mailItemData!!.size)
    }

    fun notifyDataSetChanged() {
        mInboxListAdapter?.notifyDataSetChanged()
    }

    /**
     * Removes the row only if the mail at that position still has the given uidl. The position
     * must be in range, or get throws.
     */
    fun findAndRemoveMail(position: Int, uidl: String) {
        val data = mInboxList?.get(position)
        if (data != null) {
            if (data.uidl == uidl) {
                mInboxListAdapter?.removeItem(position)
            }
        }
    }

    fun clearMailItemDisposable() {
        mPresenter.clearMailItemDisposable()
    }

    /**
     * Shows the undo snackbar. Pressing undo moves the mails from Trash back to this folder with
     * isUndoMail true, and the result is handled in onMoveMultiMail.
     */
    private fun showSnackbar(mailCount: Int, mailItemList: List<MailItemData>, positionList: List<Int>) {
        if (!isAdded) {
            return
        }
        val coordinatorLayout: RelativeLayout = requireActivity().findViewById(R.id.main_layout)
        val snackbar = showSnackbar(coordinatorLayout)
        snackbar?.show()
        var snackBarText: TextView? = null
        var button: AppCompatButton? = null
        snackBarText = snackbar?.view?.findViewById(R.id.snack_text)
        if (snackBarText != null) {
            // The mail_deleted string is formatted with the count, for example 3 for three deleted
            // mails.
            snackBarText.text = String.format(getString(R.string.mail_deleted), mailCount)
        }
        button = snackbar?.view?.findViewById(R.id.undo_btn)
        if (button != null) {
            button.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        button.setBackgroundColor(Color.parseColor("#7188CF"))
                        button.setTextColor(Color.WHITE)
                        // The undo request fires on ACTION_DOWN. mFolderMap must hold the current
                        // folder name, or the !! throws.
                        mPresenter.multiMoveMail(ArrayList(mailItemList), positionList,
                            "Trash", mFolderName!!, "", mFolderMap!![mFolderName]!!, true)
                    }
                    MotionEvent.ACTION_UP -> {
                        button.setBackgroundColor(Color.WHITE)
                        button.setTextColor(Color.BLACK)
                    }
                }
                // Returning false lets the button go on handling the touch in its usual way.
                false
            }
        }
    }

    /**
     * Builds a long-lasting snackbar with a custom layout on a rounded white background. The
     * custom view is inserted at index 0 of the snackbar layout.
     */
    private fun showSnackbar(relativeLayout: RelativeLayout): Snackbar? {
        val snackbar = Snackbar.make(relativeLayout, "", Snackbar.LENGTH_LONG)
        val customView = layoutInflater.inflate(R.layout.layout_snack_bar, null)
        snackbar.view.setBackgroundColor(Color.WHITE)
        snackbar.view.background = resources.getDrawable(R.drawable.bg_rectangle_round_edge, null)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
        // Margins are in pixels: 15 on the left, right and bottom.
        params.setMargins(15, 0, 15, 15)
        snackbarLayout.layoutParams = params
        snackbarLayout.addView(customView, 0)
        return snackbar
    }

    /**
     * Takes this fragment out of the activity's list and unregisters the send and action receivers
     * that registerBroadCastReceiver added.
     */
    override fun onDetach() {
        if ((requireActivity() as NavigationDrawerActivity).getFragmentList().contains(fragmentWeakReference)) {
            (requireActivity() as NavigationDrawerActivity).getFragmentList().remove(fragmentWeakReference)
        }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMailSendStatusBroadCastReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMailActionBroadcastReceiver)
        super.onDetach()
    }
    /**
     * Releases the banner and makes sure the sync receiver is gone.
     */
    override fun onDestroy() {
        mAdView?.destroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mSyncReceiver)
        super.onDestroy()
    }

    /**
     * Handles "sync_completed". It clears the application's pending-notification flag, then syncs
     * at once while resumed or leaves mIsFolderSyncPending for onResume.
     */
    private val mSyncReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isAdded) {
                // Cast to the application class to reach its pending-notification flag.
                val application = requireContext().applicationContext as RediffApplication
                application.setMPendingNotification(false)
            }
            //Handle Sync mail
            if (mActivityState) {
                if (isAdded) {
                    (requireActivity() as NavigationDrawerActivity).finishActionMode()
                }
                mPresenter.syncMail(SystemParamsConfig.email, "", 1)
            } else {
                setFolderSyncFlag(true)
            }
        }
    }
    private var mFromOnCreate = false
    /**
     * The same reference object is added in onAttach and removed in onDetach. WeakReference
     * compares by identity, so removal works only with this exact instance.
     */
    private val fragmentWeakReference = WeakReference<Fragment>(this)

    /**
     * Applies moves and read-status changes made on other screens. A move removes the row only
     * when the broadcast names this folder and a position. A read change is applied only when the
     * position is in range.
     */
    private val mMailActionBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "BROADCAST_MOVE_MAIL" -> {
                    val oldPosition = intent.getIntExtra("position", -1)
                    val oldFolder = intent.getStringExtra("folder")
                    val destFolder = intent.getStringExtra("folderDestination")
                    if (oldPosition != -1 && mFolderName == oldFolder) {
                        onMoveMail(oldPosition)
                    }
                    if (destFolder == mFolderName) {
                    }
                }
                "BROADCAST_MARK_READ_MAIL" -> {
                    val position = intent.getIntExtra("position", -1)
                    val folder = intent.getStringExtra("folder")
                    val status = intent.getStringExtra("readStatus")
                    if (position > -1 && status != null && folder == mFolderName && mInboxList != null && position < mInboxList!!.size) {
                        onReadStatusChange(status, position)
                    }
                }
            }
        }
    }

    fun fragmentIsActive() {
    }

    /**
     * Puts this fragment into the activity's list; onDetach takes it out again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as NavigationDrawerActivity).getFragmentList().add(fragmentWeakReference)
    }

    /**
     * Handles notifications that arrived while paused, resumes the banner and presenter, and
     * restarts an interrupted first load. It then registers the receivers and acts on any sync
     * that finished while paused.
     */
    override fun onResume() {
        super.onResume()
        val mPendingMails = (requireContext().applicationContext as RediffApplication).getMPendingNotification()
        if (mPendingMails) {
            (requireContext().applicationContext as RediffApplication).setMPendingNotification(false)
            if (mActivityState) {
                if (isAdded) {
                    (requireActivity() as NavigationDrawerActivity).finishActionMode()
                }
                mPresenter.syncMail(SystemParamsConfig.email, "", 1)
            } else {
                setFolderSyncFlag(true)
            }
        }
        mAdView?.resume()
        loadAds()
        mActivityState = true
        mAnimationDrawable?.start()
        mPresenter.onAttach(this)
        // Redoes the first-load steps only on a later resume, and only when the presenter reports
        // that the list load was interrupted.
        if (!mFromOnCreate && mPresenter.mIsMailListInterrupted) {
            if (isHandleWithProMailConfiguration()) {
                mPresenter.getShowButtonConfiguration()
            }
            if (mFolderName != null) {
                mInboxListAdapter?.setFolderName(mFolderName!!)
                if (mLastOffSet == -1) {
                    showProgressBar()
                    mPresenter.findFolderIdByName(mFolderName!!)
                }
            }
        }
        mFromOnCreate = false

        registerBroadCastReceiver()
        if (getFolderSyncFlag()) {
            setFolderSyncFlag(false)
            if (isAdded) {
                (requireActivity() as NavigationDrawerActivity).finishActionMode()
            }
            onSyncMail(true)
        }
    }

    /**
     * The two receivers kept across pauses are unregistered first, because registering the same
     * receiver twice would deliver each broadcast twice. onPause already removed the sync
     * receiver, so it is simply registered.
     */
    private fun registerBroadCastReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMailSendStatusBroadCastReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mMailActionBroadcastReceiver)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mSyncReceiver, IntentFilter("sync_completed"))
        val intentFilter = IntentFilter()
        intentFilter.addAction("msg_sending") //Show sending mail status
        intentFilter.addAction("msg_sent") //Show sending mail status
        intentFilter.addAction("msg_failed") //Show sending mail status
        intentFilter.addAction("draft_saved")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mMailSendStatusBroadCastReceiver, intentFilter)
        val mailIntentFilter = IntentFilter()
        mailIntentFilter.addAction("BROADCAST_MOVE_MAIL")
        mailIntentFilter.addAction("BROADCAST_MARK_READ_MAIL")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mMailActionBroadcastReceiver, mailIntentFilter)
    }

    /**
     * Pauses the banner and the animation and detaches the presenter. The sync receiver is
     * unregistered, so syncs that finish while paused are caught by the pending-notification check
     * in onResume.
     */
    override fun onPause() {
        mAdView?.pause()
        mAnimationDrawable?.stop()
        mActivityState = true
        mPresenter.onDetach()
        mActivityState = false
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mSyncReceiver)
        super.onPause()
    }

    /**
     * Uses the first stored entry matching this SMB id, where "1" allows delete. Returns false
     * when there is no stored list or no match.
     */
    private fun getSMBDeletePermission(): Boolean{
        val sMBListResponse = mNavigationPresenter!!.getSMBListFromDB()
        if (sMBListResponse != null) {
            val list = sMBListResponse.rmail.users[mSMBGrantor]
            if (list != null) {
                for (rmailData in list) {
                    if (rmailData.smbId == mSMBId) {
                        return rmailData.privileges.delete == "1"
                    }
                }
            }
        }
        return false
    }

    /**
     * Swipe states for mSwipeState: MID at rest, LEFT and RIGHT after a full-width swipe.
     */
    companion object {
        private const val SWIPE_STATE_LEFT = 1
        private const val SWIPE_STATE_MID = 0
        private const val SWIPE_STATE_RIGHT = 2
    }
}
