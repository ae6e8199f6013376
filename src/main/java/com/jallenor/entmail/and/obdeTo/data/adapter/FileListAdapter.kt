/*
 * Shows a list of CloudFileData entries as list or grid rows, picks an icon for each file from its
 * name's extension, and runs a multi-select mode driven by long presses. The secondary constructor
 * stores the data, the click listener, the tab number and the layout choice, and creates the two
 * selection maps. onCreateViewHolder inflates one of two layouts, and onBindViewHolder fills each
 * row according to the tab, splitting folders (type "0") from files. File rows get their icon
 * through setIconForItem and findFileType, then their selection look through showAllSelectionIcon
 * and applySelectionAnimation. Selection state is keyed by adapter position and changes only
 * through toggleSelection, clearSelections and the long-press handlers, each of which triggers a
 * rebind.
 */
package com.jallenor.entmail.and.obdeTo.data.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData

/**
 * The no-argument primary constructor leaves the lateinit fields unset, so reading any of them
 * throws UninitializedPropertyAccessException; build the adapter through the five-argument
 * constructor.
 */
class FileListAdapter() : RecyclerView.Adapter<FileListAdapter.FileListHolder>() {

    private lateinit var mContext: Context
    private lateinit var mItemDataList: List<CloudFileData>
    private lateinit var mListener: OnAdapterItemClick
    /**
     * onBindViewHolder fills rows only for 1 and 2; for any other value it sets nothing on the
     * row.
     */
    private var mSelectedTab: Int = 0
    /**
     * Position of the row most recently passed to toggleSelection, or -1 for none;
     * applySelectionAnimation sets it back to -1 when it binds that row.
     */
    private var mCurrentSelectedIndex = -1
    private var mIsGrid = false
    /**
     * Whether every file row shows its selection circle; the first long press turns it on and
     * clearSelections turns it off.
     */
    private var mSelectionIconShow: Boolean = false
    /**
     * Set by clearSelections; applySelectionAnimation reads it together with mAnimationItemsIndex.
     */
    private var mReverseAllAnimations = false
    /**
     * Holds only true entries, because deselecting deletes the key, so size() equals the number of
     * selected rows.
     */
    private lateinit var mSelectedItems: SparseBooleanArray
    /**
     * Tracks the same keys as mSelectedItems, but clearSelections does not empty it.
     */
    private lateinit var mAnimationItemsIndex: SparseBooleanArray

    constructor(context: Context, itemDataList: List<CloudFileData>, listener: OnAdapterItemClick,
                tab: Int, isGrid: Boolean) : this() {
        this.mContext = context
        this.mItemDataList = itemDataList
        this.mListener = listener
        this.mSelectedTab = tab
        this.mIsGrid = isGrid
        mSelectedItems = SparseBooleanArray()
        mAnimationItemsIndex = SparseBooleanArray()
    }

    /**
     * Positions passed to these callbacks are the adapter positions captured when the row was
     * bound.
     */
    interface OnAdapterItemClick {
        fun onFileLongClickListener(position: Int, itemData: CloudFileData)
        fun onFolderClickListener(parentId: String, position: Int)
        /**
         * isFile is false only when the tapped row is a folder.
         */
        fun onOptionbuttonClick(isFile: Boolean, position: Int)
        fun onShareInfoClick(isFile: Boolean, position: Int)
    }

    /**
     * Looks up the child views once per inflated view, so both row layouts must contain all five
     * ids.
     */
    inner class FileListHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mInfoText: TextView
        val mFileName: TextView
        val mHeaderImage: ImageView
        val mOptionImage: ImageView
        val mSelectionImage: ImageView

