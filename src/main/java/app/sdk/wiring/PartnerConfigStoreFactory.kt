package app.sdk.wiring

import android.content.Context

/**
 * Factory object for creating PartnerConfigStore instances.
 *
 * It creates PartnerConfigStore instances with the provided context.
 */
internal object PartnerConfigStoreFactory : (Context) -> PartnerConfigStore {
    /**
     * Creates a PartnerConfigStore instance using the provided context.
     *
     * @param context Android context
     * @return PartnerConfigStore instance
     */
    override fun invoke(context: Context): PartnerConfigStore {
        // Each call builds a new store, so callers that need one shared instance must keep it
        // themselves.
        return PartnerConfigStore(context)
    }
}
