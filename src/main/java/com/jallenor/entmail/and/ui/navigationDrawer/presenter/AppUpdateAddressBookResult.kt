/*
 * Result callback with an empty body, so the contact list it receives goes unused.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.database.table.ContactData

internal object AppUpdateAddressBookResult : (List<ContactData>) -> Unit {
    override fun invoke(result: List<ContactData>) {

    }
}
