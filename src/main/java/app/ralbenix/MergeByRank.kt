/*
 * Sorts three GabItem lists, each by its own rank comparator, stores each sorted list in a shared
 * Ref, and concatenates them as second, first, third. Example: ranks [2,1], [5], [3] give 5, 1, 2,
 * 3.
 */
package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

import kotlin.jvm.internal.Ref

class MergeByRank(
    private val sorted1: Ref.ObjectRef<List<GabItem>>,
    private val sorted2: Ref.ObjectRef<List<GabItem>>,
    private val sorted3: Ref.ObjectRef<List<GabItem>>
) : (List<GabItem>, List<GabItem>, List<GabItem>) -> MutableList<GabItem> {

  override fun invoke(
      t1: List<GabItem>,
      t2: List<GabItem>,
      t3: List<GabItem>
  ): MutableList<GabItem> {
    sorted1.element = t1.sortedWith(RankComparatorA)
    sorted2.element = t2.sortedWith(RankComparatorB)
    sorted3.element = t3.sortedWith(RankComparatorC)
    // The second list goes first in the merged result
    return ArrayList<GabItem>().apply {
      addAll(sorted2.element)
      addAll(sorted1.element)
      addAll(sorted3.element)
    }
  }

}
