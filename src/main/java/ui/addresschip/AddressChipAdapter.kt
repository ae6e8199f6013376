/*
 * Shows address chips in a RecyclerView and edits the two caller-supplied lists in place.
 * addressList is what is shown, and originalList is what resetList, or a tap on a chip without a
 * close button, copies back into it. Deleting a chip removes it from both lists, so a later
 * restore does not bring it back. Chips with a close button start a drag in onTouch, and drops go
 * to a DragListener wrapping the supplied DragCallbacks.
 */
package ui.addresschip

import android.content.ClipData
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DragCallbacks
import app.util.DragListener
import com.google.android.material.card.MaterialCardView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem
import java.util.Locale

class AddressChipAdapter(
    private val context: Context,
    private val addressList: MutableList<GabItem>,
    private val originalList: MutableList<GabItem>,
    private val listener: DragCallbacks
) : RecyclerView.Adapter<AddressChipAdapter.AddressViewHolder>(), View.OnTouchListener {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_address_chip, parent, false)

        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    /**
     * A new DragListener is created on each call, so each bind gets its own.
     */
    fun createDragListener(): DragListener {
        return DragListener(listener)
    }

    /**
     * Returns the live list, so outside edits change what the adapter shows.
     */
    fun getAddressList(): MutableList<GabItem> {
        return addressList
    }

    fun getOriginalList(): MutableList<GabItem> {
        return originalList
    }

    fun bindHolder(holder: AddressViewHolder, position: Int) {
        val contact = addressList[position]
        val itemSelectEmail: String
        if (!TextUtils.isEmpty(contact.email)) {
            itemSelectEmail = if (!TextUtils.isEmpty(contact.name)) {
                contact.name as String
            } else {
                contact.email as String
            }
        } else {
            itemSelectEmail = if (!TextUtils.isEmpty(contact.chipCountText)) {
                contact.chipCountText as String
            } else {
                ""
            }
        }

        holder.nameTextView.setText(itemSelectEmail)
        holder.chipCard.setTag(position)

        val hasCloseButton = contact.hasCloseButton
        if (hasCloseButton) {
            holder.delete_container.visibility = View.VISIBLE
        } else {
            holder.delete_container.visibility = View.GONE
        }

            // Listeners are cleared on chips without a close button because holders are reused
            // across positions.
            if (hasCloseButton) {
                holder.chipCard.setOnTouchListener(this)
                holder.chipCard.setOnDragListener(createDragListener())
            } else {
                holder.chipCard.setOnTouchListener(null)
                holder.chipCard.setOnDragListener(null)
            }

        // The captured contact is looked up at click time, so the right item is removed even after
        // earlier removals have shifted positions.
        holder.delete_container.setOnClickListener {
            val email = contact.email
            if (email != null) {
                // A contact without an email stays in originalList and can come back on restore.
                removeByEmail(email)
            }
            val index = addressList.indexOf(contact)
            if (index != -1) {
                addressList.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        // Only chips without a close button act here, and those chips have no touch listener to
        // consume ACTION_DOWN.
        holder.chipCard.setOnClickListener{ v ->
            if (!contact.hasCloseButton) {
                clearAndRestore()
            }
        }
    }

    fun resetList() {
        // The same list object is cleared and refilled, so references held by callers stay valid.
        addressList.clear()
        notifyDataSetChanged()
        addressList.addAll(originalList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event throws NullPointerException. The touched view is passed as local state so
        // the drop side can identify it.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            // Begin a drag operation
            val shadowBuilder = View.DragShadowBuilder(v)
            v!!.startDragAndDrop(
                /* data = */ ClipData.newPlainText("", ""),
                /* shadowBuilder = */ shadowBuilder,
                /* myLocalState = */ v,
                /* flags = */ 0
            )
            // Return true to indicate the drag event is handled
            return true
        }
        return false
    }

    private fun removeByEmail(email: String) {
        // Both emails are lowercased with Locale.ROOT, and only the first match is removed.
        val index = originalList.indexOfFirst { it.email?.let { itemEmail ->
            itemEmail.lowercase(Locale.ROOT) } == email.lowercase(
            Locale.ROOT) }
        if (index != -1) {
            originalList.removeAt(index)
        }
    }

    private fun clearAndRestore() {
        // Clear the current list
        addressList.clear()
        notifyDataSetChanged()  // Clear the view

        // Re-initialize (add items from originalList again)
        addressList.addAll(originalList)
        notifyDataSetChanged()  // Update UI to show original full list
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chipCard: MaterialCardView = itemView.findViewById(R.id.chip_card)
        val nameTextView: TextView = itemView.findViewById(R.id.name_textView)
        val delete_container: RelativeLayout = itemView.findViewById(R.id.delete_email)
    }
}
