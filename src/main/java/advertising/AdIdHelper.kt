/*
 * Reads the device's advertising id through AdvertisingIdClient and pairs it with the
 * limit-ad-tracking flag, returning null whenever no usable id is obtained.
 */
package advertising

import logging.Logger

import android.content.Context

import identifier.AdvertisingIdClient

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

fun getAdvertisementInfo(context: Context) : AdvertisingInfo? {
    var adInfo: AdvertisingInfo? = null
    try {
        val adIdClient = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val advertisingId = adIdClient.id
        // A null or empty id leaves adInfo null, just as a caught failure does.
        if (!advertisingId.isNullOrEmpty()) {
            // The boolean flag is stored as an Int: 1 when tracking is limited, else 0.
            adInfo = AdvertisingInfo(advertisingId, if(adIdClient.isLimitAdTrackingEnabled) 1 else 0)
        }
    } catch (e: GooglePlayServicesNotAvailableException) {
        Logger.log(1) { "Core_AdIdHelper getAdvertisementInfo() : Google Play Services not found." }
    } catch (e: GooglePlayServicesRepairableException) {
        Logger.log(1) { "Core_AdIdHelper getAdvertisementInfo() : Google Play Services repairing." }
    } catch (e: Exception) {
        // Any other exception is logged together with the throwable.
        Logger.log(1, e) { "Core_AdIdHelper getAdvertisementInfo() : " }
    }
    return adInfo
}
