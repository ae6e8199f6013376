/*
 * Shows a list of attachment rows, each with a name, a formatted size line, a thumbnail or type
 * icon, and a trailing action icon. The five-argument constructor supplies the context, the item
 * list and the listener that binding relies on. The adapter keeps a reference to the caller's list
 * rather than its own copy, so removals made by the owner appear once updateItem is called. For
 * each row, binding picks the thumbnail from an in-memory bitmap, then a cached preview file, then
 * an icon chosen by extension through setFileIcon and getFileCategory. Taps go through the
 * companion helpers to the AttachmentListener.
 */
package app.attachment

import com.jallenor.entmail.and.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.FileItemState
import java.io.File
import java.util.Locale

class AttachmentAdapter() : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {

    /**
     * Set only by the five-argument constructor. Binding and getItemCount dereference context and
     * items with !!, so both must be supplied that way before the adapter is attached.
     */
    private var context: Context? = null
    private var items: List<FileItemState>? = null
    private var listener: AttachmentListener? = null
    /**
     * When true, the trailing icon becomes a close icon whose visibility follows selectionVisible.
     * When false, it shows the more icon.
     */
    private var selectionMode = false
    private var selectionVisible = false

    interface AttachmentListener {
        fun onItemOpen(item: FileItemState, position: Int)
        fun onItemMenu(item: FileItemState, position: Int)
    }

    constructor(context: Context, items: List<FileItemState>?, callback: AttachmentListener, selectable: Boolean, selectionVisible: Boolean) : this() {
        this.context = context
        this.items = items
        this.listener = callback
        this.selectionMode = selectable
        this.selectionVisible = selectionVisible
    }

    fun setSelectionVisible(visible: Boolean) {
        selectionVisible = visible
        // Rebinds every row so each row's close icon picks up the new visibility.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_attachment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindAttachment(holder, position)
    }

