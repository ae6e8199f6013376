/*
 * Groups an account's meta with its list of self-handled campaigns. Equality and hashCode use both
 * fields. Two instances match only when the account meta is equal and the lists hold equal
 * campaigns in the same order.
 */
package app.campaign2

import app.account.AccountMeta

/**
 * Self handled campaigns of an account.
 */
class SelfHandledCampaignsData(
    val accountMeta: AccountMeta,
    val campaigns: List<SelfHandledCampaign>
) {
    override fun toString(): String {
        return "SelfHandledCampaignsData(accountMeta=$accountMeta, campaigns=$campaigns)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfHandledCampaignsData) return false
        return accountMeta == other.accountMeta &&
                campaigns == other.campaigns
    }

    override fun hashCode(): Int {
        var result = accountMeta.hashCode()
        result = 31 * result + campaigns.hashCode()
        return result
    }
}
