// Stand-in for the Android-Week-View library (not served by the registry): only the members this app calls.
package com.alamkanak.weekview

/** Something that a week view can show as an event. */
interface WeekViewDisplayable<T> {
    fun toWeekViewEvent(): WeekViewEvent<T>
}
