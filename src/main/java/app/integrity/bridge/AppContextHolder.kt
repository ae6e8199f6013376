/*
 * Accepts only an Application but exposes it as a Context; outside code cannot reassign it.
 */
package app.integrity.bridge

import android.app.Application
import android.content.Context

/**
 * Holds the application [Context].
 */
class AppContextHolder(context: Application) {
    var context: Context = context
        private set
}
