/*
 * Binds a list of attachment models to RecyclerView cards that show the name, size, upload
 * progress or a done mark, a thumbnail and an action icon. The thumbnail is taken first from the
 * model's bitmap, then from a cached thumbnail file for images, and otherwise from an icon picked
 * by findFileType from the file extension. In read mode the action icon is a download button,
 * shown only with download permission; otherwise it is a close button. Taps on that icon and on
 * the card go to AttachmentChangedCallback with the model and the position captured at bind time.
 * After an item is removed, notifyAttachmentChange rebinds the remaining rows so those captured
 * positions are renewed.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import java.io.File
import java.util.Locale

class AttachmentInfoAdapter : RecyclerView.Adapter<AttachmentInfoAdapter.AttachmentInfoHolder> {
    /**
     * These are set only by the second constructor. getItemCount and onBindViewHolder read the
     * list, context and callback with !!, so the adapter has to be built with that constructor
     * before it is attached.
     */
    private var mContext: Context? = null
    private var mAttachmentInfoList: List<AttachmentInfoModel>? = null
    private var mCallback: AttachmentChangedCallback? = null


    /**
     * When true, the action icon becomes a download button whose visibility follows
     * mDownloadPermission. When false, it is a close button and its visibility is not touched.
     */
    private var mfromReadFragment = false
    private var mDownloadPermission = false

    companion object {

        /**
         * Top-level categories returned by findFileType and compared with model.attachmentType in
         * onBindViewHolder.
         */
        const val TYPE_IMAGE = 1
        const val TYPE_DOC = 2
        const val TYPE_VIDEO = 3
        const val TYPE_MUSIC = 4
        const val TYPE_OTHER = 5
        const val TYPE_ZIP = 6

        /**
         * Subtypes refine only the image and document categories; every other category keeps
         * TYPE_SUBTYPE_OTHER.
         */
        const val TYPE_SUBTYPE_IMAGE = 101
        const val TYPE_SUBTYPE_PNG = 100
        const val TYPE_SUBTYPE_PDF = 104
        const val TYPE_SUBTYPE_WORD = 106
        const val TYPE_SUBTYPE_EXCEL = 107
        const val TYPE_SUBTYPE_TXT = 105
        const val TYPE_SUBTYPE_PPT = 108
        const val TYPE_SUBTYPE_OTHER = 109


    }
    /**
     * Holder
     */
    inner class AttachmentInfoHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {

        var fileSize: TextView

        var fileName: TextView

        var thumbnail: ImageView

        var downloadComplete: ImageView

        var delete: ImageView

        var progressBar: ProgressBar

        var textViewProgress: TextView


        /**
         * Looks up each child view once per holder, so later binds reuse the references instead of
         * searching the layout again.
         */
        init {
            fileSize = view.findViewById(R.id.fileSize)
            fileName = view.findViewById(R.id.filename)
            thumbnail = view.findViewById(R.id.thumbnail)
            downloadComplete = view.findViewById(R.id.download_complete)
            delete = view.findViewById(R.id.delete)
            progressBar = view.findViewById(R.id.progressBar)
            textViewProgress = view.findViewById(R.id.textView_progress_percent)
            view.setOnClickListener(this)
        }

        /**
         * A view keeps a single click listener, so the lambda set on itemView in onBindViewHolder
         * replaces this one.
         */
        override fun onClick(v: View) {
        }


    }

    constructor() {

    }


    constructor(context: Context, attachmentInfo: List<AttachmentInfoModel>?, callback: AttachmentChangedCallback, fromReadFragment: Boolean, hasDownloadPermission: Boolean) {
        mContext = context
        mAttachmentInfoList = attachmentInfo
        mCallback = callback
        mfromReadFragment = fromReadFragment
        mDownloadPermission = hasDownloadPermission

    }

    /**
     * onAttachmentChanged fires from the action icon, whether it is download or close.
     * onAttachmentCardClicked fires from the rest of the card.
     */
    interface AttachmentChangedCallback {
        fun onAttachmentChanged(model: AttachmentInfoModel, position: Int)
        fun onAttachmentCardClicked(model: AttachmentInfoModel, position: Int)
    }

    /**
     * Nothing is notified here, so only rows bound after this call show the new mode;
     * setDownloadPermission rebinds all rows instead.
     */
    fun setFromReadFragmentFlag(flag: Boolean) {
        mfromReadFragment = flag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentInfoHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_attachment_info, parent, false)
        return AttachmentInfoHolder(view)
    }

    override fun getItemCount(): Int {
        return mAttachmentInfoList!!.size
    }

    override fun onBindViewHolder(holder: AttachmentInfoHolder, position: Int) {
        val model = mAttachmentInfoList!![position]

        holder.fileName.text = model.fileName
        // A finished upload shows the done mark and hides the progress bar and percentage; an
        // unfinished one does the reverse.
        if (model.isUploadComplete) {
            holder.downloadComplete.visibility = View.VISIBLE
            holder.progressBar.visibility = View.GONE
            holder.textViewProgress.visibility = View.GONE
        } else {
            holder.downloadComplete.visibility = View.GONE
            holder.progressBar.visibility = View.VISIBLE
            holder.textViewProgress.visibility = View.VISIBLE
        }
        // Fills the attachment_size string resource with the size number and its unit symbol from
        // the model.
        holder.fileSize.text = String.format(mContext!!.resources.getString(R.string.attachment_size), model.fileSize, model.fileSizeSymbol)
        // An in-memory bitmap on the model takes precedence over the cached file and the extension
        // icon.
        if (model.bitmap != null) {
            holder.thumbnail.setImageBitmap(model.bitmap)
        } else {
            when (model.attachmentType) {
                TYPE_IMAGE -> {
                    // The cached thumbnail is looked up by name in the app cache directory, so
                    // photo.jpg maps to thumbnail_photo.jpg. If that file is missing, the generic
                    // image icon is shown rather than the extension-based one.
                    val file = File(mContext!!.cacheDir, "thumbnail_" + model.fileName)
                    if (file.exists()) {
                        val drawable = Drawable.createFromPath(file.absolutePath)
                        holder.thumbnail.setImageDrawable(drawable)
                    } else {
                        holder.thumbnail.setImageResource(R.drawable.ic_image_black_56dp)
                    }
                }
                // Documents and every other type share the extension lookup; attachmentType only
                // decides whether the cache file is tried.
                TYPE_DOC -> {
                    setIconForItem(holder, model.fileName)
                }
                else -> {
                    setIconForItem(holder, model.fileName)
                }
            }
        }
        if (mfromReadFragment) {
            holder.delete.setImageResource(R.drawable.ic_file_download_black_24dp)
            if (mDownloadPermission) {
                holder.delete.setVisibility(View.VISIBLE)
            } else {
                holder.delete.setVisibility(View.GONE)

            }
        } else {
            holder.delete.setImageResource(R.drawable.ic_close_grey_24dp)

        }
        // position is captured when the row is bound, so it stays correct only if rows are rebound
        // after the list shifts.
        holder.delete.setOnClickListener { v -> mCallback!!.onAttachmentChanged(model, position) }
        holder.itemView.setOnClickListener { v -> mCallback!!.onAttachmentCardClicked(model, position) }
    }


    /**
     * Removing position 1 from three rows leaves a list of size 2. Rebinding rows 0 to 1 updates
     * the row that moved from 2 to 1, so its click lambdas capture 1. The list must already be
     * shortened when this is called.
     */
    fun notifyAttachmentChange(position: Int) {
        notifyItemRemoved(position)
        notifyItemRangeChanged(0, mAttachmentInfoList!!.size)
    }

    fun setDownloadPermission(permission: Boolean) {
        mDownloadPermission = permission
        // A full rebind is needed because permission changes the action icon's visibility on every
        // row in read mode.
        notifyDataSetChanged()
    }

    /**
     * Calls findFileType once for the category and again for the subtype when the category is
     * image or document. findFileType returns only the six TYPE constants, so every result lands
     * on a branch.
     */
    private fun setIconForItem(holder: AttachmentInfoHolder, fileName: String) {
        when (findFileType(fileName, false)) {
            TYPE_IMAGE -> if (findFileType(fileName, true) == TYPE_SUBTYPE_PNG) {
                holder.thumbnail.setImageResource(R.drawable.png)
            } else {
                holder.thumbnail.setImageResource(R.drawable.image_1)
            }
            TYPE_DOC -> when (findFileType(fileName, true)) {
                TYPE_SUBTYPE_PDF -> holder.thumbnail.setImageResource(R.drawable.pdf_2)
                TYPE_SUBTYPE_TXT -> holder.thumbnail.setImageResource(R.drawable.txt)
                TYPE_SUBTYPE_WORD -> holder.thumbnail.setImageResource(R.drawable.word)
                TYPE_SUBTYPE_PPT -> holder.thumbnail.setImageResource(R.drawable.powerpoint)
                TYPE_SUBTYPE_EXCEL -> holder.thumbnail.setImageResource(R.drawable.excel)
                else -> holder.thumbnail.setImageResource(R.drawable.icon_insert_drive_file_24dp)
            }
            TYPE_VIDEO -> holder.thumbnail.setImageResource(R.drawable.video_icon)
            TYPE_MUSIC -> holder.thumbnail.setImageResource(R.drawable.music_notes_1)
            TYPE_OTHER -> holder.thumbnail.setImageResource(R.drawable.icon_insert_drive_file_24dp)
            TYPE_ZIP -> holder.thumbnail.setImageResource(R.drawable.zip_file)
        }

    }

    /**
     * Takes the text after the last dot and matches it case-insensitively, and isSubType selects
     * which of the two results is returned. For example, Report.PDF gives ext PDF, then pdf, then
     * TYPE_DOC with TYPE_SUBTYPE_PDF. backup.tar.gz gives gz, which is in no list, so it yields
     * TYPE_OTHER.
     */
    private fun findFileType(fileName: String, isSubType: Boolean): Int {
        var ext = ""
        val dotPosition = fileName.lastIndexOf('.')
        // Requiring dotPosition > 0 ignores a leading dot, so ".profile" has no extension. A name with no
        // dot, or one ending in a dot, leaves ext empty and gives TYPE_OTHER.
        if (dotPosition > 0) {
            ext = fileName.substring(dotPosition + 1)
        }

        // Extensions matched by no branch keep these defaults.
        var type = TYPE_OTHER
        var subType = TYPE_SUBTYPE_OTHER

        if (!TextUtils.isEmpty(ext)) {
            when (ext.lowercase(Locale.ROOT)) {

                "mmf", "mp3", "wma", "flac", "aac", "wav", "aa", "aiff", "amr", "oga", "ogg", "m4a", "m4b", "mogg", "mpc" -> {
                    type = TYPE_MUSIC
                }

                "mp4", "mkv", "3gp", "f4a", "f4b", "f4p", "f4v", "flv", "m4p", "m4v", "mov", "webm",
                "mp2", "mpg", "mpeg", "mpv", "avi", "wmv", "vob" -> {
                    type = TYPE_VIDEO
                }

                "jpg", "jpeg", "gif", "png", "tiff", "heic", "bmp", "exif" -> when (ext.lowercase(Locale.ROOT)) {
                    "png" -> {
                        type = TYPE_IMAGE
                        subType = TYPE_SUBTYPE_PNG
                    }
                    else -> {
                        type = TYPE_IMAGE
                        subType = TYPE_SUBTYPE_IMAGE
                    }
                }
                "doc", "docx", "txt", "pdf", "ods", "ppt", "odt", "xlsx", "pptx", "xls" -> {
                    type = TYPE_DOC
                    subType = when (ext.lowercase(Locale.ROOT)) {
                        "xls", "ods", "xlsx" -> {
                            TYPE_SUBTYPE_EXCEL
                        }
                        "doc", "docx", "odt" -> {
                            TYPE_SUBTYPE_WORD
                        }
                        "txt" -> {
                            TYPE_SUBTYPE_TXT
                        }
                        "pdf" -> {
                            TYPE_SUBTYPE_PDF
                        }
                        "ppt", "pptx" -> {
                            TYPE_SUBTYPE_PPT
                        }
                        else -> {
                            TYPE_SUBTYPE_OTHER
                        }
                    }
                }
                "7z", "rar", "gzip", "zip" -> {
                    type = TYPE_ZIP
                }
            }
        }
        return if (isSubType) {
            subType
        } else {
            type
        }
    }

}
