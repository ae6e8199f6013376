/*
 * Directive on IntegerFields.field passing 2, null for ZERO, 1, 2 for SPACE, else 1, null;
 * equality uses padding only.
 */
package dateformat

class PaddedIntegerField
internal constructor(private val padding: Padding) :
    formatting.PaddedIntDirective(
        IntegerFields.field,
        if (padding == Padding.ZERO) 2 else 1,
        if (padding == Padding.SPACE) 2 else null
    ) {

    override fun equals(other: Any?): Boolean =
        other is PaddedIntegerField && padding == other.padding

    override fun hashCode() = padding.hashCode()
}
