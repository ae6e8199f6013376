/*
 * Splits its height into 24 equal rows and draws the 23 lines between them across the full width;
 * at a height of 1200 px the lines fall every 50 px, from 50 to 1150.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The 24 hour lines behind the week view's day columns. */
class WeeklyViewGrid(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowHeight = height / 24f
        for (hour in 1 until 24) {
            canvas.drawLine(0f, hour * rowHeight, width.toFloat(), hour * rowHeight, paint)
        }
    }
}
