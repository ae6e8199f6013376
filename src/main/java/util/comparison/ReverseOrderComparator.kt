package util.comparison

/**
 * A comparator that imposes the reverse natural ordering of [Comparable] objects.
 */
internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    /**
     * The arguments are swapped, so larger values sort first.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
