/*
 * Orders ActionItem entries by title through compareValues, so any null title sorts first.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import app.files.ui.ActionItem

class FolderNameComparator : Comparator<ActionItem> {
    override fun compare(first: ActionItem, second: ActionItem): Int = compareValues(first.title, second.title)
}
