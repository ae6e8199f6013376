package com.jallenor.entmail.and.background

import android.content.Context
import android.text.TextUtils
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.mail.model.RalbeNixDetailData
import app.util.AppSettings
import app.util.CommonUtils
import app.util.CookieUtils
import io.reactivex.Single
import login.LoginRepository
import mail.repository.MailItemRepository
import java.net.HttpCookie

class GetSyncDetailWorker(
    appContext: Context,
    workerParams: WorkerParameters, private val mailItemRepository: MailItemRepository,
    private val loginRepository: LoginRepository
) : RxWorker(
    appContext,
    workerParams
) {

    override fun createWork(): Single<Result> {
        // Session cookies go into the attachment cache and cookie params before the folder list is
        // read, so the sync call below runs with them already set.
        return loginRepository.getAllCookies().flatMap { cookies: List<HttpCookie> ->
            for (cookie in CookieUtils.toHttpCookies(cookies)) {
                AppSettings.getAttachmentCache().put(cookie.name, cookie)
                CommonUtils.initCookieParams(cookie.name, cookie.value)
            }
            // An empty folder list is filtered out, leaving no value; the flatMapSingle step then
            // signals an error, and the work ends as Result.failure().
            mailItemRepository.observeFolderList()
        }
            .filter { ralbeNixDetailData: List<RalbeNixDetailData> -> ralbeNixDetailData.isNotEmpty() }
            .flatMapSingle {
                // Only the first entry is used: its syncTs is preferred, and ralbeNixLastTime is
                // used when syncTs is null or empty.
                var latestMailTimeStamp = it[0].syncTs
                if (TextUtils.isEmpty(latestMailTimeStamp)) {
                    latestMailTimeStamp = it[0].ralbeNixLastTime
                }

                // A null display name or timestamp throws here, and that error also becomes
                // Result.failure().
                mailItemRepository.syncMailFromServer2(
                    AppSettings.getDisplayName()!!,
                    latestMailTimeStamp!!,
                    0
                ).singleOrError()

            }.map {
                // Any successful emission counts as success. Every error maps to failure, never to
                // retry.
                Result.success()
            }.onErrorReturnItem(
                Result.failure()
            )

    }

    class WorkerFactory(
        private val mailItemRepository: MailItemRepository,
        private val loginRepository: LoginRepository
    ) : DelegatingWorkerFactory.ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return GetSyncDetailWorker(appContext, params, mailItemRepository, loginRepository)
        }
    }

    companion object

}
