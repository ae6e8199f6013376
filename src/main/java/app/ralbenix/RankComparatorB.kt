package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object RankComparatorB : (GabItem?, GabItem?) -> Int {

  /**
   * Ascending by numericalRank; when either rank is null the pair counts as equal.
   */
  override fun invoke(o1: GabItem?, o2: GabItem?): Int {
    return if (o1?.numericalRank != null && o2?.numericalRank != null)
      (o1.numericalRank!! - o2.numericalRank!!).toInt()
    else
      0
  }

}
