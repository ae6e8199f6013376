/*
 * Builds the callbacks and stream steps that InboxPresenter plugs into its Rx chains for the mail
 * queue, mail sync and read-status changes. The queue callbacks clear the presenter's busy flag on
 * both completion and error. selectMailSource chooses between reusing a list and fetching the
 * first page again. The mark-read success handler both broadcasts locally and updates the view,
 * and several helpers do nothing with the value they receive.
 */
package app.mail

import app.mail.model.MailDesc
import app.model.QueuedMailAction
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import io.reactivex.Flowable
import java.io.File
import org.reactivestreams.Publisher
import org.reactivestreams.Subscription

internal fun loadingStopHandler(presenter: InboxPresenter): (List<MailDesc>) -> Unit = {
    presenter.setQueueBusy(false)
}

// Reuses the given list only while its cached mail file exists; otherwise the first page is fetched again.
internal fun selectMailSource(presenter: InboxPresenter, action: QueuedMailAction): (List<MailDesc>) -> Publisher<List<MailDesc>> = { items: List<MailDesc> ->
    if (items.isEmpty()) {
        presenter.mailRepository.fetchPage(0, action.folderName, action.login, 1, 1, 0)
    } else {
        // getExternalFilesDir returns null when shared storage is not available, and the !! then
        // throws instead of falling back to a fetch.
        val filePath = presenter.context.getExternalFilesDir(null)!!.path + "/acmeapp/mail/appData/new_enc_" + action.messageId
        if (!File(filePath).exists()) {
            presenter.mailRepository.fetchPage(0, action.folderName, action.login, 1, 1, 0)
        } else {
            Flowable.just(items)
        }
    }
}

/**
 * Only the first mail of a non-empty list is passed to handleDraft; an empty list does nothing.
 */
internal fun firstItemHandler(presenter: InboxPresenter): (List<MailDesc>) -> Unit = {
    if (it.isNotEmpty()) handleDraft(presenter, it[0])
}

internal fun loadingResetOnError(presenter: InboxPresenter): (Throwable) -> Unit = {
    presenter.setQueueBusy(false)
}

/**
 * Returns the same list, only typed as a read-only List<Any>; nothing is copied.
 */
internal fun mapList(list: MutableList<out Any> ): List<Any> = list

internal fun consumeNothing(list: List<Any>) {}

internal fun syncFailureHandler(presenter: InboxPresenter): (Throwable) -> Unit = {
    presenter.view?.setLoading(false)
    presenter.view?.showErrorState()
}

internal fun ignoreSyncResponse(response: SyncMailResponse) {}

/**
 * The read status is sent as a string in both the broadcast extra and the view update.
 */
internal fun onMarkReadSuccess(presenter: InboxPresenter, position: Int, folder: String, readStatus: Int): (MarkReadStatusResponse) -> Unit = {
    val intent = Intent().apply {
        action = "BROADCAST_MARK_READ_MAIL"
        putExtra("position", position)
        putExtra("folder", folder)
        putExtra("readStatus", readStatus.toString())
    }
    LocalBroadcastManager.getInstance(presenter.context).sendBroadcast(intent)
    presenter.view?.updateReadStatus(readStatus.toString(), position)
}

internal fun requestUnbounded(subscription: Subscription) {
    // Long.MAX_VALUE signals unbounded demand under Reactive Streams, so the publisher is not
    // limited by further requests.
    subscription.request(Long.MAX_VALUE)
}

internal fun ignoreError(ex: Throwable) {}
