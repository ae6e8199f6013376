package com.jallenor.entmail.and.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.DebugLogger

/**
 * Registered in code by the Application for screen off, screen on and user present; each change
 * is written to the debug log.
 */
class ScreenStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "----ScreenStateReceiver onReceive ${intent?.action} ----")
    }
}
