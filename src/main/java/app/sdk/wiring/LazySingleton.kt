/*
 * Base for lazily built singletons. The first getInstance call runs the factory under a lock, and
 * later calls return the cached value and ignore their Context.
 */
package app.sdk.wiring

import android.content.Context

abstract class LazySingleton<T>(private val factory: (Context) -> T) {
    @Volatile
    private var cached: T? = null

    fun getInstance(context: Context): T =
        cached ?: synchronized(this) {
            cached ?: factory(context).also { cached = it }
        }
}
