/*
 * Shows bottom-sheet option rows with a name and a check mark, and keeps a single-choice selection
 * in a map from row position to flag. Clicking a row sets only that position to true among the
 * keys already in the map, reports the row's action to the listener and redraws every row.
 * setSelectedMap must fill the map before any row can appear checked, and getSelectedPosition
 * reads the choice back.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.ui.misc.BottomSheetOptionModel

/*
 * <H3> BottomSheetCreateFolderAdapter </H3>
 *         <p>
 *         This class is Bottom sheet Adapter class
 *         used to show list of options that user can
 *         perform on a email  and create folder
 *         </p>
 *
 */
class BottomSheetCreateFolderAdapter : RecyclerView.Adapter<BottomSheetCreateFolderAdapter.BottomSheetOptionHolder> {
    var mList: List<BottomSheetOptionModel> = emptyList()
    /**
     * Keys are row positions and iterate in insertion order; after any row click at most one value
     * is true.
     */
    val mSelectedMap: MutableMap<Int, Boolean> = LinkedHashMap()
    var mContext: Context? = null
    var mListener: OptionSelectListener? = null

    interface OptionSelectListener {
        fun onOptionSelect(action: String)
    }

    constructor() : super()

    constructor(list: List<BottomSheetOptionModel>, context: Context, listener: OptionSelectListener) {
        mList = list
        mContext = context
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetOptionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_bottom_create_folder, parent, false);
        return BottomSheetOptionHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: BottomSheetOptionHolder, position: Int) {
        val model = mList[position]
        // Names store path separators as "---", so "Inbox---Work" is shown as "Inbox/Work".
        holder.iconText.text = model.optionName.replace("---", "/", false)

        // A position missing from the map, or mapped to false, hides the check mark.
        if (mSelectedMap.containsKey(position)) {
            if (mSelectedMap.get(position)!!) {
                holder.checkIcon.visibility = View.VISIBLE
            } else {
                holder.checkIcon.visibility = View.GONE
            }
        } else {
            holder.checkIcon.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {

            // Only existing keys are rewritten, so a click on a position that is not a key leaves
            // every entry false.
            for (key in mSelectedMap.keys) {
                mSelectedMap.put(key, (key == position))
            }

            if (mListener != null) {
                mListener?.onOptionSelect(model.optionAction)
            }
            // A full refresh is needed because the previously checked row must also be rebound to
            // hide its mark.
            notifyDataSetChanged()
        }

    }

    /**
     * Returns the first key, in insertion order, whose flag is true, or -1 when nothing is
     * selected or the map is empty.
     */
    fun getSelectedPosition(): Int {
        for (key in mSelectedMap.keys) {
            if ((mSelectedMap.get(key)!!)) {
                return key;
            }
        }
        return -1
    }

    fun setSelectedMap() {
        for (pos in 0..mList.size) {
            mSelectedMap.put(pos, false)
        }
    }

    inner class BottomSheetOptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconResource: ImageView = view.findViewById(R.id.imgView_option);
        var iconText: TextView = view.findViewById(R.id.textView_option);
        var checkIcon: ImageView = view.findViewById(R.id.imgView_check);
    }
}
