// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.interfaces

/** Told to reload the items of a list. */
interface RefreshRecyclerViewListener {
    fun refreshItems()
}
