/*
 * Connects NavigationPresenter's answers to the drawer, the toolbar and the fragments in
 * R.id.frame_fragment. At startup the activity asks for the folders from the database; their
 * arrival builds the drawer and, the first time the list is non-empty, opens the Inbox. A drawer
 * pick either starts another activity or empties the back stack and replaces the frame's content,
 * while search results are added above the list. Toolbar and action-mode items follow flags that
 * hosted fragments set and every back-stack change resets, and mail-action results pop the top
 * fragment and update the matching list.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util.ActivityNavigator
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.backgroundTask.MailAlarms
import com.jallenor.entmail.and.connectivity.NetworkConnectivity
import com.jallenor.entmail.and.data.adapter.CustomeExpandableListAdapter
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.model.MenuModel
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultItem
import com.jallenor.entmail.and.data.network.response.shared_mailbox.SMBListResponse
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView
import com.jallenor.entmail.and.ui.base.BaseActivity
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter
import com.jallenor.entmail.and.ui.createMail.presenter.ComposeMailPresenter
import com.jallenor.entmail.and.ui.download.DownloadsListFragment
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.ui.navigationDrawer.NavigationDrawerContract
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment
import com.jallenor.entmail.and.ui.sharedCalendar.view.SharedCalendarActivity
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import org.joda.time.DateTime
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

/**
 * The main mail screen: a drawer with the folders, the shared mailboxes and the other screens, a
 * toolbar with search and the mail actions, and R.id.frame_fragment, which shows a folder's mail
 * list with the opened mail or the search results over it.
 */
