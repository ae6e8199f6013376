package app.util

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jallenor.entmail.and.data.adapter.InboxListAdapter

/**
 * Swipe callback for ItemTouchHelper that moves the mail item's foreground layout
 * and reports swipe start, progress and completion to a listener.
 */
open class SwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: SwipeListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Returning true reports every drag as moved, but no adapter item is reordered here.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only mail rows are handled; other holders get no default selection, drawing or clearing
        // because super is never called.
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            // Only the foreground is moved, so the views behind it stay in place and show through
            // as it slides.
            val foregroundView = viewHolder.viewForeground
            getDefaultUIUtil().onSelected(foregroundView)
        }
    }

    /**
     * The position can be NO_POSITION if the holder has been unbound by the time the swipe
     * completes.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Let the listener decide the action based on the view being swiped
        listener.onItemSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Notify the listener before returning the default flags
        listener.onSwipeStart(viewHolder)
        // ItemTouchHelper may query flags more than once per touch and before any swipe is
        // confirmed, so onSwipeStart can fire repeatedly or without a swipe following.
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            val foregroundView = viewHolder.viewForeground
            // This resets the container's translation when a swipe ends or is cancelled, so
            // recycled rows do not stay shifted.
            getDefaultUIUtil().clearView(foregroundView)
        }
    }

    /**
     * START and END flags are turned into LEFT and RIGHT using the layout direction, so RTL
     * layouts swap them.
     */
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int =
        super.convertToAbsoluteDirection(flags, layoutDirection)

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            val foregroundView = viewHolder.viewForeground
            getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive)
            // Called on every frame; dX is negative while the row moves left.
            listener.onSwipeProgress(viewHolder, viewHolder.bindingAdapterPosition, dX, dY)
        }
    }

    override fun onChildDrawOver(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (viewHolder is InboxListAdapter.InboxItemHolder) {
            val foregroundView = viewHolder.viewForeground
            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Listener for swipe lifecycle and progress.
     */
    interface SwipeListener {
        fun onSwipeProgress(viewHolder: RecyclerView.ViewHolder, position: Int, dX: Float, dY: Float)
        fun onSwipeStart(viewHolder: RecyclerView.ViewHolder)
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
    }
}
