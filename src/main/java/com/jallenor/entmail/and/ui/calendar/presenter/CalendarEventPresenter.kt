/*
 * Presenter for the calendar event screen. It loads event descriptions, submits new or edited
 * events, suggests contacts while the user types, uploads and deletes attachments, downloads
 * attachments, and loads shared calendars and rooms. Each repository call runs on the IO
 * scheduler, and its result is observed on the UI scheduler and passed to mView. onAttach must
 * come first: it stores the view and starts the autocomplete pipeline that gabQuery feeds.
 * onDetach drops the view and clears mDisposable, but downloads are held in mDownloadDisposable,
 * so they keep running after detach.
 */
package com.jallenor.entmail.and.ui.calendar.presenter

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
import androidx.core.net.toUri

import com.jallenor.entmail.and.broadcast.InstallNotificationReceiver
import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData
import com.jallenor.entmail.and.data.model.AttachmentInfoModel
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.repository.mailItem.MailItemRepository
import com.jallenor.entmail.and.ui.calendar.CalendarEventContract
import com.jallenor.entmail.and.utils.AESUtils
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.NotificationBuilder
import com.jallenor.entmail.and.utils.SystemParamsConfig
import com.jakewharton.rxrelay2.PublishRelay
import com.jallenor.entmail.and.utils.schedulers.RunOn
import com.jallenor.entmail.and.utils.schedulers.SchedulerType

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okio.buffer
import okio.sink

import org.joda.time.DateTime

/**
 * Both schedulers come from injection. The context is used for content resolver access,
 * notifications and pending intents.
 */
