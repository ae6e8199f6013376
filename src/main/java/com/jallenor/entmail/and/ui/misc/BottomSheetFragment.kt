/*
 * Bottom sheet offering up to three actions for an attachment. Arguments read in onCreate decide
 * which rows onCreateView builds, and the rows go to BottomSheetOptionAdapter together with the
 * attachment position. When the adapter reports a selection through onOptionSelect, the action and
 * position go to the registered BottomOptionClickListener and the sheet closes.
 */
package com.jallenor.entmail.and.ui.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.BottomSheetOptionAdapter
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration

class BottomSheetFragment : BottomSheetDialogFragment(), BottomSheetOptionAdapter.OptionSelectListener {
    var isDownloadPermission = false
    var isPreviewPermission = false
    var isObdetoDownloadPermission = false
    var mListener: BottomOptionClickListener? = null
    /**
     * Stays -1 unless the arguments carry "attachment_count"; the value is handed to the adapter
     * unchanged.
     */
    var mAttachmentPosition :Int = -1

    fun setListener(listener: BottomOptionClickListener) {
        mListener = listener
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was created without an
     * arguments bundle; missing keys fall back to false or -1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDownloadPermission = requireArguments().getBoolean("download", false)
        isObdetoDownloadPermission = requireArguments().getBoolean("obdeto", false)
        isPreviewPermission = requireArguments().getBoolean("preview", false)
        mAttachmentPosition = requireArguments().getInt("attachment_count",-1)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        val optionModelList = ArrayList<BottomSheetOptionModel>()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView_options)
        // Unlike the other rows, this model is created even when the download row is skipped, and
        // is then discarded.
        val model = BottomSheetOptionModel()
        // Rows always appear in the order download, obdeto, preview. With every flag false, the
        // list is empty.
        if (isDownloadPermission) {
            model.optionAction = "download"
            model.optionName = "Download"
            model.resourceIcon = R.drawable.ic_download_black_24dp
            optionModelList.add(model)
        }

        if (isObdetoDownloadPermission) {
            val modelSaveObdeTo = BottomSheetOptionModel()
            modelSaveObdeTo.optionAction = "obdeto"
            modelSaveObdeTo.optionName = "Save to Obdeto"
            modelSaveObdeTo.resourceIcon = R.drawable.ic_obdeto
            optionModelList.add(modelSaveObdeTo)
        }
        if (isPreviewPermission) {
            val modelPreview = BottomSheetOptionModel()
            modelPreview.optionAction = "preview"
            // The label depends on the configuration check: "Preview" when it is true, otherwise
            // "View/Edit with ObdeTo".
            modelPreview.optionName = if (isHandleWithProMailConfiguration())
                "Preview"
            else "View/Edit with ObdeTo"
            modelPreview.resourceIcon = R.drawable.ic_preview_docs
            optionModelList.add(modelPreview)

        }
        // Only the rows added above are shown; the adapter calls back into this fragment through
        // onOptionSelect.
        val optionAdapter = BottomSheetOptionAdapter(optionModelList, requireContext(), this,mAttachmentPosition)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = optionAdapter
        return view
    }


    /**
     * Receives the chosen row's action string and the position the adapter reported.
     */
    interface BottomOptionClickListener {
        fun onOptionItemSelect(action: String?, position: Int)
    }

    /**
     * The sheet is dismissed after every selection, even when no listener was set.
     */
    override fun onOptionSelect(action: String, position: Int) {
        if (mListener != null) {
            mListener!!.onOptionItemSelect(action, position)
        }
        dismiss()
    }
}
