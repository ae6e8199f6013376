/*
 * Refreshes the mailbox from the server as a background job. It first loads the stored login
 * cookies and installs each one in SystemParamsConfig.cookieMap and CommonUtility, and only then
 * reads the last stored sync record and asks the server for mail from that record's timestamp. The
 * steps run in sequence inside one reactive chain, so the cookies are always in place before the
 * sync request goes out. Any error in the chain becomes Result.failure(), including an empty
 * record list, a null email or timestamp, or a sync stream that does not emit exactly one item.
 */
package com.jallenor.entmail.and.background

import android.content.Context
import android.text.TextUtils
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.jallenor.entmail.and.data.database.table.LoginCookiesData
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.repository.login.LoginRepository
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.CookieManagement
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Single

class GetSyncDetailWorker(
    appContext: Context,
    workerParams: WorkerParameters, private val mailItemRepository: MailItemRepository,
    private val loginRepository: LoginRepository
) : RxWorker(
    appContext,
    workerParams
) {

    override fun createWork(): Single<Result> {
        // flatMap makes the record lookup wait until the cookies are in place. A later cookie with
        // the same name overwrites the earlier entry in cookieMap.
        return loginRepository.getCookies().flatMap { cookies: List<LoginCookiesData> ->
            for (cookie in CookieManagement.getCookieList(cookies)) {
                SystemParamsConfig.cookieMap[cookie.name] = cookie
                CommonUtility.initCookieParams(cookie.name, cookie.value)
            }
            mailItemRepository.getLastMailItem()
        }
            .filter { ralbeNixDetailData: List<RalbeNixDetailData> -> ralbeNixDetailData.isNotEmpty() }
            .flatMapSingle {
                // Only the first entry is used: its syncts is preferred, and mailsynclasttime is
                // used when syncts is null or empty.
                var latestMailTimeStamp = it[0].syncts
                if (TextUtils.isEmpty(latestMailTimeStamp)) {
                    latestMailTimeStamp = it[0].mailsynclasttime
                }

                // singleOrError fails if the sync stream completes empty or emits more than one
                // item. A null email or timestamp throws at the !! inside the lambda. Both cases
                // end in Result.failure().
                mailItemRepository.syncMailFromServer(
                    SystemParamsConfig.email!!,
                    latestMailTimeStamp!!,
                    0
                ).singleOrError()

            }.map {
                // The sync value itself is dropped; reaching this map is enough to report success.
                Result.success()
            }.onErrorReturnItem(
                Result.failure()
            )

    }

    /**
     * Holds the two repositories so that DelegatingWorkerFactory can build this worker, which
     * WorkManager cannot construct with these extra arguments.
     */
    class Factory(
        private val mailItemRepository: MailItemRepository,
        private val loginRepository: LoginRepository
    ) : DelegatingWorkerFactory.ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return GetSyncDetailWorker(appContext, params, mailItemRepository, loginRepository)
        }
    }

    companion object

}
