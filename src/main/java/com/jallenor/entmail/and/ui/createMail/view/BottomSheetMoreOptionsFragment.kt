/*
 * Presents a bottom sheet of extra send options (save to sent folder, return receipt and a
 * sensitivity level) and forwards each change to reportTo as it happens. The sheet keeps no option
 * values of its own; they live only in the widgets.
 */
package com.jallenor.entmail.and.ui.createMail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallenor.entmail.and.R

/**
 * The listener comes through the constructor and is called directly on every change. It defaults
 * to null so that the framework can recreate the sheet after a configuration change or a process
 * restore; a recreated sheet reports to its host activity instead.
 */
class BottomSheetMoreOptionsFragment(val mListener: OnOptionSelected? = null) : BottomSheetDialogFragment() {

    /** The listener given, or for a recreated sheet its host activity. */
    private val reportTo: OnOptionSelected? get() = mListener ?: activity as? OnOptionSelected

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bottomSheetMoreOptions = inflater
            .inflate(R.layout.bottom_fragment_more_option, container, false)
        val switchSaveToSentFolder = bottomSheetMoreOptions
            .findViewById<SwitchCompat>(R.id.switch_save_to_sent)
        val mailReceipt = bottomSheetMoreOptions
            .findViewById<SwitchCompat>(R.id.switch_return_receipt)
        val spinnerSensitivity = bottomSheetMoreOptions
            .findViewById<Spinner>(R.id.spinner_sensitivity)
        // The switch is checked before its listener is attached, so this starting value is never
        // reported. The receiver only hears about it if the user turns it off.
        switchSaveToSentFolder.isChecked = true
        spinnerSensitivity.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            listOf(
                getString(R.string.please_select), getString(R.string.sens_company_normal),
                getString(R.string.sens_company_confidential), getString(R.string.sens_personal),
                getString(R.string.sens_private)
            )
        )
        // Position 0 is the placeholder. Any selection event for it is filtered out in
        // onItemSelected by comparing item text, so choosing it sends nothing.
        spinnerSensitivity.setSelection(0)
        spinnerSensitivity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (spinnerSensitivity?.selectedItem as String != getString(R.string.please_select)) {
                    // The displayed localized string is passed rather than the position, so the
                    // text the receiver gets depends on the device language.
                    reportTo?.sensitivity(spinnerSensitivity.selectedItem as String)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Nothing Selected
            }
        }
        switchSaveToSentFolder.setOnCheckedChangeListener { buttonView, isChecked ->
            reportTo?.saveToSentFolder(isChecked)
        }

        // The return receipt switch keeps its layout default, and that starting value is not
        // reported.
        mailReceipt.setOnCheckedChangeListener { buttonView, isChecked ->
            reportTo?.mailReceipt(isChecked)
        }

        return bottomSheetMoreOptions
    }

    /**
     * Each method may be called many times while the sheet is open; the latest call carries the
     * current value.
     */
    interface OnOptionSelected {
        fun saveToSentFolder(state: Boolean)
        fun mailReceipt(state: Boolean)
        fun sensitivity(selected: String)
    }


}
