package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object RankComparatorC : (GabItem?, GabItem?) -> Int {

  /**
   * Orders ascending by numericalRank; items with a null rank sort after ranked items.
   */
  override fun invoke(o1: GabItem?, o2: GabItem?): Int {
    return if (o1?.numericalRank != null && o2?.numericalRank != null)
      o1.numericalRank!!.compareTo(o2.numericalRank!!)
    else
      (o1?.numericalRank == null).compareTo(o2?.numericalRank == null)
  }

}
