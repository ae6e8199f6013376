/*
 * Lets the user browse folders one level at a time and move one node, or several, into the folder
 * on screen. Each level is a new instance of this fragment, put on the back stack, with the tapped
 * item's id as its parentId. The node tree is flattened once and kept in the host activity's
 * selectedListProperty. Every level filters that shared list down to the nodes whose parentId
 * matches its own currentParentId. The presenter is attached in onStart and detached in onStop,
 * and it feeds back through onNodesLoaded.
 */
package com.jallenor.entmail.and.obdeTo.ui

import app.obdeto.view.FileListView
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToPresenter
import model.*
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.RediffApplication
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.usage.UsageDetails
import app.files.ItemListAdapter

class MoveFileFragment : Fragment(), FileListView, ItemListAdapter.ItemClickListener {

    // ── UI ────────────────────────────────────────────────────────────────────
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var bottomSheetLayout: RelativeLayout? = null
    private var cancelButton: Button? = null
    private var moveButton: Button? = null

    // ── Data ──────────────────────────────────────────────────────────────────
    private val currentFolderItems: MutableList<FileNode> = ArrayList()
    /**
     * Flattened tree; once onNodesLoaded runs, the activity's selectedListProperty points to this
     * same list object.
     */
    private val allNodes: MutableList<FileNode> = ArrayList()
    private var adapter: ItemListAdapter? = null
    private var presenter: ObdeToPresenter? = null
    private var moveFileActivity: ObdeToMoveFileActivity? = null
    /**
     * Folder whose direct children are listed and which is the move target; "0" when the argument
     * is absent.
     */
    private var currentParentId: String = "0"
    private var fromNodeId: String = ""
    /**
     * Picks which source is read in onCreate and forwarded by onItemClick: nodeIds when true,
     * fromNodeId when false.
     */
    private var multiMove: Boolean = false
    private var nodeIds: Array<String> = arrayOf()

    // ── Click listeners ───────────────────────────────────────────────────────
    private fun setupClickListeners() {
        moveButton?.setOnClickListener { onMoveClick(it) }
        cancelButton?.setOnClickListener { onCancelClick(it) }
        setupRecyclerView()
    }

    /**
     * Moves into the folder currently displayed, not into a tapped item.
     */
    private fun onMoveClick(view: View) {
        if (multiMove) {
            presenter!!.moveMultiFile(nodeIds, currentParentId)
        } else {
            presenter!!.moveFile(fromNodeId, currentParentId)
        }
    }

    private fun onCancelClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Linear scan of the activity's flattened list. For example, parentIds "0", "0", "7" with
     * currentParentId "0" keep two nodes. The list must be non-null because of the !! check.
     */
    private fun collectCurrentFolderItems() {
        currentFolderItems.clear()
        for (node in moveFileActivity?.selectedListProperty!!) {
            if (node.parentId == currentParentId) {
                currentFolderItems.add(node)
            }
        }
    }

    // Recursively collects every node of the tree into allNodes
    private fun flattenNodes(nodes: List<FileNode>) {
        for (node in nodes) {
            allNodes.add(node)
            val children = node.children
            if (children != null && children.size > 0) {
                flattenNodes(children)
            }
        }
    }

    private fun loadNodesFromActivity() {
        showNodes(moveFileActivity?.selectedListProperty)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView!!.layoutManager = layoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        recyclerView!!.adapter = adapter
    }

    override fun onRenameResult(success: Boolean) {
    }

    override fun onDeleteResult(success: Boolean) {
    }

    override fun onUploadResult(fileName: String, msg: String, success: Boolean) {
    }

    override fun onFileListLoaded(response: FileListResponse?) {
    }

    override fun showContent() {
        progressBar?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    override fun onFileListRefreshed(response: FileListResponse?) {
    }

    override fun onCopyResult(success: Boolean) {
    }

    /**
     * The argument only decides whether to refresh; the items shown come from the activity's list
     * through collectCurrentFolderItems. The loading state ends even when the list is empty.
     */
    fun showNodes(nodes: List<FileNode>?) {
        if (nodes != null && nodes.isNotEmpty()) {
            collectCurrentFolderItems()
            adapter?.notifyDataSetChanged()
        }
        showContent()
    }

    override fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
    }

