/*
 * Wraps PermissionsSection as a lazy-list item: invoking it with a LazyItemScope renders that
 * section for the stored view model.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FolderTabPermissionsItem(val viewModel: ShareMailboxViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        return PermissionsSection(viewModel)
    }
}
