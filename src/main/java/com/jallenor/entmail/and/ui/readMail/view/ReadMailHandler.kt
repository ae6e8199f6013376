package com.jallenor.entmail.and.ui.readMail.view

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * handleMessage runs on the thread that owns the supplied looper.
 */
class ReadMailHandler(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // Message codes are read but no action is taken for any of them
        when (msg.what) {
        }
    }
}
