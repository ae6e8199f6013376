/*
 * One shared action that accepts a String and ignores it.
 */
package app.ixvomex.compose

import kotlin.jvm.internal.Lambda

internal object NoOpStringConsumer : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(value: String) {}
}
