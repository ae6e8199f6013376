/*
 * Shows bottom-sheet rows of an icon and a name, and forwards a tapped row's action to the
 * listener together with the attachment position the adapter was built with. The position is fixed
 * per adapter, so every row reports the same one and only the action string differs between rows.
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
 * <H3> BottomSheetOptionAdapter </H3>
 *         <p>
 *         This class is Bottom sheet Adapter class
 *         used to show list of options that user can
 *         perform on a email
 *         </p>
 *
 */
class BottomSheetOptionAdapter : RecyclerView.Adapter<BottomSheetOptionAdapter.BottomSheetOptionHolder> {
    var mList: List<BottomSheetOptionModel> = emptyList()
    var mContext: Context? = null
    var mListener: OptionSelectListener? = null
    /**
     * Set only by the four-argument constructor and read with a non-null assertion in the click
     * handler.
     */
    var mAttachmentPosition: Int? = null;

    interface OptionSelectListener {
        fun onOptionSelect(action: String, position: Int)
    }

    constructor() : super()

    constructor(list: List<BottomSheetOptionModel>, context: Context, listener: OptionSelectListener, attachmentPosition: Int) {
        mList = list
        mContext = context
        mListener = listener
        mAttachmentPosition = attachmentPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetOptionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_bottom_sheet_option, parent, false);
        return BottomSheetOptionHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: BottomSheetOptionHolder, position: Int) {
        val model = mList[position]
        // The icon resource is applied as the view's background rather than as its image.
        holder.iconResource.setBackgroundResource(model.resourceIcon)
        holder.iconText.text = model.optionName

        // The listener is checked before use, so with no listener a tap does nothing.
        holder.itemView.setOnClickListener {
            if (mListener != null) {
                mListener?.onOptionSelect(model.optionAction, mAttachmentPosition!!)
            }
        }
    }

    inner class BottomSheetOptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconResource: ImageView = view.findViewById(R.id.imgView_option);
        var iconText: TextView = view.findViewById(R.id.textView_option);
    }
}
