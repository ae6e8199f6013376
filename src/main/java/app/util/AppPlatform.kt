/*
 * Picks a platform label from isFreeMail() and builds a forgot-password address ending in an email
 * parameter for callers to complete.
 */
package app.util

import com.jallenor.entmail.and.utils.extensions.isFreeMail

abstract class AppPlatform {

    companion object {
        val platformName: String = if (isFreeMail()) "KOTLIN" else "KOTLIN-PRO"
    }

    abstract class MailLinks {
        companion object {
            val forgotPasswordUrl: String =
                "https://mail.webmail.example/action/forgotpwd?platform=${AppPlatform.platformName}&email="
        }
    }
}
