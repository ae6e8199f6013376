package com.jallenor.entmail.and.ui.calendar.simple_calendar.models

/** A row of an event list: a section title or an event. */
open class ListItem

data class ListSection(val title: String, val code: String, val isMonth: Boolean) : ListItem()

data class ListEvent(
    val id: Long,
    val startTS: Long,
    val endTS: Long,
    val title: String,
    val location: String,
    val isAllDay: Boolean,
    val color: Int?
) : ListItem()
