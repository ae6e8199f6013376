package listeners

/** The calendar host, told when the shown view changes. */
interface CalendarEventListener {
    fun onViewChanged(newView: Int)

    fun s()
}
