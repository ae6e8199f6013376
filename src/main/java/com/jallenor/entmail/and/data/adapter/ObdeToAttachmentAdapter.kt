/*
 * Shows cloud files and folders for picking attachments, with a multi-select state kept by row
 * position. Rows with type "0" are folders: they show a folder icon, hide the selection mark and
 * report their id on tap. Rows with any other non-empty type are files: they show time and size,
 * an icon chosen from the file extension, and a selection mark. Callers flip a row with
 * toggleSelection, which rebinds that row. clearSelections empties the selection and hides the
 * marks on every row. Because selection is keyed by position, it stays with the position if the
 * list changes.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.RecentfilesItem
import java.util.Locale

class ObdeToAttachmentAdapter : RecyclerView.Adapter<ObdeToAttachmentAdapter.FileListHolder> {
    private var mContext: Context? = null
    private var mItemList: MutableList<CloudFileData>? = null
    /**
     * Holds selected positions only; unselecting deletes the key rather than storing false.
     */
    private var mSelectedItems: SparseBooleanArray? = null
    /**
     * Positions toggled on. A toggle-off removes a position, but clearSelections leaves this array
     * as it is.
     */
    private var mAnimationItemsIndex: SparseBooleanArray? = null

    /**
     * clearSelections sets this to true, and nothing here sets it back.
     */
    private var mReverseAllAnimations = false
    /**
     * Last position passed to toggleSelection, or -1 once that row has been redrawn.
     */
    private var mCurrentSelectedIndex = -1
    /**
     * clearSelections turns this off, which hides the mark on every file row.
     */
    private var mSelectionIconShow = true
    private var mListener: OnAdapterItemClick? = null

    companion object {
        private const val TYPE_IMAGE = 1
        private const val TYPE_DOC = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_MUSIC = 4
        private const val TYPE_OTHER = 5

    }

    /**
     * Leaves the list and both arrays null, so counting or binding throws; only the three-argument
     * constructor gives a working adapter.
     */
    constructor()

    constructor(context: Context, itemList: MutableList<CloudFileData>, listener: OnAdapterItemClick) : this() {
        mContext = context
        mItemList = itemList
        mSelectedItems = SparseBooleanArray()
        mAnimationItemsIndex = SparseBooleanArray()
        mListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileListHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_file_list, parent, false)
        return FileListHolder(view)
    }

    /**
     * Draws the checked or unchecked mark from mSelectedItems. It then sets mCurrentSelectedIndex
     * to -1 whenever it equals this position. After clearSelections, an unselected row that was
     * once toggled on also resets the index, whichever row it named.
     */
    private fun applySelectionAnimation(holder: FileListHolder, position: Int) {
        if (mSelectedItems!!.get(position, false)) {
            holder.mSelectionImage.setImageResource(R.drawable.ic_check_circle_black_24dp)
            if (mCurrentSelectedIndex == position) resetCurrentIndex()
        } else {
            holder.mSelectionImage.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
            if (mReverseAllAnimations && mAnimationItemsIndex!!.get(position, false)) {
                resetCurrentIndex()
            } else {
                if (mCurrentSelectedIndex == position) resetCurrentIndex()
            }
        }
    }

    private fun resetCurrentIndex() {
        mCurrentSelectedIndex = -1
    }


    override fun getItemCount(): Int {
        return mItemList!!.size
    }

    override fun onBindViewHolder(holder: FileListHolder, position: Int) {
        val item = mItemList!![position]
        holder.mFileName.text = item.name
        holder.mOptionImage.visibility = View.GONE

        // Rows with a null or empty type get their name but no click handler and no header icon.
        if (!TextUtils.isEmpty(item.type)) {
            if (item.type == "0") {
                setFolderItem(holder, position, item)
            } else {
                holder.mInfoText.visibility = View.VISIBLE
                holder.mInfoText.text =
                    String.format(mContext!!.resources.getString(R.string.obdeto_time_and_size), item.tsago, item.size)
                holder.itemView.setOnClickListener {
                    // isFile is true on this path, because folder rows never reach it.
                    mListener!!.onOptionbuttonClick(item.type!! != "0", position)
                }


                // A file row must have a non-null name, or this throws.
                setIconForItem(holder, item.name!!)
                showAllSelectionIcon(holder)
                applySelectionAnimation(holder, position)
            }

            // Applies to folder rows too, so a folder position left in mSelectedItems still shows
            // as activated.
            holder.itemView.isActivated = mSelectedItems!!.get(position, false)
        } else {
            holder.itemView.setOnClickListener(null)
            holder.mHeaderImage.setImageDrawable(null)
        }
    }

    private fun showAllSelectionIcon(holder: FileListHolder) {
        if (mSelectionIconShow)
            holder.mSelectionImage.visibility = View.VISIBLE
        else
            holder.mSelectionImage.visibility = View.GONE
    }

    private fun setIconForItem(
        holder: FileListHolder,
        fileName: String
    ) {
        // Each result of findFileType has a branch, so every file row gets an icon.
        when (findFileType(fileName)) {
            TYPE_IMAGE -> holder.mHeaderImage.setImageResource(R.drawable.ic_image_black_56dp)

            TYPE_DOC -> holder.mHeaderImage.setImageResource(R.drawable.icon_insert_drive_file_24dp)

            TYPE_VIDEO -> holder.mHeaderImage.setImageResource(R.drawable.ic_music_video_black_24dp)

            TYPE_MUSIC -> holder.mHeaderImage.setImageResource(R.drawable.ic_music_note_black_24dp)

            TYPE_OTHER -> holder.mHeaderImage.setImageResource(R.drawable.ic_info_outline_black_48dp)
        }

    }

    private fun setFolderItem(
        holder: FileListHolder,
        position: Int,
        item: CloudFileData
    ) {
        holder.mInfoText.visibility = View.GONE
        holder.mSelectionImage.visibility = View.GONE
        holder.mHeaderImage.setImageResource(R.drawable.ic_folder_blue_24dp)
        holder.itemView.setOnClickListener {
            mListener!!.onFolderClickListener(item.id!!, position)
        }
    }

    // Maps the file extension to one of the TYPE_* categories
    private fun findFileType(fileName: String): Int {
        // Takes the text after the last dot and lowercases it: "Report.PDF" gives "pdf", which is
        // TYPE_DOC. A dot at index 0, as in ".profile", or a trailing dot, as in "notes.", leaves
        // no extension, so the result is TYPE_OTHER.
        val dotPosition = fileName.lastIndexOf('.')
        var ext = if (dotPosition > 0) fileName.substring(dotPosition + 1) else ""
        if (!TextUtils.isEmpty(ext)) {
            ext = ext.lowercase(Locale.ROOT)
            when (ext) {
                "bmp", "gif", "jpg", "png", "tiff", "jpeg", "exif" -> return TYPE_IMAGE
                "doc", "pdf", "txt", "xls", "ppt", "ods", "odt", "docx", "xlsx", "pptx" -> return TYPE_DOC
                "3gp", "avi", "flv", "m4v", "mkv", "mp4", "mpeg", "mpg", "webm", "wmv",
                "f4a", "f4b", "f4p", "f4v", "m4p", "mp2", "mpv", "vob" -> return TYPE_VIDEO
                "aa", "aac", "amr", "flac", "m4a", "m4b",
                "mmf", "mp3", "mpc", "ogg", "oga", "mogg", "wav", "wma", "aiff" -> return TYPE_MUSIC
                else -> return TYPE_OTHER
            }
        }
        return TYPE_OTHER
    }

    /**
     * Flips pos in both arrays and makes it the current index, then rebinds only that row so the
     * new mark is drawn. Calling it twice restores the first state.
     */
    fun toggleSelection(pos: Int) {
        mCurrentSelectedIndex = pos
        if (mSelectedItems!!.get(pos, false)) {
            mSelectedItems!!.delete(pos)
            mAnimationItemsIndex!!.delete(pos)
        } else {
            mSelectedItems!!.put(pos, true)
            mAnimationItemsIndex!!.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    /**
     * Rebinds every row with marks hidden. Both flags stay set for the rest of the adapter's life.
     */
    fun clearSelections() {
        mReverseAllAnimations = true
        mSelectionIconShow = false
        mSelectedItems!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own array, so changes made through it alter what the rows show.
     */
    val selectedItems: SparseBooleanArray
        get() = mSelectedItems!!


    inner class FileListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mInfoText: TextView = itemView.findViewById(R.id.textView_info)
        val mFileName: TextView = itemView.findViewById(R.id.textView_name)
        val mHeaderImage: ImageView = itemView.findViewById(R.id.imgView_header)
        val mOptionImage: ImageView = itemView.findViewById(R.id.imgView_option)
        val mSelectionImage: ImageView = itemView.findViewById(R.id.imgView_selection)
    }

    /**
     * onOptionbuttonClick fires for file rows. onFolderClickListener fires for folder rows, with
     * the folder id and the row position.
     */
    interface OnAdapterItemClick {
        fun onOptionbuttonClick(isFile: Boolean, position: Int)
        fun onFolderClickListener(parentId: String, position: Int)
        fun onFileLongClickListener(
            position: Int,
            item: RecentfilesItem
        )
    }
}
