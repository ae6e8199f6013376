/*
 * Starts an APK install when a broadcast carries an "install_apk" extra, passing the Uri from its
 * "uri" extra to InstallUtil. Only the presence of the key is checked, not its value.
 */
package com.jallenor.entmail.and.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenor.entmail.and.utils.InstallUtil

class InstallNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent!!.extras
        if (extras != null && extras.containsKey("install_apk")) {
            val uri = extras.get("uri") as Uri
            InstallUtil.installApk(uri, context!!)
        }
    }

}
