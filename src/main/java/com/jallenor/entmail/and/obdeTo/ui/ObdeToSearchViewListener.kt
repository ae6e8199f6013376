/*
 * Implements the search view's shown and closed callbacks with empty bodies, so neither event does
 * anything.
 */
package com.jallenor.entmail.and.obdeTo.ui

import com.jallenor.entmail.and.materialSearchView.MaterialSearchView

internal class ObdeToSearchViewListener : MaterialSearchView.SearchViewListener {
    @Override
    override fun onSearchViewShown() {
    }

    @Override
    override fun onSearchViewClosed() {
    }
}
