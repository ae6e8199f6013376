/*
 * A RecyclerView adapter that shows a mutable list of FileItem rows in one of two display modes,
 * with a list or grid layout chosen when each holder is created. bindItem fills each row's name,
 * info text and an icon chosen by mapping the extension through getFileType. It also wires click
 * and long-press handlers that report to FileActionListener rather than changing selection itself.
 * Selection lives in two SparseBooleanArrays keyed by adapter position, plus checkAllVisible,
 * lastSelectedPos and resetClicks, which toggleSelection and clearSelection change before
 * requesting rebinds. The five-argument constructor must be used, because the no-argument one
 * leaves the list null and getItemCount would throw.
 */
package app.files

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
import model.*
import com.jallenor.entmail.and.R

class FileListAdapter : RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    // Context used for string resources
    private var context: Context? = null

    // List of file items displayed
    private var itemList: MutableList<FileItem>? = null

    // Listener for file actions (click, menu etc.)
    private var listener: FileActionListener? = null

    // Display mode: 1 shows time and size, 2 shows sharing details
    private var viewType = 0

    // Checkbox-related fields
    private var checkAllVisible = false
    /**
     * Set only by the constructor and read in onCreateViewHolder, so it picks one layout for every
     * holder this adapter creates.
     */
    private var useGrid = false
    /**
     * Keys are adapter positions, and only true values are ever stored because toggleSelection
     * deletes instead of writing false, so size() is the selected count.
     */
    private var selectedItems: SparseBooleanArray? = null
    /**
     * Updated alongside selectedItems in toggleSelection but not emptied by clearSelection;
     * updateCheckIcon reads it only while resetClicks is set.
     */
    private var clickedItems: SparseBooleanArray? = null
    /**
     * Position most recently toggled, or -1 for none; it is reset to -1 as soon as that row is
     * rebound.
     */
    private var lastSelectedPos = -1
    /**
     * Set by clearSelection; while true, rebinding an unselected row that is still marked in
     * clickedItems resets lastSelectedPos.
     */
    private var resetClicks = false

    companion object {}

    /**
     * Leaves the list, listener and both arrays null, so any count or bind call throws on a !!
     * dereference.
     */
    constructor()

    /**
     * The list is kept by reference, so callers that change it must notify the adapter themselves.
     */
    constructor(
        context: Context, itemDataList: MutableList<FileItem>,
        listener: FileActionListener, viewType: Int, useGrid: Boolean
    ) {
        this.context = context
        itemList = itemDataList
        this.listener = listener
        this.viewType = viewType
        this.useGrid = useGrid
        selectedItems = SparseBooleanArray()
        clickedItems = SparseBooleanArray()
    }

    /**
     * Shows the filled or empty circle from selectedItems. Either branch clears lastSelectedPos
     * when this row is the one last toggled, so the marker lasts only until the rebind that
     * toggleSelection requests. Because && binds tighter than ||, the unselected branch also
     * clears it when resetClicks is set and the row is in clickedItems.
     */
    private fun updateCheckIcon(holder: FileViewHolder, position: Int) {
        if (selectedItems!![position, false]) {
            holder.checkView.setImageResource(R.drawable.ic_check_circle_black_24dp)
            if (lastSelectedPos == position) {
                resetSelection()
            }
        } else {
            holder.checkView.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp)
            if (resetClicks && clickedItems!![position, false] || lastSelectedPos == position) {
                resetSelection()
            }
        }
    }

    /**
     * Returns a coarse group (1 image, 2 document, 3 video, 4 audio, 5 other, 6 archive) or, when
     * specific is true, a finer code (100 png, 101 other images, 104 to 108 documents, 109
     * anything else). Example: "report.PDF" has its dot at index 6, giving "PDF", then "pdf", so
     * the result is 2, or 104 when specific.
     */
    private fun getFileType(filename: String, specific: Boolean): Int {
        // Only a dot after the first character counts, so ".bashrc" and "archive." both end up
        // with an empty extension and fall to 5 or 109.
        val dotIndex = filename.lastIndexOf('.')
        val ext = if (dotIndex > 0) filename.substring(dotIndex + 1) else "" // Extract extension
        if (!TextUtils.isEmpty(ext)) {
            when (ext.lowercase()) {
                "bmp", "gif", "jpg", "png", "exif", "heic", "jpeg", "tiff" -> {
                    val imageType = if (ext.lowercase() == "png") 100 else 101
                    return if (specific) imageType else 1
                }
                "doc", "ods", "odt", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> {
                    val docType = when (ext.lowercase()) {
                        "doc", "odt", "docx" -> 106
                        "ods", "xls", "xlsx" -> 107
                        "pdf" -> 104
                        "ppt", "pptx" -> 108
                        "txt" -> 105
                        else -> 109
                    }
                    return if (specific) docType else 2
                }
                "7z", "rar", "zip", "gzip" -> return if (specific) 109 else 6
                "aa", "aac", "amr", "m4a", "m4b", "mmf", "mp3", "mpc", "oga", "ogg", "wav", "wma", "aiff", "flac", "mogg" -> {
                    return if (specific) 109 else 4
                }
                "3gp", "avi", "f4a", "f4b", "f4p", "f4v", "flv", "m4p", "m4v", "mkv", "mp2", "mp4", "mov", "mpg", "mpv", "vob", "wmv", "mpeg", "webm" -> {
                    return if (specific) 109 else 3
                }
                else -> return if (specific) 109 else 5
            }
        }
        // Reached only when the extension is empty.
        return if (specific) 109 else 5
    }

    private fun resetSelection() {
        lastSelectedPos = -1
    }

    /**
     * Hides the info text, shows a folder icon and makes a tap report the item's path, which must
     * be non-null. Callers also hide the check or action view and drop the long press, since a
     * recycled holder may still carry them from an earlier row.
     */
    private fun bindDisabledItem(holder: FileViewHolder, position: Int, fileItem: FileItem) {
        holder.titleView.visibility = View.GONE
        holder.iconView.setImageResource(R.drawable.ic_folder_blue_24dp)
        holder.itemView.setOnClickListener {
            listener!!.onMenuClick(fileItem.path!!, position)
        }
    }

    /**
     * Calls getFileType twice, coarse first and then specific, only to tell png apart among images
     * and to pick a document icon.
     */
    private fun setFileIcon(holder: FileViewHolder, filename: String) {
        when (getFileType(filename, false)) {
            1 -> {
                if (getFileType(filename, true) == 100) {
                    holder.iconView.setImageResource(R.drawable.png)
                } else {
                    holder.iconView.setImageResource(R.drawable.image_1)
                }
            }
            2 -> {
                when (getFileType(filename, true)) {
                    104 -> holder.iconView.setImageResource(R.drawable.pdf_2)
                    105 -> holder.iconView.setImageResource(R.drawable.txt)
                    106 -> holder.iconView.setImageResource(R.drawable.word)
                    107 -> holder.iconView.setImageResource(R.drawable.excel)
                    108 -> holder.iconView.setImageResource(R.drawable.powerpoint)
                    else -> holder.iconView.setImageResource(R.drawable.icon_insert_drive_file_24dp)
                }
            }
            3 -> holder.iconView.setImageResource(R.drawable.video_icon)
            4 -> holder.iconView.setImageResource(R.drawable.music_notes_1)
            5 -> holder.iconView.setImageResource(R.drawable.icon_insert_drive_file_24dp)
            6 -> holder.iconView.setImageResource(R.drawable.zip_file)
        }
    }

    private fun updateCheckVisibility(holder: FileViewHolder) {
        holder.checkView.visibility = if (checkAllVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides every check icon, empties selectedItems and rebinds all rows; clickedItems is left as
     * it was.
     */
    fun clearSelection() {
        resetClicks = true
        checkAllVisible = false
        selectedItems!!.clear()
        notifyDataSetChanged()
    }

    fun selectedCount(): Int = selectedItems!!.size()

    /**
     * SparseBooleanArray keeps its keys sorted, so the positions come back in ascending order.
     */
    fun selectedPositions(): MutableList<Int?>? {
        val count = selectedItems!!.size()
        val positions: MutableList<Int?> = ArrayList<Int?>(count)
        for (i in 0..<selectedItems!!.size()) {
            positions.add(selectedItems!!.keyAt(i))
        }
        return positions
    }

    /**
     * The name is set first in every mode. In mode 1 a row with an empty fileType gets nothing
     * else, so its other views keep whatever an earlier binding left.
     */
    fun bindItem(holder: FileViewHolder, position: Int) {
        val fileItem = itemList!!.get(position)
        holder.subtitleView.setText(fileItem.name)

        // Mode 1 binds a row only when fileType is non-empty. The value "0" shows the row as
        // disabled and hides its checkbox.
        if (viewType == 1) {
            if (!TextUtils.isEmpty(fileItem.fileType)) {
                val fileType = fileItem.fileType!!
                if (fileType == "0") {
                    bindDisabledItem(holder, position, fileItem)
                    holder.checkView.visibility = View.GONE
                    holder.itemView.setOnLongClickListener(null)
                } else {
                    // Restored explicitly because a recycled holder may have been hidden by
                    // bindDisabledItem.
                    holder.titleView.visibility = View.VISIBLE
                    holder.titleView.setText(
                        String.format(
                            context!!.getResources().getString(R.string.obdeto_time_and_size),
                            fileItem.time,
                            fileItem.size
                        )
                    )
                    // fileType is not "0" on this branch, so the listener always receives true;
                    // selection itself changes only through toggleSelection.
                    holder.itemView.setOnClickListener {
                        listener!!.onCheckChanged(fileItem.fileType!! != "0", position)
                    }
                    setFileIcon(holder, fileItem.name!!)
                    updateCheckVisibility(holder)
                    updateCheckIcon(holder, position)
                    // The first long press turns check icons on for all rows with one full rebind,
                    // then tells the listener. Returning true consumes the event, so the click
                    // handler does not also fire.
                    holder.itemView.setOnLongClickListener { view: View? ->
                        if (!checkAllVisible) {
                            checkAllVisible = true
                            notifyDataSetChanged()
                        }
                        listener!!.onItemLongPress(position, fileItem)
                        view!!.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        true
                    }
                }
                // Wired for disabled and normal rows alike; for a "0" row the listener receives
                // false.
                holder.actionView.setOnClickListener {
                    listener!!.onCheckChanged(fileItem.fileType!! != "0", position)
                }
                // The activated state mirrors selection so the row background can reflect it.
                holder.itemView.setActivated(selectedItems!!.get(position, false))
            }
        } else if (viewType == 2) {
            if (!TextUtils.isEmpty(fileItem.fileType)) {
                val fileType = fileItem.fileType!!
                if (fileType == "0") {
                    bindDisabledItem(holder, position, fileItem)
                    holder.actionView.visibility = View.GONE
                    holder.itemView.setOnLongClickListener(null)
                    // Returns early so none of the normal-row wiring below reaches a disabled row.
                    return
                }
            }
            holder.titleView.visibility = View.VISIBLE
            holder.actionView.visibility = View.VISIBLE
            // Cleared first so a recycled row does not keep old text; when both sharing fields are
            // set, the shared-by text wins because it is written last.
            holder.titleView.setText("")
            if (!TextUtils.isEmpty(fileItem.sharedWith)) {
                holder.titleView.setText(
                    String.format(
                        context!!.getResources().getString(R.string.obdeto_shared_with),
                        fileItem.sharedWith
                    )
                )
            }
            if (!TextUtils.isEmpty(fileItem.sharedBy)) {
                holder.titleView.setText(
                    String.format(
                        context!!.getResources().getString(R.string.obdeto_shared_by),
                        fileItem.sharedBy
                    )
                )
            }
            holder.actionView.setOnClickListener {
                // In mode 2 the action icon always reports true.
                listener!!.onCheckChanged(true, position)
            }
            setFileIcon(holder, fileItem.name!!)
            updateCheckVisibility(holder)
            updateCheckIcon(holder, position)
            holder.itemView.setOnLongClickListener { view: View? ->
                if (!checkAllVisible) {
                    checkAllVisible = true
                    notifyDataSetChanged()
                }
                listener!!.onItemLongPress(position, fileItem)
                view!!.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                true
            }
            // A plain tap in mode 2 goes to onSingleSelect instead of onCheckChanged.
            holder.itemView.setOnClickListener { view: View? ->
                listener!!.onSingleSelect(true, position)
            }
            holder.itemView.setActivated(selectedItems!!.get(position, false))
        }
    }

    /**
     * Both layouts must contain all five ids, because a missing view makes its cast throw when the
     * holder is built.
     */
    inner class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById<View>(R.id.textView_info) as TextView
        val subtitleView: TextView = view.findViewById<View>(R.id.textView_name) as TextView
        val iconView: ImageView = view.findViewById<View>(R.id.imgView_header) as ImageView
        val actionView: ImageView = view.findViewById<View>(R.id.imgView_option) as ImageView
        val checkView: ImageView = view.findViewById<View>(R.id.imgView_selection) as ImageView
    }

    /**
     * The view type argument is ignored; only useGrid decides the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): FileViewHolder {
        val layoutResId = if (!useGrid) R.layout.item_file_list else R.layout.item_obdeto_file_grid
        val view = LayoutInflater.from(parent.getContext())
            .inflate(layoutResId, parent, false)
        return FileViewHolder(view)
    }

    override fun getItemCount(): Int = itemList!!.size

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Example: toggling position 3 stores 3 in both arrays and sets lastSelectedPos to 3.
     * notifyItemChanged then rebinds row 3, where updateCheckIcon sees it is selected and last
     * toggled and resets the marker to -1. A second toggle deletes 3 from both arrays.
     */
    fun toggleSelection(position: Int) {
        lastSelectedPos = position
        if (selectedItems!!.get(position, false)) {
            selectedItems!!.delete(position)
            clickedItems!!.delete(position)
        } else {
            selectedItems!!.put(position, true)
            clickedItems!!.put(position, true)
        }
        notifyItemChanged(position)
    }

    /**
     * Listener interface for handling user actions
     */
    interface FileActionListener {
        /**
         * Called only from disabled rows, with the item's path.
         */
        fun onMenuClick(filePath: String, position: Int)

        /**
         * Called only for plain taps in mode 2, always with true.
         */
        fun onSingleSelect(isChecked: Boolean, position: Int)

        fun onCheckChanged(isChecked: Boolean, position: Int)

        /**
         * The adapter always passes the bound, non-null item.
         */
        fun onItemLongPress(position: Int, fileItem: FileItem?)
    }
}
