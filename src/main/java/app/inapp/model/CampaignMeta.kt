/*
 * Bundles a campaign's identity, times, display and delivery settings, optional trigger, context,
 * type and position, orientations and test flag as one value.
 */
package app.inapp.model

import app.campaign2.CampaignContext
import app.inapp.position.Side
import app.inapp.type.CampaignSubType
import app.inapp.type.InAppType

/**
 * As a data class, equals, hashCode and copy cover all fourteen properties.
 */
data class CampaignMeta(
    val campaignId: String,
    val campaignName: String,
    val expiryTime: Long,
    val lastUpdatedTime: Long,
    val displayControl: DisplayControl,
    val templateType: String,
    val deliveryControl: DeliveryControl,
    val trigger: Trigger?,
    val campaignContext: CampaignContext?,
    val inAppType: InAppType?,
    val supportedOrientations: Set<String>,
    val campaignSubType: CampaignSubType,
    val position: Side?,
    val isTestCampaign: Boolean
)
