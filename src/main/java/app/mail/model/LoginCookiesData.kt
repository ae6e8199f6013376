/*
 * Holds one cookie record, with its key, value, domain, path and expiry, linked to a user through
 * userid.
 */
package app.mail.model

/**
 * Only the cookie fields can change after construction; id and userid are fixed, and id may be
 * null.
 */
data class LoginCookiesData(
    val id: Long?,
    val userid: Long,
    var key: String,
    var value: String,
    var domain: String,
    var path: String,
    var expires: String
)
