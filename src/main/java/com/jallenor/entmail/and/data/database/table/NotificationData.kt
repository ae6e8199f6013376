/*
 * Holds one notification record as a mutable data class; every field has a default, so it can be
 * built empty, but desfolder is fixed once constructed.
 */
package com.jallenor.entmail.and.data.database.table

data class NotificationData(
    var uidl: String = "",
    var type: Int = 0,
    var mailtype: String? = null,
    var isSwiped: Int = 0,
    var extraInfo: String? = null,
    var filename: String? = null,
    var subject: String? = null,
    var sender: String? = null,
    val desfolder : String? = null,
)
