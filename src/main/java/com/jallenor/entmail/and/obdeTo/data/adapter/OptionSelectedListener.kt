/*
 * Callbacks from the share-details list to its host: row actions keyed by position and email, date
 * picking, saving, and handing back the adapter's date listener.
 */
package com.jallenor.entmail.and.obdeTo.data.adapter

import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity

interface OptionSelectedListener {
    fun onDeleteUser(position: Int, emailId: String)
    fun onCopyLink(position: Int, emailId: String)
    fun onSetShareInfoListener(shareInfoListener: ObdeToShareActivity.ShareInfoListener);
    fun onOpenDateDialog(position: Int);
    fun onButtonSave(position: Int, validity: String, intCode: String, mobileNo: String, emailId: String);
}
