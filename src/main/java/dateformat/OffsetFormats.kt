package dateformat

object OffsetFormats {
    val emptyIntermediate = TimeParts()
    val offsetFormat get() = lazyFormat.value

    // hh:mm, optionally followed by :ss and a fraction of 1 to 9 digits
    private val lazyFormat = lazy {
        TimeFormat.build {
            hour()
            literal(':')
            minute()
            // The empty alternative lets parsing skip seconds, so "09:30" and "09:30:15.5" both
            // parse.
            alternativeParsing({ }) {
                literal(':')
                second()
                optional {
                    literal('.')
                    fractionOfSecond(1, 9)
                }
            }
        }
    }
}
