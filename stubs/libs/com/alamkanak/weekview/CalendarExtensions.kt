// Stand-in for the Android-Week-View library (not served by the registry): only the members this app calls.
package com.alamkanak.weekview

import java.util.Calendar

internal val Calendar.year: Int
    get() = get(Calendar.YEAR)

/** Zero-based, 0 for January. */
internal val Calendar.month: Int
    get() = get(Calendar.MONTH)

internal val Calendar.lengthOfMonth: Int
    get() = getActualMaximum(Calendar.DAY_OF_MONTH)

/** A copy of this date on [dayOfMonth] of the same month. */
internal fun Calendar.withDayOfMonth(dayOfMonth: Int): Calendar =
    (clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, dayOfMonth) }

/** Midnight at the start of that day; [month] is zero-based. */
internal fun newDate(year: Int, month: Int, dayOfMonth: Int): Calendar =
    Calendar.getInstance().apply {
        clear()
        set(year, month, dayOfMonth)
    }
