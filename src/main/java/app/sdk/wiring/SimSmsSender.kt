/*
 * Lets the web bridge pick a SIM and send an SMS through it, and reports the outcome as bridge
 * events. selectSim checks READ_PHONE_STATE, then either reports a default SIM or the only SIM at
 * once, or shows a dialog whose pick goes through SimChoiceHandler. sendSms registers the sent and
 * delivered receivers on the activity, sets smsSent, and gives SmsManager pending intents whose
 * broadcasts those receivers handle. getSubscriptions lists the active SIMs and their default
 * roles, while sendSmsViaIntent leaves the sending to the user's SMS app.
 */
package app.sdk.wiring

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.widget.ArrayAdapter
import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import one.upswing.sdk.util.SimCardDetail
import one.upswing.sdk.util.SimDefaultType
import androidx.core.content.ContextCompat

/**
 * Reports SIM choice and SMS status over reporter's bridge and registers its receivers on
 * context.
 */
@SuppressLint("CheckResult")
class SimSmsSender(
    val context: FragmentActivity,
    val reporter: StatusReporter,
) {
    /**
     * Unlike selectSim, this method does not check READ_PHONE_STATE itself, so callers need that
     * permission already granted.
     */
    @SuppressLint("MissingPermission")
    fun getSubscriptions(): List<SimCardDetail> {
        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val subscriptionList: List<SubscriptionInfo>? = subscriptionManager.activeSubscriptionInfoList
        // A null list becomes empty through orEmpty; index is the position in the active list, not
        // the SIM slot.
        return subscriptionList?.withIndex()?.map { (index, subscriptionInfo) ->
            val subscriptionId = subscriptionInfo.subscriptionId
            // INVALID_SUBSCRIPTION_ID matches no real id, so a role with no default leaves that
            // SIM as NONE.
            val defaultVoiceSubId = SubscriptionManager.getDefaultVoiceSubscriptionId()
            val defaultSmsSubId = SubscriptionManager.getDefaultSmsSubscriptionId()

            // BOTH is tested first; otherwise a SIM that is default for both roles would match
            // VOICE.
            val defaultType = when {
                subscriptionId == defaultVoiceSubId && subscriptionId == defaultSmsSubId -> SimDefaultType.BOTH
                subscriptionId == defaultVoiceSubId -> SimDefaultType.VOICE
                subscriptionId == defaultSmsSubId -> SimDefaultType.SMS
                else -> SimDefaultType.NONE
            }

            // For example, the second active SIM in slot 1 with id 5, default only for SMS, gives
            // (1, 1, 5, uppercased carrier, SMS, ...).
            SimCardDetail(
                index,
                subscriptionInfo.simSlotIndex,
                subscriptionInfo.subscriptionId,
                subscriptionInfo.carrierName.toString().uppercase(),
                defaultType,
                subscriptionInfo.displayName.toString(),
                subscriptionInfo.countryIso,
            )
        }.orEmpty()
    }

    /**
     * Calling the object invokes it, so this holds the string "SMS_SENT", used by both the filter
     * and the broadcast Intent so that they match.
     */
    private val sentAction by lazy {
        SmsSentAction()
    }

    /**
     * This must differ from the sent action, or each receiver would also get the other's
     * broadcasts.
     */
    private val deliveredAction by lazy {
        SmsDeliveredAction()
    }

    val sentReceiver = SimChangeReceiver(this)

    val deliveredReceiver = DeliveryReceiver(this)

    var smsSent = false

    @RequiresPermission(Manifest.permission.SEND_SMS)
    fun sendSms(subscriptionId: Int, recipientNumber: String, text: String) {
        // On API 33 and above, RECEIVER_NOT_EXPORTED limits the receivers to this app's
        // broadcasts, which matches the package-scoped intents below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                sentReceiver,
                IntentFilter(sentAction),
                Context.RECEIVER_NOT_EXPORTED,
            )
            context.registerReceiver(
                deliveredReceiver,
                IntentFilter(deliveredAction),
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            context.registerReceiver(
                sentReceiver,
                IntentFilter(sentAction),
            )
            context.registerReceiver(
                deliveredReceiver,
                IntentFilter(deliveredAction),
            )
        }

        // This is set before the send, so it is already true even if sendTextMessage throws.
        smsSent = true

        // From API 31, the SmsManager comes from the system service bound to the subscription;
        // older versions use the static per-subscription factory.
        val smsManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.applicationContext
                .getSystemService(SmsManager::class.java)
                .createForSubscriptionId(subscriptionId)
        } else {
            SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
        }
        // Both PendingIntents use request code 0 but different actions, so they stay distinct;
        // setPackage keeps the broadcast within this app.
        val sentPI = PendingIntent.getBroadcast(
            context,
            0,
            Intent(sentAction).setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE,
        )

        val deliveredPI = PendingIntent.getBroadcast(
            context,
            0,
            Intent(deliveredAction).setPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE,
        )
        // A null service centre uses the SIM's default; sendTextMessage does not split text, so it
        // must fit in one SMS.
        smsManager.sendTextMessage(
            recipientNumber,
            null,
            text,
            sentPI,
            deliveredPI,
        )
    }

    /** Opens the user's SMS app with the number and text filled in, for the user to send. */
    fun sendSmsViaIntent(phoneNumber: String, message: String) {
        // The smsto: URI targets SMS apps, and sms_body fills in the text; startActivity throws if
        // no app handles it.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).putExtra("sms_body", message)
        context.startActivity(intent)
    }

    @SuppressLint("CheckResult")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    fun selectSim() {
        // If the permission is denied, the method returns without publishing any event.
        if (ContextCompat.checkSelfPermission(
                context.applicationContext,
                Manifest.permission.READ_PHONE_STATE,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val subscriptionManager =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            val subscriptionList: List<SubscriptionInfo>? = subscriptionManager.activeSubscriptionInfoList
            when {
                // With no active SIM list, it falls back to the system default voice SIM, then the
                // default SMS SIM, reporting simIndex 0 in both cases.
                subscriptionList.isNullOrEmpty() -> {
                    val defaultVoiceSubId = SubscriptionManager.getDefaultVoiceSubscriptionId()
                    val defaultSmsSubId = SubscriptionManager.getDefaultSmsSubscriptionId()
                    when {
                        defaultVoiceSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID -> {
                            val dataSelected =
                                """{ "simIndex": 0, "simSubscriptionId": $defaultVoiceSubId }"""
                            reporter.bridge.value.publishEvent(
                                BridgeEventType.SIM_SUBSCRIPTION_ID_CHOSEN,
                                dataSelected,
                            )
                        }

                        defaultSmsSubId != SubscriptionManager.INVALID_SUBSCRIPTION_ID -> {
                            val dataSelected =
                                """{ "simIndex": 0, "simSubscriptionId": $defaultSmsSubId }"""
                            reporter.bridge.value.publishEvent(
                                BridgeEventType.SIM_SUBSCRIPTION_ID_CHOSEN,
                                dataSelected,
                            )
                        }

                        else -> {
                            // Neither default is valid, so the bridge gets SIM_NOT_AVAILABLE with
                            // an empty JSON object.
                            reporter.bridge.value.publishEvent(
                                BridgeEventType.SIM_NOT_AVAILABLE,
                                "{}",
                            )
                        }
                    }
                }

                // A single SIM is chosen without asking; for example, id 2 sends simIndex 0 and
                // simSubscriptionId 2.
                subscriptionList.size == 1 -> {
                    val dataSelected =
                        """{ "simIndex": 0, "simSubscriptionId": ${subscriptionList[0].subscriptionId} }"""
                    reporter.bridge.value.publishEvent(
                        BridgeEventType.SIM_SUBSCRIPTION_ID_CHOSEN,
                        dataSelected,
                    )
                }

                else -> {
                    subscriptionList.toString()
                    // With two or more SIMs, the user picks in a dialog and SimChoiceHandler
                    // publishes the choice.
                    showSimChooser(
                        context,
                        subscriptionList,
                        SimChoiceHandler(subscriptionList, this),
                    )
                }
            }
        }
    }

    companion object {
        private fun showSimChooser(
            activity: FragmentActivity,
            subscriptions: List<SubscriptionInfo>,
            choice: (Int) -> Unit,
        ) {
            // The dialog is not cancelable, so back presses and outside taps do not dismiss it.
            val builder = AlertDialog.Builder(activity)

            // Labels count from 1 while the reported index counts from 0: tapping "SIM 2 (...)"
            // passes which = 1.
            val names = subscriptions.mapIndexed { idx, info ->
                "SIM ${idx + 1} (${info.carrierName})"
            }

            val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, names)

            // which is the row position, which equals the list index because names keeps the
            // subscription order.
            builder.setTitle("Select a SIM Card")
                .setAdapter(adapter) { _, which -> choice(which) }
                .setCancelable(false)
                .create()
                .show()

        }
    }
}
