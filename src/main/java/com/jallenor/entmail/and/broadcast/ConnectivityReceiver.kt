/*
 * Receives broadcasts but only picks out the connectivity-change action, and does no work for that
 * action or for any other.
 */
package com.jallenor.entmail.and.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent!!.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            //TODO need to handle
        }
    }

}
