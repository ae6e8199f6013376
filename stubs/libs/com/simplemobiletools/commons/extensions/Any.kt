// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.extensions

/** The integer that this value's text spells, e.g. a view tag holding a day code. */
fun Any.toInt() = Integer.parseInt(toString())
