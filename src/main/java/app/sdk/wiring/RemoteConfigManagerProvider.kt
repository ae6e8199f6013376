/*
 * Gets the PartnerConfigStore from getInstance using the container's application context.
 */
package app.sdk.wiring

class RemoteConfigManagerProvider(private val provider: ServiceContainer) : Function0<PartnerConfigStore> {
    override fun invoke(): PartnerConfigStore {
        return provider.context.applicationContext.let { PartnerConfigStore.getInstance(it) }
    }
}
