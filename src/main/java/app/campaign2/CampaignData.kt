/*
 * Bundles a campaign's id, name and context; toString shows the context as its raw JSON payload.
 */
package app.campaign2

class CampaignData(val campaignId: String, val campaignName: String, val campaignContext: CampaignContext) {
    override fun toString(): String {
        return "CampaignData(campaignId=$campaignId, campaignName=$campaignName, campaignContext=$campaignContext)"
    }
}
