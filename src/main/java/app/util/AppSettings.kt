package app.util

import com.jallenor.entmail.and.utils.extensions.isFreeMail as isMailEdition
import com.jallenor.entmail.and.utils.SystemParamsConfig
import java.net.HttpCookie

/**
 * Application-wide settings.
 * Holds session state, list configuration and edition identifiers.
 */
abstract class AppSettings {

    /**
     * These companion fields are process-wide and shared by every caller, with no synchronization.
     */
    companion object {

        // User session data. The values that SystemParamsConfig also holds live there only:
        // userId is the els cookie, sessionToken the ols cookie, displayName the signed-in address,
        // numericUserId the numeric user id derived from it.
        @get:JvmName("userIdValue") @set:JvmName("userIdValue")
        var userId: String?
            get() = SystemParamsConfig.els
            set(value) { SystemParamsConfig.els = value }
        var sessionToken: String?
            get() = SystemParamsConfig.ols
            set(value) { SystemParamsConfig.ols = value }
        @get:JvmName("displayNameValue") @set:JvmName("displayNameValue")
        var displayName: String?
            get() = SystemParamsConfig.email
            set(value) { SystemParamsConfig.email = value }
        val email: String? get() = SystemParamsConfig.email
        @get:JvmName("userEmailValue")
        val userEmail: String? get() = SystemParamsConfig.email
        var numericUserId: Long?
            get() = SystemParamsConfig.userId
            set(value) { SystemParamsConfig.userId = value }
        var inboxMailId: Long? = null
        var currentFolder: String = ""
        var pageIndex: Int = -1
        var lastPosition: Int = -1
        /** The cloud-drive flag of the login response. */
        var obdetoFlag: Int
            get() = SystemParamsConfig.obdetoFlag ?: 0
            set(value) { SystemParamsConfig.obdetoFlag = value }
        var folderIndex: Int = -1
        /** The screenshot flag of the login response. */
        @get:JvmName("screenShotFlagValue")
        val screenShotFlag: Int get() = SystemParamsConfig.screenShotFlag ?: 0
        /** Seconds between the compose screen's keep-alive requests. */
        val keepAliveInterval: Int get() = SystemParamsConfig.autoDraftPollTime
        var uploadServerUrl: String? = null
        var privacyPolicyData: String? = null
        /**
         * The host (Rdom) the server named; "mail.example" until one is known.
         * resetSettings leaves the host, current folder and every flag below untouched.
         */
        @get:JvmName("serverHostValue") @set:JvmName("serverHostValue")
        var serverHost: String
            get() = SystemParamsConfig.UPDATED_BASE_URL.ifEmpty { "mail.example" }
            set(value) { SystemParamsConfig.UPDATED_BASE_URL = value }

        var isProMailLogin: Boolean
            get() = SystemParamsConfig.IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP
            set(value) { SystemParamsConfig.IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP = value }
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
         * The session cookies by name. Cleared by resetSettings; a plain HashMap with no locking.
         */
        val attachmentCache: HashMap<String, HttpCookie> get() = SystemParamsConfig.cookieMap
        val cookies: HashMap<String, HttpCookie> get() = SystemParamsConfig.cookieMap

        fun getUserId(): String? = userId
        fun getDisplayName(): String? = displayName
        fun getUserEmail(): String? = userEmail
        fun getServerHost(): String = serverHost
        fun getScreenShotFlag(): Int = screenShotFlag

        /** True once a logout for an invalid session has started, until the login screen shows. */
        fun isForceLogout(): Boolean = SystemParamsConfig.IS_FORCE_LOGOUT
        fun setForceLogout(forceLogout: Boolean) { SystemParamsConfig.IS_FORCE_LOGOUT = forceLogout }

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
            cookies.clear()
            // These must match the initial values 30 and 25 declared above.
            listPageSize = 30
            previewLength = 25
            // Note: pageIndex, lastPosition, obdetoFlag, folderIndex are preserved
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
