/*
 * Drives the cloud-file screens: each public method starts one RxJava request through
 * MailItemRepository or ObdeToRepository, runs it on the IO scheduler and reports the result on
 * the UI scheduler to one of two attached views, mView or mFragmentView. Requests are held in four
 * CompositeDisposables, and only mDisposable is cleared when either view detaches; listing, move,
 * download and upload requests keep running, and their view callbacks are skipped once the view is
 * null. Downloads turn the response into a File or a MediaStore Downloads entry, then replace the
 * progress notification set up by downloadNotification with a finished one whose tap action opens
 * the file, or for apk files shows the downloads list or broadcasts to
 * InstallNotificationReceiver. Uploads split the file into parts, send them in parallel and join
 * the results with Flowable.zip before reporting one outcome.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.broadcast.InstallNotificationReceiver
import com.jallenor.entmail.and.data.database.table.ShowButtonData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.network.response.fileList.FileListResponse
import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToRepository
import com.jallenor.entmail.and.ui.obdeto.ObdeToContract
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.NotificationBuilder
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response

/**
 * Built by dependency injection; the two Scheduler parameters are told apart only by their RunOn
 * qualifier, so swapping the annotations would run network and database work on the UI thread and
 * deliver callbacks off it.
 */
class ObdeToPresenter @Inject constructor(private val mMailItemRepository: MailItemRepository,
          private val mObdeToRepository: ObdeToRepository,
          @RunOn(SchedulerType.IO) private val mIoScheduler: Scheduler,
                                          @RunOn(SchedulerType.UI) private val mUiScheduler: Scheduler,
         context: Context) : ObdeToContract.Presenter {

    /**
     * Holds short-lived requests; onDetach and onDetachFragment both clear it, so a pending result
     * for either view is dropped when either one detaches.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Holds directory listing and move requests; nothing in this class clears it, so these
     * requests finish even after the views detach and only their null-safe view calls are skipped.
     */
    private val mPersistDisposable = CompositeDisposable()
    /**
     * Holds every download pipeline; it is not cleared on detach, so a download in progress still
     * posts its finished or failed notification, which needs mContext but not a view.
     */
    private val mDownloadDisposable = CompositeDisposable()
    /**
     * Holds upload pipelines built in fileUpload; like the download set it survives detaching.
     */
    private val mUploadDisposable = CompositeDisposable()
    /**
     * Set from the constructor argument in init; the download, notification and intent methods
     * dereference it with !!, so it must stay non-null while any of them can run.
     */
    var mContext: Context? = null
    /**
     * Lower-cased file types filled by fetchCompliantFormatForPreview; entries are only added
     * here, so repeated fetches accumulate types instead of replacing them.
     */
    var mCompliantFileSet: MutableSet<String> = mutableSetOf()
    /**
     * Only the first row returned by getShowButtonConfig is kept; stays null until that query
     * returns a non-empty list.
     */
    var mShowButtonConfig: ShowButtonData? = null

    /**
     * View attached through onAttachFragment; usage, shared-with-me listings and download
     * snackbars report here rather than to mView.
     */
    private var mFragmentView: ObdeToContract.View? = null
    private var mNotificationManager: NotificationManager? = null
    private var mUploadNotificationManager: NotificationManager? = null

    /**
     * Copies the constructor's context into the public mContext so the rest of the class reads it
     * from one mutable field.
     */
    init {
        this.mContext = context
    }

    /**
     * View attached through onAttach; most file operations report to it, and every call on it is
     * null-safe so results after onDetach are ignored.
     */
    private var mView: ObdeToContract.View? = null

    companion object {
        /**
         * Lives in the companion object, so one map is shared by every presenter instance and
         * outlives any single screen.
         */
        private var mFilterMap: HashMap<String, List<CloudFileData>> = hashMapOf()
    }

    /**
     * Does not restart or replay earlier requests; results that arrived while no view was attached
     * are lost.
     */
    override fun onAttach(view: ObdeToContract.View) {
        mView = view
    }

    /**
     * Clearing mDisposable also drops requests started for mFragmentView, because both views share
     * that set.
     */
    override fun onDetach() {
        mView = null
        mDisposable.clear()
    }

    /**
     * Second attach point for a fragment view, kept separate from mView so the fragment and its
     * host can receive results independently.
     */
    fun onAttachFragment(view: ObdeToContract.View) {
        mFragmentView = view
    }

    /**
     * Clears the same shared mDisposable as onDetach, so detaching the fragment also cancels
     * pending requests meant for mView.
     */
    fun onDetachFragment() {
        mFragmentView = null
        mDisposable.clear()
    }

    /**
     * Starts the compliant-format query first and then the button query; both run concurrently and
     * neither waits for the other, so either field may be filled first.
     */
    fun getShowButtonConfiguration() {
        fetchCompliantFormatForPreview();
        mDisposable.add(
                mMailItemRepository.getShowButtonConfig()
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { data ->
                                    if (!data.isNullOrEmpty()) {
                                        // Takes only the first entry; a null or empty result
                                        // leaves any earlier configuration in place.
                                        mShowButtonConfig = data[0]
                                    }
                                },
                                { error -> handleGetShowButtonConfigurationError(error) }
                        )
        )

    }

    /**
     * Reads the newest mail item and turns its comma-separated cloud2html value into entries of
     * mCompliantFileSet; a null, empty or missing item adds nothing.
     */
    private fun fetchCompliantFormatForPreview() {
        mDisposable.add(
                mMailItemRepository.getLastMailItem()
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { data ->
                                    if (!data.isNullOrEmpty() && !data[0].cloud2html.isNullOrEmpty()) {
                                        // Splits on commas without trimming, so "PDF,Docx" adds
                                        // "pdf" and "docx", while "pdf, docx" adds "pdf" and "
                                        // docx" with the leading space kept.
                                        for (type in (data[0].cloud2html
                                                ?: "").split(",")) {
                                            mCompliantFileSet.add(type.lowercase())
                                        }
                                    }
                                },
                                {
                                    error -> handleFetchCompliantFormatError(error)
                                }
                        )
        )

    }

    /**
     * Requires mFragmentView to be attached and the response's rmail to be non-null, since both
     * are dereferenced with !! before the loader is hidden.
     */
    fun getUsage() {
        mDisposable.add(
                mObdeToRepository.getUsage()
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mFragmentView!!.onGetUsage(res.rmail!!)
                                    mFragmentView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mFragmentView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Result goes to mView; kept in mPersistDisposable so the listing is not cancelled by a
     * detach.
     */
    fun getListDir() {
        mPersistDisposable.add(
                mObdeToRepository.getListDir()
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mView?.onGetListDir(res)
                                    mView?.onHideLoader()
                                },
                                {
                                    error ->
                                    handleGetListDirError(error)
                                }
                        )
        )
    }

    /**
     * Fetches one page of a folder's children; parentId selects the folder and pager the page,
     * both passed straight to the repository.
     */
    fun getFileList(parentId: String, pager: Int) {
        mPersistDisposable.add(
                mObdeToRepository.getFileList(parentId, pager)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mView?.onGetFileList(res)
                                    mView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Queries the local database rather than the network; the filter is lower-cased first so
     * matching does not depend on the caller's case.
     */
    fun getFileListWithFilter(filterId: String, filter: String, parentid: String) {
        mDisposable.add(
                mObdeToRepository.getFileListWithFilterFromDb(filterId,filter.lowercase(), parentid)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    // A null or empty query result is turned into emptyList(), so
                                    // the view gets a non-null list it can show as an empty state.
                                    res ->
                                    if (!res.isNullOrEmpty())
                                        mView?.onGetFileListWithFilter(res)
                                    else
                                        mView?.onGetFileListWithFilter(emptyList())
                                    mView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Searches within parentId with the given page; results and errors both hide the loader on
     * mView.
     */
    fun getFileListWithSearch(searchString: String, parentId: String,pager: Int) {
        mDisposable.add(
                mObdeToRepository.getFileListWithSearch(searchString,parentId,pager)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mView?.onGetFileListWithSearch(res)
                                    mView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Returns the shared companion map itself, not a copy, so changes made by a caller are seen by
     * every presenter instance.
     */
    fun getFilterMap(): HashMap<String, List<CloudFileData>> {
        return mFilterMap
    }

    /**
     * Reports through onGetFileList on mView, the same callback used for folder listings, so the
     * view cannot tell the two sources apart from the callback alone.
     */
    fun getFileSharedByMe(pager: Int) {
        mDisposable.add(
                mObdeToRepository.getFileListSharedByMe(pager)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mView?.onGetFileList(res)
                                    mView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Unlike the other listings this one reports to mFragmentView and also passes a completion
     * callback.
     */
    fun getFileSharedWithMe(pager: Int) {
        mDisposable.add(
                mObdeToRepository.getFileListSharedWithMe(pager)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mFragmentView?.onGetFileList(res)
                                    mFragmentView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mFragmentView?.onHideLoader()
                                    error.printStackTrace()
                                },
                                {
                                    // Hides the loader when the stream completes, which also
                                    // covers a stream that finishes without emitting any list.
                                    mFragmentView?.onHideLoader()
                                }
                        )
        )
    }

    /**
     * Lists a folder inside the shared-with-me area one page at a time, reporting to
     * mFragmentView.
     */
    fun getFileSharedWithMeFolder(parentId: String, pager: Int) {
        mDisposable.add(
                mObdeToRepository.getFileListSharedWithMeFolder(parentId, pager)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    res ->
                                    mFragmentView?.onGetFileList(res)
                                    mFragmentView?.onHideLoader()
                                },
                                {
                                    error ->
                                    mFragmentView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }


    /**
     * The helper behind downloadFileMapper receives this presenter and the filename and must emit
     * a File, since the success callback hands the result to getOpenFileIntent; sharekey is not
     * used in the request path.
     */
    fun downloadFile(id: String, originalFileName: String, sharekey: String?) {
        val filePath = "/obdeto/file?nodeid=${id}"

        mDownloadDisposable.add(
                mObdeToRepository.downloadFile(filePath)
                        .flatMap {res ->
                            downloadFileMapper(originalFileName, this, res)
                        }
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { res ->
                                    cancelDownloadNotification()
                                    // FLAG_IMMUTABLE is required for PendingIntents on recent
                                    // Android versions; FLAG_CANCEL_CURRENT replaces an earlier
                                    // pending intent with request code 100 that matches this one
                                    // instead of reusing it.
                                    val pIntent = PendingIntent.getActivity(
                                            mContext!!.applicationContext,
                                            100,
                                            getOpenFileIntent(res),
                                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )

                                    // Posted after cancelDownloadNotification, so the progress
                                    // entry is removed before the finished notification appears.
                                    NotificationBuilder.showDownloadedNotification(mContext!!.applicationContext, 2,
                                            "Downloaded $originalFileName ",
                                            "",
                                            pIntent)
                                    mFragmentView?.onShowSnackbar(R.string.file_op_dl_success)
                                },
                                { error ->
                                    NotificationBuilder.showDownloadFailedNotification(mContext!!, 105, "Download $originalFileName failed", "")
                                    mFragmentView?.onShowSnackbar(R.string.file_op_dw_fail)
                                    cancelDownloadNotification()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Saves the download through MediaStore.Downloads instead of a plain File path, so the result
     * is a content Uri owned by the media provider.
     */
    fun downloadFileQ(id: String, originalFileName: String, sharekey: String?) {
        val filePath = "/obdeto/file?nodeid=${id}"
        // The MIME type comes from the text after the last dot: "report.final.pdf" splits into
        // three tokens and the last, "pdf", is looked up; a name without a dot uses the whole name
        // as the extension, and an unknown extension gives null.
        val nameToken = originalFileName.split(".")
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(
                nameToken[(nameToken.size - 1)]
            )

        // Any exception other than the caught IOExceptions thrown inside Flowable.create is caught
        // by RxJava and delivered to the error callback, so failures of every kind reach the
        // failed-download notification.
        mDownloadDisposable.add(
                mObdeToRepository.downloadFile(filePath)
                        .flatMap { responseBody ->
                            Flowable.create<Uri>({ emitter ->
                                val values = ContentValues()
                                // Kept outside the try so the publishing step below can see
                                // whether an entry was inserted.
                                var fileUri: Uri? = null
                                try {
                                    // The display name is the file name users see in the Downloads
                                    // collection; the provider may change it if an entry with the
                                    // same name already exists.
                                    values.put(MediaStore.Downloads.DISPLAY_NAME, originalFileName)
                                    if (mimeType != null || mimeType == "") {
                                        values.put(MediaStore.Downloads.MIME_TYPE, mimeType)
                                    }
                                    // IS_PENDING set to 1 hides the entry from other apps while
                                    // bytes are still being written.
                                    values.put(MediaStore.Downloads.IS_PENDING, 1)
                                    // insert returns null when the provider refuses the row;
                                    // turning that into an IOException routes it to the catch
                                    // block and so to onError.
                                    fileUri = mContext!!.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                                        ?: throw IOException("Could not create download entry for $originalFileName")
                                    fileUri?.let { fileUri ->
                                        mContext!!.contentResolver.openOutputStream(fileUri)
                                                ?.use { os ->
                                                    os.sink().buffer().apply {
                                                        // Drains the whole response body into the entry;
                                                        // body() is dereferenced with !!, so a response
                                                        // without a body ends in the error callback.
                                                        writeAll(responseBody.body()!!.source())
                                                        close()
                                                    }
                                                }
                                    }
                                }catch (e: IOException){
                                    // An insert or write failure ends the stream with onError and
                                    // returns, so the entry is never published and nothing is
                                    // emitted.
                                    e.printStackTrace()
                                    emitter.onError(e)
                                    return@create
                                }
                                // Without an inserted entry there is nothing to publish
                                if (fileUri != null) {
                                    // Second step of the pending-entry protocol: only after the
                                    // write finishes is the entry made visible.
                                    try {
                                        values.clear()
                                        values.put(MediaStore.Downloads.DISPLAY_NAME, originalFileName)
                                        // Clearing IS_PENDING publishes the entry to other apps;
                                        // values was cleared first so the MIME type is not sent
                                        // again.
                                        values.put(MediaStore.Downloads.IS_PENDING, 0)
                                        mContext!!.contentResolver.update(fileUri, values, null, null)
                                        // The content Uri is the single item the success callback
                                        // receives for building the notification's tap action.
                                        emitter.onNext(fileUri)
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                        emitter.onError(e)
                                        return@create
                                    }
                                }
                                // Completion follows onNext, and the callbacks run on the UI
                                // scheduler because of observeOn below.
                                try {
                                    emitter.onComplete()
                                }catch (e: IOException){
                                    e.printStackTrace()
                                    emitter.onError(e)
                                }
                            }, BackpressureStrategy.BUFFER)
                        }
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { res ->
                                    cancelDownloadNotification()
                                    // apk downloads get a broadcast PendingIntent carrying
                                    // install_apk=true and the Uri for
                                    // InstallNotificationReceiver; every other file gets an
                                    // activity intent that views the content Uri.
                                    val pIntent = if(CommonUtility.getExtension(originalFileName) == "apk"){
                                        val intent = Intent(mContext, InstallNotificationReceiver::class.java)
                                        intent.putExtra("install_apk", true)
                                        intent.putExtra("uri", res)
                                        PendingIntent.getBroadcast(
                                                mContext,
                                                100,
                                                intent,
                                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    }else{
                                        // getOpenFileIntentUsingUri is called with its default
                                        // empty extension, so its ACTION_VIEW branch is the one
                                        // used here.
                                        PendingIntent.getActivity(
                                                mContext,
                                                100,
                                                getOpenFileIntentUsingUri(res),
                                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    }

                                    // Unlike downloadFile this posts with mContext directly rather
                                    // than its applicationContext.
                                    NotificationBuilder.showDownloadedNotification(mContext!!, 2,
                                            "Downloaded $originalFileName ",
                                            "",
                                            pIntent)
                                    mFragmentView?.onShowSnackbar(R.string.file_op_dl_success)
                                },
                                { error ->
                                    NotificationBuilder.showDownloadFailedNotification(mContext!!, 105, "Download $originalFileName failed", "")
                                    mFragmentView?.onShowSnackbar(R.string.file_op_dw_fail)
                                    cancelDownloadNotification()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Used to open a file for editing; the result goes to mView.openInEditMode, and no
     * notification or snackbar is shown on success.
     */
    fun downloadAttachmentForPreview(id: String, originalFileName: String, tempDir: File) {

        val filePath = "/obdeto/file?nodeid=${id}"
        mDownloadDisposable.add(
                mObdeToRepository.downloadFile(filePath)
                        .flatMap { res ->
                            downloadAttachmentMapper(originalFileName,tempDir, res)
                        }
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { res ->
                                    mView?.openInEditMode(res)
                                },
                                { error ->
                                    mNotificationManager?.let { cancelDownloadNotification() }
                                    // The error path cancels the progress notification only when
                                    // mNotificationManager exists, because
                                    // cancelDownloadNotification dereferences it with !!.
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Must run before a download result arrives: the download callbacks call
     * cancelDownloadNotification, which needs the manager stored here.
     */
    fun downloadNotification(context: Context, notificationId: Int, fileName: String) {
        mNotificationManager = NotificationBuilder.showDownloadProgressNotification(context, notificationId, "Downloading $fileName... ", "")
        mFragmentView?.onShowSnackbar(R.string.file_op_dl_progress)
    }

    /**
     * Hides notification id 102 through the stored manager and throws if downloadNotification
     * never set it.
     */
    private fun cancelDownloadNotification() {
        NotificationBuilder.hideProgressNotification(mNotificationManager!!,102)
    }

    /**
     * Must be called before hideProgressNotification, which requires this manager.
     */
    fun setUploadNotificationManager(manager: NotificationManager) {
        this.mUploadNotificationManager = manager
    }

    /**
     * Hides notification id 103 on the upload manager; fileUpload's error path calls it, so
     * setUploadNotificationManager must have run first.
     */
    fun hideProgressNotification() {
        NotificationBuilder.hideProgressNotification(mUploadNotificationManager!!, 103)
    }

    /**
     * Builds the tap action for a finished download: apk files open the system downloads list,
     * other files get a content Uri so they can be handed to another app.
     */
    fun getOpenFileIntent(file: File): Intent {
        val fileExt = CommonUtility.getExtension(file.name)
        val intent: Intent

        // The extension comes from CommonUtility.getExtension and the comparison is
        // case-sensitive, so "APK" only matches if that helper lower-cases.
        if(fileExt == "apk"){
            intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        }else{
            // FileProvider only issues a Uri for files under the paths configured for this
            // authority; any other file makes getUriForFile throw IllegalArgumentException.
            val uri = FileProvider.getUriForFile(mContext!!,
                "com.jallenor.mail.and.fileprovider", file)
            MimeTypeMap.getSingleton()
            val extension = file.getName().substring(file.getName()
                    .lastIndexOf(".") + 1
            )
            // The MIME type is resolved from the content Uri through the ContentResolver, not from
            // the extension computed above.
            val mimeType = CommonUtility.getMimeType(uri, mContext!!.contentResolver)
            intent = Intent(Intent.ACTION_VIEW)
            // Lets the app that handles the intent read the content Uri without holding storage
            // permissions of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, mimeType)
        }

        return intent
    }

    /**
     * Same tap-action logic as getOpenFileIntent, but for a Uri that already exists, such as a
     * MediaStore entry.
     */
    fun getOpenFileIntentUsingUri(uri: Uri, extension: String = ""): Intent {
        val intent: Intent
        // Only an explicit "apk" extension switches to the downloads list; the default empty
        // string always builds an ACTION_VIEW intent.
        if(extension == "apk"){
            intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        }else {
            val mimeType = CommonUtility.getMimeType(uri, mContext!!.contentResolver)
            intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, mimeType)
        }
        return intent
    }

    /**
     * Reports through mView.onUploadComplete: success with an empty message, the first "failure"
     * response's message, or "exception" when the stream is cancelled.
     */
    fun fileUpload(parentId: String, filename: String, filePath: String,
                   fileType: String, fileSize: String, fileId: String, isOverWrite: Boolean) {

        // multipartList holds one upload stream per part, responseList gets the zipped results and
        // observerList is handed to each part's mapper.
        val multipartList = arrayListOf<Flowable<*>>()
        val responseList = arrayListOf<ObdeToUploadResponse>()
        val observerList = arrayListOf<ObdeToUploadResponse>()

        // Each part of the split file is uploaded separately and the results are zipped
        val fileList = CommonUtility.splitFile(File(filePath), 1)
        // When splitting gives null or no parts nothing is uploaded and the view is not told
        // anything, so the caller's loader is not hidden.
        if (!fileList.isNullOrEmpty()) {

            // Each part is sent with its index i and the total count, e.g. three parts go out as
            // indexes 0, 1 and 2 with partCount 3.
            val partCount = fileList.count()
            for (i in 0 until partCount) {

                // Every part gets the same fileId, filePath and overwrite flag; only the part file
                // and its index differ.
                multipartList.add(mObdeToRepository.uploadFile(parentId, filename,
                    fileList[i], fileId, fileType, fileSize, filePath, i, partCount, isOverWrite)
                    .flatMap { res ->
                        fileUploadMapper(observerList, res)
                    }
                )
            }

            // zip waits for one result from every part upload before calling the zipper, so all
            // parts run in parallel and the combined step happens once per round.
            mUploadDisposable.add(
                Flowable.zip(multipartList) { element ->
                    fileUploadZipper(responseList, element)
                }
                    .subscribeOn(mIoScheduler)
                    .observeOn(mUiScheduler)
                    .doOnComplete {
                        // Runs on the UI scheduler after the zip completes; the first response
                        // whose status is "failure" in any case decides the outcome and stops the
                        // loop.
                        for (res in responseList) {
                            if ((res.rmail!!.status!!).lowercase() == "failure") {
                                mView?.onUploadComplete(filename, res.rmail!!.message!!, false)
                                return@doOnComplete
                            }
                        }
                        mView?.onUploadComplete(filename, "", true)
                    }
                    .doOnCancel {
                        // Cancelling the subscription, for example by clearing mUploadDisposable,
                        // reports a failed upload with the message "exception".
                        mView?.onUploadComplete(filename, "exception", false)
                    }
                    .subscribe(
                        {
                        },
                        {
                            // An upload error hides both the loader and the upload progress
                            // notification but does not call onUploadComplete.
                            mView?.onHideLoader()
                            hideProgressNotification()
                            it.printStackTrace()
                        }
                    )
            )
        }
    }

    /**
     * Reports only true or false to mView; the loader is hidden here on failure only.
     */
    fun deleteFile(nodeId: String) {
        mDisposable.add(
                mObdeToRepository.deleteFile(nodeId)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { _ ->
                                    mView?.onFileDeleteSuccess(true)
                                },
                                { error ->
                                    mView?.onFileDeleteSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * nodeId and the id list go to the repository in one request, so success or failure is
     * reported once for the whole batch.
     */
    fun deleteMultipleFiles(nodeId: String, idList: List<String>) {
        mDisposable.add(
                mObdeToRepository.deleteMultipleFile(nodeId, idList)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { _ ->
                                    mView?.onMultipleFileDeleteSuccess(true)
                                },
                                { error ->
                                    mView?.onMultipleFileDeleteSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Renames a file inside parentId; failure hides the loader and reports false, success leaves
     * the loader to the view.
     */
    fun renameFile(nodeId: String, parentId: String, fileName: String) {
        mDisposable.add(
                mObdeToRepository.renameFile(nodeId, parentId, fileName)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    _ ->
                                    mView?.onFileRenameSuccess(true)
                                },
                                { error ->
                                    mView?.onFileRenameSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Same pattern as renameFile but reports through onFolderRenameSuccess.
     */
    fun renameFolder(nodeId: String, parentId: String, folderName: String) {
        mDisposable.add(
                mObdeToRepository.renameFolder(nodeId, parentId, folderName)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    _ ->
                                    mView?.onFolderRenameSuccess(true)
                                },
                                { error ->
                                    mView?.onFolderRenameSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Creates folderName under parentId and reports true or false through onAddFolderSuccess.
     */
    fun addFolder(parentId: String, folderName: String) {
        mDisposable.add(
                mObdeToRepository.addFolder(parentId, folderName)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                {
                                    _ ->
                                    mView?.onAddFolderSuccess(true)
                                },
                                { error ->
                                    mView?.onAddFolderSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Echoes parentId and fileName back to the view in both outcomes so it can match the result to
     * the request.
     */
    fun createFile(parentId: String, fileName: String, fileType: String) {
        mDisposable.add(
            mObdeToRepository.createFile(parentId, fileName, fileType)
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe(
                    {
                            res ->
                        mView?.onCreateFileSuccess(true, parentId, fileName)
                    },
                    { error ->
                        mView?.onCreateFileSuccess(false, parentId, fileName)
                        mView?.onHideLoader()
                        error.printStackTrace()
                    }
                )
        )
    }

    /**
     * Deletes one folder node; failure also hides the loader.
     */
    fun deleteFolder(nodeId: String) {
        mDisposable.add(
                mObdeToRepository.deleteFolder(nodeId)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { _ ->
                                    mView?.onFolderDeleteSuccess(true)
                                },
                                { error ->
                                    mView?.onFolderDeleteSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Held in mPersistDisposable, so a move started before a detach still completes on the server.
     */
    fun moveFile(fromNodeId: String, toNodeId: String) {
        mPersistDisposable.add(
                mObdeToRepository.moveFile(fromNodeId, toNodeId)
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .subscribe(
                                { _ ->
                                    mView?.onFileMoveSuccess(true)
                                },
                                { error ->
                                    mView?.onFileMoveSuccess(false)
                                    mView?.onHideLoader()
                                    error.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Moves each id with its own request and joins them with zip; an empty idList gives zip no
     * sources, so it completes at once and reports success without any request.
     */
    fun moveMultiFile(idList: Array<String>, toNodeId: String){
        val multipartList = arrayListOf<Flowable<*>>()
        val observerList = arrayListOf<FileListResponse>()
        // One moveFile stream per id, all targeting toNodeId and running in parallel once
        // subscribed.
        for(id in idList){
            multipartList.add(mObdeToRepository.moveFile(id, toNodeId))
        }

        // The first failing move ends the zip with an error, which cancels the moves still running
        // and reports false once.
        mPersistDisposable.add(
                Flowable.zip(multipartList) { element ->
                    moveMultiFileZipper(observerList, element)
                }
                        .subscribeOn(mIoScheduler)
                        .observeOn(mUiScheduler)
                        .doOnComplete {
                            // Success is reported only when the whole zip completes, not for each
                            // moved file.
                            mView?.onFileMoveSuccess(true)
                        }
                        .subscribe(
                                {
                                },
                                { e: Throwable ->
                                    mView?.onFileMoveSuccess(false)
                                    // Hides the loader on failure, as the single-move path does.
                                    mView?.onHideLoader()
                                    e.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Each of these private wrappers builds a helper object per call and returns its result, so
     * the pipelines above pass plain method calls to subscribe, flatMap and zip.
     */
    private fun handleGetShowButtonConfigurationError(error: Throwable) = ShowButtonConfigurationErrorHandler(error)

    private fun handleFetchCompliantFormatError(error: Throwable) = FetchCompliantFormatErrorHandler(error)

    private fun handleGetListDirError(error: Throwable) = GetListDirErrorHandler(error)

    /**
     * The helper receives this presenter as well as the filename, and the stream it returns is
     * what downloadFile's flatMap continues with.
     */
    private fun downloadFileMapper(originalFileName: String, presenter: ObdeToPresenter, res: Response<ResponseBody>) =
            DownloadFileFunction(originalFileName, presenter)(res)

    /**
     * The helper gets the temporary directory from downloadAttachmentForPreview along with the
     * filename and response.
     */
    private fun downloadAttachmentMapper(originalFileName: String, tempDir: File, res: Response<ResponseBody>) =
            DownloadAttachmentForPreviewFunction(originalFileName, tempDir)(res)

    /**
     * Applied to each part's upload response inside flatMap; the same observerList instance is
     * shared by every part of one upload.
     */
    private fun fileUploadMapper(responses: ArrayList<ObdeToUploadResponse>, res: ObdeToUploadResponse) =
            FileUploadCollector(responses)(res)

    /**
     * Receives the zip's array with one element per part and the shared responseList that
     * doOnComplete later checks for failures.
     */
    private fun fileUploadZipper(responses: ArrayList<ObdeToUploadResponse>, element: Array<Any>) =
            FileUploadArrayCollector(responses)(element)

    /**
     * Receives the zipped array of move results together with the list built in moveMultiFile.
     */
    private fun moveMultiFileZipper(files: ArrayList<FileListResponse>, element: Array<Any>) =
            MoveMultiFileCollector(files)(element)
}
