/*
 * Lets the user pick an ObdeTo folder and save to it. setTreeView styles and wires the tree, and
 * taps on nodes do nothing in this class. The save row reads the checked folder id held by
 * CustomTreeViewHolder and passes it to the ObdeToSaveListener.
 */
package com.jallenor.entmail.and.ui.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.obdeTo.treeViewHolder.CustomTreeViewHolder
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

/**
 * Shows an ObdeTo folder tree above a save row. setTreeView must be called before the view is
 * created.
 */
class ObdeToFolderTreeSheetFragment : BottomSheetDialogFragment(), TreeNode.TreeNodeClickListener {

    var mListener: ObdeToSaveListener? = null
    var mTreeView: AndroidTreeView? = null

    /**
     * Applies animation, 2D scrolling, the custom container style and CustomTreeViewHolder as the
     * default view holder, and makes this fragment the node click listener.
     */
    @JvmName(name = "setTreeView")
    fun setTreeView(treeView: AndroidTreeView) {
        mTreeView = treeView
        mTreeView!!.setDefaultAnimation(true)
        mTreeView!!.setUse2dScroll(true)
        mTreeView!!.setDefaultContainerStyle(R.style.TreeNodeStyleCustom)
        mTreeView!!.setDefaultViewHolder(CustomTreeViewHolder::class.java)
        mTreeView!!.setDefaultNodeClickListener(this)
    }

    fun setObdeToSaveListener(listener: ObdeToSaveListener) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.obdeto_folder_tree_sheet_fragment, container, false)
        val containerView = view.findViewById<RelativeLayout>(R.id.container)
        val layoutSave: RelativeLayout = view.findViewById(R.id.layout_save_obdeto)
        layoutSave.setOnClickListener {
            // The checked id is held by CustomTreeViewHolder rather than by this fragment; with no
            // listener set, clicking save does nothing.
            if (CustomTreeViewHolder.mCheckedObdetoFolderId == null) {
                //no folder is checked, folder id will be empty
                mListener?.onSaveClicked("")
            } else
                mListener?.onSaveClicked(CustomTreeViewHolder.mCheckedObdetoFolderId!!)
        }
        // If setTreeView was never called, the container stays empty.
        mTreeView?.view?.let { containerView.addView(it) }
        return view
    }

    interface ObdeToSaveListener {
        fun onSaveClicked(cloudFolderId: String)
    }


    /**
     * Node taps trigger nothing in this fragment.
     */
    override fun onClick(node: TreeNode?, value: Any?) {

    }
}
