/*
 * Forwards each scroll change to the one registered ScrollViewListener after the ScrollView has
 * handled it, and lets isScrollable switch touch handling off.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/** A ScrollView that reports its scrolling and can be held still while a pinch resizes the rows. */
class MyScrollView : ScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var isScrollable = true
    private var scrollViewListener: ScrollViewListener? = null

    fun setOnScrollviewListener(listener: ScrollViewListener) {
        // A later call replaces the listener; only one is held.
        scrollViewListener = listener
    }

    override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
    }

    /**
     * When isScrollable is false, both overrides return false without calling super, so the view
     * neither scrolls nor takes touches away from its children.
     */
    override fun onTouchEvent(ev: MotionEvent) = isScrollable && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent) = isScrollable && super.onInterceptTouchEvent(ev)

    interface ScrollViewListener {
        fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
    }
}
