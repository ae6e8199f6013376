/*
 * Shows recipient chips for the items in mAddressList, while mOriginalList keeps the full
 * recipient set behind them. The adapter mutates both caller-supplied lists in place, so the
 * caller sees every change. Deleting a chip removes it from both lists. Clicking a chip without a
 * close button, such as a count chip, refills the shown list from mOriginalList. Only chips with a
 * close button can be dragged: touching one starts a drag, and each gets its own DragListener
 * built from listener.
 */
package com.jallenor.entmail.and.ui.createMail.view

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import com.jallenor.entmail.and.utils.DragListener
import com.jallenor.entmail.and.utils.Listener

class ChipAddressAdapter(
    val mContext: Context,
    private val mAddressList: MutableList<GabItem>,
    private val mOriginalList: MutableList<GabItem>,
    val listener: Listener
) : RecyclerView.Adapter<ChipAddressAdapter.ChipAddressHolder>(), View.OnTouchListener {

    fun getList(): List<GabItem> {

        return mAddressList
    }

    fun getOriginalList(): List<GabItem> {
        return mOriginalList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipAddressHolder {
        val cardView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.card_chip, parent, false)
        return ChipAddressHolder(cardView)
    }

    override fun getItemCount(): Int {
        return mAddressList.size
    }

    /**
     * Makes the shown chips a copy of every item in mOriginalList, in the same order, just as a
     * count-chip click does.
     */
    fun updateList(){
        mAddressList.clear()
        this.notifyDataSetChanged()
        mAddressList.addAll(mOriginalList)
        notifyDataSetChanged()
    }


    inner class ChipAddressHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var emailText: TextView
        var deleteMail: RelativeLayout
        var itemView: View
        var chipCardView: MaterialCardView

        init {
            this.itemView = itemView
            emailText = itemView.findViewById(R.id.name_textView)
            deleteMail = this.itemView.findViewById(R.id.delete_email)
            chipCardView = this.itemView.findViewById(R.id.chip_card)

        }
    }


    override fun onBindViewHolder(holder: ChipAddressHolder, position: Int) {
        val data: GabItem = mAddressList[position]
        val emailString =
            if (!TextUtils.isEmpty(data.email)) {
                if (!TextUtils.isEmpty(data.name))
                    data.name
                else data.email
            } else {
                if (!TextUtils.isEmpty(data.chipCountText))
                    data.chipCountText
                else ""
            }
        holder.emailText.text = emailString
        holder.chipCardView.tag = position
        if (data.hasCloseButton) {
            holder.deleteMail.visibility = View.VISIBLE
        } else {
            holder.deleteMail.visibility = View.GONE
        }
        // Both branches set the listeners because holders are recycled: a count chip reusing a
        // removable chip's view must lose that view's touch and drag listeners.
        if (data.hasCloseButton) {
            holder.chipCardView.setOnTouchListener(this)
            holder.chipCardView.setOnDragListener(DragListener(listener))
        } else {
            holder.chipCardView.setOnTouchListener(null)
            holder.chipCardView.setOnDragListener(null)
        }
        holder.deleteMail.setOnClickListener {
            // A chip with a null email stays in mOriginalList and leaves only the shown list.
            data.email?.let {
                deleteFromOriginalList(it)
            }

            // The bound position may be stale after earlier removals
            val currentPosition = mAddressList.indexOf(data)
            if (currentPosition != -1) {
                mAddressList.remove(data)
                notifyItemRemoved(currentPosition)
            }

        }
        holder.chipCardView.setOnClickListener {
            if (!data.hasCloseButton) {
                expandCountChip()
            }
        }
    }


    private fun deleteFromOriginalList(email: String) {
        val index = mOriginalList.indexOfFirst { it.email?.lowercase() == email.lowercase() }
        if (index != -1) {
            mOriginalList.removeAt(index)
        }
    }

    private fun expandCountChip() {
        mAddressList.clear()
        this.notifyDataSetChanged()
        mAddressList.addAll(mOriginalList)
        notifyDataSetChanged()
    }


    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Only ACTION_DOWN starts a drag and consumes the event by returning true. Every other
        // action returns false, so it goes on to the view's other handlers, such as the click
        // listener.
        if (motionEvent!!.action == MotionEvent.ACTION_DOWN) {
            // Create a new ClipData.
            val data: ClipData = ClipData.newPlainText("", "")

            // Instantiates the drag shadow builder.
            val shadowBuilder = View.DragShadowBuilder(view)

            // Starts the drag and drop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The dragged chip view itself is passed as local state, so the drop handler can
                // find the source chip. The clip data is empty.
                view!!.startDragAndDrop(
                    data,  // the data to be dragged
                    shadowBuilder,  // the drag shadow builder
                    view,  // the dragged view as local state
                    0
                )
            } else {
                view!!.startDrag(
                    data,  // the data to be dragged
                    shadowBuilder,  // the drag shadow builder
                    view,  // the dragged view as local state
                    0
                )
            }
            return true
        }
        return false
    }

    /**
     * Returns a new DragListener on each call, separate from the ones attached to chips in
     * onBindViewHolder.
     */
    fun getDragInstance(): DragListener {
        return DragListener(listener)
    }
}
