/*
 * Writes each chosen spinner entry's label into the holder shared with the create-file dialog;
 * clearing the selection keeps the last value.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

internal class SpinnerTypeListener(private val typeValue: Ref.ObjectRef<String>) :
    AdapterView.OnItemSelectedListener {
    @Override
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        typeValue.element =
            java.lang.String.valueOf(parent.getItemAtPosition(position))
    }

    @Override
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
