/*
 * Wraps DateSelector as a lazy-list item, forwarding the stored title and view model to it each
 * time it is invoked.
 */
package com.jallenor.entmail.and.jetpack_compose.ui.sharedMail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SearchCriteriaDateItem(val title: String, val viewModel: ShareMailboxViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        return DateSelector(title, viewModel)
    }
}
