package app.sdk.wiring

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the sent status of the SMS that [sender] sent. */
class SimChangeReceiver(private val sender: SimSmsSender) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        UpswingLogger.app("[SimSmsSender] SMS sent:", (resultCode == Activity.RESULT_OK).toString())
    }
}
