/*
 * Builds a new PrefStoreHolder for the given context on each invocation.
 */
package app.sdk.wiring

import android.content.Context

object HelperFactory : Function1<Context, PrefStoreHolder> {
    override fun invoke(context: Context): PrefStoreHolder {
        return PrefStoreHolder(context)
    }
}
