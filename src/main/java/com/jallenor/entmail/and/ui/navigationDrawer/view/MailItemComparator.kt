/*
 * Orders PushMessageData items by title through compareValues, so any null title sorts first.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import app.model.PushMessageData

class MailItemComparator : Comparator<PushMessageData> {
    override fun compare(first: PushMessageData, second: PushMessageData): Int = compareValues(first.title, second.title)
}
