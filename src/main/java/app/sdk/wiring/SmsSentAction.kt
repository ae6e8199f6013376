/*
 * Invoking this object returns the SMS_SENT action string for sent-status broadcasts.
 */
package app.sdk.wiring

object SmsSentAction : () -> String {
    override fun invoke(): String = "SMS_SENT"
}
