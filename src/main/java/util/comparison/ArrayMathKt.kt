package util.comparison

/**
 * Returns the greatest of the given values.
 */
public fun Float.max(vararg other: Float): Float {
    // With no other values the receiver is returned. Any NaN makes the result NaN.
    var max = this
    for (e in other) max = maxOf(max, e)
    return max
}

/**
 * Returns the greatest of the given values.
 */
public fun Int.max(vararg other: Int): Int {
    var max = this
    for (e in other) max = maxOf(max, e)
    return max
}

/**
 * Returns the smallest of the given values.
 */
public fun Float.min(vararg other: Float): Float {
    var min = this
    for (e in other) min = minOf(min, e)
    return min
}
