/*
 * Turns a keyword search response into mail results by copying the server's keyword, start and
 * length into shared Ref holders, so other code holding the same Refs sees them. It then runs a
 * filtered mail search with those values and this mapper's folder and scope.
 */
package app.ralbenix

import app.search.MailItemResult

import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse

import kotlin.jvm.internal.Ref

class KeywordSearchMapper(
    private val keyword: Ref.ObjectRef<String>,
    private val start: Ref.IntRef,
    private val length: Ref.IntRef,
    private val presenter: NavigationPresenter,
    private val searchFolder: String,
    private val searchScope: String
) : (GlobalSearchGetKeywordResponse) -> MailItemResult {

  override fun invoke(it: GlobalSearchGetKeywordResponse): MailItemResult {
    // Every field on this path is asserted non-null, so a partial response throws here.
    val searchResults = it.rmail!!.rESULTS!!
    keyword.element = searchResults.kEYWORD!!
    start.element = searchResults.iNTSTART!!.toInt()
    length.element = searchResults.iNTLENGTH!!.toInt()
    return presenter.mailItemRepository.searchMailWithFilters(keyword.element,
        start.element,
        length.element,
        0,
        0,
        20,
        "",
        "",
        1,
        searchFolder,
        searchScope
    )
  }

}
