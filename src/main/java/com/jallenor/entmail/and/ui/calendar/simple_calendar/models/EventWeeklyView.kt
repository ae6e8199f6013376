package com.jallenor.entmail.and.ui.calendar.simple_calendar.models

import android.util.Range

/** The minutes of one day that an event of the week view takes. */
data class EventWeeklyView(val id: Long, val range: Range<Int>)
