package com.jallenor.entmail.and.utils

import com.jallenor.entmail.and.BuildConfig
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import java.net.HttpCookie

/**
 * Process-wide session state: the signed-in user, the session cookies (els/ols and the rest, also
 * kept by name in cookieMap), the host the server handed out (Rdom) and the feature flags of the
 * login response. Callers read the values as properties and through get/set functions.
 */
class SystemParamsConfig {

    object RegisterApp {
        val APP_ID: String = if (isFreeMail()) "6" else "9"
        const val BUILD_TYPE: String = BuildConfig.BUILD_TYPE
    }

    companion object {
        const val REQUESTED_WITH: String = BuildConfig.APPLICATION_ID
        val APP_ID: String = RegisterApp.APP_ID

        @get:JvmName("userIdValue") @set:JvmName("userIdValue")
        var userId: Long? = null
        @get:JvmName("emailValue") @set:JvmName("emailValue")
        var email: String? = null
        var name: String? = null
        var els: String? = null
        var ols: String? = null
        var deviceId: String = ""
        var cookieMap: HashMap<String, HttpCookie> = HashMap()

        /** Host (Rdom) that mail requests are sent to once the server has named one; empty before. */
        var UPDATED_BASE_URL: String = ""

        @get:JvmName("screenShotFlagValue") @set:JvmName("screenShotFlagValue")
        var screenShotFlag: Int? = 0
        @get:JvmName("obdetoFlagValue") @set:JvmName("obdetoFlagValue")
        var obdetoFlag: Int? = 0
        @get:JvmName("rBolFlagValue") @set:JvmName("rBolFlagValue")
        var rBolFlag: Int? = 0

        var IS_FORCE_LOGOUT = false
        var IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP = false
        @set:JvmName("autoDraftPollTimeValue")
        var autoDraftPollTime = 0
        @set:JvmName("maximumAttachmentLimitValue")
        var maximumAttachmentLimit = 0

        /** File extensions the document editor opens. */
        val hancomSupportedExtMap: Set<String> = setOf(
            "xls", "xlsx", "csv", "ppt", "pptx", "doc", "docx", "txt", "hwp", "pdf"
        )

        fun getUserId(): Long? = userId
        fun getEmail(): String? = email
        fun getScreenShotFlag(): Int? = screenShotFlag
        fun setScreenShotFlag(flag: Int) { screenShotFlag = flag }
        fun getObdetoFlag(): Int? = obdetoFlag
        fun setObdetoFlag(flag: Int) { obdetoFlag = flag }
        fun getRBolFlag(): Int? = rBolFlag
        fun setRBolFlag(flag: Int) { rBolFlag = flag }
        fun setAutoDraftPollTime(time: Int) { autoDraftPollTime = time }
        fun setMaximumAttachmentLimit(limit: Int) { maximumAttachmentLimit = limit }

        /** True while a signed-in user is known, so a new push token has to be fetched after sign-out. */
        fun isFirebaseHackReq(): Boolean = !email.isNullOrEmpty()

        fun resetAllParams() {
            userId = null
            email = null
            name = null
            els = null
            ols = null
            cookieMap.clear()
            UPDATED_BASE_URL = ""
            screenShotFlag = 0
            obdetoFlag = 0
            rBolFlag = 0
            IS_PRO_MAIL_LOGIN_IN_FREE_MAIL_APP = false
        }
    }
}
