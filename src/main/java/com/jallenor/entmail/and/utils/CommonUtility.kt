package com.jallenor.entmail.and.utils

import android.content.ContentResolver
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.webkit.MimeTypeMap
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Helpers for text, file names and session parameters. Cookie values given to initCookieParams
 * update SystemParamsConfig.
 */
class CommonUtility {

    companion object {

        fun base64Decode(value: String?): String {
            if (TextUtils.isEmpty(value)) return ""
            return try {
                String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                value!!
            }
        }

        fun base64Encode(value: String?): String {
            if (TextUtils.isEmpty(value)) return ""
            return Base64.encodeToString(value!!.toByteArray(), Base64.NO_WRAP)
        }

        fun urlDecode(value: String): String =
            if (TextUtils.isEmpty(value)) "" else URLDecoder.decode(value, "UTF-8")

        fun htmlConvert(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)

        /** Lower-case text after the last dot of the last path segment, "" when there is none. */
        fun getExtension(fileName: String): String {
            val dot = fileName.lastIndexOf('.')
            return if (dot < 0 || dot < fileName.lastIndexOf('/')) "" else fileName.substring(dot + 1).lowercase(Locale.ROOT)
        }

        fun getFileExtension(fileName: String): String = fileName.split(".").last().lowercase(Locale.ROOT)

        fun getMimeType(uri: Uri, cr: ContentResolver): String? =
            if (ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true)) cr.getType(uri)
            else MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.ROOT))

        /** Types for the document formats the platform's table does not know. */
        fun getCustomMimeType(extension: String): String? = when (extension) {
            "hwp", "hwt" -> "application/x-hwp"
            "csv" -> "text/csv"
            "eml" -> "message/rfc822"
            else -> null
        }

        /** Display part of `"Name" <mail@host>`, "" when the address has no name. */
        fun splitAliasName(sender: String): String =
            if (sender.contains("<")) sender.substringBefore("<").trim().trim('"').trim() else ""

        /** dd MMM of a timestamp in seconds; the text unchanged when it is no number. */
        fun dateFromTimestamp(timestamp: String): String {
            val seconds = timestamp.toLongOrNull() ?: return timestamp
            return SimpleDateFormat("dd MMM", Locale.US).format(Date(seconds * 1000L))
        }

        /** Start (00:00:00) of the week that holds the time, both in seconds. */
        fun getWeekStartDateInTs(timeInSeconds: Long): Long {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.timeInMillis = timeInSeconds * 1000
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis / 1000
        }

        /** Writes name.001, name.002, ... beside the file, chunkSizeInMB each. */
        fun splitFile(file: File, chunkSizeInMB: Int): List<File> {
            val buffer = ByteArray(chunkSizeInMB * 1024 * 1024)
            val chunks = mutableListOf<File>()
            file.inputStream().buffered().use { input ->
                var read: Int
                while (input.read(buffer).also { read = it } > 0) {
                    val chunk = File(file.parent, String.format(Locale.US, "%s.%03d", file.name, chunks.size + 1))
                    FileOutputStream(chunk).use { it.write(buffer, 0, read) }
                    chunks.add(chunk)
                }
            }
            return chunks
        }

        /** Parses `<color-map><entry key="...">#RRGGBB</entry>...</color-map>`. */
        fun xmlParser(parser: XmlResourceParser): Map<String, String> {
            val colorMap = LinkedHashMap<String, String>()
            var key: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> if (parser.name == "entry") key = parser.getAttributeValue(null, "key")
                    XmlPullParser.TEXT -> if (key != null) colorMap[key] = parser.text.trim()
                    XmlPullParser.END_TAG -> if (parser.name == "entry") key = null
                }
                event = parser.next()
            }
            return colorMap
        }

        /** Moving colour band shown while a list loads. */
        val progressBarAnimation: AnimationDrawable
            get() {
                val colors = intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW)
                val animation = AnimationDrawable()
                for (shift in colors.indices) {
                    val frame = IntArray(colors.size) { colors[(it - shift + colors.size) % colors.size] }
                    animation.addFrame(GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, frame), 100)
                }
                animation.isOneShot = false
                return animation
            }

        fun initApiParameters(els: String, ols: String, email: String) {
            SystemParamsConfig.els = els
            SystemParamsConfig.ols = ols
            SystemParamsConfig.email = email
            initUserId(email)
        }

        /** Keeps a session cookie's value where the rest of the program reads it. */
        fun initCookieParams(key: String, value: String) {
            when (key.lowercase(Locale.ROOT)) {
                "els" -> SystemParamsConfig.els = value
                "ols" -> SystemParamsConfig.ols = value
                "rl" -> {
                    if (value != SystemParamsConfig.email) initUserId(value)
                    SystemParamsConfig.email = value
                    if (isFreeMail()) SystemParamsConfig.IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP = !isFreeMailLoginInFreeMailApp(value)
                }
                "rdom" -> SystemParamsConfig.UPDATED_BASE_URL = value
            }
        }

        /** The same address always gives the same non-negative user id. */
        fun initUserId(email: String) {
            SystemParamsConfig.userId = UUID.nameUUIDFromBytes(email.toByteArray()).mostSignificantBits and Long.MAX_VALUE
        }
    }
}
