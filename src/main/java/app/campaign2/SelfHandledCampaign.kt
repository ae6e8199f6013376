/*
 * Holds a self-handled campaign's payload string, dismiss interval and display rules as plain Java
 * fields (@JvmField). Two instances are equal when all three fields are equal. hashCode combines
 * the same three with the usual 31 multiplier, so it stays consistent with equals.
 */
package app.campaign2

import app.inapp.model.Rules

class SelfHandledCampaign(@JvmField val payload: String, @JvmField val dismissInterval: Long, @JvmField val displayRules: Rules) {

    override fun toString(): String {
        return "SelfHandledCampaign(payload=$payload, dismissInterval=$dismissInterval, displayRules=$displayRules)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelfHandledCampaign) return false
        return payload == other.payload &&
                dismissInterval == other.dismissInterval &&
                displayRules == other.displayRules
    }

    override fun hashCode(): Int {
        var result = payload.hashCode()
        result = 31 * result + dismissInterval.hashCode()
        result = 31 * result + displayRules.hashCode()
        return result
    }
}
