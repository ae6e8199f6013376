/*
 * Month directive that uses the names from MonthNames; two instances are equal when their name
 * lists are equal.
 */
package dateformat

class MonthNameField
internal constructor(private val names: MonthNames) :
    formatting.NamedDirective<MonthNameField>(
        MonthFields.month,
        names.names,
        "monthName"
    ) {

    override fun equals(other: Any?): Boolean =
        other is MonthNameField && names.names == other.names.names

    override fun hashCode() = names.names.hashCode()
}
