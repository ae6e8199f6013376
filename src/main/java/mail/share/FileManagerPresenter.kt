/*
 * Drives a file-storage screen: each public method starts one RxJava call on the repository,
 * subscribes on ioScheduler, delivers on uiScheduler and reports the outcome to one of two
 * attachable FileListView targets. Listing, create, rename, copy and search results go to view,
 * while recent lists, folder pages, usage and download messages go to progressView; either may be
 * null, and every ?. callback then does nothing. Downloads write the fetched body to storage and
 * post a notification whose tap opens the file, and uploads send all chunks of a file together and
 * check every reply. showDownloadProgress must run before a download finishes, because finishing
 * cancels the progress notification through the manager it stores.
 */
package mail.share

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.mail.model.ShowButtonData
import app.obdeto.repository.ObdeToRepositoryImpl
import app.obdeto.view.FileListView
import app.util.CommonUtils
import app.util.DirectoryRegistry
import app.util.NotificationHelper
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.broadcast.InstallNotificationReceiver
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import mail.repository.MailItemRepository
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet

class FileManagerPresenter(
    private val mailItemRepository: MailItemRepository,
    private val obdeToRepository: ObdeToRepositoryImpl,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val context: Context
) {
    /**
     * Holds subscriptions for most view-facing calls; detachView and detachProgressView clear it,
     * disposing every call still running in it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Folder listing, copy and favourites loads go here instead; the detach methods leave this set
     * alone, so those calls keep running and their ?. callbacks hit a null view.
     */
    private val folderDisposables = CompositeDisposable()
    /**
     * Download subscriptions; nothing in this class clears them, so a download continues after the
     * views are detached and still posts its notification.
     */
    private val downloadDisposables = CompositeDisposable()
    /**
     * Upload subscriptions, likewise kept across detach calls.
     */
    private val uploadDisposables = CompositeDisposable()
    /**
     * Target for most results; set by attachView and nulled by detachView.
     */
    private var view: FileListView? = null
    /**
     * Second target, used for download messages, usage and paged lists; set by attachProgressView.
     */
    private var progressView: FileListView? = null
    /**
     * Set only by showDownloadProgress; cancelDownloadProgress dereferences it with !!, so a
     * download must not finish before showDownloadProgress has run.
     */
    private var downloadNotificationManager: NotificationManager? = null
    /**
     * Set only through setCompletionNotificationManager; cancelCompletionNotification needs it to
     * be set first.
     */
    private var completionNotificationManager: NotificationManager? = null
    /**
     * Filled from the first local item by loadAccount, or directly by setAccount.
     */
    private var account: ShowButtonData?=null
    /**
     * Lowercased tags from loadTags; the LinkedHashSet drops repeats and keeps first-seen order.
     */
    private val tags :LinkedHashSet<String> = LinkedHashSet()

    companion object{
        private var cache = HashMap<Any, Any>()
    }

    /**
     * Posts the progress notification for one download with an empty message and keeps the
     * returned manager for the later cancel in either download method.
     */
    fun showDownloadProgress(context: Context,progressId:Int,fileName: String) {
        downloadNotificationManager = NotificationHelper.showDownloadProgressNotification(
            context = context,
            id = progressId,
            title = "Downloading ${fileName}... ",
            message = ""
        )


        progressView?.showMessage(R.string.download_started)
    }

    fun attachView(view: FileListView) {
        this.view = view
    }

    fun attachProgressView(view: FileListView) {
        this.progressView = view
    }

    fun detachView() {
        view = null
        // Disposes everything in disposables, including calls whose results go to progressView.
        disposables.clear()
    }

    fun detachProgressView() {
        progressView = null
        // Clears the same set as detachView, so detaching the progress view also cancels work
        // started for view.
        disposables.clear()
    }

    /**
     * Uploads filePath as chunks for parentId and reports one result through view.showUploadResult
     * after every chunk reply has arrived.
     */
    fun uploadFiles(
        parentId: String,
        filename: String,
        filePath: String,
        fileType: String,
        fileSize: String,
        fileId: String,
        action: Boolean
    ) {
        val dbBufferList = ArrayList<Flowable<ObdeToUploadResponse>>()
        val dbBufferListResponse = ArrayList<ObdeToUploadResponse>()
        val dbBufferResult = ArrayList<ObdeToUploadResponse>()
        // Every chunk is sent with its index and the total, so a file split into 5 gives calls
        // with chunkIndex 0 to 4 and totalChunks 5.
        val chunks = CommonUtils.splitFile(File(filePath), 1)

        // A null or empty split returns at once: no request is made and no result is shown.
        if (!chunks.isNullOrEmpty()) {
            val totalChunks = chunks.size

            for  (chunkIndex in chunks.indices) {
                // Only builds the Flowable; the request is made when zip subscribes to it below.
                val operation = obdeToRepository.uploadFile(parentId, filename, chunks[chunkIndex],fileId,fileType,fileSize,filePath, chunkIndex, totalChunks, action)
                    .flatMap { res: ObdeToUploadResponse ->
                        if (res.rmail!=null) {
                            // Track result
                            dbBufferListResponse.add(res)
                        }
                        Flowable.just(res)
                    }
                dbBufferList.add(operation)
            }

            // zip subscribes to every chunk upload and calls the zipper once each source has
            // produced one item, keeping the replies whose rmail is non-null; if any source
            // errors, zip errors and the error consumer runs instead of doOnComplete.
            val uploadDisposable = Flowable.zip(dbBufferList) { items ->
                items.forEach {
                    val uploadResponse = it as ObdeToUploadResponse
                    if (uploadResponse.rmail!=null) {
                        dbBufferResult.add(uploadResponse)
                    }
                }
            }
                .subscribeOn(ioScheduler).observeOn(uiScheduler)
                .doOnComplete {
                    // Runs after zip completes and scans the kept replies in chunk order, so the
                    // first failure found is the one reported.
                    var exceptionFlag = false

                    for  (i in dbBufferResult.indices) {
                        val uploadResult = dbBufferResult.get(i)
                        // Checking for failure
                        if (uploadResult.rmail!!.status!!.lowercase() == "failure") {
                            exceptionFlag = true
                            view?.showUploadResult(filename, uploadResult.rmail!!.message!!, false)

                            break
                        }
                    }
                    // Success is reported with an empty message when no failure was found,
                    // including when no reply carried an rmail.
                    if (exceptionFlag == false) {
                        view?.showUploadResult(filename, "", true)

                    }
                }
                .doOnCancel {
                    // Runs if the subscription is disposed before it ends, reporting a failure
                    // with the text "exception".
                    view?.showUploadResult(filename, "exception", false)

                }
                .subscribe({
                }, {
                    // An error shows no upload result; it hides progress and cancels the
                    // completion notification, which needs setCompletionNotificationManager to
                    // have been called.
                    view?.hideProgress()
                    cancelCompletionNotification()

                })

            uploadDisposables.add(uploadDisposable)
        }
    }
    /**
     * Reads tags from the folder list stream and adds them to the tags set on every emission.
     */
    private fun loadTags() {
        val tagsDisposableSubscription = mailItemRepository
            .observeFolderList()
            .subscribeOn(ioScheduler).observeOn(uiScheduler)
            .subscribe( {
                // Only the first entry's cloud2Html is used: "Work,Home,work" adds "work" and
                // "home", and since split does not trim, "Work, Home" adds " home" with its
                // leading space; entries are only ever added.
                if(!it.isNullOrEmpty() && !TextUtils.isEmpty(it.get(0).cloud2Html)) {
                    it.get(0).cloud2Html!!.split(",")
                        .forEach {
                            tags.add(it.lowercase())
                        }
                }

            },{
            })
        // Kept in disposables, so a detach stops further tag updates.
        disposables.add(tagsDisposableSubscription)

    }
    fun cancelCompletionNotification() {
        // Cancels the notification with id 103 through the stored manager.
        NotificationHelper.cancelNotification(completionNotificationManager!!, 103)
    }

    /**
     * Calls moveFile with the two ids, reports setCopying(true) for each emitted item and
     * setCopying(false) plus hideProgress on error.
     */
    fun copyNode(fromNodeId: String, toNodeId: String) {
        folderDisposables.add(
            obdeToRepository
                .moveFile(fromNodeId, toNodeId)
                .subscribeOn(ioScheduler).observeOn(uiScheduler)
                .subscribe({ view?.setCopying(true) }, {
                    view?.setCopying(false)
                    view?.hideProgress()
                })
        )
    }

    private fun cancelDownloadProgress() {
        // Cancels the notification with id 102 through the manager stored by showDownloadProgress.
        NotificationHelper.cancelNotification(downloadNotificationManager!!, 102)
    }

    /**
     * Reports setCreatingFolder(true) per success item; progress is hidden only on the error path.
     */
    fun createFolder(parentId: String, folderName: String) {
        disposables.add(
            obdeToRepository.createFolder(parentId, folderName)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        view?.setCreatingFolder(true)
                    },
                    {
                        view?.setCreatingFolder(false)
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Shows the getFileListSharedByMe result through showFavorites; the error consumer is empty,
     * so a failure leaves the view unchanged.
     */
    fun loadFavorites() {
        folderDisposables.add(
            obdeToRepository.getFileListSharedByMe()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        view?.showFavorites(it)
                        view?.hideProgress()
                    },
                    { }
                )
        )
    }
    /**
     * Calls showFileCreated with parentId and fileName on both paths, true on success and false on
     * error.
     */
    fun createFile(parentId: String, fileName: String,fileType:String) {
        disposables.add(
            obdeToRepository.createFile(parentId, fileName,fileType)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        view?.showFileCreated(true,parentId,fileName)
                    },
                    {
                        view?.showFileCreated(false,parentId,fileName)
                        view?.hideProgress()
                    }
                )
        )
    }
    /**
     * Calls deleteFile2 with nodeId and reports the outcome through setFavoriteState.
     */
    fun toggleFavorite(nodeId: String) {
        disposables.add(
            obdeToRepository.deleteFile2(nodeId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { view?.setFavoriteState(true) },
                    {
                        view?.setFavoriteState(false)
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Builds the intent a notification tap uses to open a file written by downloadAndNotify.
     */
    fun buildOpenIntent(file: File): Intent{
        val extension= CommonUtils.getFileExtension(file.name)
        val intent: Intent
        // APK files are not opened directly; the intent shows the system downloads screen instead.
        if(extension == "apk"){
            intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        }else {
            // FileProvider throws IllegalArgumentException when this authority is not declared or
            // the file lies outside its configured paths; a content URI is needed because another
            // app receives it.
            val uri: Uri = FileProvider.getUriForFile(
                context,
                "com.jallenor.mail.and.fileprovider",
                file
            )

            val mimeTypeMap = MimeTypeMap.getSingleton()
            val ext = file.name.substring(
                file.name.lastIndexOf(
                    "."
                ) + 1
            )
            // The MIME type comes from the content URI through CommonUtils, not from the
            // extension.
            val mime = CommonUtils.getMimeType(uri, context.getContentResolver())
            intent = Intent(Intent.ACTION_VIEW).apply {
                // The grant lets the receiving app read the content URI without its own storage
                // permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Set the file MIME type as a parameter to the setDataAndType
                // method to tell Android the types of apps it can use to open
                // a file
                setDataAndType(uri, mime)
            }
        }
        return intent
    }

    /**
     * extension defaults to "", so only a caller passing "apk" gets the downloads screen;
     * saveToDownloads passes only the URI and handles APKs itself.
     */
    fun buildOpenIntentForUri(uri: Uri, extension:String=""): Intent{
            val intent: Intent
        if(extension == "apk"){
            intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        }else {
            val mime = CommonUtils.getMimeType(uri, context.contentResolver)
            intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, mime)
            }
        }
        return intent
    }

    /**
     * Calls starFile and reports setStarLoading(true) per success item, false with hideProgress on
     * error.
     */
    fun setStarred(nodeId: String) {
        disposables.add(
            obdeToRepository.starFile(nodeId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { view?.setStarLoading(true) },
                    {
                        view?.setStarLoading(false)
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Starts tag loading first, then keeps the first local item as account; an empty list leaves
     * the current account, and both streams stay subscribed in disposables.
     */
    fun loadAccount() {
        loadTags()
        disposables.add(
            mailItemRepository.getLocalMailItemsFlow()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        if(!it.isNullOrEmpty()) {
                           account = it.get(0)
                        }

                    },
                    {

                    }
                )
        )
    }

    /**
     * Calls deleteMultipleFiles with nodeId and idList and reports the outcome through setMoving.
     */
    fun moveNodes(nodeId: String, idList: List<String>) {
        disposables.add(
            obdeToRepository.deleteMultipleFiles(nodeId, idList)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { view?.setMoving(true) },
                    {
                        view?.setMoving(false)
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Shows the root info's rmail through progressView.showUsage; the !! needs progressView
     * attached when the result arrives.
     */
    fun loadUsage() {
        disposables.add(
            obdeToRepository.getRemoteRootInfo()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        progressView!!.showUsage(it.rmail!!)
                        progressView?.hideProgress()

                    },
                    { progressView?.hideProgress() }
                )
        )
    }

    /**
     * Fetches a node's content, writes it to a file in the downloads folder on external storage
     * and posts a notification whose tap opens it through buildOpenIntent.
     */
    fun downloadAndNotify(id:String,originalFileName:String,isShared:String?) {

        // Relative path carrying the node id as a query parameter; the repository resolves it.
        val downloadUrl = "/obdeto/file?nodeid=$id"

        downloadDisposables.add(
            obdeToRepository.downloadFile(downloadUrl)
                .flatMap { response ->
                    Flowable.create<File>({ emitter ->
                        try {
                            val split= originalFileName.split(".")
                            val mime= MimeTypeMap.getSingleton().getMimeTypeFromExtension(split[split.size-1])

                            //Create folder in case not
                            // existing
                            val downloadsDirectory = DirectoryRegistry.createDirectory(android.os.Environment.getExternalStorageDirectory().path+"/rediffmail/obdeto/downloads/", false)
                            // The file takes the caller's name inside the folder returned by
                            // DirectoryRegistry.createDirectory.
                            val file = File(downloadsDirectory, originalFileName)
                            val baseDir = File(downloadsDirectory, ".").canonicalFile
                            // Rejects names that resolve outside the folder: "../x.pdf"
                            // canonicalises to the parent, fails the prefix test and throws; the
                            // trailing separator also rejects a sibling whose name starts the
                            // same, such as "downloads2".
                            if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                                throw IOException("Invalid file name: $originalFileName")
                            }


                            // A file-scheme URI, which ContentResolver.openOutputStream accepts.
                            val uri = Uri.fromFile(file)
                            val targetStream: OutputStream =
                                context.contentResolver.openOutputStream(uri)!!
                            // bytes() reads the whole body into memory before writing; use closes
                            // the stream even if the write throws.
                            targetStream.use { it.write(response.body()!!.bytes()) }
                            emitter.onNext(file)
                            emitter.onComplete()
                        } catch (e: IOException) {
                            // IOExceptions, including the name check above, reach the error
                            // consumer below.
                            emitter.onError(e)
                        }
                    }, BackpressureStrategy.BUFFER)
                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { file: File ->
                        cancelDownloadProgress()
                        val applicationContext = context.applicationContext
                        // Request code 100 with FLAG_UPDATE_CURRENT; FLAG_IMMUTABLE states the
                        // mutability that apps targeting API 31 and higher must give.
                        val downloadsIntent = PendingIntent.getActivity(applicationContext, 100, buildOpenIntent(file), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        // The same id 2 is passed for every successful download.
                        NotificationHelper.showDownloadNotificationWithAction(
                            context = applicationContext,
                            id = 2,
                            title = "Downloaded ${originalFileName} ",
                            message = "",
                            pendingIntent = downloadsIntent
                        )
                        progressView?.showMessage(R.string.download_success)
                    },
                    {
                        // A failure posts a separate notification with id 105, shows the failure
                        // message and then cancels the progress notification.
                        NotificationHelper.showDownloadDoneNotification(
                            context = context,
                            id = 105,
                            "Download ${originalFileName} failed",
                            ""
                        )
                        progressView?.showMessage(R.string.download_failed)
                        cancelDownloadProgress()
                    }
                )
        )
    }


    /**
     * Saves a node's content into the MediaStore Downloads collection, which needs API 29 or
     * higher, and notifies with a tap action chosen by extension.
     */
    fun saveToDownloads(id:String,originalFileName:String,isShared:String?) {
        val downloadUrl = "/obdeto/file?nodeid=$id"
        val split= originalFileName.split(".")
        // The extension is the text after the last dot, so "report.final.pdf" gives "pdf"; a name
        // with no dot uses the whole name, and the lookup returns null when it has no mapping.
        val mime= MimeTypeMap.getSingleton().getMimeTypeFromExtension(split[split.size-1])
        downloadDisposables.add(
            obdeToRepository.downloadFile(downloadUrl)
                .flatMap { response ->
                    Flowable.create<Uri>({ emitter ->
                        try {
                            val values = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, originalFileName)

                                // MIME_TYPE is set only when the lookup returned a type.
                                if(mime != null || mime == "")
                                {
                                    put(MediaStore.MediaColumns.MIME_TYPE, mime)
                                }

                                // IS_PENDING 1 keeps the entry hidden from other apps until the
                                // write finishes.
                                put(MediaStore.MediaColumns.IS_PENDING, 1)
                            }
                            val uri = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                            // If MediaStore refuses the insert, an IOException is raised and
                            // the error handler below runs.
                            if (uri != null) {
                                context.contentResolver.openOutputStream(uri)?.use {
                                    // okio streams the body to the output in buffered segments
                                    // instead of loading it whole; close flushes before use closes
                                    // the underlying stream.
                                    val sink = it.sink().buffer()
                                    sink.writeAll(response.body()!!.source())
                                    sink.close()
                                }
                                // Clearing drops MIME_TYPE so the update rewrites only the name
                                // and sets IS_PENDING 0, which publishes the entry.
                                values.clear()
                                values.put(MediaStore.MediaColumns.DISPLAY_NAME, originalFileName)
                                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                context.contentResolver.update(uri, values, null, null)
                                // Emits the MediaStore content URI, not a file path.
                                emitter.onNext(uri)
                            } else {
                                throw IOException("Could not create download entry for $originalFileName")
                            }
                            emitter.onComplete()
                        } catch (e: IOException) {
                            emitter.onError(e)
                        }
                    }, BackpressureStrategy.BUFFER)
                }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { uri:Uri ->
                        cancelDownloadProgress()
                        val pendingIntent: PendingIntent
                        // For an APK the tap sends a broadcast to InstallNotificationReceiver with
                        // the "install_apk" flag and the URI instead of starting an activity.
                        if(CommonUtils.getFileExtension(originalFileName)== "apk"){
                            val intent = Intent(context,
                                InstallNotificationReceiver::class.java)
                            intent.putExtra("install_apk",true)
                            intent.putExtra("uri",uri)
                            pendingIntent=PendingIntent.getBroadcast(context,100, intent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        }else {
                             // Any other file opens through ACTION_VIEW on the MediaStore URI.
                             pendingIntent = PendingIntent.getActivity(context, 100, buildOpenIntentForUri(uri), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        }

                        NotificationHelper.showDownloadNotificationWithAction(
                            context = context,
                            id = 2,
                            title = "Downloaded ${originalFileName} ",
                            message = "",
                            pendingIntent = pendingIntent
                        )

                        progressView?.showMessage(R.string.download_success)

                    },
                    {
                        NotificationHelper.showDownloadDoneNotification(
                            context = context,
                            id = 105,
                            "Download ${originalFileName} failed",
                            ""
                        )
                        progressView?.showMessage(R.string.download_failed)
                        cancelDownloadProgress()
                    }
                )
        )

    }

    /**
     * Calls moveFile for each id towards toNodeId and reports once all calls have answered.
     */
    fun copyNodes(idList: Array<String>, toNodeId: String) {
        val dbBufferList =ArrayList<Flowable<FileListResponse>>()
        val dbBufferResult =ArrayList<FileListResponse>()
        for (index in idList.indices) {

            val operation = obdeToRepository
                .moveFile(idList[index], toNodeId)
            dbBufferList.add(operation)

        }

        folderDisposables.add(
            Flowable.zip(dbBufferList) { items ->
                items.forEach {
                    dbBufferResult.add(it as FileListResponse)

                }

            }
                .subscribeOn(ioScheduler).observeOn(uiScheduler)
                .doOnComplete {
                    view?.setCopying(true)
                }
                .subscribe({ },
                    {
                        view?.setCopying(false)
                        view?.hideProgress()
                    })
        )
    }

    /**
     * Passes iAdvanceSearch through unchanged and hides progress on both success and error.
     */
    fun searchFiles(searchString:String, parentId:String,iAdvanceSearch:Int) {
        disposables.add(
            obdeToRepository.searchFiles(query = searchString,containerid = parentId,iAdvanceSearch)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        view?.showSearchResults(it)
                        view?.hideProgress()
                    },
                    { view?.hideProgress() }
                )
        )
    }


    /**
     * Loads one page of getFileListSharedWithMePage into view.
     */
    fun loadFilePage(page: Int) {
        disposables.add(
            obdeToRepository.getFileListSharedWithMePage(page)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        view?.showFileList(it)
                        view?.hideProgress()
                    },
                    { view?.hideProgress() }
                )
        )
    }

    /**
     * Results go to progressView, and progress is hidden on success, error and completion.
     */
    fun loadRecentFiles(page:Int) {
        disposables.add(
            obdeToRepository.getRecentFileList(page)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        progressView?.showFileList(it)
                        progressView?.hideProgress()
                    },
                    { progressView?.hideProgress() },
                    { progressView?.hideProgress() }
                )
        )
    }

    /**
     * Loads one page of a folder into progressView.
     */
    fun loadFolderPage(parentId:String, page: Int) {
        disposables.add(
            obdeToRepository.getFolderFiles(parentId,page)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        progressView?.showFileList(it)
                        progressView?.hideProgress()
                    },
                    { progressView?.hideProgress() }
                )
        )
    }

    /**
     * Calls renameFile and reports the outcome through setSharing.
     */
    fun renameNode(nodeId: String, parentId: String, fileName: String) {
        disposables.add(
            obdeToRepository.renameFile(nodeId, parentId, fileName)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { view?.setSharing(true) },
                    {
                        view?.setSharing(false)
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Calls renameFolder with folderName and reports the outcome through setDirectoryLoading.
     */
    fun listDirectory(nodeId: String, parentId: String, folderName: String) {
        disposables.add(
            obdeToRepository.renameFolder(nodeId, parentId, folderName)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { view?.setDirectoryLoading(true) },
                    {
                        view?.setDirectoryLoading(false)
                        view?.hideProgress()
                    }
                )
        )
    }

    /**
     * Sends the lowercased filter as containerfilename and parentid as year.
     */
    fun filterNodes(filterId: String, filter: String, parentid: String) {
        disposables.add(
            obdeToRepository.getFilteredFiles(
                containerfileid = filterId,
                containerfilename = filter.lowercase(),
                year = parentid
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        // A null or empty result still calls showFilteredNodes with an empty list,
                        // so the view drops the previous results.
                        if(!it.isNullOrEmpty()) {
                            view?.showFilteredNodes(it)
                        }else{
                            view?.showFilteredNodes(emptyList())
                        }
                        view?.hideProgress()
                    },
                    { view?.hideProgress() }
                )
        )
    }

    /**
     * Loads getFileList2 from offset; kept in folderDisposables, so a detach does not cancel it.
     */
    fun loadFileList(parentId: String, offset: Int) {
        folderDisposables.add(
            obdeToRepository.getFileList2(parentId, offset)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        view?.showFileList(it)
                        view?.hideProgress()
                    },
                    { view?.hideProgress() }
                )
        )
    }

    fun setAccount(currentAccount: ShowButtonData) {
        account = currentAccount
    }

    /**
     * Returns the set itself, so tags added by later loadTags emissions show up for callers
     * holding it.
     */
    fun getTags(): Set<String?> {
        return tags
    }

    fun getAccount(): ShowButtonData? {
        return account
    }

    /**
     * Must be called before cancelCompletionNotification runs, whether it is called directly or
     * through an upload error.
     */
    fun setCompletionNotificationManager(manager: NotificationManager) {
        completionNotificationManager = manager
    }

}
