package com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces

/** The week holder, which keeps the hour column and the week pages in step. */
interface WeekFragmentListener {
    val fullFragmentHeight: Int

    fun scrollTo(y: Int)

    fun updateHoursTopMargin(margin: Int)

    fun updateRowHeight(rowHeight: Int)
}
