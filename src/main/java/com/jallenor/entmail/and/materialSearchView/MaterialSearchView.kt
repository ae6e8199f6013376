/*
 * A hidden search bar made of one single-line EditText in a FrameLayout, whose visibility is its
 * only open or closed state. A menu item passed to setMenuItem opens it through showSearch, which
 * clears and focuses the field and notifies the SearchViewListener; closeSearch undoes this and
 * notifies it too. Every text change goes to the OnQueryTextListener, and the search action or the
 * Enter key submits the current text.
 */
package com.jallenor.entmail.and.materialSearchView

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout

/** A search bar over the toolbar: opened from its menu item, it reports each change and submit of its query. */
class MaterialSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String?): Boolean
        fun onQueryTextChange(newText: String?): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewShown()
        fun onSearchViewClosed()
    }

    private val input = EditText(context).apply {
        setSingleLine()
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
    private var queryListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                queryListener?.onQueryTextChange(s?.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        input.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                // The bar closes when there is no listener or the listener returns false, so a
                // listener returns true to keep it open after a submit.
                if (queryListener?.onQueryTextSubmit(input.text.toString()) != true) closeSearch()
                true
            } else false
        }
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) { queryListener = listener }

    fun setOnSearchViewListener(listener: SearchViewListener?) { searchViewListener = listener }

    fun setMenuItem(item: MenuItem?) {
        item?.setOnMenuItemClickListener { showSearch(); true }
    }

    fun isSearchOpen(): Boolean = visibility == View.VISIBLE

    fun showSearch() {
        // The guard stops a repeated open from clearing the text again or telling the listener
        // twice.
        if (isSearchOpen()) return
        input.setText("")
        visibility = View.VISIBLE
        input.requestFocus()
        searchViewListener?.onSearchViewShown()
    }

    fun closeSearch() {
        if (!isSearchOpen()) return
        // Clearing the text before hiding goes through the text watcher, so the query listener
        // sees the change as the bar closes.
        input.setText("")
        input.clearFocus()
        visibility = View.GONE
        searchViewListener?.onSearchViewClosed()
    }
}
