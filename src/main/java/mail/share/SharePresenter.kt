/*
 * Presents the sharing screen. It turns typed text into contact suggestions and passes share,
 * unshare, favourite and contact-list requests to the repositories, then hands each result to the
 * attached view. Every request runs on ioScheduler and reports back on uiScheduler, and its
 * subscription is passed to disposables. attach builds the search pipeline that submitQuery feeds,
 * and loadSyncDetails sets the stored key that address-book searches use. After detach the view is
 * null, so the safe calls drop any result that arrives later.
 */
package mail.share

import ui.ShareView
import sharedata.ShareResult2
import android.text.TextUtils
import app.obdeto.repository.ObdeToRepositoryImpl
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.data.network.response.obdeto_share.ShareResponse
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function3
import mail.repository.MailItemRepository
import java.util.concurrent.TimeUnit

class SharePresenter(
    private val mailItemRepository: MailItemRepository,
    private val obdeToRepository: ObdeToRepositoryImpl,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {
    private var view: ShareView? = null
    private val searchSubject = ge.a_2.R<String>()
    private val nodeSubject = io.reactivex.subjects.a_2.R<String>()
    private val disposables = zf.b_2()
    /**
     * Search key set by loadSyncDetails. It stays empty until a stored detail supplies a non-empty
     * key, and each address-book lookup reads it when the search runs.
     */
    private  var query:String = ""

    private fun loadSuggestions() {


        // Inside this lambda, query is the typed text while this.query is the stored key, and only
        // the address-book search gets both. Each search maps an error to an empty list, so one
        // failing source does not end the combined stream.
        val findSuggestions: (String) -> Observable<List<GabItem>> = { query ->
            val local1 = mailItemRepository.searchGab(this.query, query).onErrorReturn { listOf() }
            val local2 = mailItemRepository.searchMails(query).onErrorReturn { listOf() }
            val local3 = mailItemRepository.searchMailItems(query).onErrorReturn { listOf() }

            Observable.combineLatest(local1, local2, local3,
                Function3 { local1: List<GabItem>, local2: List<GabItem>, globalMails: List<GabItem> ->

                    val sortedLocal1 = local1.sortedWith(Comparator { lhs, rhs ->
                        lhs?.numericalRank?.let {
                            // Orders by ascending numericalRank, using the difference truncated to
                            // Int: ranks 5 and 2 give 3, so the rank-2 item comes first. If either
                            // rank is null, the pair compares as equal and keeps its order, since
                            // sortedWith is stable.
                            rhs?.numericalRank?.let { rhsRank ->
                                (it - rhsRank).toInt()
                            }
                        } ?: 0
                    })
                    // Same ordering, applied to the mail search results.
                    val sortedLocal2 = local2.sortedWith(Comparator { lhs, rhs ->
                        lhs?.numericalRank?.let {
                            rhs?.numericalRank?.let { rhsRank ->
                                (it - rhsRank).toInt()
                            }
                        } ?: 0
                    })
                    // Same ordering, applied to the mail-item search results.
                    val sortedGlobal = globalMails.sortedWith(Comparator { lhs, rhs ->
                        lhs?.numericalRank?.let {
                            rhs?.numericalRank?.let { rhsRank ->
                                (it - rhsRank).toInt()
                            }
                        } ?: 0
                    })
                    // combineLatest emits only once every search has produced a list, then again
                    // whenever any of them updates. The merged list puts mail results first, then
                    // address-book entries, then mail-item results.
                    val items: MutableList<GabItem> = ArrayList()
                    items.addAll(sortedLocal2)
                    items.addAll(sortedLocal1)
                    items.addAll(sortedGlobal)

                    items
                })
        }

        // debounce searches only after 300 ms pass without new text. switchMap drops a running
        // search when newer text arrives, so only the latest query's suggestions reach the view.
        // The error handler calls loadSuggestions again, which builds a new pipeline.
        disposables.c(
            searchSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMap(findSuggestions)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    if (!it.isEmpty())
                    {
                        view?.showSuggestions(it)
                    }
                    else
                    {
                        view?.showSuggestions(listOf())
                    }

                }, { loadSuggestions() })
        )
    }

    // Takes the search key used for address book lookups from the first stored sync detail
    fun loadSyncDetails() {
        disposables.c(
            mailItemRepository.getRalbeNixDetails()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // A null or empty list, or a blank key, leaves the previous key in place, and
                    // errors are ignored. Only searches that run after this callback see the new
                    // key.
                    if (!it.isNullOrEmpty()) {
                        val detail = it[0]
                        if (!TextUtils.isEmpty(detail.searchKey)) {
                            query = detail.searchKey!!
                        }
                    }
                }, {})
        )
    }

    fun attach(view: ShareView) {
        this.view = view
        // The view is set before the pipeline is built, so the first suggestions emitted already
        // have a target.
        loadSuggestions()
    }

    fun detach() {
        // Requests still in flight then reach a null view and their callbacks do nothing.
        this.view = null
        disposables.d()
    }

    fun ixvoMexWithNode(
        c: Int,
        nodeId: String,
        mail: String,
        mobile: String,
        intCode: String,
        validity: String,
        role: Int,
        number: Int
    )
    {
        // The repository takes number before role, unlike this method's parameters. The single
        // response is wrapped in a one-element list, and c is handed back to the view unchanged.
        disposables.c(
            obdeToRepository.shareFileExternally(
                nodeId,
                mail,
                mobile,
                intCode,
                validity,
                number,
                role
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    var shareResultList:MutableList<ShareResult2> = mutableListOf()
                    shareResultList.add(it.rmail!!.shareResultData)
                    view?.showShareResults(c,shareResultList)
                },{})
        )
    }

    fun shareWithEmails(nodeId: String, emailId:List<String>, mobile: String, intCode: String, validity: String, role: Int, number: Int,isSingleEmailSelected:Boolean) {

        val items = mutableListOf<Flowable<ShareResponse>>()
        var responseList:MutableList<ShareResponse> = mutableListOf()
        // Builds one share request per address, in the same order as emailId.
        for(email in emailId)
        {
            items.add(obdeToRepository.shareFileExternally(nodeId, email, mobile, intCode, validity, number, role))
        }
        // zip waits until every request has emitted, then copies the responses into responseList
        // in emailId order, and the subscriber reads that list afterwards. With an empty emailId
        // list, zip emits nothing, so the view is never called.
        disposables.c(
            Flowable.zip(items,{
                for(multipleEmail in it)
                {
                    responseList.add(multipleEmail as ShareResponse)
                }

            })
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({

                    val shareResultList:MutableList<ShareResult2> = mutableListOf()
                    for(response in responseList) {


                        shareResultList.add(response.rmail!!.shareResultData)
                    }
                    // With the flag set, only the first result is shown, even when two or more
                    // addresses were shared.
                    if(isSingleEmailSelected) {
                        view?.showSingleShareResult(shareResultList[0])
                    }
                    else
                    {
                        view?.showMultipleShareResults(shareResultList)
                    }
                }, {})
        )
    }


    fun deleteEmail(d: Int, nodeId: String, c:String) {
        disposables.c(
            obdeToRepository.removeShare(nodeId, c)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // Both values are handed back unchanged, and nothing from the response is
                    // read.
                    view?.showDeleteResult(c, d)
                }, {})
        )
    }
    
    fun markFavourite(c: Int, nodeId: String, emailId: String, mobile: String, intCode: String, validity: String, role: Int) {
        disposables.c(
            obdeToRepository.shareFolderExternally(
                nodeId, emailId, mobile, intCode, validity, role
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // Only c reaches the view, and the response content is not read.
                    view?.showMarkResult(c)
                }, {})
        )
    }

    fun loadContacts(nodeId: String) {
        disposables.c(
            obdeToRepository.shareList2(
                nodeId
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // The repository result goes to the view as it is.
                    view?.showContacts(it)
                }, {})
        )
    }

    // Only the last comma-separated entry is searched
    fun submitQuery(query: String) {
        var qry = query
        if (qry.contains(",")) {
            qry = qry.split(",").last().trim()
        }
        // Each value enters the debounced pipeline that loadSuggestions builds.
        searchSubject.accept(qry)
    }
}
