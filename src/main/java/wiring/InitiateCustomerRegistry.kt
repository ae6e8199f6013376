package wiring

import one.upswing.sdk.IUpswingInitiateCustomer

/** The partner app's customer sign-in handler, set by UpswingSdk before its activity starts. */
object InitiateCustomerRegistry {
    @Volatile
    var initiateCustomer: IUpswingInitiateCustomer? = null
}
