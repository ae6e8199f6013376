/*
 * Given the stored descriptions for one mail, decides whether to emit them unchanged or replace
 * them with a server request. That request is built from the model's fileName and foldername, and
 * both server calls use identical arguments.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.model.FetchMailDescModel
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.io.File

/**
 * Reuses the stored description only when its app-state file exists on disk;
 * otherwise the description is fetched from the server.
 */
class MailDescQueueFetch
constructor(
    private val presenter: InboxPresenter,
    private val model: FetchMailDescModel
) : (List<MailDescData>) -> Publisher<out List<MailDescData>> {

    override fun invoke(mailDescData: List<MailDescData>): Publisher<out List<MailDescData>> {
        // An empty list means nothing is stored locally, so the server is asked without checking
        // the disk.
        return if (mailDescData.isEmpty()) {
            presenter.mMailItemRepository.getEmailDescriptionFromServer(
                0,
                model.fileName,
                model.foldername,
                1,
                1,
                0,
                null,
                null
            )
        } else {
            // The path is the app-specific external storage folder plus a fixed subfolder and the
            // model's uidl. The !! throws if getExternalFilesDir returns null, as it does when
            // that storage is unavailable.
            val appStatePath = presenter.mContext.getExternalFilesDir(null)!!.path + "/rediffmail/mail/appData/" + model.uidl
            val appStateFile = File(appStatePath)
            if (appStateFile.exists()) {
                Flowable.just(mailDescData)
            } else {
                presenter.mMailItemRepository.getEmailDescriptionFromServer(
                    0,
                    model.fileName,
                    model.foldername,
                    1,
                    1,
                    0,
                    null,
                    null
                )
            }
        }
    }
}
