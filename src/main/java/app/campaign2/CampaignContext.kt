package app.campaign2

import app.util.JsonMapper
import org.json.JSONException
import org.json.JSONObject

/**
 * The contextual metadata/attributes associated with a campaign
 */
class CampaignContext(val formattedCampaignId: String, val payload: JSONObject, val attributes: Map<String, Any>) {
    companion object CampaignContextFactory {
        /**
         * Constructs a campaign context from the given raw JSON payload.
         * @param payload The raw JSON payload
         * @return A campaign context instance
         */
        @Throws(JSONException::class)
        fun create(payload: JSONObject): CampaignContext {
            val campaignId = payload.getString("cid")
            val attributes = JsonMapper.toMap(payload)
            return CampaignContext(campaignId, payload, attributes)
        }
    }

    override fun toString(): String {
        return payload.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CampaignContext
        if (formattedCampaignId != other.formattedCampaignId) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formattedCampaignId.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }
}
