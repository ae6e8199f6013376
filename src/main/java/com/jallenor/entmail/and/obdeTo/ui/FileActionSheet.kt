/*
 * Shows a bottom sheet of actions for one file or folder entry and reports the tapped action to a
 * listener supplied by the host. onCreate copies every setting out of the fragment arguments into
 * fields. onCreateView turns those fields into row visibility and click handlers, and each click
 * hands the stored position back through FileActionListener. The arguments must be set before the
 * sheet is created, but the listener lives only in a field and has to be given to each instance
 * with setActionListener.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import app.util.AppSettings
import app.util.CommonUtils

class FileActionSheet: BottomSheetDialogFragment() {

    /**
     * Apart from listener, these fields are filled once in onCreate from the arguments and are
     * only read after that.
     */
    private var isFile: Boolean = false
    private var position: Int = 0
    private var tabName = 0
    /**
     * Kept in memory and not in the arguments; while it is null, every dispatch method does
     * nothing because of the safe call.
     */
    private var listener: FileActionListener? = null
    private var fileName = ""
    private var isAttachmentFolder= false
    private var isDownloadAllowed= false
    private var isPreviewAllowed= false

    fun setActionListener(listener: FileActionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException when the sheet was created without an
        // arguments bundle; a missing key only falls back to false, 0 or an empty file name.
        isFile = requireArguments().getBoolean("isFile")
        position = requireArguments().getInt("position")
        tabName = requireArguments().getInt("tab_name")
        fileName = requireArguments().getString("fileName","")
        isAttachmentFolder = requireArguments().getBoolean("isAttachmentFolder")
        isDownloadAllowed = requireArguments().getBoolean("isDownloadAllowed")
        isPreviewAllowed = requireArguments().getBoolean("isPreviewAllowed")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.action_sheet_file, container, false)

        val openFile = rootView.findViewById<LinearLayout>(R.id.llSelectFileOpen)
        val openFolder = rootView.findViewById<LinearLayout>(R.id.llSelectFolderOpen)
        val preview = rootView.findViewById<LinearLayout>(R.id.llPreviewFile)
        val download = rootView.findViewById<LinearLayout>(R.id.llSelectFileDownload)
        val move = rootView.findViewById<LinearLayout>(R.id.llSelectFileMove)
        val rename = rootView.findViewById<LinearLayout>(R.id.llSelectFileRename)
        val head = rootView.findViewById<TextView>(R.id.tvActionHead)
        val share = rootView.findViewById<LinearLayout>(R.id.llSelectFileShare)
        val info = rootView.findViewById<LinearLayout>(R.id.llSelectFileInfo)

        // The blocks below run in order, and a later block can overwrite a visibility set earlier,
        // so the last block that touches a row decides its final state.
        if(isAttachmentFolder){
            head.text = requireContext().resources.getString(R.string.txt_cloud_attachment_folder)
            share.visibility=GONE
        }
        else{
            rename.visibility=VISIBLE
            head.text = requireContext().resources.getString(R.string.txt_action_sheet_title)
            share.visibility=VISIBLE
        }

        // Files get the open, info and move rows plus download and preview when allowed; folders
        // get open-folder and rename, and the file-only rows are hidden.
        if (isFile) {
            info.visibility = VISIBLE
            if (isPreviewAllowed) {
                preview.visibility=VISIBLE
                // Preview only for supported file extensions
                if (!TextUtils.isEmpty(fileName)) {
                    val selectedExtn = CommonUtils.getFileExtension(
                        fileName
                    )
                    if (AppSettings.documentExtensions.contains(selectedExtn)) {
                        preview.visibility=VISIBLE
                    } else preview.visibility=GONE
                }
            } else preview.visibility=GONE

            rename.visibility = GONE
            openFolder.visibility = GONE
            openFile.visibility = VISIBLE
            if(isDownloadAllowed)
                download.visibility = VISIBLE
            else download.visibility = GONE
            move.visibility = VISIBLE
        } else {
            info.visibility = GONE
            preview.visibility = GONE
            rename.visibility = VISIBLE
            openFolder.visibility = VISIBLE
            openFile.visibility = GONE
            download.visibility = GONE
            move.visibility = GONE
        }

        // On tab 2 most actions are hidden
        if(tabName == 2){
            // This runs after the file/folder block, so a file on tab 2 ends up showing only
            // download, and only when it is allowed. A folder keeps open-folder from the folder
            // branch and also gains download when it is allowed, even though the folder branch hid
            // it.
            if(isDownloadAllowed)
                download.visibility = VISIBLE
            else download.visibility = GONE

            preview.visibility = GONE
            info.visibility = GONE
            rename.visibility = GONE
            openFile.visibility = GONE
            move.visibility = GONE
            share.visibility = GONE
        }

        // This is applied last, so an attachment folder shows no rename row even though the folder
        // branch made it visible.
        if(isAttachmentFolder)
            rename.visibility = GONE

        // Every row gets a handler even when hidden; a GONE view takes no taps, so only visible
        // rows can dispatch.
        openFile.setOnClickListener { v -> dispatchOpenFile(v) }
        openFolder.setOnClickListener { v -> dispatchOpenFolder(v) }
        rename.setOnClickListener { v -> dispatchRename(v) }
        download.setOnClickListener { v -> dispatchDownload(v) }
        move.setOnClickListener { v -> dispatchMove(v) }
        share.setOnClickListener { v -> dispatchShare(v) }
        info.setOnClickListener { v -> dispatchInfo(v) }
        preview.setOnClickListener { v -> dispatchPreview(v) }

        return rootView
    }

    /**
     * Each dispatch method ignores the clicked view and passes the position read from the
     * arguments, which the host maps back to its own list; only share also passes isFile.
     */
    private fun dispatchOpenFile(v: View) {
        listener?.onOpenFile(position)
    }

    private fun dispatchOpenFolder(v: View) {
        listener?.onOpenFolder(position)
    }

    private fun dispatchRename(v: View) {
        listener?.onRename(position)
    }

    private fun dispatchDownload(v: View) {
        listener?.onDownload(position)
    }

    private fun dispatchMove(v: View) {
        listener?.onMove(position)
    }

    private fun dispatchShare(v: View) {
        listener?.onShare(position, isFile)
    }

    private fun dispatchInfo(v: View) {
        listener?.onInfo(position)
    }

    private fun dispatchPreview(v: View) {
        listener?.onPreview(position)
    }

    interface FileActionListener {
        fun onOpenFile(position: Int)
        fun onOpenFolder(position: Int)
        fun onRename(position: Int)
        fun onDownload(position: Int)
        fun onMove(position: Int)
        fun onShare(position: Int, isFile: Boolean)
        fun onInfo(position: Int)
        fun onPreview(position: Int)
    }
}
