/*
 * Turns stored login cookie rows into java.net.HttpCookie objects, converting each row's text
 * expiry into a maxAge in seconds relative to now. Expiry text is parsed with one US-locale
 * pattern. On a ParseException, a long month name is shortened to three letters and parsing is
 * tried once more. getCookieList drops cookies that have already expired, while getCookie returns
 * the cookie without that check. convertTimeStampToDate writes times in the same pattern.
 */
package com.jallenor.entmail.and.utils

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import java.net.HttpCookie
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CookieManagement {
    companion object {
        fun getCookieList(list: List<LoginCookiesData>): List<HttpCookie> {
            val cookieList = arrayListOf<HttpCookie>()
            for (item in list) {
                val cookie = HttpCookie(item.key, item.value)
                cookie.domain = item.domain
                cookie.path = item.path
                // A row with null or empty expires keeps HttpCookie's default maxAge of -1, which
                // makes it a session cookie that hasExpired never reports as expired.
                if (!TextUtils.isEmpty(item.expires)) {
                    val expireTime = convertDateToTimeStamp(item.expires!!)
                    // Seconds until expiry, truncated by integer division. For example, an expiry
                    // 90 500 ms from now gives a maxAge of 90; a past expiry gives 0 (expired).
                    val maxAge = (expireTime - System.currentTimeMillis()) / 1000L
                    cookie.maxAge = if (maxAge < 0) 0 else maxAge
                }
                // hasExpired is true for a maxAge of 0, so rows whose expiry has passed are left
                // out of the result, while rows with no expiry are kept.
                if (!cookie.hasExpired()) {
                    cookieList.add(cookie)
                }
            }
            return cookieList
        }

        /**
         * Builds the same cookie as one pass of getCookieList's loop, but does not clamp maxAge
         * and does not filter expired cookies.
         */
        fun getCookie(item: LoginCookiesData): HttpCookie {
            val cookie = HttpCookie(item.key, item.value)
            cookie.domain = item.domain
            cookie.path = item.path
            if (!TextUtils.isEmpty(item.expires)) {
                val expireTime = convertDateToTimeStamp(item.expires!!)
                val maxAge = (expireTime - System.currentTimeMillis()) / 1000L
                cookie.maxAge = maxAge
            }
            return cookie
        }

        /**
         * Expects a day name, a two-digit day, a three-letter month and a four-digit year joined
         * by hyphens, then a time and a numeric zone such as +0000.
         */
        private fun convertDateToTimeStamp(expire: String): Long {
            val sdf: DateFormat =
                SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss Z", Locale.US)
            return try {
                sdf.parse(expire)!!.time
            } catch (e: ParseException) {
                // The retry sits outside the try, so a string that still fails throws
                // ParseException out to getCookieList or getCookie.
                sdf.parse(formatMonth(expire))!!.time
            }
        }

        private fun formatMonth(dateString: String): String {
            val weekDay = arrayListOf<String>()
            weekDay.addAll(dateString.split("-"))
            var date = ""
            // Only rewrites when there are at least three hyphen parts and the second is longer
            // than three characters. For example, the parts "Mon, 05", "September" and "<year>
            // 10:00:00 +0000" become "Mon, 05-Sep-<year> 10:00:00 +0000". An unlisted name stays
            // in lower case, and extra parts from a negative zone are joined back unchanged.
            if (weekDay.size > 2 && weekDay[1].length > 3) {
                var month = weekDay[1].lowercase(Locale.ROOT)
                when (month) {
                    "january" -> month = "Jan"
                    "february" -> month = "Feb"
                    "march" -> month = "Mar"
                    "april" -> month = "Apr"
                    "may" -> month = "May"
                    "june" -> month = "Jun"
                    "july" -> month = "Jul"
                    "august" -> month = "Aug"
                    "september" -> month = "Sep"
                    "sept" -> month = "Sep"
                    "october" -> month = "Oct"
                    "november" -> month = "Nov"
                    "december" -> month = "Dec"
                }
                weekDay.removeAt(1)
                weekDay.add(1, month)
                for (name in weekDay) {
                    date = if (date == "") {
                        name
                    } else {
                        "$date-$name"
                    }
                }
            }
            // date stays empty when no rewrite happened, so the input comes back unchanged and the
            // retried parse fails the same way.
            if (TextUtils.isEmpty(date)) {
                date = dateString
            }
            return date
        }

        /**
         * Formats in the device's default time zone with the parse pattern, so
         * convertDateToTimeStamp can read the result back.
         */
        fun convertTimeStampToDate(expire: Long): String {
            val c = Calendar.getInstance()
            c.timeInMillis = expire
            val sdf: DateFormat =
                SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss Z", Locale.US)
            return sdf.format(expire)
        }
    }
}
