package util.comparison

/**
 * Returns a comparator that compares objects by values returned by [selectors] functions
 * applied to these object in the order they appear in the arguments.
 *
 * [selectors] functions will be called lazily when the comparator will be employed.
 */
public fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // At least one selector is required. An empty call throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator { a, b -> compareWithSelectors(selectors, a, b) }
}

private fun <T> compareWithSelectors(selectors: Array<out (T) -> Comparable<*>?>, a: T, b: T): Int {
    return compareSelected(a, b, selectors)
}

/**
 * Null sorts before any non-null value. Two nulls, or the same instance, compare equal.
 */
public fun compareNullsFirst(a: Comparable<*>?, b: Comparable<*>?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1

    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any?>).compareTo(b)
}

private fun <T> compareSelected(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    selectors.forEach { selector ->
        val result = compareNullsFirst(selector(a), selector(b))
        // The first non-zero result decides the order. Later selectors only break ties.
        if (result != 0) return result
    }
    return 0
}

/**
 * Returns a comparator that compares [Comparable] objects in natural order.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
