/*
 * Holds the login base URL in a mutable companion field that can be reassigned.
 */
package com.jallenor.entmail.and.data.network

class ApiEndPoints {
    companion object {
        var USER_LOGIN_URL = "https://mail.example/"
    }
}
