/*
 * Shows a bottom sheet of file or folder actions and forwards each tap to a listener, tagged with
 * the item position. The fragment reads its arguments in onCreate, so they must be set before it
 * is created. onCreateView then decides which rows are visible in layered passes, and each later
 * pass can override an earlier one. The order is the attachment-folder label, then file versus
 * folder, then the tab_name 2 override, then attachment-folder hiding. The listener is kept only
 * in a plain field, so it must be set again if the fragment is recreated.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.SystemParamsConfig
import javax.inject.Inject

class BottomSheetOptionsFragment @Inject constructor(
) : BottomSheetDialogFragment() {
    /**
     * Stays null until setBottomOptionListener is called, and every click uses a safe call, so
     * taps before then do nothing.
     */
    private var listener: OnBottomOptionSelected? = null
    /**
     * Filled from the "tab_name" argument, and the value 2 switches onCreateView to its restricted
     * set of rows.
     */
    private var mSelectedFolder: Int = 0
    private var mIsFile: Boolean = false
    /**
     * Sent back unchanged with every callback, so the host can tell which item was chosen.
     */
    private var mPosition = 0
    private var mIsAttachmentFolder: Boolean = false
    private var mFileName: String = ""
    private var mIsDownloadAllowed: Boolean = false
    private var mIsPreviewAllowed: Boolean = false

    fun setBottomOptionListener(listener: OnBottomOptionSelected) {
        this.listener = listener
    }

    interface OnBottomOptionSelected {
        fun onShare(position: Int)
        fun onDownload(position: Int)
        fun onDeleteFile(position: Int)
        fun onDeleteFolder(position: Int)
        fun onRename(position: Int, isFile: Boolean)
        fun onMove(position: Int)
        fun onEdit(position: Int)
        fun onShareFolder(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was attached. Missing keys fall back to false or 0,
        // and a missing fileName falls back to "".
        mIsFile = requireArguments().getBoolean("isFile")
        mPosition = requireArguments().getInt("position")
        mSelectedFolder = requireArguments().getInt("tab_name")
        mFileName = requireArguments().getString("fileName", "")
        mIsAttachmentFolder = requireArguments().getBoolean("isAttachmentFolder")
        mIsDownloadAllowed = requireArguments().getBoolean("isDownloadAllowed")
        mIsPreviewAllowed = requireArguments().getBoolean("isPreviewAllowed")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.bottom_sheet_options, container, false)
        val viewShare = view.findViewById<LinearLayout>(R.id.view_share)
        val viewShareFolder = view.findViewById<LinearLayout>(R.id.view_share_folder)
        val viewEdit = view.findViewById<LinearLayout>(R.id.view_edit)
        val viewDownload = view.findViewById<LinearLayout>(R.id.view_download)
        val viewDelete = view.findViewById<LinearLayout>(R.id.view_delete)
        val viewDeleteFolder = view.findViewById<LinearLayout>(R.id.view_delete_folder)
        val textViewDeleteFolder = view.findViewById<TextView>(R.id.textView_delete_folder)
        val viewRename = view.findViewById<LinearLayout>(R.id.view_rename)
        val viewMove = view.findViewById<LinearLayout>(R.id.view_move)

        // For an attachment folder, the label changes and Rename is hidden. The else branch shows
        // delete-folder, but the file branch and the final check can hide it again.
        if (mIsAttachmentFolder) {
            textViewDeleteFolder.text =
                requireContext().resources.getString(R.string.option_empty_attachment_folder)
            viewRename.visibility = View.GONE
        } else {
            textViewDeleteFolder.text =
                requireContext().resources.getString(R.string.option_empty_folder)
            viewRename.visibility = View.VISIBLE
            viewDeleteFolder.visibility = View.VISIBLE
        }

        if (mIsFile) {
            viewMove.visibility = View.VISIBLE
            // Edit needs preview permission and, when a name is known, an extension found in
            // hancomSupportedExtMap. For example, if preview is allowed and the name's extension
            // is not in the map, Edit is hidden. An empty name leaves Edit visible without
            // checking the extension.
            if (mIsPreviewAllowed) {
                viewEdit.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(mFileName)) {
                    val fileExtn = CommonUtility.getFileExtension(mFileName)
                    if (SystemParamsConfig.hancomSupportedExtMap.contains(fileExtn)) {
                        viewEdit.visibility = View.VISIBLE
                    } else {
                        viewEdit.visibility = View.GONE
                    }
                }

            } else {
                viewEdit.visibility = View.GONE
            }
            viewDeleteFolder.visibility = View.GONE
            viewShareFolder.visibility = View.GONE
            viewShare.visibility = View.VISIBLE
            if (mIsDownloadAllowed) {
                viewDownload.visibility = View.VISIBLE
            } else {
                viewDownload.visibility = View.GONE
            }

            viewDelete.visibility = View.VISIBLE
        } else {
            // Folders get only share-folder and delete-folder here, with Rename decided by the
            // attachment check above.
            viewMove.visibility = View.GONE
            viewEdit.visibility = View.GONE
            viewDeleteFolder.visibility = View.VISIBLE
            viewShareFolder.visibility = View.VISIBLE
            viewShare.visibility = View.GONE
            viewDownload.visibility = View.GONE
            viewDelete.visibility = View.GONE
        }
        // Tab 2 strips the sheet down to Download, if allowed, plus share-folder as it was already
        // set. For example, a folder on tab 2 with download allowed shows Download and
        // share-folder, and hides everything else.
        if (mSelectedFolder == 2) {
            if (mIsDownloadAllowed) {
                viewDownload.visibility = View.VISIBLE
            } else {
                viewDownload.visibility = View.GONE
            }
            viewEdit.visibility = View.GONE
            viewMove.visibility = View.GONE
            viewDeleteFolder.visibility = View.GONE
            viewShare.visibility = View.GONE
            viewDelete.visibility = View.GONE
            viewRename.visibility = View.GONE
        }
        // This runs last because the folder branch turned delete-folder back on, so an attachment
        // folder must have it hidden again here.
        if (mIsAttachmentFolder) {
            viewDeleteFolder.visibility = View.GONE
        }

        viewShare.setOnClickListener {
            listener?.onShare(mPosition)
        }

        viewShareFolder.setOnClickListener {
            listener?.onShareFolder(mPosition)
        }

        viewDeleteFolder.setOnClickListener {
            listener?.onDeleteFolder(mPosition)
        }

        viewDownload.setOnClickListener {
            listener?.onDownload(mPosition)
        }

        viewDelete.setOnClickListener {
            listener?.onDeleteFile(mPosition)
        }

        viewRename.setOnClickListener {
            // Passes mIsFile so one rename callback can serve both files and folders.
            listener?.onRename(mPosition, mIsFile)
        }

        viewMove.setOnClickListener {
            listener?.onMove(mPosition)
        }

        viewEdit.setOnClickListener {
            listener?.onEdit(mPosition)
        }

        return view
    }
}
