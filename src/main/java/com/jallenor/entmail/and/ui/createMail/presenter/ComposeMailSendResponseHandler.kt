/*
 * Routes a mail request's response to the compose view through the presenter. A send action
 * triggers a status update and a broadcast. Any other response is handled as a captcha prompt, an
 * autosave result or a manual draft result. Only successful draft saves pass the new mail info on
 * to the view.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import com.jallenor.entmail.and.utils.Logger

internal class ComposeMailSendResponseHandler(
    private val subject: String,
    private val presenter: ComposeMailPresenter,
    private val autosave: Int
) :
    Function1<WriteMailResponse, Unit> {
    override fun invoke(response: WriteMailResponse) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "ComposeMailPresenter mail response ----subject--> $subject" + "__status --> ${response.rmail?.status} "
        )
        // Action and status are compared in lowercase, so a difference in case does not change the
        // branch. A null rmail falls through to the draft branches.
        if (response.rmail?.action?.lowercase() == "send mail") {
            presenter.mView?.sendMailStatus()
            if (response.rmail?.status?.lowercase() == "success") {
                presenter.sendMailStatusBroadCast("mail")
            } else {
                presenter.sendMailStatusBroadCast("mail_failed")
            }
        } else {
            // A captcha takes priority over both draft outcomes. Only the exact value "1" shows
            // it, and a missing message shows it with an empty string.
            if (!TextUtils.isEmpty(response.rmail?.showCaptcha) && response.rmail?.showCaptcha == "1") {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "ComposeMailPresenter mail response ----subject--> $subject" + "__Captcha "
                )
                if (TextUtils.isEmpty(response.rmail?.message)) {
                    presenter.mView?.showCaptcha("")
                } else {
                    presenter.mView
                        ?.showCaptcha(response.rmail?.message!!)
                }
            } else if (autosave == 1) {
                // An autosave value of 1 marks a background draft save, which is reported as a
                // boolean only. Any other value is a draft the user asked for, which also carries
                // the server's message.
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "ComposeMailPresenter mail response ----subject--> $subject" + "autoDraftStatus "
                )
                if (response.rmail?.status?.lowercase() == "success") {
                    presenter.mView?.updateMailInfo(response.rmail?.newMailInfo)
                    presenter.mView?.autoDraftStatus(true)
                } else {
                    presenter.mView?.autoDraftStatus(false)
                }
            } else {
                Logger.fileLogger(
                    Logger.DEBUG_FILE_NAME,
                    "ComposeMailPresenter mail response ----subject--> $subject" + "draftStatus "
                )
                if (response.rmail?.status?.lowercase() == "success") {
                    presenter.mView?.updateMailInfo(response.rmail?.newMailInfo)
                    presenter.mView
                        ?.draftStatus(true, response.rmail?.message.orEmpty())
                } else {
                    presenter.mView
                        ?.draftStatus(false, response.rmail?.message.orEmpty())
                }

            }
        }
    }
}
