/*
 * Pairs a campaign's priority number with its frequency capping settings.
 */
package app.inapp.model

data class DeliveryControl(
    val priority: Long,
    val frequencyCapping: FrequencyCapping
)
