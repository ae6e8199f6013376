/*
 * Creates a new default Gson instance every time it is invoked.
 */
package app.sdk.wiring

import com.google.gson.Gson

object GsonProvider : Function0<Gson> {
    override fun invoke(): Gson = Gson()
}
