package com.jallenor.entmail.and.utils

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.data.adapter.InboxListAdapter

/**
 * Swipe callback for the mail list: it slides the row's foreground over the swipe menus and
 * reports swipe start, progress and completion to the listener.
 */
class RecyclerItemTouchHelper(dragDirs: Int, swipeDirs: Int, private val listener: RecyclerItemTouchHelperListener) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
        fun onChildDraw(viewHolder: RecyclerView.ViewHolder, position: Int, dX: Float, dY: Float)
        fun getSwipeDirs(viewHolder: RecyclerView.ViewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = true

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) getDefaultUIUtil().onSelected(viewHolder.viewForeground)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder, direction, viewHolder.absoluteAdapterPosition)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        listener.getSwipeDirs(viewHolder)
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) getDefaultUIUtil().clearView(viewHolder.viewForeground)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.viewForeground, dX, dY, actionState, isCurrentlyActive)
            listener.onChildDraw(viewHolder, viewHolder.absoluteAdapterPosition, dX, dY)
        }
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            getDefaultUIUtil().onDrawOver(c, recyclerView, viewHolder.viewForeground, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
