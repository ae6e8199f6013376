package app.sdk.wiring

import android.content.Context

/** Builds the partner config store that PartnerConfigStore.DEFAULT keeps. */
object SdkFactory : (Context) -> PartnerConfigStore {
    override fun invoke(context: Context): PartnerConfigStore = PartnerConfigStore(context)
}
