/*
 * Zero-argument action that calls state.selectHandler with the handler string fixed when the
 * instance is built.
 */
package app.ixvomex.compose

import kotlin.jvm.internal.Lambda

internal class SelectHandlerAction(
    private val state: FolderTabState,
    private val handler: String,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        this.state.selectHandler(this.handler)
    }
}
