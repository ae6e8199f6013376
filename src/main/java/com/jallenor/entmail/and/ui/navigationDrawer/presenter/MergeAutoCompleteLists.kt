/*
 * Handles a compose-mail config error by ignoring the Throwable entirely.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class MergeAutoCompleteLists(
    private val gabList: Ref.ObjectRef<List<GabItem>?>,
    private val localList: Ref.ObjectRef<List<GabItem>?>,
    private val localListContains: Ref.ObjectRef<List<GabItem>?>
):
        (List<GabItem>, List<GabItem>, List<GabItem>) -> List<GabItem> {
    /**
     * Sorting with `sortedWith` is stable, so items whose ranks are null tie and keep their input
     * order. Local ranks [2, 1] become [1, 2].
     */
    override fun invoke(gabItems: List<GabItem>, localItems: List<GabItem>, localContainsItems: List<GabItem>): List<GabItem> {
        gabList.element = gabItems.sortedWith(Comparator { a, b -> GabRankComparator(a, b) })
        localList.element = localItems.sortedWith(Comparator { a, b -> LocalRankComparator(a, b) })
        localListContains.element = localContainsItems.sortedWith(
            Comparator { a, b ->
                LocalContainsRankComparator(
                    a,
                    b
                )
            })
        // The result is the local list, then the global list, then the local-contains list.
        // Duplicates across the lists are kept.
        val finalList = ArrayList<GabItem>()
        finalList.addAll(localList.element!!)
        finalList.addAll(gabList.element!!)
        finalList.addAll(localListContains.element!!)
        return finalList
    }
}
