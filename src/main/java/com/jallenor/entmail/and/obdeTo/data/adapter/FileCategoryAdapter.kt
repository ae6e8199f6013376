/*
 * Displays file categories as RecyclerView cards, each showing an image, a formatted file count
 * and a category name, and passes card taps to a listener. The three-argument constructor supplies
 * the context, items and listener; with the empty constructor the list stays empty, so binding,
 * which dereferences the context and listener, never runs.
 */
package com.jallenor.entmail.and.obdeTo.data.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.obdeTo.data.model.FileCategoryModel

class FileCategoryAdapter() :
    RecyclerView.Adapter<FileCategoryAdapter.FileCategoryHolder>() {

    private var mItemList: List<FileCategoryModel> = ArrayList()
    private var mContext: Context? = null
    private var mListener: CategoryCardListener? = null


    constructor(
        context: Context,
        itemList: List<FileCategoryModel>,
        listener: CategoryCardListener
    ) : this() {
        this.mContext = context
        this.mItemList = itemList
        this.mListener = listener
    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileCategoryHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_obdeto_categories,
            parent,
            false
        )
        return FileCategoryHolder(view)
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    override fun onBindViewHolder(holder: FileCategoryHolder, position: Int) {
        val model = mItemList[position]
        holder.mHeaderImage.setImageResource(model.imageResource)
        // The count is inserted into the format string from resources, so this needs the context
        // given to the constructor.
        holder.mItemCount.text =
            String.format(mContext!!.resources.getString(R.string.obdeto_category_type), model.fileCount)
        holder.mCategoryType.text = model.categoryName

        // The click lambda captures this bind's position and model, so each tap reports the item
        // last bound to this holder.
        holder.itemView.setOnClickListener {
            //Call on click
            this.mListener!!.onCardClick(position,model)
        }
    }

    inner class FileCategoryHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val mItemCount: TextView = view.findViewById(R.id.textview_fileCount)
        val mCategoryType: TextView = view.findViewById(R.id.textview_type)
        val mHeaderImage: ImageView = view.findViewById(R.id.thumbnail)
    }

    interface CategoryCardListener {
        fun onCardClick(position: Int, model: FileCategoryModel )
    }


}
