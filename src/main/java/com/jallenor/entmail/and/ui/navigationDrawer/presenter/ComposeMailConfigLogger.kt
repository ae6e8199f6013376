package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.composeConfig.ComposeMailConfigResponse
import com.jallenor.entmail.and.utils.Logger

object ComposeMailConfigLogger : (ComposeMailConfigResponse?) -> Unit {
    override fun invoke(response: ComposeMailConfigResponse?) {
        // Only a fixed marker line is logged. The response, even null, is not read.
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "debug_screen_freeze----getComposeMailConfig NAvigationpresenter subscribe")

    }

}
