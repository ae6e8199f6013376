/*
 * Holds one SIM card's identifiers and labels as immutable values, with its default role given as
 * a SimDefaultType.
 */
package one.upswing.sdk.util

import androidx.annotation.Keep

@Keep
data class SimCardDetail(
        val simIndex: Int,

        val simSlotNumber: Int,

        val simSubscriptionId: Int,

        val simCarrierName: String,

        val simDefaultType: SimDefaultType,

        val simDisplayName: String,

        val countryIso: String)
