/*
 * Hosts file-list screens in one content frame, switching among three tabs from the bottom
 * navigation and relaying each presenter result callback to the list held in contentFragment. Both
 * presenters come from the application object in onCreate; the activity attaches to the presenter
 * in cloudController in onResume and detaches in onPause. contentFragment is set by the first
 * fragment, by restored state and by the back stack listener, and the create dialogs, selection
 * mode and search all read it. A tab change clears the back stack and pushes a fresh fragment,
 * while a search stacks a new list above the current one.
 */
package com.jallenor.entmail.and.obdeTo.ui

import app.obdeto.view.FileListView
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter
import com.jallenor.entmail.and.utils.SystemParamsConfig
import app.ui.base.BaseDrawerActivity
import app.util.AppSettings
import app.util.NotificationUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.materialSearchView.MaterialSearchView
import permission.PermissionUtils
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter
import model.FileItem
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref

class ObdeToActivity : BaseDrawerActivity(),
    FileListView {

    /**
     * Calls lockDrawer each time it is asked, then reports that the screen has no navigation
     * drawer.
     */
    @Override
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()
        return false
    }



    @Override
    override fun shouldHideActionBar(): Boolean {
        return true
    }

    /**
     * The view is looked up on first access and cached, so the first call must come after the
     * activity's layout is set; searchView works the same way.
     */
    private fun getBottomNavigation(): BottomNavigationView {
        return bottomNavigationLazy.value
    }

    private fun searchView(): MaterialSearchView {
        return searchViewLazy.value
    }

    /**
     * Filled in onCreate from the application object; the lifecycle methods, dialogs and back
     * stack listener dereference it with !!, so they rely on onCreate having run.
     */
    private var cloudController: ObdeToPresenter? = null
    private var userSettings: LoginPresenter? = null
    private val bottomNavigationLazy: Lazy<BottomNavigationView> =
        kotlin.lazy { findViewById(R.id.bottom_navigation) }
    private val searchViewLazy: Lazy<MaterialSearchView> =
        kotlin.lazy { findViewById(R.id.search_view) }
    private var menu: Menu? = null
    /**
     * Non-null while the selection action mode is open; the callback's onDestroyActionMode clears
     * it through setActionMode(null).
     */
    private var actionMode: ActionMode? = null
    private var actionModeCallback: ActionModeCallback? = null
    /**
     * The list that receives relayed presenter results and supplies the parent id for new files,
     * folders and searches.
     */
    private var contentFragment: ObdeToFileListFragment? = null
    /**
     * Tab number 1, 2 or 3 matching the bottom navigation items; it picks menu item visibility and
     * is passed to a search list as its tab.
     */
    private var currentTab: Int = 1

    override fun getLayoutResId(): Int? {
        return R.layout.activity_main
    }

    /**
     * Registers the download notification channel; onCreate calls this only on Android O and
     * later.
     */
    private fun createNotificationChannel() {
        NotificationUtils.createChannel(
            this,
            "rediff_download",
            "rediff_download",
            "Obdeto download"
        )
    }

    override fun setupViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupNavigation(null)
        actionModeCallback = ActionModeCallback()
        this.getBottomNavigation().setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Any open selection mode is ended before the tab changes, which runs
                // onDestroyActionMode against the list being left.
                actionMode?.finish()
                item.setChecked(true)
                // Home, shared and profile map to tabs 1, 2 and 3; any other item is still checked
                // and consumed but leaves the tab unchanged.
                when (item.getItemId()) {
                    R.id.nav_home -> {
                        showTab(1)
                    }

                    R.id.nav_shared -> {
                        showTab(2)
                    }

                    R.id.nav_profile -> {
                        showTab(3)
                    }
                }
                return true
            }
        })

        getSupportFragmentManager().addOnBackStackChangedListener(object :
            FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // After each back stack change the frame holds the fragment now on top; a profile
                // fragment or a list that is not visible leaves contentFragment as it was.
                val current = getSupportFragmentManager().findFragmentById(R.id.content_frame)
                if (current is ObdeToFileListFragment && current.isVisible()) {
                    current.updateTitle()
                    contentFragment = current
                    // A list shown again when the one above it closes stayed started, so it is
                    // attached to the presenter here rather than in its onStart.
                    cloudController!!.onAttachFragment(current)
                }
            }
        })

        // Every text change, not just a submit, runs performSearch; a submit by itself does
        // nothing here.
        searchView().setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                performSearch(newText!!)
                return false
            }
        })

        searchView().setOnSearchViewListener(ObdeToSearchViewListener())
    }

    @Override
    override fun setupNavigationMenu() {
    }

    @Override
    override fun setupToolbar() {
    }

    @Override
    override fun populateNavItems(dynamicList: List<*>) {
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both presenters are fetched from the application object rather than created here, so
        // this must precede any use of cloudController or userSettings below.
        cloudController = (getApplication() as RediffApplication).getCloudPresenter()
        userSettings = (getApplication() as RediffApplication).mLoginPresenter

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        // Applied again in onResume, so the settings are refreshed each time the screen returns to
        // the foreground.
        applyUserSettings()

        cloudController!!.getUsage()

        // Starts with one back stack entry, which onBackPressed relies on to finish from the root.
        // A recreated screen keeps the fragments, back stack and tab restored from its saved state.
        if (savedInstanceState == null) {
            showInitialFragment(1)
            currentTab = 1
        } else {
            // On recreation the tab is read back from the arguments of the fragment in the frame,
            // defaulting to 1; a profile fragment shown by showTab(3), for example, restores tab 3
            // and, failing the cast, leaves contentFragment null.
            val shown = supportFragmentManager.findFragmentById(R.id.content_frame)
            currentTab = shown?.arguments?.getInt("tab", 1) ?: 1
            contentFragment = shown as? ObdeToFileListFragment
        }

        this.setSupportActionBar(toolbar)
    }


    /**
     * Copies the login presenter's state into the AppSettings companion and SystemParamsConfig,
     * storing each boolean flag as 1 or 0; a true getRBolFlag, for example, sets folderIndex to 1.
     * Does nothing while userSettings is null.
     */
    private fun applyUserSettings() {
        val user: LoginPresenter = userSettings ?: return

        val settings: AppSettings.Companion = AppSettings.Companion

        settings.obdetoFlag = if (user.getObdetoFlag()) 1 else 0
        settings.folderIndex = if (user.getRBolFlag()) 1 else 0
        SystemParamsConfig.screenShotFlag = if (user.getScreenShotFlag()) 1 else 0

        settings.displayName = user.getEmail()
        settings.userId = user.getELS()
        settings.sessionToken = user.getOLS()

        settings.numericUserId = user.getUserId()

        // The server host is replaced only when the settings just written pass
        // PermissionUtils.isAppSettingsValid; otherwise the earlier host stays.
        if (PermissionUtils.isAppSettingsValid(settings)) settings.serverHost = user.getUpdateBaseUrl()
    }

    /**
     * Binds the search item to the search view and sets item visibility by currentTab: search is
     * hidden on tabs 1 to 3 and add-folder is shown on tab 1 alone; any other tab value leaves
     * both as the menu resource defines them.
     */
    @Override
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu)
        this.menu = menu

        val searchItem =
            menu?.findItem(R.id.action_search)

        searchView().setMenuItem(searchItem)

        val addFolder = this.menu?.findItem(R.id.action_add_folder)

        when (currentTab) {
            1 -> {
                if (searchItem != null) {
                    searchItem.setVisible(false)
                }
                if (addFolder != null) {
                    addFolder.setVisible(true)
                }
            }

            2 -> {
                if (searchItem != null) {
                    searchItem.setVisible(false)
                }
                if (addFolder != null) {
                    addFolder.setVisible(false)
                }
            }

            3 -> {
                if (searchItem != null) {
                    searchItem.setVisible(false)
                }
                if (addFolder != null) {
                    addFolder.setVisible(false)
                }
            }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            R.id.action_create_file -> {
                showCreateFileDialog()
                true
            }

            R.id.action_add_folder -> {
                showCreateFolderDialog()
                true
            }

            // The search item was handed to the search view in onCreateOptionsMenu, so it is only
            // consumed here.
            R.id.action_search ->                 // Search bar toggled via MaterialSearchView
                true

            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @Override
    protected override fun onPause() {
        cloudController!!.onDetach()
        super.onPause()
    }

    /**
     * Shows a dialog for a file name and one of three types; a holder updated by
     * SpinnerTypeListener carries the chosen type to the Create button.
     */
    private fun showCreateFileDialog() {
        val view =
            LayoutInflater.from(this)
                .inflate(R.layout.dialog_create_file, null)
        val builder =
            AlertDialog.Builder(this, R.style.MaterialAlertSearchDialog)

        val etFileName =
            view.findViewById<EditText>(R.id.et_file_name)
        val dialogTitle =
            view.findViewById<TextView>(R.id.dialog_title)

        val typeList: MutableList<String> = ArrayList<String>()
        typeList.add("Document")
        typeList.add("Spreadsheet")
        typeList.add("Presentation")

        val spTypeSpinner =
            view.findViewById<Spinner>(R.id.sp_TypeSpinner)
        val typeAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_item, typeList
        )
        typeAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        spTypeSpinner.setAdapter(typeAdapter)

        val typeValue: Ref.ObjectRef<String> =
            Ref.ObjectRef<String>()
        // Starts at the spinner's first entry so a type is set even before any selection callback
        // arrives.
        typeValue.element = "Document"
        spTypeSpinner.setOnItemSelectedListener(SpinnerTypeListener(typeValue))

        dialogTitle.setText(getResources().getString(R.string.create_file))

        builder.setView(view)
        // Not cancelable, so only the two buttons close the dialog.
        builder
            .setCancelable(false)
            .setPositiveButton(
                getResources().getString(R.string.create), null
            )
            .setNegativeButton(
                getResources().getString(R.string.cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, id: Int) {
                        dialog.cancel()
                    }
                })

        val mAlertDialog: AlertDialog = builder.create()
        mAlertDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface?) {
                // The button exists only once the dialog is shown, which is why its handler is
                // attached here.
                val positiveButton =
                    mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // An empty name does nothing and the dialog stays open; otherwise the file
                        // is created under the current list's parent id and the dialog closes.
                        if (!TextUtils.isEmpty(etFileName.getText().toString())) {
                            createFile(etFileName.getText().toString(), typeValue.element)
                            mAlertDialog.dismiss()
                        }
                    }
                })
            }
        })

        mAlertDialog.show()
    }

    /**
     * Works like the file dialog without a type: the folder layout reuses the et_file_name id, and
     * a non-empty name is sent to the presenter under the parent id of contentFragment, which must
     * be non-null by then.
     */
    private fun showCreateFolderDialog() {
        val view =
            LayoutInflater.from(this)
                .inflate(R.layout.dialog_create_folder, null)

        val builder =
            AlertDialog.Builder(this, R.style.MaterialAlertSearchDialog)

        val etFolderName =
            view.findViewById<EditText>(R.id.et_file_name)
        val dialogTitle =
            view.findViewById<TextView>(R.id.folder_dialog_title)

        dialogTitle.setText(getResources().getString(R.string.add_folder_text))

        builder.setView(view)
        builder
            .setCancelable(false)
            .setPositiveButton(
                getResources().getString(R.string.create_folder_text), null
            )
            .setNegativeButton(
                getResources().getString(R.string.cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, id: Int) {
                        dialog.cancel()
                    }
                })

        val mAlertDialog: AlertDialog = builder.create()
        mAlertDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface?) {
                val positiveButton =
                    mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (!TextUtils.isEmpty(etFolderName.getText().toString())) {
                            cloudController!!.addFolder(
                                contentFragment!!.getParentId(),
                                etFolderName.getText().toString()
                            )
                            mAlertDialog.dismiss()
                        }
                    }
                })
            }
        })

        mAlertDialog.show()
    }

    /**
     * Builds a fresh fragment for the tab with an empty parentId, tagged home, shared or profile,
     * or untagged for an unknown id.
     */
    private fun showTab(tabId: Int) {
        currentTab = tabId
        val args = Bundle()
        args.putInt("tab", tabId)
        args.putString("parentId", "")

        val fragment: Fragment
        var tag = ""
        when (tabId) {
            1 -> {
                tag = "home"
                fragment = ObdeToFileListFragment.newInstance(args)
            }

            2 -> {
                tag = "shared"
                fragment = ObdeToFileListFragment.newInstance(args)
            }

            3 -> {
                tag = "profile"
                fragment = ProfileFragment.newInstance(args)
            }

            else -> fragment = ObdeToFileListFragment.newInstance(args)
        }


        val fm: FragmentManager = getSupportFragmentManager()
        val backStackCount: Int = fm.getBackStackEntryCount()
        // Queues one pop per entry ahead of the new transaction, so the frame ends with a single
        // back stack entry whatever depth the old tab reached; from three entries, all three are
        // popped and the new fragment becomes the only one, which onBackPressed needs to finish
        // from the root.
        for (i in 0 until backStackCount) {
            fm.popBackStack()
        }

        fm.beginTransaction()
            .replace(R.id.content_frame, fragment, tag)
            .addToBackStack(null)
            .commit()
    }

    /**
     * A null or empty query does nothing.
     */
    private fun performSearch(query: String?) {
        if (!TextUtils.isEmpty(query)) {
            val fragmentManager: FragmentManager = getSupportFragmentManager()
            val currentFragment =
                fragmentManager.findFragmentById(R.id.content_frame)

            // When a visible search list is already on top it is reused: the presenter gets the
            // query with that list's parentId, and the list updates its query and title.
            if (currentFragment is ObdeToFileListFragment && currentFragment.getTag()
                    .equals("search") && currentFragment.isVisible()
            ) {
                cloudController?.getFileListWithSearch(query!!, currentFragment.getParentId(), 1)
                currentFragment.setSearchQuery(query!!)
                currentFragment.updateTitle()
            } else {
                // Otherwise a new search list is added over the current one, not replacing it,
                // with its own back stack entry so Back returns to the list beneath; it carries
                // the current tab and the parentId of contentFragment, or null when there is none.
                val args = Bundle()
                args.putBoolean("isSearch", true)
                args.putString("search_key", query)
                args.putInt("tab", currentTab)
                args.putString("parentId", contentFragment?.getParentId())
                fragmentManager.beginTransaction()
                    .add(
                        R.id.content_frame, ObdeToFileListFragment.newInstance(args),
                        "search"
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Tab 1 pushes a home list onto the back stack, giving the single entry onBackPressed relies
     * on; tab 2 replaces without a back stack entry, and any other value does nothing. onCreate
     * passes only 1.
     */
    private fun showInitialFragment(tabId: Int) {
        if (tabId == 1) {
            val args = Bundle()
            args.putInt("tab", 1)
            args.putString("parentId", "")

            val fragment = ObdeToFileListFragment.newInstance(args)
            contentFragment = fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment, "home")
                .addToBackStack(null)
                .commit()
        } else if (tabId == 2) {
            val args = Bundle()
            args.putInt("tab", 2)
            args.putString("parentId", "")

            val fragment = ObdeToFileListFragment.newInstance(args)
            contentFragment = fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment, "shared")
                .commit()
        }
    }

    fun setActionMode(mode: ActionMode?) {
        this.actionMode = mode
    }

    /**
     * Opens the action mode on the first call only; later calls just update the count.
     */
    fun startSelectionMode(selectedCount: Int) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback!!)
        }
        updateSelectionCount(selectedCount)
    }

    /**
     * Passes the size to the list, then reads back the list's own count: zero ends the mode, which
     * runs onDestroyActionMode, and any other count becomes the title, so 3 shows as "3".
     * actionMode must already be open.
     */
    private fun updateSelectionCount(size: Int) {
        contentFragment?.selectItem(size)
        val selectedCount: Int? = contentFragment?.getSelectedCount()

        if (selectedCount == 0) {
            actionMode!!.finish()
        } else {
            actionMode!!.setTitle(selectedCount.toString())
            actionMode!!.invalidate()
        }
    }


    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2 is forwarded to the current list; other results reach just the base
        // class.
        if (requestCode == 2)
            contentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Maps a spinner label to an extension, so "Spreadsheet" gives xlsx; null or an unknown label
     * falls back to docx.
     */
    private fun getFileExtension(fileType: String?): String {
        val extension = when (fileType) {
            "Document" -> "docx"

            "Spreadsheet" -> "xlsx"

            "Presentation" -> "pptx"

            else -> "docx"
        }
        return extension
    }

    private fun createFile(fname: CharSequence?, fType: String?) {
        val extension = this.getFileExtension(fType)
        // The file goes under the parent id of contentFragment, which must be non-null here.
        cloudController!!.createFile(contentFragment!!.getParentId(), fname.toString(), extension)
    }


    /**
     * Drives the selection action mode: it inflates action_menu, never changes the menu on
     * prepare, and hands move and delete to contentFragment before ending the mode.
     */
    inner class ActionModeCallback : ActionMode.Callback {
        @Override
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.getMenuInflater().inflate(R.menu.action_menu, menu)
            return true
        }

        @Override
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        @Override
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.getItemId()) {
                R.id.action_move -> {
                    contentFragment?.moveSelectedItems()
                    mode.finish()
                    return true
                }

                R.id.action_delete -> {
                    contentFragment?.showDeleteSelectedConfirm()
                    mode.finish()
                    return true
                }

                else -> return false
            }
        }

        @Override
        override fun onDestroyActionMode(mode: ActionMode) {
            // Asks the list to refresh its adapter and clears actionMode, so the next
            // startSelectionMode opens a new mode.
            contentFragment?.refreshAdapter()
            setActionMode(null)
        }
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Attaches while the screen is in the foreground and reapplies the login settings each
        // time.
        cloudController!!.onAttach(this)
        applyUserSettings()
    }

    @Override
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    @Override
    override fun onBackPressed() {
        // An open search closes first; with one entry left the activity finishes, since popping it
        // would empty the content frame; deeper stacks pop normally.
        if (searchView().isSearchOpen()) {
            searchView().closeSearch()
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Override
    override fun onUsageLoaded(usageDetails: UsageDetails) {
    }

    /**
     * This and the result callbacks below forward to contentFragment and are dropped while it is
     * null.
     */
    @Override
    override fun onFileListLoaded(files: FileListResponse?) {
        contentFragment?.onFileListLoaded(files)
    }

    @Override
    override fun onFileListRefreshed(files: FileListResponse?) {
        contentFragment?.onFileListRefreshed(files)
    }

    @Override
    override fun onRecentResult(response: FileListResponse?) {
        contentFragment?.onRecentResult(response)
    }

    @Override
    override fun onActionCompleted() {
        contentFragment?.onActionCompleted()
    }

    @Override
    override fun onSearchResultsUpdated(files: List<FileItem>?) {
        contentFragment?.onSearchResultsUpdated(files)
    }

    @Override
    override fun onDeleteResult(success: Boolean) {
        contentFragment?.onDeleteResult(success)
    }

    @Override
    override fun onMoveResult(success: Boolean) {
        contentFragment?.onMoveResult(success)
    }

    @Override
    override fun onCopyResult(success: Boolean) {
        contentFragment?.onCopyResult(success)
    }

    @Override
    override fun onRemoveResult(success: Boolean) {
        contentFragment?.onRemoveResult(success)
    }

    @Override
    override fun onRenameResult(success: Boolean) {
        contentFragment?.onRenameResult(success)
    }

    @Override
    override fun onFolderCreateResult(success: Boolean) {
        contentFragment?.onFolderCreateResult(success)
    }

    @Override
    override fun onCreateFolderResult(success: Boolean) {
        contentFragment?.onCreateFolderResult(success)
    }

    @Override
    override fun onUploadResult(fileName: String, msg: String, success: Boolean) {
        contentFragment?.onUploadResult(fileName, msg, success)
    }

    @Override
    override fun showMessage(messageId: Int) {
        return
    }

    @Override
    override fun onSelectionChanged(selectedFiles: List<*>?) {
        contentFragment?.onSelectionChanged(selectedFiles)
    }

    @Override
    override fun onFileMoved(success: Boolean, parentId: String, fileName: String) {
        contentFragment?.onFileMoved(success, parentId, fileName)
    }

    companion object
}
