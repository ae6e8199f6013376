/*
 * Boolean callback that ignores the checked value and calls state.toggleOption with its fixed key.
 */
package app.ixvomex.compose

import kotlin.jvm.internal.Lambda

internal class ToggleOptionAction(
    private val state: FolderTabState,
    private val key: String,
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        this.state.toggleOption(this.key)
    }
}