        init {
            mInfoText = view.findViewById(R.id.textView_info)
            mFileName = view.findViewById(R.id.textView_name)
            mHeaderImage = view.findViewById(R.id.imgView_header)
            mOptionImage = view.findViewById(R.id.imgView_option)
            mSelectionImage = view.findViewById(R.id.imgView_selection)
        }
    }

    companion object {
        /**
         * Values 1 to 6 are categories from findFileType; values 100 to 109 are the finer subtypes
         * returned when isSubType is true.
         */
        private const val TYPE_IMAGE = 1
        private const val TYPE_DOC = 2
        private const val TYPE_VIDEO = 3
        private const val TYPE_MUSIC = 4
        private const val TYPE_OTHER = 5
        const val TYPE_ZIP = 6

        const val TYPE_SUBTYPE_PDF = 104
        const val TYPE_SUBTYPE_EXCEL = 107
        const val TYPE_SUBTYPE_IMAGE = 101
        const val TYPE_SUBTYPE_WORD = 106
        const val TYPE_SUBTYPE_PPT = 108
        const val TYPE_SUBTYPE_TXT = 105
        const val TYPE_SUBTYPE_PNG = 100
        const val TYPE_SUBTYPE_OTHER = 109
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileListAdapter.FileListHolder {
        // The layout depends only on mIsGrid, which is fixed at construction; viewType is ignored.
        if (!mIsGrid) {
            return FileListHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_file_list, parent, false))
        } else {
            return FileListHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_obdeto_file_grid, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return mItemDataList.size
    }

    override fun onBindViewHolder(holder: FileListHolder, position: Int) {
        val itemData = mItemDataList.get(position)
        holder.mFileName.text = itemData.name
        if (mSelectedTab == 1) {
            // In this tab a row with a null or empty type gets only its name set.
            if (!TextUtils.isEmpty(itemData.type)) {
                if (itemData.type!! == "0") {
                    setFolderItem(holder, position, itemData)
                    // Folders cannot be selected in this tab, so the circle is hidden even while
                    // selection mode is on.
                    holder.mSelectionImage.visibility = View.GONE
                } else {

                    holder.mInfoText.visibility = View.VISIBLE
                    holder.mInfoText.text = String.format(mContext.resources.getString(R.string.obdeto_time_and_size), itemData.tsago, itemData.size)
                    holder.itemView.setOnClickListener {
                        // Inside this branch the type is never "0", so the first argument is
                        // always true.
                        mListener.onOptionbuttonClick(itemData.type!! != "0", position)
                    }
                    setIconForItem(holder, itemData.name!!)
                    showAllSelectionIcon(holder)
                    applySelectionAnimation(holder, position)
                    // The first long press turns on selection mode and rebinds every row so all
                    // circles appear. It then reports the row to the listener and gives haptic
                    // feedback, and returning true consumes the press so the click listener does
                    // not also fire.
                    holder.itemView.setOnLongClickListener { view: View? ->
                        if (!mSelectionIconShow) {
                            mSelectionIconShow = true
                            notifyDataSetChanged()
                        }
                        mListener.onFileLongClickListener(position, itemData)
                        view!!.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        true
                    }

                }
                // Set for folders and files alike; for a folder the type is "0", so isFile arrives
                // as false.
                holder.mOptionImage.setOnClickListener {
                    mListener.onOptionbuttonClick(itemData.type!! != "0", position)
                }
                // Marks the row as activated when its position is in mSelectedItems; rebinding
                // clears the mark from a recycled row.
                holder.itemView.isActivated = mSelectedItems.get(position, false)
            }
        } else if (mSelectedTab == 2) {
            if (!TextUtils.isEmpty(itemData.type)) {
                // Folders are handled and the method returns early, so none of the file setup
                // below runs for them.
                if (itemData.type!! == "0") {
                    setFolderItem(holder, position, itemData)
                    holder.mOptionImage.visibility = View.GONE
                    return
                }
            }
            // Shown again because a recycled holder may come from a folder row that hid it.
            holder.mOptionImage.visibility = View.VISIBLE
            holder.mInfoText.visibility = View.VISIBLE
            // Cleared first so a row with neither field set does not keep a recycled row's text.
            // If both are non-empty, owner is written last and the shared-by text wins.
            holder.mInfoText.text = null
            if (!TextUtils.isEmpty(itemData.share_email)) {
                holder.mInfoText.text =
                    String.format(mContext.resources.getString(R.string.obdeto_shared_with), itemData.share_email)
            }
            if (!TextUtils.isEmpty(itemData.owner)) {
                holder.mInfoText.text =
                    String.format(mContext.resources.getString(R.string.obdeto_shared_by), itemData.owner)
            }
            holder.mOptionImage.setOnClickListener {
                mListener.onOptionbuttonClick(true, position)
            }
            // name must be non-null here, or the !! throws.
            setIconForItem(holder, itemData.name!!)
            showAllSelectionIcon(holder)
            applySelectionAnimation(holder, position)
            holder.itemView.setOnLongClickListener { view: View? ->
                if (!mSelectionIconShow) {
                    mSelectionIconShow = true
                    notifyDataSetChanged()
                }
                mListener.onFileLongClickListener(position, itemData)
                view!!.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            // In this tab a tap opens share info rather than the option action used in tab 1.
            holder.itemView.setOnClickListener {
                mListener.onShareInfoClick(true, position)
            }
            holder.itemView.isActivated = mSelectedItems.get(position, false)
        }
    }

    /**
     * Looks up the category first and asks for the subtype only for images and documents. For
     * example, "Report.PDF" gives TYPE_DOC, then TYPE_SUBTYPE_PDF, so the pdf_2 drawable is used.
     */
    private fun setIconForItem(holder: FileListHolder, name: String) {
        val itemType = findFileType(name, false)
        when (itemType) {
            TYPE_IMAGE -> {
                if (findFileType(name, true) == TYPE_SUBTYPE_PNG) {
                    holder.mHeaderImage.setImageResource(R.drawable.png)
                } else {
                    holder.mHeaderImage.setImageResource(R.drawable.image_1)
                }
            }
            TYPE_DOC -> {
                when (findFileType(name, true)) {
                    TYPE_SUBTYPE_PDF -> {
                        holder.mHeaderImage.setImageResource(R.drawable.pdf_2)
                    }
                    TYPE_SUBTYPE_WORD -> {
                        holder.mHeaderImage.setImageResource(R.drawable.word)
                    }
                    TYPE_SUBTYPE_EXCEL -> {
                        holder.mHeaderImage.setImageResource(R.drawable.excel)
                    }
                    TYPE_SUBTYPE_PPT -> {
                        holder.mHeaderImage.setImageResource(R.drawable.powerpoint)
                    }
                    TYPE_SUBTYPE_TXT -> {
                        holder.mHeaderImage.setImageResource(R.drawable.txt)
                    }
                    else -> {
                        holder.mHeaderImage.setImageResource(R.drawable.icon_insert_drive_file_24dp)
                    }
                }
            }
            TYPE_VIDEO -> {
                holder.mHeaderImage.setImageResource(R.drawable.video_icon)
            }
            TYPE_MUSIC -> {
                holder.mHeaderImage.setImageResource(R.drawable.music_notes_1)
            }
            TYPE_OTHER -> {
                holder.mHeaderImage.setImageResource(R.drawable.icon_insert_drive_file_24dp)
            }
            TYPE_ZIP -> {
                holder.mHeaderImage.setImageResource(R.drawable.zip_file)
            }
        }
    }

    /**
     * Maps a file name's extension to a TYPE_* category, or to a TYPE_SUBTYPE_* value when [isSubType] is set.
     */
    private fun findFileType(fileName: String, isSubType: Boolean): Int {
        var extension = ""
        // A dot at index 0 counts as no extension: ".profile" maps to TYPE_OTHER. "notes." yields
        // an empty extension and also maps to TYPE_OTHER.
        val i = fileName.lastIndexOf('.')
        if (i > 0) {
            extension = fileName.substring(i + 1)
        }
        return if (!TextUtils.isEmpty(extension)) {
            // Lowercasing makes the match case-insensitive, so "JPG" and "jpg" both give
            // TYPE_IMAGE.
            extension = extension.lowercase()
            when (extension) {
                "gif", "jpeg", "tiff", "png", "jpg", "bmp", "heic", "exif" -> {
                    if (isSubType) {
                        if (extension.lowercase() == "png") {
                            TYPE_SUBTYPE_PNG
                        } else {
                            TYPE_SUBTYPE_IMAGE
                        }
                    } else {
                        TYPE_IMAGE
                    }
                }
                "aiff", "flac", "mogg", "wav", "oga", "ogg", "mpc", "aa", "aac", "mmf", "amr", "m4b", "m4a",
                "mp3", "wma" -> {
                    if (isSubType) {
                        TYPE_SUBTYPE_OTHER
                    } else {
                        TYPE_MUSIC
                    }
                }
                "webm", "mpeg", "wmv", "vob", "mpv", "mpg", "mov", "mp4", "mp2", "m4v", "m4p", "mkv", "flv", "f4v",
                "f4p", "f4b", "f4a", "avi", "3gp" -> {
                    if (isSubType) {
                        TYPE_SUBTYPE_OTHER
                    } else {
                        TYPE_VIDEO
                    }
                }
                "pptx", "xlsx", "docx", "txt", "pdf", "ppt" , "xls", "doc", "odt", "odt", "ods" -> {
                    if (isSubType) {
                        when (extension.lowercase()) {
                            "pdf" -> {
                                TYPE_SUBTYPE_PDF
                            }
                            "doc" ,"docx" ,"odt" -> {
                                TYPE_SUBTYPE_WORD
                            }
                            "xls" ,"ods" -> {
                                TYPE_SUBTYPE_EXCEL
                            }
                            "ppt" -> {
                                TYPE_SUBTYPE_PPT
                            }
                            "txt" -> {
                                TYPE_SUBTYPE_TXT
                            }
                            "xlsx" -> {
                                TYPE_SUBTYPE_EXCEL
                            }
                            "pptx" -> {
                                TYPE_SUBTYPE_PPT
                            }
                            else -> {
                                TYPE_SUBTYPE_OTHER
                            }
                        }
                    } else {
                        TYPE_DOC
                    }
                }
                "7z", "gzip", "rar", "zip" -> {
                    if (isSubType) {
                        TYPE_SUBTYPE_OTHER
                    } else {
                        TYPE_ZIP
                    }
                }
                else -> {
                    if (isSubType) {
                        TYPE_SUBTYPE_OTHER
                    } else {
                        TYPE_OTHER
                    }
                }
            }
        } else {
            if (isSubType) {
                TYPE_SUBTYPE_OTHER
            } else {
                TYPE_OTHER
            }
        }
    }

    /**
     * Removes any long-press listener a recycled file row left behind, so a long press on a folder
     * cannot start selection. A tap passes the folder's id, which must be non-null.
     */
    private fun setFolderItem(holder: FileListHolder, pos: Int, itemData: CloudFileData) {
        holder.mInfoText.visibility = View.GONE
        holder.mHeaderImage.setImageResource(R.drawable.ic_folder_blue_24dp)
        holder.itemView.setOnLongClickListener(null)
        holder.itemView.setOnClickListener {
            mListener.onFolderClickListener(itemData.id!! , pos )
        }
    }

    /**
     * Shows a filled check for a selected position and an empty circle otherwise. It resets
     * mCurrentSelectedIndex when this row is the one just toggled. For an unselected row it also
     * resets the index when mReverseAllAnimations is set and the row is still listed in
     * mAnimationItemsIndex.
     */
    private fun applySelectionAnimation(selectionImg: FileListHolder, position: Int) {
        if (mSelectedItems.get(position, false)) {
            selectionImg.mSelectionImage.setImageResource(R.drawable.ic_check_circle_black_24dp)
            if (mCurrentSelectedIndex == position) {
                resetCurrentIndex()
            }
        } else {
            selectionImg.mSelectionImage.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
            if ((mReverseAllAnimations && mAnimationItemsIndex.get(position, false)) || mCurrentSelectedIndex == position) {
                resetCurrentIndex()
            }
        }
    }

    /**
     * Reads the shared mSelectionIconShow flag, so all file rows agree once notifyDataSetChanged
     * has rebound them.
     */
    private fun showAllSelectionIcon(selectionImg: FileListHolder) {
        if (mSelectionIconShow) {
            selectionImg.mSelectionImage.visibility = View.VISIBLE
        } else {
            selectionImg.mSelectionImage.visibility = View.GONE
        }
    }

    /**
     * Flips the position in both maps and rebinds only that row. For example, toggling 3 twice
     * adds it and then removes it, bringing getSelectedItemCount back to 0.
     */
    fun toggleSelection(pos: Int) {
        mCurrentSelectedIndex = pos
        if (mSelectedItems.get(pos, false)) {
            mSelectedItems.delete(pos)
            mAnimationItemsIndex.delete(pos)
        } else {
            mSelectedItems.put(pos, true)
            mAnimationItemsIndex.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    fun clearSelections() {
        // Clearing mSelectedItems and rebinding every row returns all circles to unchecked and
        // hides them.
        mReverseAllAnimations = true
        mSelectionIconShow = false
        mSelectedItems.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItemCount(): Int {
        return mSelectedItems.size()
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so the positions come back in ascending order:
     * selecting 5 and then 2 yields [2, 5].
     */
    fun getSelectedItems(): List<Int> {
        val items: MutableList<Int> = ArrayList(mSelectedItems.size())
        for (i in 0 until mSelectedItems.size()) {
            items.add(mSelectedItems.keyAt(i))
        }
        return items
    }

    /**
     * -1 marks that no row is the current toggle target.
     */
    private fun resetCurrentIndex() {
        mCurrentSelectedIndex = -1
    }

}
