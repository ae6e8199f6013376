package com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces

/** Told by a page that the user asked for the previous or the next range. */
interface NavigationListener {
    fun goLeft()

    fun goRight()
}