    /**
     * The given row was removed from the list; every row from 0 to the list size is marked
     * changed, so all bound rows rebind.
     */
    fun updateItem(position: Int) {
        // items is the owner's list, so the entry must already be gone from it when this is
        // called. Otherwise getItemCount still reports the old size.
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, items!!.size)
    }

    /**
     * Fills one row from items[position]: the selection state, the size line, the thumbnail and
     * the trailing icon. It also rewires both click listeners for this row.
     */
    fun bindAttachment(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.nameView.text = item.description

        // A selected row shows the check mark in place of the progress bar and status text, and an
        // unselected row shows the reverse. Both branches set all three views because holders are
        // reused between rows.
        if (item.selected) {
            holder.checkView.visibility = View.VISIBLE
            holder.progressView.visibility = View.GONE
            holder.statusView.visibility = View.GONE
        } else {
            holder.checkView.visibility = View.GONE
            holder.progressView.visibility = View.VISIBLE
            holder.statusView.visibility = View.VISIBLE
        }
        // The resource string takes label first and summary second as its format arguments.
        holder.sizeView.text = String.format(context!!.resources.getString(R.string.attachment_size), item.label, item.summary)

        if (item.thumbnail != null) {
            holder.thumbnailView.setImageBitmap(item.thumbnail)
        } else {
            // Only an item whose position field is 1 looks for a cached preview, named thumbnail_
            // plus the description in the app cache directory (for example thumbnail_photo.jpg).
            // Every other value falls back to an icon chosen from the description's extension.
            when (item.position) {
                1 -> {
                    val cacheFile = File(context!!.cacheDir, "thumbnail_" + item.description)
                    if (cacheFile.exists()) {
                        // If the cached file exists but cannot be decoded, createFromPath returns
                        // null and the image view is cleared.
                        val drawable = Drawable.createFromPath(cacheFile.absolutePath)
                        holder.thumbnailView.setImageDrawable(drawable)
                    } else {
                        holder.thumbnailView.setImageResource(R.drawable.icon_task_48px)
                    }
                }

                2 -> setFileIcon(holder, item.description)
                else -> setFileIcon(holder, item.description)
            }
        }

        if (selectionMode) {
            holder.moreView.setImageResource(R.drawable.sl_view_close)
            if (selectionVisible) {
                holder.moreView.visibility = View.VISIBLE
            } else {
                holder.moreView.visibility = View.GONE
            }
        } else {
            holder.moreView.setImageResource(R.drawable.sl_view_more)
        }
        // Each lambda captures the position at bind time. updateItem marks all rows changed, so
        // these captured positions are rebound after a removal. The trailing icon leads to
        // onItemOpen, and a tap on the whole row leads to onItemMenu.
        holder.moreView.setOnClickListener { onItemClicked(this, item, position, it) }
        holder.itemView.setOnClickListener { onItemMenuClicked(this, item, position, it) }
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * view hierarchy again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var sizeView = view.findViewById<View>(R.id.file_size_view) as TextView
        var nameView = view.findViewById<View>(R.id.file_name_view) as TextView
        var thumbnailView = view.findViewById<View>(R.id.thumbnail_view) as ImageView
        var checkView = view.findViewById<View>(R.id.check_icon_view) as ImageView
        var moreView = view.findViewById<View>(R.id.more_view) as ImageView
        var progressView = view.findViewById<View>(R.id.progress_view) as ProgressBar
        var statusView = view.findViewById<View>(R.id.status_text) as TextView

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {}
    }

    // Returns the file type by extension (1 image, 2 document, 3 video, 4 audio, 5 other, 6 archive),
    // or when detailed the subtype (100 png, 101 other image, 104 pdf, 105 text, 106 word, 107 spreadsheet, 108 presentation, 109 other)
    private fun getFileCategory(filename: String, detailed: Boolean): Int {
        // The extension starts after the last dot, so "notes.v2.pdf" yields "pdf". A name that
        // starts with its only dot, such as ".env", counts as having no extension.
        val indexOfExtension = filename.lastIndexOf('.')
        val extension = if (indexOfExtension > 0) filename.substring(indexOfExtension + 1) else ""
        if (extension.isEmpty()) {
            return if (detailed) 109 else 5 // File type unknown
        }
        // Lowercasing with Locale.ROOT makes matching independent of the device language. For
        // example, "Report.DOCX" gives "docx", which returns 106 when detailed and 2 otherwise.
        when (extension.lowercase(Locale.ROOT)) {
            "aa", "aac", "amr", "aiff", "flac", "m4a", "m4b", "mmf", "mp3", "mpc", "oga", "ogg", "wav", "wma", "mogg" -> return if (detailed) 109 else 4
            "avi", "f4a", "f4b", "f4p", "f4v", "flv", "m4p", "m4v", "mkv", "mp2", "mp4", "mov", "mpg", "mpv", "vob", "wmv", "webm", "mpeg", "3gp" -> return if (detailed) 109 else 3
            "7z", "rar", "zip", "gzip" -> return if (detailed) 109 else 6
            "doc", "ods", "odt", "pdf", "ppt", "txt", "xls", "docx", "pptx", "xlsx" -> when (extension.lowercase(Locale.ROOT)) {
                "pdf" -> return if (detailed) 104 else 2
                "doc", "odt", "docx" -> return if (detailed) 106 else 2
                "ppt", "pptx" -> return if (detailed) 108 else 2
                "ods", "xls", "xlsx" -> return if (detailed) 107 else 2
                "txt" -> return if (detailed) 105 else 2
                else -> return if (detailed) 109 else 2
            }

            "bmp", "gif", "jpg", "png", "exif", "heic", "jpeg", "tiff" -> return if (detailed) if (extension.lowercase(Locale.ROOT) == "png") 100 else 101 else 1
            else -> return if (detailed) 109 else 5
        }
    }

    /**
     * Calls getFileCategory twice: first for the broad category, then for the detailed code where
     * images and documents need a finer icon. For example, "scan.PDF" gives category 2, then
     * detailed code 104, which selects pdficon_large.
     */
    private fun setFileIcon(holder: ViewHolder, filename: String) {
        when (getFileCategory(filename, false)) {
            1 -> if (getFileCategory(filename, true) == 100) {
                holder.thumbnailView.setImageResource(R.drawable.icon_png_48px)
            } else {
                holder.thumbnailView.setImageResource(R.drawable.icon_jpeg_48px)
            }

            2 -> when (getFileCategory(filename, true)) {
                104 -> holder.thumbnailView.setImageResource(R.drawable.pdficon_large)
                106 -> holder.thumbnailView.setImageResource(R.drawable.icon_docx_48px)
                108 -> holder.thumbnailView.setImageResource(R.drawable.icon_pptx_48px)
                107 -> holder.thumbnailView.setImageResource(R.drawable.icon_xlsx_48px)
                105 -> holder.thumbnailView.setImageResource(R.drawable.icon_text_48px)
                else -> holder.thumbnailView.setImageResource(R.drawable.icon_file_48px)
            }

            3 -> holder.thumbnailView.setImageResource(R.drawable.icon_video_48px)
            4 -> holder.thumbnailView.setImageResource(R.drawable.icon_audio_48px)
            5 -> holder.thumbnailView.setImageResource(R.drawable.icon_file_48px)
            6 -> holder.thumbnailView.setImageResource(R.drawable.icon_zip_48px)
        }
    }



    companion object {

        const val COLUMN_COUNT = 8

        /**
         * Both helpers dereference listener with !!, so the adapter must have been built with a
         * listener.
         */
        private fun onItemClicked(adapter: AttachmentAdapter, item: FileItemState, position: Int, view: View) {
            adapter.listener!!.onItemOpen(item, position)
        }

        private fun onItemMenuClicked(adapter: AttachmentAdapter, item: FileItemState, position: Int, view: View) {
            adapter.listener!!.onItemMenu(item, position)
        }
    }

}
