// Stand-in for the Android-Week-View library (not served by the registry): only the members this app calls.
package com.alamkanak.weekview

import java.util.Calendar

/** One event of a week view, with the data it stands for. */
class WeekViewEvent<T> private constructor(
    private val id: Long,
    private val title: CharSequence,
    private val startTime: Calendar,
    private val endTime: Calendar,
    private val location: CharSequence?,
    private val isAllDay: Boolean,
    private val style: Style,
    private val data: T
) {

    /** How an event is drawn. */
    class Style private constructor(
        private val textColor: Int,
        private val backgroundColor: Int,
        private val isTextStrikeThrough: Boolean,
        private val borderWidthResource: Int,
        private val borderColor: Int
    ) {
        class Builder {
            private var textColor = 0
            private var backgroundColor = 0
            private var textStrikeThrough = false
            private var borderWidthResource = 0
            private var borderColor = 0

            fun setTextColor(color: Int) = apply { textColor = color }

            fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

            fun setTextStrikeThrough(strikeThrough: Boolean) = apply { textStrikeThrough = strikeThrough }

            fun setBorderWidthResource(resourceId: Int) = apply { borderWidthResource = resourceId }

            fun setBorderColor(color: Int) = apply { borderColor = color }

            /**
             * The style built here is only stored: the stub has no week view and nothing reads
             * these fields, whereas in the library a week view draws each event with its style's
             * colours, strike-through and border.
             */
            fun build() = Style(textColor, backgroundColor, textStrikeThrough, borderWidthResource, borderColor)
        }
    }

    class Builder<T>(private val data: T) {
        private var id = 0L
        private var title: CharSequence? = null
        private var startTime: Calendar? = null
        private var endTime: Calendar? = null
        private var location: CharSequence? = null
        private var allDay = false
        private var style = Style.Builder().build()

        fun setId(id: Long) = apply { this.id = id }

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setStartTime(startTime: Calendar) = apply { this.startTime = startTime }

        fun setEndTime(endTime: Calendar) = apply { this.endTime = endTime }

        fun setLocation(location: CharSequence) = apply { this.location = location }

        fun setAllDay(allDay: Boolean) = apply { this.allDay = allDay }

        fun setStyle(style: Style) = apply { this.style = style }

        /** Throws IllegalStateException when the title, start or end time is missing. */
        fun build(): WeekViewEvent<T> = WeekViewEvent(
            id,
            checkNotNull(title) { "An event needs a title" },
            checkNotNull(startTime) { "An event needs a start time" },
            checkNotNull(endTime) { "An event needs an end time" },
            location,
            allDay,
            style,
            data
        )
    }
}
