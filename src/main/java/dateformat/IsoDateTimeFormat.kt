/*
 * Wraps a compiled format whose parsing fills a DateTimeParts intermediate, which
 * valueFromIntermediate turns into a datetime.AdImage through toDateTime. Every parse starts from
 * the same shared DateTimeFormats.emptyIntermediate instance. build runs the caller's block on a
 * fresh Builder, which collects structures in a FormatStructureBuilder, and then compiles the
 * result.
 */
package dateformat

class IsoDateTimeFormat internal constructor(override val actualFormat: formatting.CompiledFormat) :
    BaseFormat<datetime.AdImage, DateTimeParts>() {

    override fun emptyIntermediate(): DateTimeParts =
        DateTimeFormats.emptyIntermediate

    override fun valueFromIntermediate(intermediate: DateTimeParts): datetime.AdImage =
        intermediate.toDateTime()

    class Builder(private val actualBuilder: formatting.FormatStructureBuilder) :
        AbstractFormatBuilder<DateTimeParts>, DateTimeFieldBuilder<DateTimeParts, Builder> {
        override fun structureBuilder() =
            actualBuilder

        override fun createEmpty() =
            Builder(formatting.FormatStructureBuilder())

        override fun addStructure(structure: formatting.FormatStructure<*>) =
            structureBuilder().add(structure)
    }

    companion object {
        fun build(block: FormatBuilder.WithDateAndTime.() -> Unit) =
            IsoDateTimeFormat(Builder(formatting.FormatStructureBuilder()).apply(block).build())
    }
}
