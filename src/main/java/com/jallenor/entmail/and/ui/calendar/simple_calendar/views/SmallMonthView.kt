/*
 * Lays the days given to setDays out row by row on a seven-column grid sized for six rows. It
 * draws one centred number per cell of the target month and asks for a height of six text rows.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly

/** A small month of the year view: the day numbers of its six weeks, today in the primary colour. */
class SmallMonthView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = resources.displayMetrics.scaledDensity * 9
    }
    private var days: List<DayMonthly> = emptyList()

    fun setDays(days: List<DayMonthly>) {
        this.days = days
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cellWidth = width / 7f
        val cellHeight = height / 6f
        val config = context.config
        days.forEachIndexed { i, day ->
            // The days of the months around it are left blank.
            if (!day.isThisMonth) return@forEachIndexed
            paint.color = if (day.isToday) config.primaryColor else config.textColor
            // Day i goes to column i % 7 and row i / 7, so index 9 lands in column 2 of row 1,
            // with its baseline three quarters of the way down the cell.
            canvas.drawText("${day.value}", (i % 7 + 0.5f) * cellWidth, (i / 7 + 0.75f) * cellHeight, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Asks for six rows of 1.6 times the text size: at 18 px text that is 172 px, which
        // resolveSize then fits to the parent's height spec.
        setMeasuredDimension(width, resolveSize((paint.textSize * 1.6f * 6).toInt(), heightMeasureSpec))
    }
}
