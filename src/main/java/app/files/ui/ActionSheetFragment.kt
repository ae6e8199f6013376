/*
 * Shows a bottom sheet with up to three actions, each switched on by a boolean argument read in
 * onCreate. onCreateView builds the matching ActionItem entries and hands them to an
 * IconListAdapter, with this fragment as the item listener. A picked item is forwarded to the
 * registered ActionListener as its key plus a count. The sheet then dismisses itself.
 */
package app.files.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.IconListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.PermissionUtils

/**
 * 文件操作菜单
 */
class ActionSheetFragment() : BottomSheetDialogFragment(), IconListAdapter.ItemListener {
    private var downloadEnabled = false
    private var obdetoEnabled = false
    private var previewEnabled = false
    private var listener: ActionListener? = null
    /**
     * Stays -1 when the "attachment_count" argument is missing, and is handed to the adapter
     * unchanged.
     */
    private var attachmentCount = -1

    interface ActionListener {
        fun onAction(action: String, count: Int)
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * The sheet dismisses after any selection, even when no listener was set.
     */
    override fun onItemSelected(action: String, attachmentCount: Int) {
        listener?.onAction(action, attachmentCount)
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was added without an arguments bundle, so
        // callers must set one first; absent keys fall back to false.
        this.downloadEnabled = requireArguments().getBoolean("download", false)
        this.obdetoEnabled = requireArguments().getBoolean("obdeto", false)
        this.previewEnabled = requireArguments().getBoolean("preview", false)
        this.attachmentCount = requireArguments().getInt("attachment_count", -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_bottom_sheet, container, false)

        // Entries keep the order of the checks below (download, obdeto, preview); with no flag set
        // the list stays empty.
        val actions = mutableListOf<ActionItem>()

        if (downloadEnabled) {
            actions.add(ActionItem().apply {
                title = "Download"
                key = "download"
                iconRes = R.drawable.ic_download
            })
        }

        if (obdetoEnabled) {
            actions.add(ActionItem().apply {
                title = "Save to Obdeto"
                key = "obdeto"
                iconRes = R.drawable.ic_uploadcloud
            })
        }

        if (previewEnabled) {
            actions.add(ActionItem().apply {
                // The title is chosen once, when the view is created, so a later change in
                // PermissionUtils.canPreview is not shown until the sheet is rebuilt.
                title = if (PermissionUtils.canPreview(this@ActionSheetFragment)) "Preview" else "View/Edit with ObdeTo"
                key = "preview"
                iconRes = R.drawable.ic_eye
            })
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        val listAdapter = IconListAdapter(actions, requireContext(), this, attachmentCount)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = listAdapter

        return view
    }
}
