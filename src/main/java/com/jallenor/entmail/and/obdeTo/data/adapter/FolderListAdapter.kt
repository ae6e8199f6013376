/*
 * Shows a list of cloud folders, one row per CloudFolderData, with each row showing the entry's
 * nodename and reporting taps to the host. The host supplies the context, the list and the click
 * callback through the three-argument constructor. The adapter keeps the list as given and reads
 * its size and items from it on each count and bind.
 */
package com.jallenor.entmail.and.obdeTo.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData

class FolderListAdapter : RecyclerView.Adapter<FolderListAdapter.FolderListHolder> {


    private var mContext: Context? = null
    private var mItemDataList: List<CloudFolderData>? = null
    private var mListener: OnAdapterItemClick? = null

    constructor()

    constructor(context: Context, itemDataList: List<CloudFolderData>, listener: OnAdapterItemClick) {
        mContext = context
        mItemDataList = itemDataList
        mListener = listener
    }


    /**
     * Host callback that receives the adapter position of the tapped row, which the host can use
     * to index the same list.
     */
    interface OnAdapterItemClick {
        fun onFolderClick(position: Int)
    }

    inner class FolderListHolder(view: View) :
            RecyclerView.ViewHolder(view) {
        val folderNameTextView: TextView = view.findViewById(R.id.textView_folderName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderListHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_move_file_list, parent, false)
        return FolderListHolder(view)
    }

    override fun getItemCount(): Int {
        return mItemDataList!!.size
    }

    override fun onBindViewHolder(holder: FolderListHolder, position: Int) {

        val data: CloudFolderData = mItemDataList!![position]

        /**
         * Binding the data
         */
        holder.folderNameTextView.text = data.nodename

        // The position captured at bind time is passed on, and a null listener makes taps do
        // nothing.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if(mListener != null) {
                mListener!!.onFolderClick(position)
            }
        })

    }


}
