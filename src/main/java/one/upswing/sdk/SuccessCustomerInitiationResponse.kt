/*
 * Success case of customer initiation, carrying the internal customer id and guest session token.
 */
package one.upswing.sdk

import androidx.annotation.Keep

@Keep
data class SuccessCustomerInitiationResponse(
    val internalCustomerId: String,
    val guestSessionToken: String
) : CustomerInitiationResponse()
