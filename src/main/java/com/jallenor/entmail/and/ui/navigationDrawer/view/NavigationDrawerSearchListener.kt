/*
 * Implements MaterialSearchView's listener with empty show and close callbacks. Because its
 * constructor is internal, only this module can create it.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import com.jallenor.entmail.and.materialSearchView.MaterialSearchView

class NavigationDrawerSearchListener internal constructor() : MaterialSearchView.SearchViewListener {
    override fun onSearchViewShown() {
    }

    override fun onSearchViewClosed() {
    }
}
