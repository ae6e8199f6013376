/*
 * Pairs a user id with an email, both null by default.
 */
package com.jallenor.entmail.and.data.database.table

data class UserData(
    var userid: Long? = null,
    var email: String? = null
)
