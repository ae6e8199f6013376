/*
 * One shared zero-argument action whose invoke does nothing at all.
 */
package app.ixvomex.compose

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
