/*
 * Keeps any Context readable but settable only inside the class.
 */
package app.integrity.bridge

import android.content.Context

/**
 * Holds a [Context].
 */
class ContextHolder(context: Context) {
    var context: Context = context
        private set
}
