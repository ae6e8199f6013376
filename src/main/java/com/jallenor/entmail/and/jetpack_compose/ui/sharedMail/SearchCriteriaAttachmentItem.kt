/*
 * Wraps AttachmentSection as a lazy-list item, rendering it with the stored view model each time
 * it is invoked.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchCriteriaAttachmentItem(val viewModel: ShareMailboxViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        return AttachmentSection(viewModel)
    }
}
