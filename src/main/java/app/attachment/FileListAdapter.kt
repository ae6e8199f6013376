package app.attachment

import com.jallenor.entmail.and.R
import model.*
import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class FileListAdapter() : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {
    private var mContext: Context? = null
    private var items: MutableList<FileItem>? = null
    private var listener: OnFileActionListener? = null

    // Map to track the selection state (item position -> selected)
    private var selectedItems: SparseBooleanArray? = null
    private var pendingSelection: SparseBooleanArray? = null // Track selected items before disabling checkboxes

    // Flag to track whether checkboxes should be displayed
    private var showCheckbox = true

    // Track if we're in selection mode
    private var selectionMode = false

    // Track the currently focused item
    private var selectedPosition = -1

    /**
     * Only this constructor sets the fields; after the no-arg one, every !! access throws.
     */
    constructor(context: Context, itemList: MutableList<FileItem>, listener: OnFileActionListener) : this() {
        mContext = context
        items = itemList
        selectedItems = SparseBooleanArray()
        pendingSelection = SparseBooleanArray()
        this.listener = listener
    }

    /**
     * Returns the live array, so callers' changes alter what rows show as selected.
     */
    fun getSelectedItems(): SparseBooleanArray = selectedItems!!

    // View holder class to hold references to the views
    inner class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tvFileName)
        val timeSizeView: TextView = view.findViewById(R.id.tvFileTime)
        val iconView: ImageView = view.findViewById(R.id.ivFileIcon)
        val arrowView: ImageView = view.findViewById(R.id.ivNext)
        val checkView: ImageView = view.findViewById(R.id.checkBox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.file_item, parent, false)
        return FileViewHolder(view)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items!!.size

    private fun bindItem(holder: FileViewHolder, position: Int) {
        val item = items!![position]
        holder.nameView.text = item.name
        holder.arrowView.visibility = View.GONE

        if (!TextUtils.isEmpty(item.type)) {
            val mimeType: String = item.type!!

            // A type of "0" marks a folder: it gets no checkbox, time or size.
            if ("0" == mimeType) {
                bindFolderItem(holder, position, item)
            } else {
                // Bind file item
                holder.timeSizeView.text =
                    String.format(mContext!!.resources.getString(R.string.attachment_file_time_size_format), item.time, item.size)
                holder.timeSizeView.visibility = View.VISIBLE

                // Set item click listener for file selection
                holder.itemView.setOnClickListener {
                    // Reads item.type at click time; in this branch it is not "0", so true is
                    // passed.
                    listener!!.onSelectionChanged(!("0" == item.type!!), position)
                }

                // Set appropriate icon based on file type
                val fileName: String = item.name!!
                setFileIcon(holder, fileName)

                // Update UI state based on checkbox visibility
                updateCheckboxVisibility(holder)

                // Bind selection state for the item
                bindSelectionState(holder, position)
            }

            // Set the background for selected items
            holder.itemView.isActivated = selectedItems!!.get(position, false)
        }
    }

    private fun bindFolderItem(holder: FileViewHolder, position: Int, item: FileItem) {
        holder.timeSizeView.visibility = View.GONE
        holder.checkView.visibility = View.GONE
        holder.iconView.setImageResource(R.drawable.ic_file_manager_folder_small)

        // Set item click listener for folder navigation
        holder.itemView.setOnClickListener {
            listener!!.onItemClick(item.path!!, position)
        }
    }

    private fun setFileIcon(holder: FileViewHolder, fileName: String) {
        val fileType = classifyExtension(fileName)
        when (fileType) {
            1 -> holder.iconView.setImageResource(R.drawable.ic_gc_file_manager_image)
            2 -> holder.iconView.setImageResource(R.drawable.ic_file_manager_file_code)
            3 -> holder.iconView.setImageResource(R.drawable.ic_file_manager_file_video)
            4 -> holder.iconView.setImageResource(R.drawable.ic_file_manager_file_music)
            5 -> holder.iconView.setImageResource(R.drawable.ic_file_manager_file_generic)
        }
    }

    // 1 = image, 2 = document, 3 = video, 4 = audio, 5 = other
    private fun classifyExtension(fileName: String): Int {
        val finalDot = fileName.lastIndexOf('.')
        var extension = ""
        // Requiring finalDot > 0 treats dot-leading names like ".nomedia" as extensionless;
        // "file." yields an empty extension.
        if (finalDot > 0) {
            extension = fileName.substring(finalDot + 1)
        }

        if (!TextUtils.isEmpty(extension)) {
            // Locale.ROOT keeps lowercasing independent of the device language, e.g. "PNG" always
            // becomes "png".
            val ext = extension.lowercase(Locale.ROOT)
            when (ext) {
                "aa", "aac", "amr", "mp3", "m4a", "m4b", "mmf", "mpc", "oga", "ogg", "wav", "wma", "aiff", "flac", "mogg" -> return 4
                "3gp", "avi", "f4a", "f4b", "f4p", "f4v", "flv", "m4p", "m4v", "mkv", "mp2", "mp4", "mpg", "mpv", "vob", "webm", "wmv", "mpeg" -> return 3
                "bmp", "gif", "jpg", "png", "tiff", "exif", "jpeg" -> return 1
                "pdf", "ppt", "pptx", "doc", "docx", "txt", "xls", "xlsx", "odt", "ods" -> return 2
            }
        }

        // Unknown, missing or empty extensions fall here, e.g. "notes" or "a.xyz" give 5.
        return 5
    }

    private fun bindSelectionState(holder: FileViewHolder, position: Int) {
        if (selectedItems!!.get(position, false)) {
            // Item is selected
            holder.checkView.setImageResource(R.drawable.ic_checkbox_selected)
            if (selectedPosition == position) {
                clearFocus()
            }
        } else {
            // Item is not selected
            holder.checkView.setImageResource(R.drawable.ic_checkbox_unselected)
            // && binds tighter than ||, so the focused row is cleared whenever it is bound
            // unselected.
            if (selectionMode && pendingSelection!!.get(position, false) || selectedPosition == position) {
                clearFocus()
            }
        }
    }

    private fun updateCheckboxVisibility(holder: FileViewHolder) {
        if (showCheckbox) {
            holder.checkView.visibility = View.VISIBLE
        } else {
            holder.checkView.visibility = View.GONE
        }
    }

    // Toggle the selection state for a file
    fun toggleSelection(position: Int) {
        selectedPosition = position // Set as focused item
        // Both arrays are updated together, but only selectedItems is cleared later, so
        // pendingSelection keeps earlier choices.
        if (selectedItems!![position, false]) {
            selectedItems!!.delete(position) // Deselect if already selected
            pendingSelection!!.delete(position)
        } else {
            selectedItems!!.put(position, true) // Select the item
            pendingSelection!!.put(position, true)
        }
        // Only this row is rebound; other rows keep their drawn state.
        notifyItemChanged(position) // Notify adapter to refresh this item
    }

    private fun clearFocus() {
        selectedPosition = -1
    }

    // Method to clear all selections
    fun clearSelection() {
        // Despite the name, this enters selection mode and hides checkboxes, besides emptying
        // selectedItems.
        selectionMode = true

        // Disable checkboxes and clear the selection map
        showCheckbox = false

        selectedItems!!.clear()

        // Every row's checkbox visibility changes, so a single-item notify would not be enough.
        notifyDataSetChanged() // Refresh the entire list to reflect changes
    }

    interface OnFileActionListener {
        fun onItemClick(path: String, position: Int)
        fun onSelectionChanged(isSelected: Boolean, position: Int)
    }

    companion object
}
