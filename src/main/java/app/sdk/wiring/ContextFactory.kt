/*
 * Wraps each given Context in a new LazyContextHolder and keeps no state itself.
 */
package app.sdk.wiring

import android.content.Context

object ContextFactory : (Context) -> LazyContextHolder {
    override fun invoke(context: Context) = LazyContextHolder(context)
}
