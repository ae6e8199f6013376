// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.extensions

import android.graphics.Color

/** Black for a light colour and white for a dark one, whichever reads on it. */
fun Int.getContrastColor(): Int {
    val y = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (y >= 149) Color.BLACK else Color.WHITE
}
