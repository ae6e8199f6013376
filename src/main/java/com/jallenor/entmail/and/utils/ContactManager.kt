/*
 * Searches the device contacts for email rows whose display name or address contains a key, and
 * returns one GabItem for each matching row.
 */
package com.jallenor.entmail.and.utils

import android.content.ContentResolver
import android.provider.ContactsContract
import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

class ContactManager {
    companion object {
        fun getEmailList(cr: ContentResolver, key: String): List<GabItem> {
            val contactList = mutableListOf<GabItem>()
            // Both columns use LIKE with % on each side, so "ann" matches "Joanna" or "ann@x". An
            // empty key gives "%%" and matches every row, and a % or _ inside the key acts as a
            // wildcard.
            val selection =
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " LIKE ? " + " OR " + ContactsContract.CommonDataKinds.Email.DATA + " LIKE ? "
            val selectionArgs: Array<String> =
                arrayOf("%${key}%", "%${key}%")
            val cursor = cr.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                selection, selectionArgs, null
            )
            // A null cursor yields an empty list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val email =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA))
                    // Rows without an address are skipped, and an empty name falls back to the
                    // address. A contact with two addresses yields two items.
                    if (!TextUtils.isEmpty(email)) {
                        var name =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))
                        if (TextUtils.isEmpty(name))
                            name = email
                        val contact = GabItem(
                            name, null, null, null,
                            email, null
                        )
                        contactList.add(contact)
                    }
                }
            }
            cursor?.close()
            return contactList
        }
    }
}