class NavigationDrawerActivity : BaseActivity(), NavigationDrawerContract.View, ReadMailFragment.MoveMailListener,
    CreateFolderBottomSheetFragment.FolderAddListener, CustomeExpandableListAdapter.OnOptionSelect {

    /**
     * What the action mode asks of the mail list whose rows are being selected.
     */
    interface OnFragmentListener {
        fun deleteMessages()
        /**
         * Gets the action mode so the move flow can end it once a folder is chosen, since the move
         * branch of mActionModeCallback leaves the mode open.
         */
        fun multiMoveMails(mode: ActionMode)
        fun multiMarkAsRead()
        fun multiMarkAsUnread()
        fun resetAnimationIndex()
        fun clearSelections()
        fun toggleSelection(position: Int)
        /**
         * Read after every toggle; a count of zero ends the action mode.
         */
        fun getSelectedItemCount(): Int
    }

    /**
     * Filled by the injection in initPresenter; reading any of these lateinit fields before then
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var mPresenter: NavigationPresenter
    @Inject lateinit var loginPresenter: LoginPresenter
    @Inject lateinit var mReadMailPresenter: ReadMailPresenter
    @Inject lateinit var mNetworkConnectivity: NetworkConnectivity
    @Inject lateinit var mCalendarPresenter: CalendarViewPresenter
    @Inject lateinit var mComposeMailPresenter: ComposeMailPresenter
    @Inject lateinit var mInboxPresenter: InboxPresenter
    /**
     * openFolder calls get() for every folder it opens rather than reusing one list fragment.
     */
    @Inject lateinit var mFragmentProvider: Provider<InboxFragment>
    @Inject lateinit var mReadMailFragmentProvider: Provider<ReadMailFragment>
    @Inject lateinit var mGlobalSearchFragment: GlobalSearchFragment
    @Inject lateinit var mGlobalSearchFragmentProvider: Provider<GlobalSearchFragment>

    /**
     * The mail fragments add themselves while attached, so the activity can reach the lists below
     * the one on screen.
     */
    @get:JvmName("fragmentList")
    val fragmentList: MutableList<WeakReference<Fragment>> = ArrayList()

    /**
     * Registered by the list whose rows are being selected; while this is null, selections and
     * action-mode items do nothing.
     */
    private var mFragmentListener: OnFragmentListener? = null
    /**
     * Non-null from the first selection until onDestroyActionMode, so further toggles reuse the
     * open mode.
     */
    private var mActionMode: ActionMode? = null
    /**
     * True while Outbox rows are selected; this hides read, unread and move in the action mode.
     */
    private var mOutboxActionMode = false
    /**
     * These three rights start true and are narrowed for SMB mail by hideMenuOptionsForSMBReadmail
     * or enableActionMode. Every back-stack change sets them back to true.
     */
    private var mSMBMove = true
    private var mSMBDelete = true
    private var mSMBRespond = true
    private var mNewsLetter = false
    /**
     * The folder name from the last openFolder; the menu checks, the empty-folder action, the
     * search origin and the list lookups all use it.
     */
    private var mCurrentFolder: String? = null
    /**
     * The launching intent, or the latest one from onNewIntent; openFolder takes its mailPurge
     * extra once.
     */
    private var mActivityIntent: Intent? = null
    /**
     * Empty until the first non-empty folder list; until then the Inbox isn't opened, and
     * notifications and SMB entries wait for setFolderList.
     */
    private var mFolderList: List<FolderItemData> = ArrayList()
    /**
     * Kept so each folder reload rebuilds the drawer with the SMB entries after the folders.
     */
    private var mSMBMenuList: List<MenuModel> = ArrayList()
    /**
     * Looked up on first use, which must come after the content view holds R.id.search_view.
     */
    private val mSearchView: MaterialSearchView by lazy { findViewById(R.id.search_view) }

    override fun getLayoutId(): Int = R.layout.activity_navigation_drawer

    override fun initPresenter() {
        // The component gets this activity as its context and the base class's repository
        // component, then fills every @Inject field of this class.
        DaggerControllerComponent.builder()
            .contextModule(ContextModule(this))
            .commonRepositoryComponent(commonRepositoryComponent).build().inject(this)
    }

    override fun hasNavigationDrawer(): Boolean = true

    override fun hasActionBar(): Boolean = true

    override fun findViews() {
        mActivityIntent = intent
        mSearchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Results come back through openGlobalSearchResultFragment and failures through
                // onGlobalSearchError.
                mPresenter.globalSearch(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean = false
        })
        mSearchView.setOnSearchViewListener(NavigationDrawerSearchListener())
        // Any push or pop ends the selection and restores the default menu flags, because those
        // flags belonged to the screen that was on top. The title then comes from the new top
        // fragment, and is blank for any other kind of fragment.
        supportFragmentManager.addOnBackStackChangedListener {
            finishActionMode()
            mNewsLetter = false
            mSMBMove = true
            mSMBDelete = true
            mSMBRespond = true
            val top = supportFragmentManager.findFragmentById(R.id.frame_fragment)
            supportActionBar?.title = when (top) {
                is InboxFragment -> top.getTitle()
                is GlobalSearchFragment -> top.title
                else -> ""
            }
            invalidateOptionsMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before the requests below, whose answers arrive as this activity's View
        // callbacks.
        mPresenter.onAttach(this)
        // The answer reaches setFolderList, which builds the drawer and opens the Inbox.
        mPresenter.fetchFolderListFromDb()
        // The presenter's setOutboxFolder callback reloads the folder list from the database.
        mPresenter.insertOutboxFolder()
        if (isHandleWithProMailConfiguration()) {
            // The list arrives in onSMBListFromServer and joins the drawer once folders exist,
            // whichever answer comes first.
            mPresenter.getSMBListFromServer()
        }
        // The compose config (send-as list, limits), then today's calendar, after which the address books sync when due.
        mPresenter.getComposeMailConfig()
        // Requests one day of events, from today's midnight to the next midnight.
        DateTime.now().withTimeAtStartOfDay().let { mPresenter.getCalendarEventFromServer(1, it, it.plusDays(1), "") }
        // The first poll: its answer sets the poll alarm, as the background syncs set the next one.
        mPresenter.syncMailFromService(0, true)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * A notification opened while the screen is up brings its mail in the Inbox.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored both here and through setIntent, so setFolderList's read of intent also sees the
        // notification; before the first folder list arrives, that later call opens it instead.
        mActivityIntent = intent
        setIntent(intent)
        if (mFolderList.isNotEmpty()) openFolder("Inbox", notificationExtras(intent))
    }

    fun getMActivityIntent(): Intent? = mActivityIntent

    fun getFragmentList(): MutableList<WeakReference<Fragment>> = fragmentList

    fun setFragmentListener(listener: OnFragmentListener) {
        mFragmentListener = listener
    }

    // Drawer

    override fun setFolderList(list: List<FolderItemData>) {
        // Checked before the swap: only the first non-empty list opens the Inbox, so later
        // reloads, such as the one after adding a folder, keep the current screen.
        val firstLoad = mFolderList.isEmpty()
        mFolderList = list
        initNavigationDrawer(folderMenus(list) + mSMBMenuList)
        if (firstLoad && list.isNotEmpty()) {
            // notificationExtras removes the fromFcm flag, so the notification's mail is opened
            // only once.
            openFolder("Inbox", notificationExtras(intent))
        }
    }

    private fun folderMenus(list: List<FolderItemData>): List<MenuModel> =
        list.mapNotNull { it.foldername }.map { MenuModel(it, it, null, false, false) }

    override fun prepareMenuData(dynamicList: List<MenuModel>) {
        mHeaderList.clear()
        mChildList.clear()
        val folders = dynamicList.filter { !it.isSMBList }
        // Inbox subfolders are the ids with the Inbox--- prefix; for example, Inbox---Work goes
        // under the Inbox header.
        val inboxChildren = folders.filter { it.id.startsWith("Inbox---") }
        // The Inbox header is always added, and it can expand only when it has subfolders.
        mHeaderList.add(MenuModel(getString(R.string.txt_Inbox), "Inbox", null, true, inboxChildren.isNotEmpty()))
        mChildList[mHeaderList.last()] = inboxChildren
        for (name in SYSTEM_FOLDERS) {
            // Only system folders present in the list get a header, in SYSTEM_FOLDERS order, with
            // underscores shown as spaces: Sent_messages appears as Sent messages.
            if (folders.any { it.id == name }) mHeaderList.add(MenuModel(name.replace("_", " "), name, null, true, false))
        }
        // Every folder not placed above goes into one expandable group, which is left out when it
        // would be empty.
        val others = folders.filter { it.id != "Inbox" && it.id !in SYSTEM_FOLDERS && !it.id.startsWith("Inbox---") }
        if (others.isNotEmpty()) {
            mHeaderList.add(MenuModel(getString(R.string.show_folder), "Show More folders", null, true, true))
            mChildList[mHeaderList.last()] = others
        }
        // SMB entries become headers of their own, placed after the folders.
        mHeaderList.addAll(dynamicList.filter { it.isSMBList })
        // The Calendar group is always present, and onMenuSelected dispatches on its three child
        // ids.
        mHeaderList.add(MenuModel(getString(R.string.calendar), "Calendar", null, true, true))
        mChildList[mHeaderList.last()] = listOf(
            MenuModel(getString(R.string.calendar), "calendar_view", null, false, false),
            MenuModel(getString(R.string.shared_with_me), "shared_with_me", null, false, false),
            MenuModel(getString(R.string.shared_by_me), "shared_by_me", null, false, false)
        )
        // Fixed entries that onMenuSelected handles by id.
        mHeaderList.add(MenuModel("ObdeTo", "ObdeTo", null, true, false))
        mHeaderList.add(MenuModel("Downloads", "Downloads", null, true, false))
        mHeaderList.add(MenuModel("Settings", "Settings", null, true, false))
        mHeaderList.add(MenuModel("Logout", "Logout", null, true, false))
    }

    override fun populateExpandableList() {
        mExpandableListAdapter = CustomeExpandableListAdapter(this, mHeaderList, mChildList, this)
        mExpandableListView?.setAdapter(mExpandableListAdapter)
        mExpandableListView?.setOnGroupClickListener { _, _, groupPosition, _ ->
            val header = mHeaderList[groupPosition]
            // Returning false lets the list expand or collapse a group that has children; the
            // Inbox opens directly even when it has subfolders.
            if (header.hasChildren && header.id != "Inbox") return@setOnGroupClickListener false
            (mExpandableListAdapter as CustomeExpandableListAdapter).setGroupSelectedItem(groupPosition)
            onMenuSelected(header)
            true
        }
        mExpandableListView?.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            (mExpandableListAdapter as CustomeExpandableListAdapter).setChildSelectedItem(groupPosition, childPosition)
            // A child's menu is found in mChildList through its group's header.
            onMenuSelected(mChildList[mHeaderList[groupPosition]]!![childPosition])
            true
        }
    }

    override fun onTextClick(groupPosition: Int, isExpanded: Boolean) {
        // Selects the header directly, without the children check that the group click makes.
        onMenuSelected(mHeaderList[groupPosition])
    }

    override fun onChildIconClick(childPosition: Int, childName: String) {
        // childName is used as the folder id.
        openFolder(childName)
    }

    private fun onMenuSelected(menu: MenuModel) {
        // The drawer closes for every choice before the choice is handled.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        // Ids without a case of their own open a folder by that id. SMB entries instead open the
        // Inbox with their id and grantor as extras, and use their label as the list title.
        when (menu.id) {
            "calendar_view" -> ActivityNavigator.openCalendar(this, Intent())
            "shared_with_me" -> startActivity(Intent(this, SharedCalendarActivity::class.java).putExtra("mode", 1))
            "shared_by_me" -> startActivity(Intent(this, SharedCalendarActivity::class.java).putExtra("mode", 0))
            "ObdeTo" -> ActivityNavigator.openObdeTo(this, Intent())
            "Settings" -> ActivityNavigator.openSettings(this, Intent())
            "Logout" -> mPresenter.logout()
            "Downloads" -> showFragment(DownloadsListFragment(), "Downloads")
            else -> if (menu.isSMBList) {
                openFolder("Inbox", Intent().putExtra("is_smb_list", true).putExtra("smb_id", menu.smbId)
                    .putExtra("smb_grantor", menu.smbGrantor), menu.menuName)
            } else {
                openFolder(menu.id)
            }
        }
    }

    /**
     * Shows a folder's mail list in place of whatever the frame shows.
     */
    private fun openFolder(folderName: String, extras: Intent? = null, title: String? = null) {
        val folderMap = mPresenter.getFolderMap()
        // Copies the extras, so the caller's intent stays unchanged.
        val intent = Intent(extras ?: Intent())
        // Set after the copy, so it overrides any folder extra that came from a notification.
        intent.putExtra("folder", folderName)
        intent.putExtra("folderMap", folderMap)
        // Falls back to -1 when the map holds no Trash entry.
        intent.putExtra("trashFolderId", folderMap["Trash"] ?: -1L)
        // The purge request goes to one list only: the extra is removed from mActivityIntent once
        // it has been passed on.
        if (mActivityIntent?.getBooleanExtra("mailPurge", false) == true) {
            intent.putExtra("mailPurge", true)
            mActivityIntent?.removeExtra("mailPurge")
        }
        val fragment = mFragmentProvider.get()
        fragment.setArguments(intent)
        // SMB entries pass their label as the title; otherwise the title is the folder name.
        fragment.setTitle(title ?: folderName)
        // Recorded before the transaction, so the menu checks and list lookups refer to this
        // folder.
        mCurrentFolder = folderName
        showFragment(fragment, fragment.getTitle())
    }

    private fun showFragment(fragment: Fragment, title: String) {
        finishActionMode()
        mSearchView.closeSearch()
        // Empties the back stack at once, dropping any opened mail or search results, and runs the
        // back-stack listener that resets the menu flags.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Not added to the back stack, so Back cannot return to the previous folder.
        supportFragmentManager.beginTransaction().replace(R.id.frame_fragment, fragment).commit()
        supportActionBar?.title = title
        invalidateOptionsMenu()
    }

    /**
     * A notification's mail comes as filename, uidl, folder and mailtype; the mail list opens it.
     */
    private fun notificationExtras(intent: Intent?): Intent? {
        // Returns null unless the intent came from a notification; the flag is removed so a later
        // call with the same intent also returns null.
        if (intent == null || !intent.getBooleanExtra("fromFcm", false)) return null
        intent.removeExtra("fromFcm")
        return Intent().putExtra("fromFcm", true)
            .putExtra("file_name", intent.getStringExtra("filename"))
            .putExtra("uidl", intent.getStringExtra("uidl"))
            .putExtra("folder", intent.getStringExtra("folder"))
            .putExtra("isNewsLetter", intent.getStringExtra("mailtype") == "newsletter")
    }

    override fun onSMBListFromServer(response: SMBListResponse) {
        // One entry per rule of each grantor: a grantor with two rules gives two entries, both
        // labelled with the grantor, each with its own smbId and rule type.
        mSMBMenuList = response.rmail.users.flatMap { (grantor, rules) ->
            rules.map { MenuModel(grantor, "SMB", null, true, false, true, it.smbId, grantor, it.ruleType) }
        }
        // Before the folders arrive, the entries are only stored, and setFolderList adds them
        // later.
        if (mFolderList.isNotEmpty()) initNavigationDrawer(folderMenus(mFolderList) + mSMBMenuList)
    }

    override fun setOutboxFolder() {
        mPresenter.fetchFolderListFromDb()
    }

    // Toolbar

    private fun topFragment(): Fragment? = supportFragmentManager.findFragmentById(R.id.frame_fragment)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_navigation_drawer, menu)
        mSearchView.setMenuItem(menu.findItem(R.id.action_search))
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val top = topFragment()
        val reading = top is ReadMailFragment
        // With a mail open, that mail's own folder decides the spam and recall items; otherwise
        // the last opened folder does.
        val folder = if (top is ReadMailFragment) top.folderName else mCurrentFolder
        menu.findItem(R.id.action_search).isVisible = !reading
        menu.findItem(R.id.action_add_folder).isVisible = top is InboxFragment
        // Offered only over a list of Trash or Junk.
        menu.findItem(R.id.action_empty_folder).isVisible = top is InboxFragment && (folder == "Trash" || folder == "Junk")
        for (id in intArrayOf(R.id.action_reply, R.id.action_reply_all, R.id.action_forward)) {
            // Reply, reply all and forward need an open mail that is not a newsletter and, for SMB
            // mail, the respond right.
            menu.findItem(id).isVisible = reading && !mNewsLetter && mSMBRespond
        }
        menu.findItem(R.id.action_move).isVisible = reading && mSMBMove
        menu.findItem(R.id.action_delete).isVisible = reading && mSMBDelete
        menu.findItem(R.id.action_mark_unread).isVisible = reading
        // For an open mail, exactly one of spam and not spam is shown, depending on whether the
        // mail is in Junk.
        menu.findItem(R.id.action_spam).isVisible = reading && folder != "Junk"
        menu.findItem(R.id.action_not_spam).isVisible = reading && folder == "Junk"
        // Recall is offered only in Sent_messages.
        menu.findItem(R.id.action_recall).isVisible = reading && folder == "Sent_messages"
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val readMail = topFragment() as? ReadMailFragment
        when (item.itemId) {
            R.id.action_search -> mSearchView.showSearch()
            R.id.action_add_folder -> CreateFolderBottomSheetFragment().also { it.setListener(this) }
                .show(supportFragmentManager, "create_folder")
            // The !! holds because this item is visible only when mCurrentFolder is Trash or Junk.
            // The time is sent as whole seconds in a string; for example, 12,345,678 ms gives
            // "12345".
            R.id.action_empty_folder -> mPresenter.sweepDelete(mCurrentFolder!!, (System.currentTimeMillis() / 1000).toString())
            R.id.action_reply -> compose(readMail, 1)
            R.id.action_reply_all -> compose(readMail, 2)
            R.id.action_forward -> compose(readMail, 3)
            R.id.action_move -> readMail?.moveMailDialog(mPresenter.getFolderListMap(), mPresenter.getFolderMap())
            R.id.action_delete -> readMail?.let {
                mPresenter.deleteMail(it.getIsFromFcm(), it.uidl, it.fileName, it.getComposeKey(), it.folderName, 20, 0, "",
                    it.position, it.mSMBId, it.mSMBGrantor)
            }
            R.id.action_mark_unread -> readMail?.let { mPresenter.markUnread(it.position, it.uidl, it.fileName, it.folderName, 0) }
            R.id.action_spam -> readMail?.let { mPresenter.markSpam(it.fileName, it.folderName, 20, 0, "") }
            R.id.action_not_spam -> readMail?.let { mPresenter.markSafe(it.fileName, it.from, it.folderName, 20, 0, "") }
            R.id.action_recall -> readMail?.let { mPresenter.mailRecall(it.uidl, it.folderName, "recall") }
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true even when no mail is on top and nothing was done.
        return true
    }

    /**
     * Reply (1), reply to all (2) or forward (3) the mail on screen, with the extras the compose
     * screen reads for those modes.
     */
    private fun compose(readMail: ReadMailFragment?, mode: Int) {
        // Ignored while no mail is on top or the mail is still loading.
        if (readMail == null || !readMail.isMailDescLoaded) return
        val intent = Intent().putExtra("newWindow", true).putExtra("mode", mode)
            .putExtra("from", readMail.from).putExtra("to", readMail.to).putExtra("cc", readMail.cC)
            .putExtra("subject", readMail.subject).putExtra("info", readMail.getInfoText())
            .putExtra("foldername", readMail.folderName).putExtra("filename", readMail.fileName)
            .putExtra("replyTo", readMail.mReplyTo ?: "").putExtra("updatedFilename", readMail.mUpdatedFileName)
            .putExtra("uidl", readMail.uidl).putExtra("folder", readMail.folderName)
        readMail.openNewComposeMailActivityForResult(intent)
    }

    /**
     * A shared mailbox's privileges decide which actions the opened mail offers.
     */
    fun hideMenuOptionsForSMBReadmail(smbGrantor: String?, smbId: String?) {
        // Finds the grantor's rule with this smbId in the stored list. A missing list, grantor or
        // rule turns all three rights off, and each right needs its privilege to be exactly "1".
        val rule = mPresenter.getSMBListFromDB()?.rmail?.users?.get(smbGrantor)?.firstOrNull { it.smbId == smbId }
        mSMBMove = rule?.privileges?.move == "1"
        mSMBDelete = rule?.privileges?.delete == "1"
        mSMBRespond = rule?.privileges?.respond == "1"
        invalidateOptionsMenu()
    }

    /**
     * A newsletter can't be answered or forwarded.
     */
    fun newsLetterOptions() {
        // Stays set until the next back-stack change.
        mNewsLetter = true
        invalidateOptionsMenu()
    }

    // Action modes

    fun enableActionMode(position: Int) {
        // Rows outside SMB keep both move and delete.
        enableActionMode(position, false, true, true)
    }

    fun enableActionMode(position: Int, isSMB: Boolean, move: Boolean, delete: Boolean) {
        mOutboxActionMode = false
        // Rights restrict only SMB rows: with isSMB true, move false and delete true, move is
        // hidden but delete stays.
        mSMBMove = !isSMB || move
        mSMBDelete = !isSMB || delete
        toggleSelection(position)
    }

    fun enableOutboxActionMode(position: Int) {
        mOutboxActionMode = true
        toggleSelection(position)
    }

    private fun toggleSelection(position: Int) {
        // With no listener registered nothing happens, not even the action mode.
        val listener = mFragmentListener ?: return
        // Starts the mode on the first selection only.
        if (mActionMode == null) mActionMode = startSupportActionMode(mActionModeCallback)
        listener.toggleSelection(position)
        val count = listener.getSelectedItemCount()
        if (count == 0) {
            // Deselecting the last row ends the mode; onDestroyActionMode then clears the
            // selection and sets mActionMode to null.
            mActionMode?.finish()
        } else {
            // The title is the selected count, and invalidate runs onPrepareActionMode again so
            // the items follow the current flags.
            mActionMode?.title = count.toString()
            mActionMode?.invalidate()
        }
    }

    fun finishActionMode() {
        // Does nothing when no mode is open.
        mActionMode?.finish()
    }

    private val mActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_action_mode, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.findItem(R.id.action_mode_read).isVisible = !mOutboxActionMode
            menu.findItem(R.id.action_mode_unread).isVisible = !mOutboxActionMode
            menu.findItem(R.id.action_mode_move).isVisible = !mOutboxActionMode && mSMBMove
            // For Outbox rows only delete can appear, and only when allowed; read, unread and move
            // are hidden.
            menu.findItem(R.id.action_mode_delete).isVisible = mSMBDelete
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Without a listener the click is left unhandled.
            val listener = mFragmentListener ?: return false
            when (item.itemId) {
                R.id.action_mode_read -> listener.multiMarkAsRead()
                R.id.action_mode_unread -> listener.multiMarkAsUnread()
                R.id.action_mode_delete -> listener.deleteMessages()
                // The move dialog ends the action mode itself once a folder is chosen.
                R.id.action_mode_move -> {
                    listener.multiMoveMails(mode)
                    return true
                }
                else -> return false
            }
            // Read, unread and delete end the mode right after asking the list.
            mode.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs however the mode ended, clears the list's selection, and lets the next
            // toggleSelection start a new mode.
            mFragmentListener?.clearSelections()
            mFragmentListener?.resetAnimationIndex()
            mActionMode = null
        }
    }

    // Hosted fragments

    /**
     * The opened mail was unread: it is marked read in its folder.
     */
    fun markRead(position: Int) {
        val readMail = topFragment() as? ReadMailFragment ?: return
        // A negative position skips the update.
        if (position >= 0) mInboxPresenter.changeReadStatus(position, readMail.uidl, readMail.fileName, readMail.folderName, 1)
    }

    /**
     * The mail lists below the one on screen sync again when they come back.
     */
    fun refreshPreviousMailFoldersOnChange() {
        val top = topFragment()
        // Only lists that are still referenced and not on screen are flagged; cleared references
        // drop out through mapNotNull.
        fragmentList.mapNotNull { it.get() as? InboxFragment }.filter { it !== top }.forEach { it.setFolderSyncFlag(true) }
    }

    override fun onSetMail(mailDescData: MailDescData) {
        // Re-evaluates the items that wait for the loaded mail, such as reply.
        invalidateOptionsMenu()
    }

    override fun onMoveMail(position: Int) {
        // Read before the pop, since the pop can change which fragment is on top.
        val readMail = topFragment() as? ReadMailFragment
        supportFragmentManager.popBackStack()
        // Only a mail opened from its list removes a row there; a mail opened from search results,
        // or no mail on top, leaves the list unchanged.
        if (readMail?.mFromSearchFragment == false) removeFromList(position)
    }

    private fun removeFromList(position: Int) {
        // Takes the first attached list whose folder is mCurrentFolder; if none is found, nothing
        // is updated.
        val inbox = fragmentList.mapNotNull { it.get() as? InboxFragment }.firstOrNull { it.getFolderName() == mCurrentFolder }
        if (position >= 0) inbox?.notifyItemRemoved(position)
    }

    override fun onMailDelete(position: Int) {
        // A position of -1 reports a failed delete.
        if (position == -1) {
            Toast.makeText(this, getString(R.string.delete_failed), Toast.LENGTH_SHORT).show()
        } else {
            onMoveMail(position)
        }
    }

    override fun onMailDelete() {
        // Uses the open mail's own position in its list.
        val readMail = topFragment() as? ReadMailFragment ?: return
        onMoveMail(readMail.position)
    }

    override fun onMarkUnread(position: Int) {
        // The row is set unread in the current folder's list before the mail is popped.
        fragmentList.mapNotNull { it.get() as? InboxFragment }.firstOrNull { it.getFolderName() == mCurrentFolder }
            ?.onReadStatusChange("0", position)
        supportFragmentManager.popBackStack()
    }

    override fun onMailMarkedSpam(success: Boolean) {
        onMailMoved(success, R.string.toast_report_spam_success)
    }

    override fun onMailMarkedSafe(success: Boolean) {
        onMailMoved(success, R.string.toast_report_safe_success)
        // Also flags the other attached lists for a resync when they come back.
        if (success) refreshPreviousMailFoldersOnChange()
    }

    private fun onMailMoved(success: Boolean, message: Int) {
        val readMail = topFragment() as? ReadMailFragment
        // On success with a mail open, shows a toast and pops the mail like a move; on failure,
        // only a toast; on success with no mail open, nothing happens.
        if (success && readMail != null) {
            Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
            onMoveMail(readMail.position)
        } else if (!success) {
            Toast.makeText(this, "Action failed, Please try again.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onMailRecall(success: Boolean, msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // The mail on screen shows its recall layout only after a successful recall.
        if (success) (topFragment() as? ReadMailFragment)?.showRecallLayout()
    }

    override fun onMailSweepDelete(success: Boolean, msg: String) {
        Toast.makeText(this, if (success) getString(R.string.delete_success) else getString(R.string.delete_failed), Toast.LENGTH_SHORT).show()
        // The list on screen syncs again after a successful sweep.
        if (success) (topFragment() as? InboxFragment)?.syncFolderForChange()
    }

    override fun onMailPurge(status: Boolean) {}

    // Folders

    override fun onFolderAdd(folderName: String, parentFolder: String?) {
        // A null or empty parent becomes an empty string; the !! is reached only when
        // TextUtils.isEmpty returned false, so parentFolder is non-null there.
        mPresenter.addFolder(folderName, if (TextUtils.isEmpty(parentFolder)) "" else parentFolder!!)
    }

    override fun onAddFolderSuccess() {
        Toast.makeText(this, getString(R.string.folder_create_success), Toast.LENGTH_SHORT).show()
        // The reload rebuilds the drawer but keeps the current screen, since the folder list is no
        // longer empty.
        mPresenter.fetchFolderListFromDb()
    }

    override fun onAddFolderFail(err: String) {
        // The server's message is preferred; an empty one falls back to the stock text.
        Toast.makeText(this, if (TextUtils.isEmpty(err)) getString(R.string.folder_create_fail) else err, Toast.LENGTH_SHORT).show()
    }

    // Search

    override fun openGlobalSearchResultFragment(list: List<GlobalSearchResultItem>?, searchKeyword: String, intStart: Int, intLength: Int,
                                                searchRange: String, mailFilets: String?, lastIsEnd: String, serverMsg: String,
                                                smbId: String?, smbGrantor: String?) {
        val fragment = mGlobalSearchFragmentProvider.get()
        fragment.title = searchKeyword
        // The search remembers the folder it started from, or an empty string if no folder was
        // opened.
        fragment.startedFromFolder(mCurrentFolder ?: "")
        // Added above the current list and put on the back stack, so Back returns to the list and
        // the listener restores its title.
        supportFragmentManager.beginTransaction().add(R.id.frame_fragment, fragment).addToBackStack(null).commit()
        // Runs the add now, so the fragment is attached before the results are handed to it.
        supportFragmentManager.executePendingTransactions()
        fragment.openGlobalSearchResultFragment(list, searchKeyword, intStart, intLength, searchRange, mailFilets, lastIsEnd,
            serverMsg, smbId, smbGrantor)
        supportActionBar?.title = searchKeyword
    }

    override fun setGlobalSearchMoreList(list: List<GlobalSearchResultItem>?, searchKeyword: String, intStart: Int, intLength: Int,
                                         searchRange: String, mailFilets: String?, searchAgain: String, showMore: String,
                                         lastIsEnd: String, serverMsg: String, smbId: String?, smbGrantor: String?) {
    }

    override fun onGlobalSearchError(serverMsg: String) {
        Toast.makeText(this, if (TextUtils.isEmpty(serverMsg)) getString(R.string.err_search_mail) else serverMsg, Toast.LENGTH_SHORT).show()
    }

    override fun setGlobalSearchSuggestionList(list: List<String>) {}

    override fun setGlobalSearchSuggestionList(cursor: Cursor) {}

    // Session

    override fun onLogoutSuccess() {
        ActivityNavigator.openLoginAndFinish(this, Intent())
    }

    override fun onLogoutFail() {
        Toast.makeText(this, "Logout failed, Please try again.", Toast.LENGTH_SHORT).show()
    }

    override fun onSyncCompleted(nextPollSecond: String, currentTime: String, isMailListChange: Boolean) {
        // The server's interval and time schedule the next poll.
        MailAlarms.setAlarm(applicationContext, nextPollSecond, currentTime, false, false)
    }

    override fun onSyncCompletedFromFcm(nextPollSecond: String, currentTime: String, syncSuccess: Boolean) {
        MailAlarms.setAlarm(applicationContext, nextPollSecond, currentTime, false, false)
    }

    override fun onSyncFailed() {
        // A failed sync still sets the alarm, passing empty strings for the interval and time.
        MailAlarms.setAlarm(applicationContext, "", "", false, false)
    }

    override fun onFcmTokenSuccess() {}

    override fun onFcmTokenFailed() {}

    override fun onGetLastRalbeNixDetail() {}

    override fun clearDisposableAfterForceLogout() {
        mPresenter.clearDisposables()
    }

    companion object {
        /**
         * Sets the order of the system folder headers; prepareMenuData keeps these folders out of
         * the Show More group.
         */
        private val SYSTEM_FOLDERS = listOf("Drafts", "Sent_messages", "Outbox", "Junk", "Trash")
    }
}
