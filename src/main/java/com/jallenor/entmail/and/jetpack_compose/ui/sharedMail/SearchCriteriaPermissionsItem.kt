/*
 * Renders PermissionsSection for the stored view model as a lazy-list item, the same content that
 * FolderTabPermissionsItem produces.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchCriteriaPermissionsItem(val viewModel: ShareMailboxViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        return PermissionsSection(viewModel)
    }
}
