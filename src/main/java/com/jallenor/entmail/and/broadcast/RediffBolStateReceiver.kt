/*
 * Logs the user out when an "ENTERPRISE_CHAT_LOGIN" broadcast carries state_logout 1, using the
 * application's navigator, then passes an empty Intent to ActivityNavigator. Null intents and
 * other actions are ignored.
 */
package com.jallenor.entmail.and.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.ActivityNavigator
import app.util.Logger2 as DebugLogger
import com.jallenor.entmail.and.RediffApplication

class RediffBolStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent!=null) {
            when (intent.action) {
                "ENTERPRISE_CHAT_LOGIN" -> {
                    val rediffApplication = context!!.applicationContext as RediffApplication
                    val settingsPresenter = rediffApplication.navigator

                    // A missing extra gives -1, so only an explicit value of 1 triggers logout; 0
                    // or an absent extra leaves the session alone.
                    val stateLogout = intent.getIntExtra("state_logout", -1)
                    if (stateLogout == 1) {
                        DebugLogger.writeToFile(DebugLogger.debugLogFileName, "Logout_Debug RediffbolStateReceiver onReceive")
                        settingsPresenter.logout()
                        ActivityNavigator.navigateTo(context, Intent())
                    }
                }
            }
        }
    }
}
