/*
 * Merges three autocomplete result lists into one suggestion list. Each list is sorted by rank and
 * written into a caller-shared Ref holder, so after each call the caller also sees the sorted
 * lists.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

import kotlin.jvm.internal.Ref

/**
 * Sorts `(gabList, localList, localListContains)` by numerical rank, then merges them as
 * local, GAB, then local "contains" matches.
 */
class AutoCompleteMerger(
    private val gabList: Ref.ObjectRef<List<GabItem?>?>,
    private val localList: Ref.ObjectRef<List<GabItem?>?>,
    private val localListContains: Ref.ObjectRef<List<GabItem?>?>
) : (List<GabItem?>, List<GabItem?>, List<GabItem?>) -> List<GabItem?> {
    /**
     * Maps starts to gabList, startsIg to localList and contains to localListContains. A null item
     * compares equal to every other item and is kept.
     */
    override fun invoke(starts: List<GabItem?>, startsIg: List<GabItem?>, contains: List<GabItem?>): List<GabItem?> {
        gabList.element = starts.sortedWith(GabRankComparator)
        localList.element = startsIg.sortedWith(LocalRankComparator)
        localListContains.element = contains.sortedWith(LocalContainsRankComparator)

        // Duplicates are not removed, so an item present in two inputs appears twice.
        val merged = mutableListOf<GabItem?>()
        merged.addAll(localList.element!!)
        merged.addAll(gabList.element!!)
        merged.addAll(localListContains.element!!)

        return merged
    }
}
