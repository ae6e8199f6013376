/*
 * Month directive passing 2, null for ZERO padding, 1, 2 for SPACE, else 1, null; equality uses
 * padding only.
 */
package dateformat

class PaddedNumberField
internal constructor(private val padding: Padding) :
    formatting.PaddedIntDirective(
        MonthFields.month,
        if (padding == Padding.ZERO) 2 else 1,
        if (padding == Padding.SPACE) 2 else null
    ) {

    override fun equals(other: Any?): Boolean =
        other is PaddedNumberField && padding == other.padding

    override fun hashCode() = padding.hashCode()
}
