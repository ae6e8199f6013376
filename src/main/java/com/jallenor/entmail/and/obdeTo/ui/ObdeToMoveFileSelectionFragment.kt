/*
 * A picker in which the user chooses a destination folder for moving one cloud node or several.
 * Its arguments give the folder to list (parentId) and the move source, either one fromNodeId or a
 * nodeIdList when multi_move is set. The folder tree is fetched through the presenter, flattened,
 * and stored on the host activity's selectedListProperty. Deeper instances reuse that stored list
 * instead of fetching again. Each instance lists only the folders whose parentid equals its
 * parentId. Tapping a folder pushes a new instance for that folder, and the move button sends the
 * current parentId to the presenter as the target.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import com.jallenor.entmail.and.obdeTo.data.adapter.FolderListAdapter
import com.jallenor.entmail.and.ui.obdeto.ObdeToContract
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter
import java.io.File

class ObdeToMoveFileSelectionFragment : Fragment(), ObdeToContract.View, FolderListAdapter.OnAdapterItemClick {
    private var mPresenter: ObdeToPresenter? = null
    private var mRecyclerView: RecyclerView? = null
    private var mProgressBar: ProgressBar? = null
    private var mBottomSheetLayout: RelativeLayout? = null
    private var mCancelBtn: Button? = null
    private var mMoveBtn: Button? = null
    /**
     * The folder whose subfolders are listed and which becomes the move target. It is "0" when the
     * argument is absent.
     */
    private var mParentId: String = "0"
    private var mActivity: ObdeToMoveFileActivity? = null
    private var mFolderListAdapter: FolderListAdapter? = null
    /**
     * The rows handed to the adapter. getFoldersForNode clears and refills this same list before
     * the adapter is notified.
     */
    private var mRecentItemDataList: MutableList<CloudFolderData> = ArrayList()
    /**
     * Every folder from the fetched tree, at any depth, in one flat list. It is published to the
     * activity as selectedListProperty.
     */
    private var mFolderListCopy: MutableList<CloudFolderData> = ArrayList()
    private var mFromNodeId: String = ""
    private var mIsMultiMove: Boolean = false
    /**
     * Filled only in multi-move mode and left as an empty array otherwise.
     */
    private var mNodeList: Array<String?> = arrayOfNulls(0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if hosted by any other activity, since selectedListProperty is read
        // from it.
        mActivity = context as ObdeToMoveFileActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mParentId = requireArguments().getString("parentId", "0")
        mIsMultiMove = requireArguments().getBoolean("multi_move")
        if(mIsMultiMove) {
            // The !! throws when multi_move is true but no nodeIdList was supplied.
            mNodeList = requireArguments().getStringArray("nodeIdList")!!
        } else {
            mFromNodeId = requireArguments().getString("fromNodeId", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_file_selection, null)
        mRecyclerView = view.findViewById(R.id.recyclerView)
        mFolderListAdapter = FolderListAdapter(requireContext(), mRecentItemDataList, this)
        mBottomSheetLayout = view.findViewById(R.id.bottom_sheet)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mMoveBtn = view.findViewById(R.id.btn_move)
        val bottomSheetExpandedBtnBehavior = BottomSheetBehavior.from(mBottomSheetLayout!!)
        bottomSheetExpandedBtnBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Runs after the buttons, recycler view and adapter are assigned, because it wires
        // listeners onto them and attaches the adapter.
        findViews()
        // The list stays hidden behind the progress bar until onGetListDir or
        // onGetListDirExistingData calls onHideLoader.
        onShowLoader()
        return view
    }

    companion object {
        fun getInstance(bundle: Bundle): ObdeToMoveFileSelectionFragment {
            val fragment = ObdeToMoveFileSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = (requireActivity().application as RediffApplication).getCloudPresenter()
        // A non-empty list already cached on the activity is reused, as happens when this instance
        // was pushed by a folder tap. Without one, the full tree is requested from the presenter.
        if (mActivity?.selectedListProperty != null && mActivity?.selectedListProperty?.size != 0) {
            redrawWithExistingData()
        } else {
            mPresenter!!.getListDir()
        }
    }

    private fun redrawWithExistingData() {
        onGetListDirExistingData(mActivity?.selectedListProperty)
    }

    private fun findViews() {
        mMoveBtn?.setOnClickListener {
            if(mIsMultiMove) {
                // Whether one node or several are moved, the target is mParentId, the folder this
                // instance is showing.
                mPresenter!!.moveMultiFile(mNodeList as Array<String>, mParentId)
            } else {
                mPresenter!!.moveFile(mFromNodeId, mParentId)
            }
        }

        mCancelBtn?.setOnClickListener { requireActivity().finish() }
        setupListRecyclerView()
    }

    private fun setupListRecyclerView() {
        mRecyclerView!!.layoutManager = LinearLayoutManager(requireActivity())
        mRecyclerView!!.itemAnimator = DefaultItemAnimator()
        mRecyclerView!!.adapter = mFolderListAdapter
    }

    override fun onStart() {
        super.onStart()
        // The presenter is bound in onStart and released in onStop, so its view callbacks go to
        // the started instance.
        mPresenter!!.onAttachFragment(this)
    }

    override fun onStop() {
        mPresenter!!.onDetachFragment()
        super.onStop()
    }

    override fun onShowSnackbar(stringid: Int) {}
    override fun onShowLoaderOnly() {}
    override fun onHideLoaderOnly() {}
    override fun onGetUsage(usageDetails: UsageDetails?) {}
    override fun onGetFileList(filelistresponse: FileListResponse) {}
    override fun onCreateFileSuccess(status: Boolean, parentId: String, fileName: String) {}
    override fun onFileRenameSuccess(status: Boolean) {}
    override fun onMultipleFileDeleteSuccess(status: Boolean) {}
    override fun onFileDeleteSuccess(status: Boolean) {}
    override fun onFileMoveSuccess(status: Boolean) {}
    override fun onAddFolderSuccess(status: Boolean) {}
    override fun onGetListDir(recentfolderlist: List<CloudFolderData>) {
        // An empty result leaves the rows and the cache untouched but still hides the loader.
        if (recentfolderlist != null && recentfolderlist.isNotEmpty()) {
            // The flat copy is cleared first so that a repeated callback does not append the tree
            // twice.
            mFolderListCopy.clear()
            prepareCompleteFolderList(recentfolderlist)
            mActivity?.selectedListProperty = mFolderListCopy
            getFoldersForNode()
            mFolderListAdapter?.notifyDataSetChanged()
        }
        onHideLoader()
    }

    private fun getFoldersForNode() {
        mRecentItemDataList.clear()
        val folderList = mActivity?.selectedListProperty
        // The !! relies on callers having set selectedListProperty or checked it first.
        for (data in folderList!!) {
            // Only direct children match. For example, a folder with nodeid "12" and parentid "0"
            // appears in the instance whose parentId is "0", and its children, whose parentid is
            // "12", appear only after it is tapped.
            if (data.parentid == mParentId) {
                mRecentItemDataList.add(data)
            }
        }
    }

    fun onGetListDirExistingData(recentfolderlist: List<CloudFolderData>?) {
        // The argument is checked only for emptiness. The rows themselves come from the activity's
        // selectedListProperty through getFoldersForNode.
        if (recentfolderlist != null && recentfolderlist.isNotEmpty()) {
            getFoldersForNode()
            mFolderListAdapter?.notifyDataSetChanged()
        }
        onHideLoader()
    }

    // Flattens the folder tree into mFolderListCopy
    private fun prepareCompleteFolderList(recentfolderlist: List<CloudFolderData>) {
        // The order is depth-first, with each parent added before its children. A folder A with
        // children B and C yields [A, B, C], and C's own children follow C.
        for (data in recentfolderlist) {
            mFolderListCopy.add(data)
            if (data.children != null && data.children!!.size > 0) {
                prepareCompleteFolderList(data.children!!)
            }
        }
    }

    override fun onUpdateProgress(progress: Int) {}
    override fun onFolderRenameSuccess(status: Boolean) {}
    override fun onGetFileListWithFilter(list: List<CloudFileData>) {}
    override fun onGetFileListWithSearch(fileListResponse: FileListResponse) {}
    override fun openInEditMode(file: File) {}
    override fun onFileDownloadSuccess(status: Boolean) {}
    override fun onUploadComplete(fileName: String, msg: String?, status: Boolean) {}
    override fun onFolderDeleteSuccess(status: Boolean) {}
    /**
     * This is the opposite of onHideLoader: the progress bar shows while the list is hidden. The
     * null checks let the method run before views exist.
     */
    override fun onShowLoader() {
        if (null != mProgressBar) {
            mProgressBar!!.visibility = View.VISIBLE
        }
        if (null != mRecyclerView) {
            mRecyclerView!!.visibility = View.GONE
        }
    }

    override fun onFolderClick(position: Int) {
        val bundle = Bundle()
        // The new instance gets the tapped folder as its parentId and the same move source or
        // sources, so the selection carries down the tree.
        bundle.putString("fromNodeId", mFromNodeId)
        bundle.putString("parentId", mRecentItemDataList[position].nodeid!!)
        if(mIsMultiMove) {
            bundle.putBoolean("multi_move", true)
            bundle.putStringArray("nodeIdList", mNodeList)
        } else {
            bundle.putBoolean("multi_move", false)
            bundle.putString("fromNodeId", mFromNodeId)
        }
        val fragment = getInstance(bundle)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Adding the transaction to the back stack lets Back return to the parent folder's
        // listing. The new instance finds the cached list and does not fetch again.
        transaction.replace(R.id.frame_fragment, fragment).addToBackStack(null).commit()
    }

    override fun onHideLoader() {
        if (null != mProgressBar) {
            mProgressBar!!.visibility = View.GONE
        }
        if (null != mRecyclerView) {
            mRecyclerView!!.visibility = View.VISIBLE
        }
    }
}
