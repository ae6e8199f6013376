/*
 * Shows a bottom sheet that hosts an AndroidTreeView supplied from outside, and reports a folder
 * ID when the confirm area is tapped. setTreeView must run before the view is created, because
 * onCreateView only attaches the tree view present at that moment.
 */
package app.files.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.util.TreeNode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.unnamed.b.atv.view.AndroidTreeView
import folders.RcloudFolder

class FolderPickerFragment() : BottomSheetDialogFragment(), TreeNode.TreeNodeClickListener {
    interface FolderSelectListener {
        fun onFolderSelected(folderID: String)
    }

    private var folderListener: FolderSelectListener? = null

    private var treeView: AndroidTreeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_folder_picker, container, false)
        val treeHolder = view.findViewById<RelativeLayout>(R.id.folder_container)

        view.findViewById<RelativeLayout>(R.id.layout_action).setOnClickListener { onConfirmClick(it) }

        // With no tree view set, the container is left empty.
        treeView?.view?.also { treeHolder.addView(it) }

        return view
    }

    override fun onNodeClicked(node: TreeNode?, value: Any?) {

    }

    /**
     * The ID is read from shared RcloudFolder state, not from this fragment; when it is null the
     * listener gets an empty string.
     */
    private fun onConfirmClick(view: View?) {
        RcloudFolder.mCheckedObdetoFolderId?.also {
            folderListener?.onFolderSelected(it)
        } ?: folderListener?.onFolderSelected("")
    }

    fun setFolderListener(listener: FolderSelectListener) {
        this.folderListener = listener
    }

    fun setTreeView(treeView: AndroidTreeView) {
        this.treeView = treeView
        this.treeView?.l(true)
        this.treeView?.q(true)
        this.treeView?.m(R.style.AppTheme)
        // Tree nodes without their own holder are drawn with RcloudFolder.
        this.treeView?.setDefaultViewHolder(RcloudFolder::class.java)
        this.treeView?.o(this)
    }
}
