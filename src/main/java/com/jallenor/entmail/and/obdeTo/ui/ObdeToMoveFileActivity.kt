/*
 * Runs a picker for the destination of a move of cloud nodes and returns whether the move
 * completed. onCreate reads the mode and node ids from the intent, embeds
 * ObdeToMoveFileSelectionFragment with them, and takes the presenter from the application object.
 * As a FileListView, the activity passes file lists and node lists from the presenter to the
 * fragment. On onMoveResult it notifies the fragment, sets the result and finishes. The presenter
 * is attached in onResume and detached in onPause.
 */
package com.jallenor.entmail.and.obdeTo.ui

import app.obdeto.view.FileListView
import model.FileNode
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import app.ui.base.BaseDrawerActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter

/**
 * Hosts ObdeToMoveFileSelectionFragment to move one node ("fromNodeId") or several ("nodeIdList"), chosen by the
 * "multi_move" extra. It finishes with a boolean "status" extra.
 */
class ObdeToMoveFileActivity : BaseDrawerActivity(), FileListView {
    /**
     * The file-list, node-list and move callbacks reach the fragment through this field, which
     * bindFragmentListener can replace on back stack changes.
     */
    private var moveFileFragment: ObdeToMoveFileSelectionFragment? = null
    private var selectedList: List<FileNode>? = null
    private var nodeIdList: Array<String>? = null
    private var fromNodeId: String? = ""
    private var multiMove = false
    /**
     * Null until onCreate sets it; the safe calls in onPause and onResume tolerate a null
     * presenter.
     */
    private var presenter: ObdeToPresenter? = null

    private fun bindFragmentListener(activity: ObdeToMoveFileActivity) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_fragment)

        if (fragment != null) {
            if (fragment is ObdeToMoveFileSelectionFragment) {

                // Only a visible ObdeToMoveFileSelectionFragment replaces the field, so the forwarded callbacks
                // go to the one on screen.
                if (fragment.isVisible()) {
                    activity.moveFileFragment = fragment
                }
            }
        }
    }

    /**
     * Reads multiMove, nodeIdList and fromNodeId, so it must run after onCreate has copied them
     * from the intent. A null id value is replaced with an empty array or string, so the bundle
     * always has a value under the key for the chosen mode.
     */
    private fun attachFragment() {
        val bundle = Bundle()

        if (multiMove) {
            if(nodeIdList==null) {
                nodeIdList = arrayOf()
            }

            bundle.putBoolean("multi_move", true)
            bundle.putStringArray("nodeIdList", nodeIdList)

        } else {
            if(fromNodeId==null) {
                fromNodeId = ""
            }

            bundle.putBoolean("multi_move", false)
            bundle.putString("fromNodeId", fromNodeId)
        }

        moveFileFragment = ObdeToMoveFileSelectionFragment.getInstance(bundle)

        val transaction = supportFragmentManager.beginTransaction()
        // Added without a back stack entry.
        transaction.add(R.id.frame_fragment, moveFileFragment!!).commit()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.activity_r_cloud_move_file
    }

    override fun setupViews() {
        setupNavigation(null)
    }

    /**
     * Locks the drawer each time this is asked and reports that there is no drawer.
     */
    override fun hasNavigationDrawer(): Boolean {
        lockDrawer()

        return false
    }

    override fun setupToolbar() {
    }

    override fun populateNavItems(dynamicList: List<*>) {
    }

    override fun setupNavigationMenu() {
    }

    override fun shouldHideActionBar(): Boolean {
        return true
    }

    fun onViewEnabledChanged(enabled: Boolean) {
    }

    fun onLoadingStarted() {
    }

    fun onLoadingChanged(progressState: Boolean) {
    }


    /**
     * RESULT_OK is set whether or not the move completed, so a failed move returns RESULT_OK with
     * "status" false, and callers have to check the extra.
     */
    override fun onMoveResult(completed: Boolean) {
        moveFileFragment?.onFileMoveSuccess(completed)

        val result = Intent()
        result.putExtra("status", completed)

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onPause() {
        presenter?.onDetach()
        super.onPause()
    }

    fun onPositionChanged(position: Int) {
    }

    fun onFileActionResult(fileName: String, msg: String, refreshList: Boolean) {
    }

    fun onFolderCreated(folderCreated: Boolean, parentId: String, fileName: String) {
    }

    fun onAccountChanged(changed: Boolean) {
    }

    fun onTagsChanged(changed: Boolean) {
    }

    fun onStarredChanged(changed: Boolean) {
    }

    fun onBatchStateChanged(started: Boolean) {
    }

    override fun onUsageLoaded(usageDetails: UsageDetails) {
    }

    fun onFileListError(list: List<*>?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = (application as RediffApplication).getCloudPresenter()
        multiMove = intent.getBooleanExtra("multi_move", false)

        if(multiMove) {
            nodeIdList = intent.getStringArrayExtra("nodeIdList")
        } else {
            fromNodeId = intent.getStringExtra("fromNodeId")
        }

        // A fresh start attaches a new fragment; after recreation the restored fragment is looked
        // up instead, and the safe cast leaves the field null if the frame holds another type.
        if (savedInstanceState == null) {
            attachFragment()
        } else {
            moveFileFragment = supportFragmentManager.findFragmentById(R.id.frame_fragment) as? ObdeToMoveFileSelectionFragment
        }

        // Registered in onCreate, so it is added once for each activity instance.
        supportFragmentManager.addOnBackStackChangedListener { bindFragmentListener(this) }
    }

    override fun onResume() {
        super.onResume()
        presenter?.onAttach(this)
    }

    override fun onFileListLoaded(response: FileListResponse?) {
        // A null response is dropped without notifying the fragment.
        response?.let { moveFileFragment?.onGetFileList(it) }

    }

    var selectedListProperty: List<FileNode>?
        get() = selectedList
        set(selected) {
            selectedList = selected
        }

    override fun onFileListRefreshed(response: FileListResponse?) {
    }

    override fun onNodesLoaded(list: List<FileNode>?) {
        // orEmpty turns a null list into an empty one, so the fragment always receives a non-null
        // list.
        moveFileFragment?.onGetListDir(list.orEmpty())
    }
}
