/*
 * Acts on a recall response only while pendingFlag is set: it clears the shared flag, then calls
 * the search view with true and an empty string.
 */
package app.ralbenix

import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse

import kotlin.jvm.internal.Ref

class RecallMailHandler(
    private val pendingFlag: Ref.BooleanRef,
    private val presenter: NavigationPresenter
) : (RecallMailResponse?) -> Unit {

  override fun invoke(it: RecallMailResponse?) {
    if (pendingFlag.element) {
      pendingFlag.element = false
      getSearchView(presenter)?.E2(true, "")
    }
  }

}
