/*
 * Sealed root of customer-initiation results, so a when over it can cover every subclass.
 */
package one.upswing.sdk

import androidx.annotation.Keep

@Keep
sealed class CustomerInitiationResponse
