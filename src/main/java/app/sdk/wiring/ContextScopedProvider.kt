/*
 * Builds a new SharedPrefsStore from the config store's application context on each call.
 */
package app.sdk.wiring

class ContextScopedProvider(private val provider: PartnerConfigStore) : Function0<SharedPrefsStore> {
    override fun invoke(): SharedPrefsStore {
        return provider.context.applicationContext.let { SharedPrefsStore(it) }
    }
}
