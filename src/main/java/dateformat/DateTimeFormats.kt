package dateformat

object DateTimeFormats {
    /**
     * One instance is shared by every IsoDateTimeFormat.
     */
    val emptyIntermediate = DateTimeParts()
    /**
     * Built on first access, then reused.
     */
    val isoFormat get() = lazyFormat.value

    // date, then 'T' (or 't' when parsing), then time
    private val lazyFormat = lazy {
        IsoDateTimeFormat.build {
            appendDate(DateFormats.dateFormat)
            alternativeParsing({ literal('t') }) {
                literal('T')
            }
            appendTime(OffsetFormats.offsetFormat)
        }
    }
}
