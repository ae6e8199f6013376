package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.utils.Logger

object ComposeMailConfigErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Writes a file marker before printing the trace, and the error is swallowed.
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "debug_screen_freeze----getComposeMailConfig NAvigationpresenter error")
        e.printStackTrace()
    }
}
