/*
 * Stateless companion helpers for file names and extensions, Base64 and URL decoding, date
 * arithmetic and formatting, small view tasks, file splitting and XML color maps. The exception is
 * the session helpers: initApiParameters and initCookieParams write login values into the shared
 * AppSettings fields, and both derive AppSettings.numericUserId from the display name, so the same
 * name always gives the same id. The two extension helpers find the extension differently:
 * getFileExtension splits on every dot, while getExtensionFromPath uses lastDotIndex to ignore
 * dots in directory names.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers.Formatter as DateFormatter
import com.jallenor.entmail.and.utils.extensions.isFreeMail as isPlasmaMainEnvironmentBuild
import com.jallenor.entmail.and.utils.extensions.isFreeMailLoginInFreeMailApp as isExtranetLogin
import org.xmlpull.v1.XmlPullParser
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.max

abstract class CommonUtils {
    companion object {

        /**
         * Index of the last dot, but only when it lies in the final path segment. For example,
         * "a/b.txt" gives 3, while "dir.v2/readme" gives -1 because the dot at 3 comes before the
         * separator at 6. Null input, or input with no dot, gives -1.
         */
        private fun lastDotIndex(filename: String?): Int {
            return if (filename == null) -1 else {
                val i = filename.lastIndexOf('.')
                if (lastSeparatorIndex(filename) <= i) i else -1
            }
        }

        /**
         * Whichever comes later of the last '/' and the last '\\', so both path styles work; -1
         * when neither appears.
         */
        private fun lastSeparatorIndex(filename: String?): Int {
            return if (filename == null) -1 else {
                val unix = filename.lastIndexOf('/')
                val windows = filename.lastIndexOf('\\')
                max(unix.toDouble(), windows.toDouble()).toInt()
            }
        }

        fun addMinutes(minutes: Int, beforeTime: Date): Date? {
            val curTimeInMs = beforeTime.time
            // Multiplying by 60000L makes the product a Long, so large minute counts do not
            // overflow Int. Negative minutes move the time backwards, and the result is never
            // null.
            return Date(curTimeInMs + minutes * 60000L)
        }

        fun decodeBase64(decode: String?): String? {
            if (TextUtils.isEmpty(decode)) return ""
            try {
                val decodeValue = Base64.decode(decode, Base64.DEFAULT)
                return String(decodeValue, StandardCharsets.UTF_8)
            } catch (e: java.lang.Exception) {

            }
            // Reached only when Base64.decode throws on malformed input, so such text is returned
            // unchanged instead of failing.
            return decode
        }

        /**
         * Encode to Base 64
         */
        fun encodeBase64(encode: String?): String {
            if (TextUtils.isEmpty(encode)) return ""
            val encodeValue = encode?.toByteArray()
            // toByteArray uses UTF-8, and NO_WRAP keeps the output on one line with no trailing
            // newline.
            return Base64.encodeToString(encodeValue, Base64.NO_WRAP)
        }

        fun formatDateFromTimestamp(timestamp: String): String? {
            if (TextUtils.isEmpty(timestamp)) return ""
            var formattedDate: String? = ""
            try {

                // timestamp is in seconds. For example, "86400" is 2 Jan 1970 00:00 UTC, which at
                // the fixed GMT-4 offset prints as "01 Jan". Non-numeric input throws
                // NumberFormatException, which is caught and logged below, and the method then
                // returns "".
                val date = Date(timestamp.toLong() * 1000L)
                val sdf = SimpleDateFormat("dd MMM", Locale.US) // the format of your date
                sdf.timeZone = TimeZone.getTimeZone("GMT-4")
                formattedDate = sdf.format(date)
            } catch (e: java.lang.Exception) {
                DebugLogger.writeToFile(
                    DebugLogger.debugLogFileName,
                    "COMMONUTIL dateFromTimestamp --> " + e.message
                )
            }
            return formattedDate
        }

        fun dpToPx(context: Context, dp: Int): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at
            // density 1.5 is 4.5, and adding 0.5 gives 5.
            return (dp.toFloat() * density + 0.5f).toInt()
        }

        fun getFileExtension(fileName: String): String {
            // Keeps the lowercased piece after the last dot, so "archive.tar.GZ" gives "gz". A
            // name with no dot comes back whole and lowercased, and dots in directory names are
            // not skipped.
            val extArray: List<String> = fileName.split(".")
            return extArray[extArray.size - 1].lowercase()
        }
        fun getExtensionFromPath(path: String?): String? {
            return if (path == null) null else {
                // A null path gives null, and a final segment with no dot gives "". Otherwise it
                // returns the text after the dot, lowercased: "/a.b/c.JPG" gives "jpg".
                val index = lastDotIndex(path)
                if (index == -1) "" else {
                    path.substring(index + 1).lowercase(Locale.getDefault())
                }
            }
        }


        fun getMimeType(uri: Uri, cr: ContentResolver): String? {
            return if (ContentResolver.SCHEME_CONTENT.equals(
                    uri.scheme,
                    ignoreCase = true
                )) cr.getType(uri) else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
            }
        }

        fun createGradientAnimation(): AnimationDrawable {
            // Create an array of GradientDrawable objects
            val gradients = arrayListOf(
                GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN,
                        Color.YELLOW
                    )
                ), GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.YELLOW, Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN,
                        Color.GREEN
                    )
                ), GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA, Color.BLUE,
                        Color.CYAN
                    )
                ), GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA,
                        Color.BLUE
                    )
                ), GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED,
                        Color.MAGENTA
                    )
                ), GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW,
                        Color.RED
                    )
                )
            )

            // Create an AnimationDrawable object and add the gradients as frames
            val animationDrawable = AnimationDrawable()
            // Six frames at 100 ms each, each shifting the color order right by one, so a full
            // cycle takes 600 ms. The drawable is not started here; the caller must call start().
            for (g in gradients) {
                animationDrawable.addFrame(g, 100)
            }

            // Set the animation to loop
            animationDrawable.isOneShot = false
            return animationDrawable
        }

        fun getWeekStartTimestamp(currentTimeStapInSecs: Long): Long{

            DebugLogger.logDebug("Date Manipulation","Current Date in ts "+currentTimeStapInSecs)
            DebugLogger.logDebug("Date Manipulation","Current Date "+ DateFormatter.dateTimeFromSeconds(currentTimeStapInSecs))

            //create calendar
            DebugLogger.logDebug("Date Manipulation","Current Calendar Manipulation")
            // The US locale fixes firstDayOfWeek to Sunday whatever the device settings are. The
            // time zone stays the device default, so week starts fall on local midnights.
            val calendar = Calendar.getInstance(Locale("en", "US"));
            calendar.timeInMillis = currentTimeStapInSecs*1000 // convert to milliseconds
            DebugLogger.logDebug("Date Manipulation","Current Date  "+ calendar.time)
            DebugLogger.logDebug("Date Manipulation","Current Date Day of week "+ calendar.get(Calendar.DAY_OF_WEEK))
            DebugLogger.logDebug("Date Manipulation","Current Date First day of week "+ calendar.firstDayOfWeek)
            // Set the calendar to the first day of the week
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)

            // Together with the DAY_OF_WEEK step above, this gives the midnight that starts the
            // week: a Wednesday 10:30 timestamp becomes the preceding Sunday at 00:00 local time.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.clear(Calendar.MINUTE);
            calendar.clear(Calendar.SECOND);
            calendar.clear(Calendar.MILLISECOND);

            // Get the timestamp of the first day of the week
            DebugLogger.logDebug("Date Manipulation","Start of  week: "+ calendar.time)
            DebugLogger.logDebug("Date Manipulation","Start of week in milliseconds: " +calendar.getTimeInMillis())
            // The result is in seconds, like the input.
            val weekStart = calendar.getTimeInMillis()/1000
            DebugLogger.logDebug("Date Manipulation","Week Start Date in ts "+weekStart)
            DebugLogger.logDebug("Date Manipulation","Week Start Date "+ DateFormatter.dateTimeFromSeconds(weekStart))

            return  weekStart;
        }
        //hide keyboard
        fun hideKeyboard(view: View, context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun fromHtml(text: String): Spanned {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }

        fun initApiParameters(
            els: String,
            ols: String,
            email: String
        ) {
            // Same mapping as the cookie keys in initCookieParams: els is the user id, ols the
            // session token and email the display name.
            AppSettings.userId = els
            AppSettings.sessionToken = ols
            AppSettings.displayName = email
            // This log runs before numericUserId is recomputed below, so it records the previous
            // id.
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "SSO Debug initApiParameters " +  AppSettings.displayName + " -- email "+ email +
                        " -- " +  AppSettings.numericUserId + " "
            )

            // A name-based UUID keeps the id stable for the same email, and masking with
            // Long.MAX_VALUE clears the sign bit so the id is never negative.
            AppSettings.numericUserId = ((UUID.nameUUIDFromBytes(
                AppSettings.displayName!!.toByteArray()
            ).mostSignificantBits and Long.MAX_VALUE))

        }

        fun initCookieParams(key: String, value: String) {
            // Keys match case-insensitively, and unknown keys are ignored.
            when (key.lowercase()) {
                "ols" -> {
                    AppSettings.sessionToken = value
                }
                "els" -> {
                    AppSettings.userId = value
                }
                "rl" -> {
                    // The comparison runs before displayName is overwritten, so the numeric id is
                    // recomputed only when the name actually changes.
                    if(value!= AppSettings.displayName){
                        initUserId(value)
                    }
                    AppSettings.displayName = value
                    DebugLogger.writeToFile(
                        DebugLogger.debugLogFileName,
                        "SSO Debug initCookieParams " +  AppSettings.displayName + " -- value "+ value
                    )

                    // isProMailLogin is set only where isPlasmaMainEnvironmentBuild() is true, and
                    // it becomes true when isExtranetLogin returns false for the new name.
                    // Otherwise it keeps its previous value.
                    if (isPlasmaMainEnvironmentBuild()) {
                        AppSettings.isProMailLogin = (
                            !isExtranetLogin(AppSettings.displayName!!)
                        )
                    }
                }
                "rdom" -> {
                    if (isPlasmaMainEnvironmentBuild()) {
                        AppSettings.serverHost = value
                    }
                }
            }
        }

        /**
         * Same derivation as in initApiParameters: a non-negative number from a name-based UUID of
         * email, stored in AppSettings.numericUserId.
         */
        fun initUserId(email: String) {
            AppSettings.numericUserId = ((UUID.nameUUIDFromBytes(
                email.toByteArray()
            ).mostSignificantBits and Long.MAX_VALUE))
            DebugLogger.writeToFile(
                DebugLogger.debugLogFileName,
                "SSO Debug inituserid " +
                        "" +  AppSettings.numericUserId + " "
            )
        }

        /**
         * Cuts at the first dot, not the last as the extension helpers do: "report.final.pdf"
         * gives "report" and ".profile" gives "". Input with no dot comes back unchanged, and null
         * gives "".
         */
        fun getBaseName(fileName: String?): String? {
            var baseName = fileName
            if (baseName == null) {
                return ""
            }
            val index: Int = baseName.indexOf(".")
            if (index == -1) {
                return baseName
            } else {
                baseName = baseName.substring(0, index)
            }
            return baseName
        }
        fun extractDisplayName(name: String): String? {
            var parts: List<String> = emptyList()
            // Both brackets must appear. The result is then everything before the first '<',
            // untrimmed, so "Name <addr>" gives "Name " with its trailing space. Otherwise the
            // whole input is returned.
            if (name.contains("<") && name.contains(">")) {
                parts = name.split("<")
            }

            if (!parts.isEmpty()) {
                return parts[0]
            }
            return name
        }
        /**
         * Extract email address from string.
         */
        fun extractEmailAddress(name: String): String? {
            var address = name
            if (address.contains("<") && address.contains(">")) {
                // Uses the first '<' and the first '>'. If '>' comes first, the input is returned
                // unchanged; "Name <addr>" gives "addr".
                val start = address.indexOf("<")
                val end = address.indexOf(">")
                if (start < end) {
                    address = address.substring(start + 1, end)
                }
            }
            return address
        }

        /**
         * Writes pieces next to the source file, named name.001, name.002 and so on, each holding
         * one read of at most chunkSizeInMB MB. Existing files with those names are overwritten, and
         * an empty file gives an empty list.
         */
        fun splitFile(file: File, chunkSizeInMB: Int): List<File> {
            val chunkSizeInBytes = chunkSizeInMB * 1024 * 1024 // chunkSizeInMB MB in bytes
            // One buffer of the full piece size is allocated once and reused for every read; for
            // example, 5 MB is 5242880 bytes. A size of 0 makes read return 0 at once, so the list
            // comes back empty.
            val chunkBuffer = ByteArray(chunkSizeInBytes)

            val chunks = mutableListOf<File>()
            var bytesRead: Int

            FileInputStream(file).use { inputStream ->
                BufferedInputStream(inputStream).use { bufferedInputStream ->

                    var chunkNumber = 1
                    val filename =file.name
                    // The loop ends when read returns -1 at the end of the stream. A read may fill
                    // less than the buffer, and each piece holds exactly bytesRead bytes.
                    while (bufferedInputStream.read(chunkBuffer).also { bytesRead = it } > 0) {
                        val chunkFileName = String.format("%s.%03d", filename, chunkNumber)
                        val chunkFile = File(file.parent,chunkFileName)
                        FileOutputStream(chunkFile).use { chunkOutputStream ->
                            chunkOutputStream.write(chunkBuffer, 0, bytesRead)
                        }

                        chunks.add(chunkFile)
                        chunkNumber++
                    }
                }
            }


            return chunks
        }

        fun urlDecode(encoded: String): String? {
            var decoded = encoded
            if (TextUtils.isEmpty(decoded)) {
                return ""
            }
            // '+' becomes a space and %XX sequences are decoded as UTF-8, so "a%20b+c" gives "a b
            // c". A malformed % sequence throws IllegalArgumentException to the caller.
            decoded = URLDecoder.decode(decoded, "UTF-8")
            return decoded
        }
        fun parseColorMap(parser: XmlResourceParser): Map<String, String>? {
            try {
                var colorMap: MutableMap<String, String>? = null
                // Parsing starts from the parser's current event, so the parser must sit at or
                // before the color-map tag. That element holds entry elements, each with a key
                // attribute and a text value.
                var eventType = parser.eventType
                var currentKey: String? = null
                var currentValue: String? = null



                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            when (parser.name) {
                                "color-map" -> {
                                    // linked="true" picks a LinkedHashMap, so iteration follows
                                    // document order.
                                    colorMap = if (parser.getAttributeBooleanValue(null,"linked",false))
                                        LinkedHashMap<String, String>()
                                    else
                                        HashMap<String, String>()

                                }
                                "entry" -> currentKey = parser.getAttributeValue(null, "key") ?: run {
                                    // An entry without a key closes the parser and fails the whole
                                    // map with null.
                                    parser.close()
                                    return null
                                }
                            }
                        }
                        // Text is kept only inside an entry, so whitespace between tags is
                        // ignored.
                        XmlPullParser.TEXT -> if (currentKey != null) {
                            currentValue = parser.text
                        }
                        XmlPullParser.END_TAG -> if (parser.name == "entry") {
                            // An entry before color-map, or one with no text, hits a null here,
                            // and the catch below then returns null. With duplicate keys, the last
                            // value wins.
                            colorMap!![currentKey!!] = currentValue!!
                            currentKey = null
                            currentValue = null
                        }
                    }
                    eventType = parser.next()
                }

                return colorMap
            } catch (e: Exception)
            {
                return null
            }
        }
    }
}
