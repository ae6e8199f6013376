/*
 * Offers two switches and an auto-delete period dropdown in a bottom sheet and forwards every
 * change to reportTo, which is the listener given to the constructor or, failing that, the host
 * activity. onCreateView builds the controls and sets their initial state before attaching the
 * change handlers. Dropdown choices go through SpinnerSelectionListener, which keeps a reference
 * to the sheet so that it can look up the prompt text and the receiver.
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

// The listener defaults to null so that the framework can recreate the sheet after a rotation or a
// process restore; a recreated sheet reports to its host activity instead.
class OptionsSheet(val listener: OptionsListener? = null) : BottomSheetDialogFragment() {

    /** The listener given, or for a recreated sheet its host activity. */
    val reportTo: OptionsListener? get() = listener ?: activity as? OptionsListener

    interface OptionsListener {
        fun onOptionTwoChanged(checked: Boolean)
        fun onSpinnerItemSelected(item: String)
        fun onOptionOneChanged(checked: Boolean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_options, container, false)

        val toggle1 = view.findViewById<SwitchCompat>(R.id.switch1)
        val toggle2 = view.findViewById<SwitchCompat>(R.id.switch2)
        val dropdown = view.findViewById<Spinner>(R.id.spinner)

        // Set before the change handler is attached below, so this starting state is not reported.
        toggle1.isChecked = true

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            arrayOf(
                getString(R.string.lbl_select),
                getString(R.string.auto_delete_7days),
                getString(R.string.auto_delete_1month),
                getString(R.string.auto_delete_2months),
                getString(R.string.auto_delete_6months)
            ).asList()
        )
        dropdown.adapter = adapter
        // Position 0 is the "select" prompt. It is shown first and filtered out when reported.
        dropdown.setSelection(0)
        // Spinners usually report their initial selection once laid out, so the placeholder check
        // in onItemSelected matters.
        dropdown.onItemSelectedListener = SpinnerSelectionListener(dropdown, this@OptionsSheet)

        toggle1.setOnCheckedChangeListener { _, isChecked ->
            reportTo?.onOptionOneChanged(isChecked)
        }

        toggle2.setOnCheckedChangeListener { _, isChecked ->
            reportTo?.onOptionTwoChanged(isChecked)
        }

        return view
    }

    class SpinnerSelectionListener(
        private val spinner: Spinner,
        private val sheet: OptionsSheet
    ) : AdapterView.OnItemSelectedListener {

        // The first entry is only a placeholder prompt and is not reported.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Compares display text rather than position. Choosing the 7-day entry reports that
            // string as shown, in the current locale.
            val selected = spinner.selectedItem as String
            if (selected != sheet.getString(R.string.lbl_select)) {
                sheet.reportTo?.onSpinnerItemSelected(spinner.selectedItem as String)
            }
        }

        /**
         * Nothing to report when the selection clears.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
