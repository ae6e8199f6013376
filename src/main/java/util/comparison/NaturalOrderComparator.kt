package util.comparison

/**
 * A comparator that imposes the natural ordering of [Comparable] objects.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    /**
     * Reversing gives the shared reverse singleton, and reversing that returns here.
     */
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