    override fun onSelectionChanged(selectedNodes: List<*>?) {
    }

    override fun onFileMoved(success: Boolean, parentId: String, fileName: String) {
    }

    override fun onFolderCreateResult(success: Boolean) {
    }

    override fun onCreateFolderResult(success: Boolean) {
    }

    override fun onUsageLoaded(usageDetails: UsageDetails) {
    }

    override fun onRemoveResult(success: Boolean) {
    }

    /**
     * The hosting context must be ObdeToMoveFileActivity, or this cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        moveFileActivity = context as ObdeToMoveFileActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle, so instances
        // should come from newInstance.
        currentParentId = requireArguments().getString("parentId", "0")
        multiMove = requireArguments().getBoolean("multi_move")
        if (multiMove) {
            // In multi-move mode the bundle must contain nodeIdList; a missing array throws here.
            nodeIds = requireArguments().getStringArray("nodeIdList")!!
        } else {
            fromNodeId = requireArguments().getString("fromNodeId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.drawer_files_move, null)
        recyclerView = root.findViewById<RecyclerView>(R.id.drawer_list)
        adapter = ItemListAdapter(requireContext(), currentFolderItems, this)
        bottomSheetLayout = root.findViewById<RelativeLayout>(R.id.backup_bottom_sheet)
        cancelButton = root.findViewById<Button>(R.id.dialog_button_cancel)
        progressBar = root.findViewById<ProgressBar>(R.id.progress_bar)
        moveButton = root.findViewById<Button>(R.id.dialog_button_ok)
        // The bottom sheet starts hidden.
        val behavior = BottomSheetBehavior.from(bottomSheetLayout!!)
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        setupClickListeners()
        // Shown until showNodes or onNodesLoaded calls showContent.
        showLoading()
        return root
    }

    override fun onStart() {
        super.onStart()
        // The presenter is assigned in onViewCreated, which runs before onStart.
        presenter!!.onAttachFragment(this)
    }

    override fun onStop() {
        presenter!!.onDetachFragment()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = requireActivity().application as RediffApplication
        presenter = app.getCloudPresenter()
        // Reuse the nodes the activity already holds, otherwise request them
        val preloadedNodes = moveFileActivity?.selectedListProperty
        // After the first level stores allNodes in the activity, deeper levels take this branch
        // and send no new request.
        if (preloadedNodes != null && preloadedNodes.isNotEmpty()) {
            loadNodesFromActivity()
        } else {
            presenter!!.getListDir()
        }
    }

    override fun showMessage(messageResId: Int) {
    }

    /**
     * Replaces the shared list with a fresh flattening of the result. An empty or null result
     * leaves the previous list in place but still ends the loading state.
     */
    override fun onNodesLoaded(results: List<FileNode>?) {
        if (results != null && results.isNotEmpty()) {
            allNodes.clear()
            flattenNodes(results)
            moveFileActivity?.selectedListProperty = allNodes
            collectCurrentFolderItems()
            adapter?.notifyDataSetChanged()
        }
        showContent()
    }

    /**
     * Builds the next level's arguments: the same mode and source ids, with the tapped item's id
     * as the new parentId. The transaction is added to the back stack, so Back returns to the
     * previous folder level.
     */
    override fun onItemClick(position: Int) {
        val bundle = Bundle()
        bundle.putString("fromNodeId", fromNodeId)
        val newParentId = currentFolderItems[position].id!!
        bundle.putString("parentId", newParentId)
        if (multiMove) {
            bundle.putBoolean("multi_move", true)
            bundle.putStringArray("nodeIdList", nodeIds)
        } else {
            bundle.putBoolean("multi_move", false)
            bundle.putString("fromNodeId", fromNodeId)
        }
        val fragment: Fragment = newInstance(bundle)
        val ft: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        ft.replace(R.id.content_frame, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }

    override fun onMoveResult(success: Boolean) {
    }

    companion object {
        /**
         * Wraps the bundle as the fragment's arguments; onCreate reads parentId, multi_move, and
         * nodeIdList or fromNodeId from it.
         */
        fun newInstance(bundle: Bundle): MoveFileFragment {
            val fragment = MoveFileFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
