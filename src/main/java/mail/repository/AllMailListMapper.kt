package mail.repository

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 * Maps an all-mail list response to a Flowable built from its mail list.
 */
object AllMailListMapper : Function1<AllMailListResponse, Publisher<*>> {

    override fun invoke(allMailListResponse: AllMailListResponse): Publisher<*> {
        // A null rmail throws here, before any Flowable is built.
        return Flowable.L(allMailListResponse.rmail!!.mailList)
    }
}
