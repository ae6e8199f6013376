/*
 * Error fallback that ignores the throwable and always returns an empty GabItem list.
 */
package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object EmptyListOnErrorC : (Throwable) -> List<GabItem> {

  override fun invoke(error: Throwable): List<GabItem> = emptyList()

}
