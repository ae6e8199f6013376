// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.extensions

import android.view.View
import android.view.ViewTreeObserver

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisibleIf(visible: Boolean) = if (visible) beVisible() else beGone()

fun View.beGoneIf(gone: Boolean) = beVisibleIf(!gone)

/** Runs [callback] once, after the next layout pass of this view's tree. */
fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}
