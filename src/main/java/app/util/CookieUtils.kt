/*
 * Turns stored login cookie records into java.net.HttpCookie objects with a max-age in seconds.
 * Expiry strings are parsed with one US-locale pattern, and a failed parse is retried after a full
 * month name is shortened to its three-letter form. The expiry is then measured against the
 * current clock. toHttpCookie converts one record and keeps a negative max-age. toHttpCookies
 * clamps negatives to zero and drops cookies that have already expired. formatExpiry writes the
 * same pattern that parseExpiry reads.
 */
package app.util

import android.text.TextUtils
import app.mail.model.LoginCookiesData
import java.net.HttpCookie
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

abstract class CookieConverter {

    companion object {

        /**
         * Parses a cookie expiry date.
         * Handles both the short month format (Wed, 16-Apr-2025 11:46:22 +0000)
         * and the format with a full month name (Wed, 16-April-2027 11:46:22 +0000)
         */
        private fun parseExpiry(expiresStr: String): Long {
            // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared between callers.
            val dateFormat = SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss Z", Locale.US)

            return try {
                // Try parsing with standard format
                dateFormat.parse(expiresStr)!!.time
            } catch (e: ParseException) {
                // If parsing fails, try with alternative approach
                // Replace full month names with abbreviated ones
                val normalizedDateStr = normalizeMonthName(expiresStr)
                // If the rewritten string still fails, the ParseException leaves parseExpiry and
                // reaches toHttpCookie or toHttpCookies. For example, "Wed, 16-April-2027 11:46:22
                // +0000" becomes "Wed, 16-Apr-2027 11:46:22 +0000" before this retry.
                dateFormat.parse(normalizedDateStr)!!.time
            }
        }

        /**
         * Converts full month names to their abbreviated forms
         * to ensure compatibility with SimpleDateFormat
         */
        private fun normalizeMonthName(dateStr: String): String {
            var result = ""
            // The split expects the day, month and year-plus-time as the first three pieces. A
            // string that yields fewer than three pieces comes back unchanged.
            val parts = dateStr.split("-").toMutableList()


            if (parts.size > 2) {
                val monthPart = parts[1]

                // A month of three letters or fewer, such as "Apr", leaves result empty, so the
                // input is returned as is.
                if (monthPart.length > 3) {
                    val lowerMonth = monthPart.lowercase(Locale.ROOT)
                    parts.removeAt(1)
                    // "sept" is also mapped to "Sep". Any other long name is kept in lowercase
                    // rather than abbreviated.
                    val monthName = when (lowerMonth) {
                        "january" -> "Jan"
                        "february" -> "Feb"
                        "march" -> "Mar"
                        "april" -> "Apr"
                        "may" -> "May"
                        "june" -> "Jun"
                        "july" -> "Jul"
                        "august" -> "Aug"
                        "september" -> "Sep"
                        "sept" -> "Sep"
                        "october" -> "Oct"
                        "november" -> "Nov"
                        "december" -> "Dec"
                        else -> lowerMonth
                    }
                    parts.add(1, monthName)

                    // Rejoining with '-' restores the separators that split removed: ["Wed, 16",
                    // "Apr", "2027 11:46:22 +0000"] becomes "Wed, 16-Apr-2027 11:46:22 +0000".
                    var rejoined: String = ""
                    for (part in parts) {
                        rejoined = if (rejoined == "") part else rejoined + "-" + part
                    }
                    result = rejoined
                }
            }

            // An empty result means nothing was rewritten.
            if (TextUtils.isEmpty(result)) {
                return dateStr
            }

            return result
        }

        fun formatExpiry(timeMillis: Long): String {
            return SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss Z", Locale.US).format(timeMillis)
        }

        fun toHttpCookie(item: LoginCookiesData): HttpCookie {

            val cookie = HttpCookie(item.key, item.value)
            cookie.domain = item.domain
            cookie.path = item.path

            // With no expiry string, maxAge keeps HttpCookie's default of -1, which makes it a
            // session cookie.
            if (!TextUtils.isEmpty(item.expires)) {
                val expiryTime = parseExpiry(item.expires)
                // Integer division truncates. An expiry 90,500 ms ahead gives 90 s, and a past
                // expiry gives a negative value, which this method keeps as is.
                val maxAge = (expiryTime - System.currentTimeMillis()) / 1000 // Convert to seconds
                cookie.maxAge = maxAge
            }

            return cookie
        }

        fun toHttpCookies(list: List<LoginCookiesData>): List<HttpCookie> {
            val httpCookies = mutableListOf<HttpCookie>()

            for (loginCookie in list) {
                val cookie = HttpCookie(loginCookie.key, loginCookie.value)
                cookie.domain = loginCookie.domain
                cookie.path = loginCookie.path

                if (!TextUtils.isEmpty(loginCookie.expires)) {
                    val expiryTime = parseExpiry(loginCookie.expires)
                    val maxAge = (expiryTime - System.currentTimeMillis()) / 1000 // Convert to seconds
                    // Clamping a past expiry to 0 makes hasExpired() true for it. A negative
                    // maxAge would count as not expired.
                    cookie.maxAge = if (maxAge < 0) 0 else maxAge
                }
                // Cookies without an expiry keep maxAge -1, so hasExpired() is false for them and
                // they are kept.
                if (!cookie.hasExpired()) {
                    httpCookies.add(cookie)
                }
            }

            return httpCookies
        }
    }
}
