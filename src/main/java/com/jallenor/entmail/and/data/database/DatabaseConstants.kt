/*
 * Holds string constants for the login cookie, login detail and search suggestion tables and their
 * columns. As const vals they are compile-time constants, which is what lets annotations use them.
 */
package com.jallenor.entmail.and.data.database

/**
 * Table and column names that the entities name in their Room annotations.
 */
object DatabaseConstants {

    object TableNames {
        const val LOGIN_COOKIE_DATA = "LoginCookiesTable"
        const val LOGIN_DETAIL_DATA = "LoginDetailTable"
        const val GLOBAL_SEARCH_SUGGESTIONS = "GlobalSearchSuggestionTable"
    }

    object LoginCookieDataColumns {
        const val Cookie_ID = "id"
        const val USER_ID = "userid"
        const val KEY = "key"
        const val VALUE = "value"
        const val DOMAIN = "domain"
        const val PATH = "path"
        const val EXPIRES = "expires"
    }

    object LoginDetailColumns {
        const val RH = "rh"
    }
}
