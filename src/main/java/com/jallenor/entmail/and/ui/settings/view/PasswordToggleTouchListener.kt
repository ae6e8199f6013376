package com.jallenor.entmail.and.ui.settings.view

import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class PasswordToggleTouchListener(private val editText: EditText) : View.OnTouchListener{

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // A touch counts as a tap on the end (right) compound drawable when its X in the field
            // lies within that drawable's width of the field's right edge.
            if (event.x >= (editText.width - editText.compoundDrawables[2].bounds.width())) {
                // A null transformation means the text is shown, so each tap flips between hidden
                // and shown.
                if (editText.transformationMethod == null) {
                    // Hide the password
                    editText.transformationMethod = android.text.method.PasswordTransformationMethod()
                } else {
                    // Show the password
                    editText.transformationMethod = null
                }
                return true
            }
        }
        // Other touches are not consumed, so normal focus and cursor handling still run.
        return false
    }
}
