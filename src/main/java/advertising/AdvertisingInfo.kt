package advertising

/**
 * This class wraps retrieved advertisement id and limited ad tracking
 * status.
 *
 */
class AdvertisingInfo(
    val advertisingId: String,
    val isLimitAdTrackingEnabled: Int
)
