/*
 * Wraps SearchCriteriaEditText as a lazy-list item, forwarding the stored title and view model to
 * it on each invocation.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchCriteriaEditItem(val title: String, val viewModel: ShareMailboxViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        return SearchCriteriaEditText(title, viewModel)
    }
}
