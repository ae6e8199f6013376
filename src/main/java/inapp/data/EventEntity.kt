/*
 * Immutable event record tying a campaign id to a time and detail text.
 */
package inapp.data

data class EventEntity(
    val id: Long,
    val campaignId: String,
    val time: Long,
    val details: String
) {
    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String = "TestInAppEventEntity(id=$id, campaignId=$campaignId, time=$time, details=$details)"
}
