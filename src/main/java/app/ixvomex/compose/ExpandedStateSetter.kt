/*
 * Copies the Boolean it receives, unchanged, into the shared state's dropdownExpanded value.
 */
package app.ixvomex.compose

import kotlin.jvm.internal.Lambda

internal class ExpandedStateSetter(
    private val state: FolderTabState,
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(expanded: Boolean) {
        this.state.dropdownExpanded.value = expanded
    }
}
