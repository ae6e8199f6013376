/*
 * Wraps one self-handled campaign with its campaign data and account meta, which go to the
 * BaseData constructor; toString lists all three.
 */
package app.campaign2

import app.account.AccountMeta

class SelfHandledCampaignData(
        campaignData: CampaignData,
        accountMeta: AccountMeta,
        val campaign: SelfHandledCampaign
) : BaseData(campaignData, accountMeta) {

    override fun toString(): String {
        return "SelfHandledCampaignData(campaignData=$campaignData,accountMeta=$accountMeta,"+
                " selfHandledCampaign=$campaign"
    }
}
