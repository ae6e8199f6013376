/*
 * Returns the fixed action string SMS_DELIVERED each time it is invoked.
 */
package app.sdk.wiring

object SmsDeliveredAction : Function0<String?> {
    override fun invoke(): String? {
        return "SMS_DELIVERED"
    }
}
