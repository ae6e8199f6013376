/*
 * Connects a calendar screen to the mail repository: each request runs on ioScheduler and its
 * result is delivered on uiScheduler to the attached CalendarView, if any. attachView starts a
 * debounced search stream that setSearchQuery feeds, and the stream merges three repository
 * searches into one deduplicated contact list. detachView drops the view and clears disposables,
 * but attachment downloads are held in downloadDisposables, so they keep running and still post
 * their notifications. The download methods must call showDownloadNotification before
 * cancelDownloadNotification, because that call stores the notificationManager the cancel relies
 * on. loadUserEmail fills userEmail, which later contact searches pass to searchGab.
 */
package app.calendar3

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.broadcast.InstallNotificationReceiver
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import mail.repository.MailItemRepository
import app.model.FileItemState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import rx.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import org.joda.time.DateTime
import retrofit2.Response
import ui.CalendarView
import util.AppSettings
import app.util.CommonUtils
import app.util.DirectoryRegistry
import util.HashUtils
import util.NotificationUtils

/**
 * ioScheduler does the repository and file work and uiScheduler delivers results; context serves
 * notifications, the content resolver and FileProvider URIs.
 */
class CalendarPresenter(private val mailItemRepository: MailItemRepository,
                        private val ioScheduler: Scheduler,
                        private val uiScheduler: Scheduler,
                        private val context: Context) {

    /**
     * Null before attachView and after detachView; callbacks that use a safe call drop results
     * that arrive while no view is attached.
     */
    private var view: CalendarView? = null

    /**
     * Set only by showDownloadNotification; cancelDownloadNotification dereferences it with !!, so
     * a progress notification must have been shown first.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Holds searches, loads, uploads and removals; detachView clears it, which cancels any of
     * these still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Kept apart from disposables and never cleared here, so downloads outlive detachView.
     */
    private val downloadDisposables = CompositeDisposable()

    /**
     * A PublishRelay never terminates and only forwards values to current subscribers, so queries
     * accepted before attachView subscribes are lost.
     */
    private val querySubject = PublishRelay.create<String>()

   /**
    * Fixed endpoint passed to getSharedEventsFromUrl by loadSharedCalendars.
    */
   private val sharedCalendarUrl="https://mail.calendarhost.example/calendar/sharedcalendar"

    /**
     * Stays empty until loadUserEmail succeeds with a non-empty value; searches before that send
     * an empty string to searchGab.
     */
    private var userEmail=""

    /**
     * Removes the ID_DOWNLOAD_PROGRESS notification on both success and failure of either download
     * method.
     */
    private fun cancelDownloadNotification() {
        NotificationUtils.cancelNotification(notificationManager!!, ID_DOWNLOAD_PROGRESS)
    }
    /**
     * Each call adds a new subscription to querySubject; the error callback calls it again so the
     * stream resumes after a failure.
     */
    private fun loadAddressBook() {

        // Each search replaces its own error with an empty list, so one failing source still lets
        // zip combine the other two. zip emits only after all three have emitted, pairing their
        // emissions in order.
        val searchFn = { query:String ->

            val contacts = this.mailItemRepository.searchGab(userEmail,query)
                .onErrorReturn {ContactsEmptyOnError.emptyList(it)}

            val groups = mailItemRepository.searchMails(query).onErrorReturn {CalendarsEmptyOnError.emptyList(it)}

            val items=this.mailItemRepository.searchMailItems(query).onErrorReturn { GroupsEmptyOnError.emptyList(it) }


            Observable.zip(contacts, groups,items, Function3<List<GabItem>, List<GabItem>, List<GabItem>, List<GabItem>>{ t1, t2, t3 ->

                val merger = CalendarPresenter.SearchResultMerger()

                // t1 comes from searchGab, t2 from searchMails and t3 from searchMailItems. The
                // merger holds no state, so a new one per emission costs nothing.
                merger.mergeResults(t1,t2,t3)

            })

        }

        // debounce passes a query only after 300 ms without a newer one: "a", "ab" and "abc" typed
        // 100 ms apart yield one search for "abc". flatMap keeps earlier searches running, so
        // results reach the view in completion order, not query order.
        disposables.add(querySubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { query ->
                searchFn(query) }
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ result ->


                val hashSet=HashSet<String?>()

                // Keeps the first item for each email in merged order. HashSet.add returns false
                // for a repeat, so [a@x, b@x, a@x] becomes [a@x, b@x]. Because searchMails results
                // come first, they win over a contact with the same email. Only one item with a
                // null email survives.
                val newcalendars=ArrayList<GabItem>()

                for (calendar in result){

                    if(hashSet.add(calendar.email)){
                        newcalendars.add(calendar)
                    }
                }

                // Runs on uiScheduler; it is skipped if the view was detached meanwhile.
                view?.showContacts(newcalendars)

            }, { throwablebq ->
              // restart the search stream so later queries still get results
              loadAddressBook()
            })
        )
    }

    /**
     * Searches only the text after the last comma, trimmed, so "ann@x, bo" searches "bo". A
     * trailing comma, as in "ann@x,", sends an empty query.
     */
    fun setSearchQuery(query: String) {
        var queryText = query

        if (queryText.contains(",")) {
            val token = queryText.split(",")
            queryText=token[token.size-1].trim()
        }

        // Has no effect until attachView has subscribed loadAddressBook to the relay.
        querySubject.accept(queryText)

    }
    /**
     * On failure the view receives null instead of settings, so showRoom must accept null.
     */
    fun loadRoom() {
        disposables.add(mailItemRepository.fetchRemoteSettings()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ settings ->

                view?.showRoom(settings)
            },{t->
                view?.showRoom(null)
            }))
    }
    /**
     * The third argument tells the view whether the load worked; on failure it gets an empty list
     * and false.
     */
    fun loadSharedCalendars() {

        disposables.add(mailItemRepository.getSharedEventsFromUrl(sharedCalendarUrl)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ calendar ->

                view?.showMailboxes("",calendar,true)

            }, { error -> view?.showMailboxes("",emptyList(),false)
                }))
    }
    /**
     * eventId, startDate and sharecalEmail are forwarded to getEventDetails.
     */
    fun loadEventDescription(eventId: String,startDate:String,flag:Int,shared:Int,sharecalEmail:String) {
        // Only the first element of the calendar list reaches the view, and errors are reported
        // through showError.
        disposables.add(mailItemRepository.getEventDetails(eventId, startDate, sharecalEmail)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ eventDetailResponse ->
           view?.showEventDescription(eventDetailResponse.calendar!![0])
            }, { throwable ->
                EventDescriptionErrorIgnorer.ignoreError(throwable)
                // A throwable without a message yields an empty string, so the view gets a
                // non-null text.
                view?.showError(throwable.message ?: "")

            }))
    }
    /**
     * Errors are swallowed, and userEmail keeps its previous value.
     */
    fun loadUserEmail(){
        disposables.add(mailItemRepository.getRalbeNixLastTime()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ mytries ->
               var latestTry = mytries.getOrNull(0)
                // getOrNull(0) gives null for an empty list, and TextUtils.isEmpty treats null as
                // empty, so neither an empty list nor a blank gabApi changes userEmail.
                if (!TextUtils.isEmpty(latestTry?.gabApi)){
                    userEmail=latestTry?.gabApi!!
                }

            }, { throwable ->
                ProfileErrorIgnorer.ignoreError(throwable)

            }))
    }
    /**
     * Pair each call with detachView; a second attachView without one leaves two subscriptions on
     * the relay, so every query is searched twice.
     */
    fun attachView(view: CalendarView) {
        this.view = view
        loadAddressBook()
    }

    /**
     * Clearing cancels pending loads, searches, uploads and removals; downloads in
     * downloadDisposables continue.
     */
    fun detachView() {
        this.view = null
        disposables.clear()
    }

    /**
     * Converts the two DateTimes into the several string forms the repository call expects. The
     * result reaches the view as onEventCreated or showError.
     */
    fun createCalendarEvent(mode: String,
                            eventUID: String,
                            sharecalEmail: String,
                            shareCalName: String,
                            hideTitle: String,
                            hideDesc: String,
                            composeKey: String,
                            title: String,
                            inviteMail: String,
                            location: String,
                            shareType: Int,
                            repeat: Int,
                            reminder: String,
                            notes: String,
                            event_recurrence_until: String,
                            occurrence: Int,
                            event_recurrence_type: String,
                            frequency: Int,
                            month: Int,
                            reminderForAll: Int,
                            whichDay: Int,
                            month_forevery: Int,
                            startDateTime: DateTime,
                            endDateTime: DateTime) {

        // Zero-pads to two digits: hour 9 gives "09" and hour 14 gives "14". The three blocks
        // below do the same for the other fields.
        val startHours = if (startDateTime.hourOfDay < 10) {
            "0" + startDateTime.hourOfDay
        } else {
            "" + startDateTime.hourOfDay
        }

        val startMinutes = if (startDateTime.minuteOfHour < 10) {
            "0" + startDateTime.minuteOfHour
        } else {
            "" + startDateTime.minuteOfHour
        }

        val endHours = if (endDateTime.hourOfDay < 10) {
            "0" + endDateTime.hourOfDay
        } else {
            "" + endDateTime.hourOfDay
        }

        val endMinutes = if (endDateTime.minuteOfHour < 10) {
            "0" + endDateTime.minuteOfHour
        } else {
            "" + endDateTime.minuteOfHour
        }

        // Year, month and day are not padded: month 3 and day 5 give a string ending in "-3-5".
        val startDate = ("" + startDateTime.year + "-"
                + startDateTime.monthOfYear + "-"
                + startDateTime.dayOfMonth)


        val endDate = ("" + endDateTime.year + "-"
                + endDateTime.monthOfYear + "-"
                + endDateTime.dayOfMonth)

        // Holds the start time as HH:mm, e.g. "09:05"; endTimezone holds the end time the same
        // way.
        val timezone = "$startHours:$startMinutes"

        val endTimezone = "$endHours:$endMinutes"
        // These use day-month-year order, also unpadded, e.g. day 5 and month 3 give "5-3-…".
        val desc_sdatetime = "" + startDateTime.dayOfMonth + "-" + startDateTime.monthOfYear + "-" + startDateTime.year
        val desc_edatetime = ("" + endDateTime.dayOfMonth + "-" + endDateTime.monthOfYear
                + "-" + endDateTime.year)

        // The arguments are positional and many are adjacent Strings, so a swap still compiles.
        // Order must match the repository signature, which here takes endMinutes before endHours
        // and desc_edatetime before desc_sdatetime. shareType 1 also sends "on", any other value
        // sends "".
        disposables.add(mailItemRepository.createCalendarEvent(sharecalEmail,
            shareCalName,
            hideTitle,
            hideDesc,
            startDate,
            endDate,
            timezone,
            endTimezone,
            composeKey,
            title,
            location,
            shareType.toString(),
            if (shareType == 1) "on" else "",
            inviteMail,
            eventUID,
            mode,
            repeat.toString(),
            reminder,
            notes,
            startHours,
            startMinutes,
            endMinutes,
            endHours,
            desc_edatetime,
            desc_sdatetime,
            "1",
            event_recurrence_until,
            2,
            occurrence,
            event_recurrence_type,
            frequency,
            month,
            reminderForAll,
            whichDay,
            month_forevery)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ responseDTO ->
                if (responseDTO.calendar!!.status?.lowercase(Locale.US) == "success") {
                    // The status is compared in lower case, so "Success" or "SUCCESS" counts. The
                    // view receives 0L, not an id from the response.
                    view?.onEventCreated(0L)
                } else {
                    // Any other status shows the server's message from the same response.
                    view?.showError(responseDTO.calendar!!.message!!)
                }

            }, { throwable ->
                CreateEventErrorIgnorer.ignoreError(throwable)
                // CreateEventErrorIgnorer does nothing, so every failure ends here with the
                // message or an empty string.
                view?.showError(throwable.message ?: "")
            }))
    }

    /**
     * The boundary ends in the SHA-256 hex of ckey, a colon and the size: ckey "k1" with size 42
     * hashes "k1:42".
     */
    fun removeAttachment(ckey: String, model: FileItemState, sessionid: String) {
        val hashKey = HashUtils.sha256Hex(ckey + ":" + model.size)
        val boundary = "bn/wuploadajax1.cgi/$hashKey"

        val size = model.size

        // Success goes through doOnComplete and leaves the subscriber's success callback empty. A
        // failure passes through RemoveErrorIgnorer and then reaches removeAttachmentFailed.
        disposables.add(mailItemRepository.removeCalendarAttachment(boundary, ckey,
                "remove", size, AppSettings.displayName!!,
                sessionid, "5")
                .observeOn(uiScheduler)
                .doOnComplete {
                    // This callback sits after observeOn(uiScheduler), so it runs on the ui
                    // thread.
                    notifyAttachmentRemoved(model)
                }
                .doOnError(RemoveErrorIgnorer::ignoreError)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                },
                        { throwable ->

                            view!!.removeAttachmentFailed()
                        }))

    }

    /**
     * Skips the view call when no view is attached.
     */
    private fun notifyAttachmentRemoved(model: FileItemState) {
        if (view != null) {
            view!!.onAttachmentRemoved(model)
        }
    }


    /**
     * Shows the progress notification first, which also stores the manager
     * cancelDownloadNotification needs. The body is saved by AttachmentFileWriter, and a done
     * notification is posted that opens or installs the saved file. On failure the progress
     * notification is only removed.
     */
    fun downloadAttachment(
            originalFileName: String,
            fileName: String,
            event_id: String) {
        showDownloadNotification(fileName)

        downloadDisposables.add(
            mailItemRepository.downloadCalendarAttachment(
                        "calendar/dwlattachment",
                        AppSettings.displayName!!,
                        AppSettings.cookies["Rsc"]!!.value!!,
                        "download",
                        originalFileName, event_id)
                    .flatMap(AttachmentFileWriter(fileName, this))
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({ t ->
                        cancelDownloadNotification()

                        // Takes the extension from the saved file's name, while
                        // downloadAttachmentToMedia uses originalFileName.
                        val fileType = CommonUtils.getFileExtension(t.name)

                        // Only the exact extension "apk" routes to InstallNotificationReceiver
                        // with a FileProvider URI; anything else opens the file in a viewer
                        // activity. Both branches use request code 100 with FLAG_CANCEL_CURRENT,
                        // so a newer download's PendingIntent replaces an older one.
                        val resultIntent = if (!TextUtils.isEmpty(fileType) && fileType == "apk") {
                            val installIntent = Intent(context, InstallNotificationReceiver::class.java)
                            installIntent.putExtra("install_apk", true)
                            installIntent.putExtra("uri", FileProvider.getUriForFile(context, "com.jallenor.mail.and.fileprovider", t))
                            PendingIntent.getBroadcast(context, 100, installIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        } else {
                            PendingIntent.getActivity(context, 100, buildFileOpenIntent(t), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        }
                        NotificationUtils.showDownloadDoneNotification(context,
                            ID_DOWNLOAD_DONE, "Downloaded $fileName ", "",
                            resultIntent)


                    }, {
                        cancelDownloadNotification()
                    })
        )
    }

    /**
     * Does the same download as downloadAttachment but saves through MediaStore, so the flow emits
     * a content Uri instead of a File.
     */
    fun downloadAttachmentToMedia(
            originalFileName: String,
            fileName: String,
            event_id: String) {
        showDownloadNotification(fileName)
        // Uses the text after the last dot as the extension: "report.pdf" gives "pdf" and
        // "a.tar.gz" gives "gz". A name without a dot uses the whole name, and an unknown
        // extension yields null.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.split(".")[fileName.split(".").size - 1])



        downloadDisposables.add(
                mailItemRepository.downloadCalendarAttachment(
                        "calendar/dwlattachment",
                        AppSettings.displayName!!,
                        AppSettings.cookies["Rsc"]!!.value!!,
                        "download",
                        originalFileName,event_id)
                .flatMap { t: Response<ResponseBody> -> Flowable.create({ e: FlowableEmitter<Uri> -> writeToMedia(fileName, type, t, e) }, BackpressureStrategy.BUFFER) }
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ t ->
                        cancelDownloadNotification()

                        val fileType = CommonUtils.getFileExtension( originalFileName)

                        val resultIntent = if (!TextUtils.isEmpty(fileType) && fileType.equals("apk")) {
                            val installIntent = Intent(context, InstallNotificationReceiver::class.java)
                            installIntent.putExtra("install_apk", true)
                            // t is already a content Uri from MediaStore, so it is passed without
                            // FileProvider.
                            installIntent.putExtra("uri", t)
                            PendingIntent.getBroadcast(context, 100, installIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                        } else {

                            PendingIntent.getActivity(context, 100, buildUriOpenIntent(t), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)


                        }
                        NotificationUtils.showDownloadDoneNotification(context,
                            ID_DOWNLOAD_DONE, "Downloaded $fileName ", "",
                            resultIntent)

                }, {
                    cancelDownloadNotification()
                })
        )
    }

    /**
     * Inserts a Downloads entry marked IS_PENDING = 1, streams the body into it, then sets
     * IS_PENDING = 0 to publish it. It emits the Uri once and completes. MediaStore.Downloads and
     * IS_PENDING exist from Android 10 (API 29).
     */
    private fun writeToMedia(fileName: String, type: String?, t: Response<ResponseBody>, e: FlowableEmitter<Uri>) {

        try {

            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            // A null type leaves the MIME type column unset.
            if (type != null || type == "") {
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type)
            }
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val uri: Uri? =
                    context
                        .contentResolver
                        .insert(
                            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                            contentValues
                        )

            // without a uri nothing is written and the stream ends with an error
            if (uri != null) {
                context
                    .contentResolver
                    .openOutputStream(uri)
                    ?.use { os ->
                        val sink = os.sink().buffer()
                        // writeAll copies the body source in chunks instead of reading it all into
                        // memory.
                        sink.writeAll(t.body()!!.source())
                        // Closing the buffered sink flushes the remaining bytes into os before use
                        // closes it.
                        sink.close()
                    }

                // The second update only needs IS_PENDING = 0; DISPLAY_NAME is sent again along
                // with it.
                contentValues.clear()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, contentValues, null, null)
                e.onNext(uri)
                e.onComplete()
            } else {
                e.onError(IOException("Media entry could not be created"))
            }
        } catch (exception: IOException) {
            // Only IOException is caught here; the flow then ends in the subscriber's error
            // callback, which removes the progress notification.
            e.onError(exception)
        }
    }

    /**
     * Wraps the file in a FileProvider content URI and grants read permission, so the receiving
     * app can open a file in this app's storage. The MIME type comes from CommonUtils.getMimeType
     * on that URI.
     */
    private fun buildFileOpenIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(context, "com.jallenor.mail.and.fileprovider", file)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val fileExtension = file.name.substring(file.name.lastIndexOf(".") + 1)
        val mimeType = CommonUtils.getMimeType(uri,context.contentResolver)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mimeType)
        return intent
    }

    /**
     * Same as buildFileOpenIntent, for a URI that is already a content URI.
     */
    private fun buildUriOpenIntent(uri: Uri): Intent {
        val mimeType = CommonUtils.getMimeType(uri,context.contentResolver)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mimeType)
        return intent
    }

    /**
     * Stores the returned manager for cancelDownloadNotification; a second download replaces it.
     */
    private fun showDownloadNotification(fileName: String) {

        notificationManager = NotificationUtils.showDownloadProgressNotification(context,
            ID_DOWNLOAD_PROGRESS, "Downloading $fileName... ", "")
    }

    /**
     * The emitter e is handed to the repository, and values it emits are read as fractions: 0.256
     * shows as 25 percent. blockingGet waits on ioScheduler until the upload response arrives,
     * then the flow completes. LATEST drops intermediate progress values when the UI falls behind.
     */
    fun uploadAttachment(model: FileItemState, sessionid: String, valid: String, code: Int, ccks: Int, login: String, rm: String, ckey: String) {
        // Captured by the flatMap and the progress callback; progress reported before a successful
        // response carries an empty name.
        var uploadedName = ""

        disposables.add(
                Flowable.create({ e: FlowableEmitter<Double> ->

                    try {
                        mailItemRepository.uploadCalendarAttachment(model.fileName!!, model.description, sessionid, valid, code, ccks, login, rm, ckey, model.date, e)
                                .flatMap { response -> if (response.rmail!=null) {

                                    // The status is compared in lower case; on success actualName
                                    // is kept for later progress calls and passed to
                                    // onUploadSuccess.
                                    if(response.rmail!!.status!!.lowercase() == "success"){

                                        uploadedName  = response.rmail!!.actualName!!
                                        view?.onUploadSuccess(fileInfo = model, actualName = uploadedName)
                                    }
                                    else {
                                        view!!.onUploadError(fileInfo = model, response.rmail!!.message)
                                    }
                                } else {
                                    view!!.onUploadError(fileInfo = model, response.rmail!!.message)
                                }
                                Single.just(response) }
                                .blockingGet()
                        e.onComplete()
                    } catch (exception: Exception) {
                        // Any exception from the upload or the checks ends the flow, and the view
                        // gets onUploadError with an empty message.
                        e.onError(exception)
                    }
                }, BackpressureStrategy.LATEST)
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe({ progress -> view!!.onUploadProgress((progress * 100).toInt(), model,uploadedName) },
                                { throwable -> view!!.onUploadError(fileInfo = model, "") })
        )
    }

    /**
     * Combines the three search result lists; each list is sorted on its own before they are
     * joined.
     */
    private class SearchResultMerger {

        // results of the second search come first, then the first, then the third
        fun mergeResults(l1:List<GabItem>,l2:List<GabItem>,l3:List<GabItem>): List<GabItem> {

            // sortedWith is stable, so items whose rank is null keep their relative order.
            val contacts=l1.sortedWith(ContactRankComparator::compareRank)
            val groups=l2.sortedWith(GroupRankComparator::compareRank)
            val mails=l3.sortedWith(ListRankComparator::compareRank)

            val result=ArrayList<GabItem>()

            result.addAll(groups)
            result.addAll(contacts)
            result.addAll(mails)

            return result
        }
        /**
         * Orders by numericalRank ascending: ranks 3 and 7 give -4, so the first item comes first.
         * The difference is converted with toInt. If either rank is null the pair counts as equal.
         */
        private object ListRankComparator {
            fun compareRank(l1: GabItem?, l2: GabItem?): Int {
                if(l1?.numericalRank!=null&&l2?.numericalRank!=null)
                    return (l1?.numericalRank!!-l2?.numericalRank!!).toInt()
                else
                    return 0
            }
        }
        /**
         * Same rule as ListRankComparator, used for the searchMails results.
         */
        private object GroupRankComparator {
            fun compareRank(l1: GabItem?, l2: GabItem?): Int {
                if(l1?.numericalRank!=null&&l2?.numericalRank!=null)
                    return (l1?.numericalRank!!-l2?.numericalRank!!).toInt()
                else
                    return 0
            }
        }
        /**
         * Same rule again, used for the searchGab results.
         */
        private object ContactRankComparator {
            fun compareRank(l1: GabItem?, l2: GabItem?): Int {

                if(l1?.numericalRank!=null&&l2?.numericalRank!=null)
                return (l1?.numericalRank!!-l2?.numericalRank!!).toInt()
                else
                    return 0
            }
        }
    }

    /**
     * Does nothing; the subscriber's error callback still shows the error afterwards.
     */
    private object CreateEventErrorIgnorer {
        internal fun ignoreError(throwable: Throwable) {

        }
    }
    /**
     * Does nothing; the error still reaches showError after it.
     */
    private object EventDescriptionErrorIgnorer {
        internal fun ignoreError(throwable: Throwable) {

        }
    }
    /**
     * Does nothing, so a failed loadUserEmail leaves no trace and userEmail keeps its value.
     */
    private object ProfileErrorIgnorer {
        internal fun ignoreError(throwable: Throwable) {

        }
    }


    /**
     * Runs in doOnError and does nothing; the subscriber still calls removeAttachmentFailed.
     */
    private object RemoveErrorIgnorer {
        internal fun ignoreError(throwable: Throwable) {

        }
    }

    /**
     * Fallback for searchGab, so a failed contact search contributes no items to the zip.
     */
    private object ContactsEmptyOnError {
        internal fun emptyList(throwable: Throwable): List<GabItem> {
            return emptyList()
        }
    }

    /**
     * Fallback for searchMails.
     */
    private object CalendarsEmptyOnError {
        internal fun emptyList(throwable: Throwable): List<GabItem> {
            return emptyList()
        }
    }

    /**
     * Fallback for searchMailItems.
     */
    private object GroupsEmptyOnError {
        internal fun emptyList(throwable: Throwable): List<GabItem> {
            return emptyList()
        }
    }


    /**
     * Serves as the flatMap step of downloadAttachment: for each response it returns a Flowable
     * that writes the body to disk, emits the File once and completes. An IOException is delivered
     * as an error instead.
     */
    private class AttachmentFileWriter internal constructor(private val fileName: String, private val presenter: CalendarPresenter) : Function1<Response<ResponseBody>, Flowable<File>> {
        override fun invoke(response: Response<ResponseBody>): Flowable<File> {
            return Flowable.create( { e: FlowableEmitter<File> ->
                this.writeFile(fileName, presenter,response,e)
            }, BackpressureStrategy.BUFFER)
        }

        private fun writeFile(fileName: String, presenter: CalendarPresenter, response: Response<ResponseBody>, e: FlowableEmitter<File>) {
            try {
                val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.split(".")[fileName.split(".").size - 1])


                // The target directory is webmail/downloads under external storage, created
                // through DirectoryRegistry.
                val outputDirectory = DirectoryRegistry.ensureDirectory(Environment.getExternalStorageDirectory().path + "/webmail/downloads/",false)
                val baseDirectory = File(outputDirectory, ".").canonicalFile
                val file = File(outputDirectory, fileName)
                // The canonical path must lie inside the canonical download directory: a fileName
                // such as "../x" resolves outside it and fails with an IOException.
                if (!file.canonicalPath.startsWith(baseDirectory.path + File.separator)) {
                    throw IOException("Invalid attachment file name")
                }
                presenter.context.contentResolver.openOutputStream(Uri.fromFile(file))!!.use { out ->
                    out.write(response.body()!!.bytes())
                }
                e.onNext(file)
                e.onComplete()
            } catch (exception: IOException) {
                e.onError(exception)
            }
        }
    }

    companion object {

        /**
         * Both download methods share this progress id and ID_DOWNLOAD_DONE, so their
         * notifications replace one another. The two ids differ, so cancelDownloadNotification
         * never removes a done notification.
         */
        private const val ID_DOWNLOAD_PROGRESS = 102

        private const val ID_DOWNLOAD_DONE = 2
    }


}
