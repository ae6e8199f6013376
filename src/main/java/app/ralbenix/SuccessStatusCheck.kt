/*
 * Passes when the response status equals "success", ignoring case; a missing rmail throws, while a
 * null status just fails.
 */
package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalSearch.keyword.GlobalSearchGetKeywordResponse

import java.util.Locale

object SuccessStatusCheck : (GlobalSearchGetKeywordResponse) -> Boolean {

  override fun invoke(it: GlobalSearchGetKeywordResponse): Boolean {
    return it.rmail!!.status?.lowercase(Locale.ROOT) == "success"
  }
}
