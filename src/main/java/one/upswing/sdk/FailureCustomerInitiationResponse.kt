package one.upswing.sdk

import androidx.annotation.Keep

/** The partner app could not sign the customer in. */
@Keep
object FailureCustomerInitiationResponse : CustomerInitiationResponse()
