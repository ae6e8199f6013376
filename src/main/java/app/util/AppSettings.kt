package app.util

import com.jallenor.entmail.and.utils.extensions.isFreeMail as isMailEdition

/**
 * Application-wide settings.
 * Holds session state, list configuration and edition identifiers.
 */
abstract class AppSettings {

    /**
     * These companion fields are process-wide and shared by every caller, with no synchronization.
     */
    companion object {

        // User session data
        var userId: String? = null
        var sessionToken: String? = null
        var displayName: String? = null
        var inboxMailId: Long? = null
        var currentFolder: String = ""
        var pageIndex: Int = -1
        var lastPosition: Int = -1
        var messageIndex: Int = -1
        var folderIndex: Int = -1
        /**
         * resetSettings leaves the host, current folder and every flag below untouched.
         */
        var serverHost: String = "mail.example"

        var isLoginStatus: Boolean = false
        var isSync: Boolean = false
        var isDark: Boolean = false
        var isSound: Boolean = false
        var isPush: Boolean = false
        var isAutoDownload: Boolean = false
        var isOptionEnabled: Boolean = false

        // Edition-specific application identifiers
        val appPackage: String = if (isMailEdition()) {
            "com.example.mail.kotlin.and"
        } else {
            "com.example.entmail.kotlin.and"
        }
        /**
         * This must match Constants.edition, which uses the same rule.
         */
        val appEdition: String = if (isMailEdition()) "6" else "9"

        /**
         * Cleared by resetSettings; a plain HashMap with no locking.
         */
        var attachmentCache: HashMap<Any?, Any?> = HashMap()

        // Document file extensions
        val documentExtensions: Set<String> = setOf(
            "xls", "xlsx", "xlt", "csv", "xlsm",              /* Excel */
            "ppt", "pptx", "pps", "pot", "ppsx", "potx",     /* PowerPoint */
            "txt", "rtf",                             /* Text */
            "doc", "docx", "dot", "dotx",               /* Word */
            "pdf", "hwp", "hwt"                        /* PDF & HWP */
        )

        // List display configuration
        var listPageSize: Int = 30
        var previewLength: Int = 25

        // Server configuration
        var serverPath: String? = null
        val debugMode: Boolean = false

        fun resetSettings() {
            userId = null
            sessionToken = null
            displayName = null
            inboxMailId = null
            serverPath = null
            attachmentCache.clear()
            // These must match the initial values 30 and 25 declared above.
            listPageSize = 30
            previewLength = 25
            // Note: pageIndex, lastPosition, messageIndex, folderIndex are preserved
        }
    }

    abstract class Constants {

        companion object {
            /**
             * Evaluated once when the class is first loaded, not on each read.
             */
            val edition: String = if (isMailEdition()) "6" else "9"
            val language: String = "kotlin"
        }
    }
}
