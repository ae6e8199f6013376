/*
 * Clears every notification through the application's navigation presenter on any broadcast,
 * whatever its action or extras. The context's application must be a RediffApplication.
 */
package com.jallenor.entmail.and.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallenor.entmail.and.RediffApplication

class NotificationStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val rediffApplication = context!!.applicationContext as RediffApplication
        val navigationPresenter = rediffApplication.navigationPresenter
        navigationPresenter.deleteAllNotification()
    }
}
