/*
 * Takes the index picked in the SIM chooser and publishes it, with that SIM's subscription id, as
 * SIM_SUBSCRIPTION_ID_CHOSEN.
 */
package app.sdk.wiring

import android.telephony.SubscriptionInfo

class SimChoiceHandler(
    private val subscriptions: List<SubscriptionInfo>,
    private val sender: SimSmsSender,
) : (Int) -> Unit {

    override fun invoke(simIndex: Int) {
        // The index must be within subscriptions; for example, index 1 whose id is 3 sends {
        // "simIndex": 1, "simSubscriptionId": 3 }.
        val dataSelected = """{ "simIndex": $simIndex, "simSubscriptionId": ${subscriptions[simIndex].subscriptionId} }"""
        sender.reporter.bridge.value.publishEvent(
            BridgeEventType.SIM_SUBSCRIPTION_ID_CHOSEN,
            dataSelected,
        )
    }
}
