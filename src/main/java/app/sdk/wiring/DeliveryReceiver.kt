package app.sdk.wiring

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Receives the delivery status of the SMS that [sender] sent. */
class DeliveryReceiver(private val sender: SimSmsSender) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        UpswingLogger.app("[SimSmsSender] SMS delivered:", (resultCode == Activity.RESULT_OK).toString())
    }
}
