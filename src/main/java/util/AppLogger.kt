package util

import app.util.Logger2

/** The switches and the listener of the app's debug logger (app.util.Logger2) that MainActivity sets. */
object AppLogger {
    fun setDebugEnabled(enabled: Boolean) {
        Logger2.isDebugEnabled = enabled
    }

    fun setFileLogEnabled(enabled: Boolean) {
        Logger2.isFileLogEnabled = enabled
    }

    fun setHttpLogEnabled(enabled: Boolean) {
        Logger2.isHttpLogEnabled = enabled
    }

    /** Each message the logger writes is handed to [listener] as well. */
    fun setLogListener(listener: (String) -> Unit) {
        Logger2.logCallback = listener
    }
}
