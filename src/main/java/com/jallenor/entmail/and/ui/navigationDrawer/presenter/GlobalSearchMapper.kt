/*
 * Turns a keyword response into a search-result request. It copies the keyword, start and length
 * from the response into the shared Ref holders, then asks the presenter's repository for results
 * using those values. Any caller holding the same Ref objects sees the latest response's values
 * once this runs.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse
import com.jallenor.entmail.and.data.network.response.globalSearch.result.GlobalSearchResultResponse
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

internal class GlobalSearchMapper(
    private val searchKeyword: Ref.ObjectRef<String>,
    private val intStart: Ref.IntRef,
    private val intLength: Ref.IntRef,
    private val presenter: NavigationPresenter,
    private val smbId: String?,
    private val smbGrantor: String?,
) : (GlobalSearchGetKeywordResponse) -> Publisher<out GlobalSearchResultResponse> {
    override fun invoke(
        response: GlobalSearchGetKeywordResponse,
    ): Publisher<out GlobalSearchResultResponse> {
        // Each field on this path is non-null asserted, so a response missing any of them throws
        // NullPointerException and no search is made.
        val results = response.rmail!!.rESULTS!!
        searchKeyword.element = results.kEYWORD!!
        intStart.element = results.iNTSTART!!.toInt()
        intLength.element = results.iNTLENGTH!!.toInt()

        // The search reads its values back from the Refs just written, so the request always
        // matches the response that was handled.
        return presenter.mMailItemRepository.globalSearchResult(searchKeyword.element,
            intStart.element,
            intLength.element,
            0,
            0,
            20,
            "",
            "",
            1,
            smbId,
            smbGrantor)
    }
}
