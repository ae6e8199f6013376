/*
 * Error fallback that drops whatever throwable arrives and returns an empty GabItem list.
 */
package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object EmptyListOnErrorB : (Throwable) -> List<GabItem> {

  override fun invoke(error: Throwable): List<GabItem> = emptyList()

}