class CalendarEventPresenter @Inject constructor(
    mailItemRepository: MailItemRepository,
    @RunOn(SchedulerType.IO) ioScheduler: Scheduler,
    @RunOn(SchedulerType.UI) uiScheduler: Scheduler,val mContext: Context
) : CalendarEventContract.Presenter {

    /**
     * Set by onAttach and nulled by onDetach. Callbacks that reach the view through a safe call
     * silently drop any result that arrives after detach.
     */
    var mView: CalendarEventContract.View? = null

    private val mMailItemRepository: MailItemRepository = mailItemRepository
    private val mIoScheduler: Scheduler = ioScheduler
    private val mUiScheduler: Scheduler = uiScheduler

    /**
     * Holds every subscription except downloads. onDetach clears it.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Holds download subscriptions only. No shown code clears it.
     */
    private val mDownloadDisposable = CompositeDisposable()
    /**
     * Carries the last typed term from gabQuery into the pipeline built by configureAutoComplete.
     * A relay cannot receive a terminal event, so accept keeps working after the pipeline errors
     * and is resubscribed.
     */
    private val mAutoCompletePublishSubject = PublishRelay.create<String>()
    /**
     * Written by downloadNotification and read by cancelNotification. All downloads share this one
     * field, so a newer download replaces the manager stored by an earlier one.
     */
    private var mNotificationManager: NotificationManager? = null

    /**
     * Endpoint passed to getAllSharedEvent.
     */
    private val mSharedCalendarUrl="https://mail.provider.example/calendar/sharedcalendar"

    /**
     * Stays at its initial value until getLastRalbeNixDetails finds a non-empty gabApi. Queries
     * sent before that use it as is.
     */
    private var mGabUrl = ""


    override fun gabQuery(query: String) {
        var lastTerm = query
        if (query.contains(",")) {
            val list = query.split(",")
            lastTerm = list[list.size - 1].trim()
        }
        // Emissions are debounced downstream, so rapid calls collapse into the last one.
        mAutoCompletePublishSubject.accept(lastTerm)

    }

    /**
     * Shows the first calendar entry of the response. Failures are shown as an error toast.
     */
    fun getEventDescription(eventId: String,startDate: String,isOrganizer: Int,isRecurring: Int, sharecalEmail:String) {



       // startDate and sharecalEmail are forwarded unchanged to the repository.
       val response= mMailItemRepository.getEventDescription(eventId,startDate,sharecalEmail)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
       mDisposable.add(response.subscribe({ response->
           mView?.setDescription(response?.calendar!![0])
       }, { error->
           mView?.showErrorToast(null)
       }))


    }


    /**
     * Breaks the two DateTimes into several separate string formats, then sends them with all the
     * form fields in a single repository call. The result is reported to the view.
     */
    fun addEvent(mode: String, eventUID: String, sharecalEmail: String, shareCalName: String, hideTitle: String, hideDesc: String, composeKey: String, title: String, inviteMail: String, location: String, allday: Int, hasReminder: Int, reminder: String, notes: String, event_recurrence_until: String, event_recurrence_flag: Int, event_recurrence_type: String, event_recurrence_interval: Int, event_recurrence_dayofweek: Int, event_recurrence_dayofmonth: Int, event_recurrence_weekofmonth: Int, event_recurrence_monthofyear: Int, startDateTime: DateTime, endDateTime: DateTime) {

        // Hours and minutes are zero-padded to two digits. For example, hour 9 becomes "09", while
        // 14 stays "14".
        val startHrs=if(startDateTime.hourOfDay<10) "0"+startDateTime.hourOfDay else startDateTime.hourOfDay.toString()
        val startMin= if(startDateTime.minuteOfHour<10) "0"+startDateTime.minuteOfHour else startDateTime.minuteOfHour.toString()

        val endHrs=if(endDateTime.hourOfDay<10) "0"+endDateTime.hourOfDay else endDateTime.hourOfDay.toString()

        val endMin= if(endDateTime.minuteOfHour<10) "0"+endDateTime.minuteOfHour else endDateTime.minuteOfHour.toString()

        // Month and day are not padded here, so month 3, day 7 produce "-3-7" after the year.
        val startDate=  startDateTime.year.toString() + "-" + startDateTime.monthOfYear + "-" + startDateTime.dayOfMonth
        val endDate=  endDateTime.year.toString() + "-" + endDateTime.monthOfYear + "-" + endDateTime.dayOfMonth

        val startTime = "$startHrs:$startMin"
        val endTime = "$endHrs:$endMin"

        // Same date parts in reverse order, day-month-year.
        val fdate=(startDateTime.dayOfMonth).toString()+"-"+startDateTime.monthOfYear+ "-"+startDateTime.year
        val fdateEnd=(endDateTime.dayOfMonth).toString()+"-"+endDateTime.monthOfYear+ "-"+endDateTime.year


        // allday is sent twice: once as its numeric string, and once as "on" when it is 1 or as an
        // empty string otherwise.
        val  response= mMailItemRepository.addCalendarEvent(sharecalEmail,shareCalName,hideTitle,hideDesc,startDate,endDate,startTime,endTime,composeKey,title,location,allday.toString(),if(allday==1) "on" else ""
                ,inviteMail,eventUID,mode,hasReminder.toString(), reminder,notes, startHrs,startMin,endMin,endHrs,fdateEnd,fdate,"1",event_recurrence_until,2,event_recurrence_flag,event_recurrence_type,event_recurrence_interval,event_recurrence_dayofweek,event_recurrence_dayofmonth,event_recurrence_weekofmonth,event_recurrence_monthofyear)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
        // Status is compared case-insensitively. Any other status shows the server's message,
        // and a transport error the view's own failure message.
        mDisposable.add(response.subscribe({ response->
            if(response.calendar!!.status?.lowercase(Locale.US)=="success")
                // Reached only when the lowercased status is exactly "success".
                mView?.addEventSuccess(0)
            else
                mView?.showErrorToast(response.calendar.message!!)
        }, {
            // A transport or parsing failure lands here, not in the status check above.
            it.printStackTrace()
            mView?.showErrorToast(null)
        }))

    }


    override fun onEventAdded() {

    }

    /**
     * Builds the suggestion pipeline. It waits for 300 ms without a new term, then queries three
     * sources at once and zips their lists. Each source falls back to an empty list on error, so
     * one failing source still lets the others produce suggestions. Each list is sorted by
     * numericalRank in ascending order. The results are concatenated and de-duplicated by email
     * before reaching the view.
     */
    private fun configureAutoComplete() {

        // Before getLastRalbeNixDetails sets mGabUrl, queries use its initial value.
        val combinedDisposable=mAutoCompletePublishSubject
            .debounce(300, TimeUnit.MILLISECONDS)
            .flatMap { query ->
                Observable.zip(mMailItemRepository.globalAddressBookQuery(mGabUrl, query).onErrorReturn { emptyList() },
                    mMailItemRepository.searchContact(query).onErrorReturn { emptyList() },
                    mMailItemRepository.searchContactContains(query).onErrorReturn { emptyList() },
                    Function3<List<GabItem>, List<GabItem>, List<GabItem>, List<GabItem>> { gabList, localList, localListContains ->
                        val sortedGabList = gabList.sortedWith(Comparator { o1, o2 ->
                            val numericOrder1 = o1.numericalRank
                            val numericOrder2 = o2.numericalRank
                            // Subtracting ranks orders them ascending. For example, ranks 2 and 5
                            // give -3, so rank 2 comes first. A null rank on either side makes the
                            // pair compare equal.
                            if (numericOrder1 != null && numericOrder2 != null) {
                                (numericOrder1 - numericOrder2).toInt()
                            } else {
                                0
                            }
                        })

                        val sortedLocalList = localList.sortedWith(Comparator { o1, o2 ->
                            val numericOrder1 = o1.numericalRank
                            val numericOrder2 = o2.numericalRank
                            if (numericOrder1 != null && numericOrder2 != null) {
                                (numericOrder1 - numericOrder2).toInt()
                            } else {
                                0
                            }
                        })

                        val sortedLocalListContains = localListContains.sortedWith(Comparator { o1, o2 ->
                            val numericOrder1 = o1.numericalRank
                            val numericOrder2 = o2.numericalRank
                            if (numericOrder1 != null && numericOrder2 != null) {
                                (numericOrder1 - numericOrder2).toInt()
                            } else {
                                0
                            }
                        })

                        // Final order: sorted local results, then the global address book, then
                        // the second local search.
                        val finalList = ArrayList<GabItem>()
                        finalList.addAll(sortedLocalList)
                        finalList.addAll(sortedGabList)
                        finalList.addAll(sortedLocalListContains)
                        finalList
                    })
            }
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({ suggestions ->
                if (suggestions.isNotEmpty()) {
                    // set.add returns false for an email already seen, so only the first item per
                    // email survives. Because the local list comes first, a contact found in both
                    // sources keeps its local entry. Among items with a null email, only the first
                    // is kept.
                    val set: MutableSet<String?> = mutableSetOf()
                    mView?.setSuggestionList(suggestions.filter { set.add(it.email) })
                }else{
                    // An empty list is still sent, so stale suggestions are cleared.
                    mView?.setSuggestionList(emptyList())
                }
            }, {
                // An error ends the pipeline, so it is rebuilt by calling this method again. A new
                // disposable is added each time. Terms accepted before the new subscription exists
                // are not delivered.
                configureAutoComplete()
            })
        mDisposable.add(combinedDisposable)
    }


    /**
     * Reads the first stored record and copies its gabApi into mGabUrl only when that value is
     * non-empty. An empty result or an error leaves mGabUrl unchanged.
     */
    fun getLastRalbeNixDetails() {

        mDisposable.add(mMailItemRepository.getLastMailItem()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({ ralbeNixDetailList ->
                if (ralbeNixDetailList.isNotEmpty()) {

                    val ralbeNixDetail: RalbeNixDetailData = ralbeNixDetailList[0]

                    if (!TextUtils.isEmpty(ralbeNixDetail.gabApi)) {
                        mGabUrl = ralbeNixDetail.gabApi!!
                    }
                }
            }, {
                it.printStackTrace()
            }))
    }


    /**
     * Wraps the repository upload in a Flowable. The repository is handed the emitter so it can
     * push progress fractions while the upload runs. Progress is shown on the UI scheduler. The
     * final outcome is reported separately through scheduleDirect, from inside the upload chain.
     */
    fun uploadImageAttachment(model: AttachmentInfoModel, sessionid: String,
                              valid: String, sid: Int, attachCount: Int,login:String,rm:String,ckey: String)
    {

        // Captured by the progress callback. It stays empty until a successful response sets it,
        // so earlier progress updates pass an empty name.
        var fileName=""
        val observable = Flowable.create({ emitter: FlowableEmitter<Double> ->
            try {
                // blockingGet keeps the IO thread waiting until the upload result is available.
                // Only then does the emitter complete.
                mMailItemRepository.uploadImageAttachmentFromCalendar(model.id!!,model.fileName,sessionid,valid, sid, attachCount,login,rm,ckey,model.filepath, emitter).flatMap {
                    // These view callbacks are posted to mUiScheduler from the thread doing
                    // the upload.
                    if (it.rmail != null) {
                        // The status is lowercased with the root locale before comparing, so
                        // "SUCCESS" also matches.
                        if(it.rmail.status.lowercase(Locale.ROOT)=="success")
                        {

                            val actualName = it.rmail.actualName
                            fileName=actualName
                            mUiScheduler.scheduleDirect { mView?.setUploadCompleted(model,actualName) }

                        }
                        else
                        {
                            val message = it.rmail.message
                            mUiScheduler.scheduleDirect { mView?.uploadFailed(model,message) }
                        }

                    }else
                    {
                        mUiScheduler.scheduleDirect { mView?.uploadFailed(model,"") }
                    }
                    // The response is passed through unchanged. It is used only for the side
                    // effects above.
                    Single.just(it)
                }.blockingGet()
                // Completion follows the success or failure callbacks, which have already been
                // posted.
                emitter.onComplete()
            } catch (e: Exception) {
                // tryOnError does nothing if the downstream is already disposed. This keeps a late
                // failure from being raised as an undeliverable error.
                emitter.tryOnError(e)
            }
        }, BackpressureStrategy.LATEST)

        mDisposable.add(observable
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
            .subscribe({ progress ->

                mView!!.setUploadProgress((progress * 100).toInt(),model,fileName)
            }, { throwable ->
                mView!!.uploadFailed(model,"")
                throwable.printStackTrace()
            })
        )
    }


    fun deleteAttachment(ckey: String,model: AttachmentInfoModel,sessionid:String) {
        // The path segment is the MD5 of the compose key and original name joined by a colon.
        val composeId=AESUtils.md5("$ckey:${model.originalFileName}")
        val urlToPost="bn/wuploadajax1.cgi/$composeId"
        val originalFileName=model.originalFileName
        // The non-null assertion throws on the calling thread before any request is made.
        val email= SystemParamsConfig.email!!
        mDisposable.add(
            mMailItemRepository.deleteAttachment(urlToPost,ckey,"remove",originalFileName,email,sessionid,"5")
                .doOnError {
                    it.printStackTrace()
                }
                .subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .doOnComplete {
                    mView?.deleteAttachmentSuccess(model)
                }
                .subscribe({

                }, {
                    mView!!.deleteAttachmentFailed()

                    it.printStackTrace()
                })
        )
    }


    /**
     * Saves the attachment through the MediaStore Downloads collection, which needs API 29 or
     * higher. The entry is inserted as pending, the response body is streamed into it, and the
     * pending flag is then cleared. The resulting content Uri drives the completion notification.
     */
    fun downloadAttachmentsQ(originalFileName: String, fileName: String,event_id: String)
    {
        downloadNotification(fileName)
        // The extension is the text after the last dot. A name without a dot yields the whole
        // name.
        val fileExt = fileName.split(".")
        val extension = fileExt[fileExt.size - 1]
        // Returns null for extensions the platform does not know.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val email= SystemParamsConfig.email!!

        val rscBox=SystemParamsConfig.cookieMap["Rsc"]
        val rsc=rscBox!!.value
        mDownloadDisposable.add(
            mMailItemRepository.downloadCalendarAttachment("calendar/dwlattachment",email,rsc,"download",originalFileName,event_id)
                .flatMap { response ->
                    Flowable.create<Uri>({ emitter ->
                        try {



                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                            if(mimeType!=null||mimeType=="")
                            {

                                contentValues.put(MediaStore.Downloads.MIME_TYPE, mimeType)
                            }
                            // While IS_PENDING is 1, other apps do not see the entry, so a partly
                            // written file stays hidden.
                            contentValues.put(MediaStore.Downloads.IS_PENDING, 1)
                            // insert can return null. The elvis branch below turns that into an
                            // IOException, which goes to the error path.
                            val uri = mContext.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                            uri?.let {
                                // okio streams the body straight into the output without holding
                                // it all in memory.
                                mContext.contentResolver.openOutputStream(it)?.use { output ->
                                    output.sink().buffer().use {  sink ->
                                        sink.writeAll(response.body()!!.source())
                                    }
                                }

                                // The values are reset so the update only sets the name and clears
                                // the pending flag, which publishes the finished file.
                                contentValues.clear()
                                contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                                contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
                                mContext.contentResolver.update(uri, contentValues, null, null)
                                emitter.onNext(uri)

                            } ?: throw IOException("Media entry could not be created")
                            emitter.onComplete()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            emitter.onError(e)
                        }
                    }, BackpressureStrategy.BUFFER)
                }.subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ uri ->
                    cancelNotification()

                    // APK files are handed to the install receiver instead of a viewer
                    val pendingIntent = if (CommonUtility.getExtension(originalFileName) == "apk") {
                        // The receiver gets the MediaStore Uri as an extra, along with a flag
                        // asking it to install the package.
                        val intent = Intent(mContext, InstallNotificationReceiver::class.java)
                        intent.putExtra("install_apk", true)
                        intent.putExtra("uri", uri)

                        PendingIntent.getBroadcast( mContext, 100, intent,  0x14000000)
                    } else {

                        // Other files open in a viewer chosen by the MIME type the resolver
                        // reports for the Uri.
                        val intent= getOpenFileIntentUsingUri(uri)

                        PendingIntent.getActivity( mContext, 100, intent,  0x14000000)
                    }

                    // The progress notification has already been cancelled, so this replaces it
                    // with a tappable completion notice.
                    NotificationBuilder.showDownloadedNotification(
                        mContext,
                        2,
                        "Downloaded ${fileName} ",
                        "",
                        pendingIntent
                    )

                }, { throwable ->
                    cancelNotification()
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * Same flow as downloadAttachmentsQ, but it writes to a fixed folder under external storage
     * and reads the whole body into memory before writing. The opener Uri comes from FileProvider.
     */
    fun downloadAttachments(originalFileName: String, fileName: String,event_id:String) {
        downloadNotification(fileName)
        val email=SystemParamsConfig.email!!
        val rscBox=SystemParamsConfig.cookieMap["Rsc"]
        val rsc=rscBox!!.value
        mDownloadDisposable.add(
            mMailItemRepository.downloadCalendarAttachment("calendar/dwlattachment", email,rsc,"download",originalFileName,event_id)
                .flatMap { response ->
                    Flowable.create<File>({ emitter ->
                        try {
                            // The extension and MIME type computed here are not read later in this
                            // block.
                            val fileExt = fileName.split(".")
                            val extension = fileExt[fileExt.size - 1]
                            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

                            val path: File =
                                DirectoryBuilder.createDir(Environment.getExternalStorageDirectory().path + "/rediffmail/downloads/", false)
                            val file = File(path, fileName)
                            // Rejects names that resolve outside the download folder. For example,
                            // "../x" becomes a canonical path that does not start with the folder
                            // path plus a separator.
                            if (!file.canonicalPath.startsWith(path.canonicalPath + File.separator)) {
                                throw IOException("Invalid file name: $fileName")
                            }
                            val mFileOutputStream = mContext.contentResolver.openOutputStream(file.toUri())!!
                            mFileOutputStream.use { out ->
                                val inputStream = response.body()!!.bytes()
                                out.write(inputStream)
                            }
                            emitter.onNext(file)
                            emitter.onComplete()

                        } catch ( e: IOException) {
                            e.printStackTrace()
                            emitter.onError(e)
                        }
                    }, BackpressureStrategy.BUFFER)
                }.subscribeOn(mIoScheduler)
                .observeOn(mUiScheduler)
                .subscribe({ file ->
                    cancelNotification()
                    // APK files are handed to the install receiver instead of a viewer
                    val pendingIntent = if (file?.name?.let { CommonUtility.getExtension(it) } == "apk") {
                        val intent = Intent(mContext, InstallNotificationReceiver::class.java)
                        intent.putExtra("install_apk", true)
                        intent.putExtra(
                            "uri",
                            FileProvider.getUriForFile(mContext, "com.jallenor.mail.and.fileprovider", file)
                        )
                        PendingIntent.getBroadcast(mContext, 100, intent, 0x14000000)
                    } else PendingIntent.getActivity(
                        mContext,
                        100,
                        getOpenFileIntent(file),
                        0x14000000
                    )
                    NotificationBuilder.showDownloadedNotification(
                        mContext,
                        2,
                        "Downloaded ${fileName} ",
                        "",
                        pendingIntent
                    )

                }, { throwable ->
                    cancelNotification()
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * Turns a saved file into a view intent. It builds a FileProvider content Uri and asks the
     * resolver for its MIME type. The read grant lets the chosen app open a Uri it has no
     * permission for by itself.
     */
    private fun getOpenFileIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(mContext, "com.jallenor.mail.and.fileprovider", file)
        MimeTypeMap.getSingleton()
        val extension: String = file.name.substring(
                file.name.lastIndexOf(".") + 1
            )
        val mimetype = CommonUtility.getMimeType(uri,mContext.contentResolver)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            uri, mimetype
        )
        return intent
    }

    /**
     * Same as getOpenFileIntent, for a Uri that already comes from MediaStore.
     */
    private fun getOpenFileIntentUsingUri(uri: Uri): Intent {
        val mimetype = CommonUtility.getMimeType(uri,mContext.contentResolver)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            uri, mimetype
        )
        return intent
    }
    /**
     * Shows the progress notification and keeps the manager that cancelNotification needs.
     */
    private fun downloadNotification(fileName:String) {
        mNotificationManager =
            NotificationBuilder.showDownloadProgressNotification(mContext, 102, "Downloading $fileName... ", "")

    }
    /**
     * Must follow downloadNotification. Until then the manager is null, and the assertion throws.
     */
    private fun cancelNotification() {
        NotificationBuilder.hideProgressNotification(mNotificationManager!!, 102)
    }


    /**
     * On success the view gets the list and true. On failure it gets an empty list and false, so
     * it can tell an error from an empty result.
     */
    fun getAllSharedEvent()
    {

        val response= mMailItemRepository.getAllSharedEventFromServer(mSharedCalendarUrl)
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
        mDisposable.add(response.subscribe({ response->
            mView?.onGetSharedWithMe("",response,true)
        }, { error->
            mView?.onGetSharedWithMe("", emptyList(),false)
            error.printStackTrace()
        }))


    }

    fun getAllRooms()
    {

        // A failure is reported as a null response rather than an empty list.
        val response= mMailItemRepository.getRoom()
            .subscribeOn(mIoScheduler)
            .observeOn(mUiScheduler)
        mDisposable.add(response.subscribe({ response->
            mView?.onGetRoomResponse(response)
        }, { error->
            mView?.onGetRoomResponse(null)
            error.printStackTrace()
        }))

    }

    /**
     * Every call starts another autocomplete subscription, so attach and detach calls should
     * alternate.
     */
    override fun onAttach(view: CalendarEventContract.View?) {
        mView = view
        configureAutoComplete()
    }

    /**
     * clear disposes the current subscriptions but leaves the container usable, so a later
     * onAttach can add new ones. Downloads are unaffected.
     */
    override fun onDetach() {
        mView = null
        mDisposable.clear()
    }

}
