/*
 * Wraps campaign metadata and state with type, status and deletion time.
 */
package app.inapp.model

data class InAppCampaign(
    val campaignType: String,
    val status: String,
    val deletionTime: Long,
    val campaignMeta: CampaignMeta,
    val campaignState: CampaignState
)
