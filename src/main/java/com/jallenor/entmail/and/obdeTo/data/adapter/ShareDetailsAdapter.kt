/*
 * Lists share recipients by email, and each row switches between a read-only info panel and an
 * edit panel for the validity date, country code and mobile number. The constructor registers the
 * adapter with its listener as the ShareInfoListener, so the host can later write a picked date
 * into a row via onDateSet. switchView sets one mode for every row and rebinds them all, while the
 * menu's edit item and the cancel button change a single row until its next bind. Save passes the
 * row's values to the listener only after they pass validation.
 */
package com.jallenor.entmail.and.obdeTo.data.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.obdeTo.ui.ObdeToShareActivity

class ShareDetailsAdapter : RecyclerView.Adapter<ShareDetailsAdapter.ShareDetailsHolder>,
        ObdeToShareActivity.ShareInfoListener {

    private var mContext: Context? = null
    private var mItemList: List<String>? = null
    private var mListener: OptionSelectedListener? = null
    /**
     * True puts every bound row into the edit panel and false puts it into the info panel;
     * onBindViewHolder reads it.
     */
    private var mSwitchViewFlag = false

    constructor()

    constructor(context: Context, itemList: List<String>, listener: OptionSelectedListener) {
        mContext = context;
        mItemList = itemList;
        mListener = listener;
        // Gives the host a reference to this adapter, and onDateSet below is how a date chosen in
        // the host's dialog reaches a row.
        listener.onSetShareInfoListener(this)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareDetailsHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_secure_share, parent, false)
        return ShareDetailsHolder(view)
    }

    override fun getItemCount(): Int {
        return mItemList!!.size
    }

    override fun onBindViewHolder(holder: ShareDetailsHolder, position: Int) {
        val emailId = mItemList!![position]
        if (mSwitchViewFlag) {
            holder.textViewEmail.text = emailId
            holder.textViewEmailId.text = emailId
            enableInfoEditView(holder)
        } else {
            holder.textViewEmail.text = emailId
            holder.textViewEmailId.text = emailId
            enableInfoView(holder)
        }
        // The input fields are reset on every bind, so a recycled row does not keep another
        // recipient's number or date, and the validity text goes back to the placeholder that save
        // checks for.
        holder.countryCode.setText("91")
        holder.mobileNo.setText("")
        holder.textViewValidity.setText(R.string.select_date)

        holder.imgViewOption.setOnClickListener(View.OnClickListener {
            showOptionMenu(holder, position)
        })
        holder.btnCancel.setOnClickListener(View.OnClickListener {
            enableInfoView(holder)
        })
        holder.btnSave.setOnClickListener(View.OnClickListener {

            // The checks run in order and stop at the first failure, so with mobile and country
            // both empty only the mobile field gets an error.
            if (TextUtils.isEmpty(holder.mobileNo?.text.toString())) {
                holder.mobileNo?.error = mContext?.getString(R.string.obdeto_mobile_error)
            } else if (TextUtils.isEmpty(holder.countryCode?.text.toString())) {
                holder.countryCode?.error = mContext?.getString(R.string.obdeto_country_error)
            } else if (holder.textViewValidity.text == mContext?.getString(R.string.select_date)) {
                Toast.makeText(mContext!!, mContext?.getString(R.string.select_date), Toast.LENGTH_SHORT).show()
            } else {
                if (mListener != null) {
                    mListener!!.onButtonSave(position,
                            holder.textViewValidity.text.toString(),
                            holder.countryCode?.text.toString(),
                            holder.mobileNo?.text.toString(),
                            emailId
                    )
                }
            }
        })

        // Only the position is sent, and the chosen date comes back through onDateSet, which needs
        // the row's holder.
        holder.validityLayout.setOnClickListener(View.OnClickListener {
            if (mListener != null) {
                mListener!!.onOpenDateDialog(position)
            }
        })
    }

    /**
     * Writes the date into the row's validity text, which is what lets the save check pass.
     */
    override fun onDateSet(date: String, holder: ShareDetailsHolder) {
        holder.textViewValidity.text = date
    }

    /**
     * notifyDataSetChanged rebinds every row, which also resets all inputs to empty and the date
     * to the placeholder.
     */
    fun switchView(flag: Boolean) {
        mSwitchViewFlag = flag
        notifyDataSetChanged()
    }

    private fun hideInfoView(holder: ShareDetailsHolder) {
        holder.shareDetailLayout.visibility = View.GONE
        holder.shareInfoLayout.visibility = View.GONE
    }

    fun enableInfoView(holder: ShareDetailsHolder) {
        holder.shareDetailLayout.visibility = View.GONE
        holder.shareInfoLayout.visibility = View.VISIBLE
    }

    fun enableInfoEditView(holder: ShareDetailsHolder) {
        holder.shareDetailLayout.visibility = View.VISIBLE
        holder.shareInfoLayout.visibility = View.GONE
    }

    /**
     * mContext must be an Activity, because its menu inflater fills the popup. Copy and delete are
     * skipped for an empty email or a missing listener, and edit opens only this row's edit panel.
     * Returning true marks every item click as handled.
     */
    private fun showOptionMenu(holder: ShareDetailsHolder, position: Int) {
        val emailId = mItemList!![position]
        val popupMenu = PopupMenu(mContext, holder.imgViewOption)
        (mContext as Activity).menuInflater.inflate(R.menu.menu_obdeto_share_option, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_copy_link -> {
                    if (!TextUtils.isEmpty(emailId) && mListener != null) {
                        mListener!!.onCopyLink(position, emailId)
                    }
                }
                R.id.action_delete -> {
                    if (!TextUtils.isEmpty(emailId) && mListener != null) {
                        mListener!!.onDeleteUser(position, emailId)
                    }
                }
                R.id.action_edit -> {
                    enableInfoEditView(holder)
                }
            }
            true
        })
        popupMenu.show()
    }

    /**
     * Looks up each child view once per row view, so later binds reuse these references.
     */
    inner class ShareDetailsHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewEmail: TextView = view.findViewById(R.id.textView_email)
        val textViewEmailId: TextView = view.findViewById(R.id.textView_email_id)
        val btnCancel: Button = view.findViewById(R.id.btn_cancel)
        val imgViewOption: ImageView = view.findViewById(R.id.imgView_option)
        val btnSave: Button = view.findViewById(R.id.btn_Save)
        val textViewValidity: TextView = view.findViewById(R.id.textView_valid)
        val validityLayout: ConstraintLayout = view.findViewById(R.id.view_validity)
        val countryCode: TextInputEditText = view.findViewById(R.id.textInputEditText_country_code)
        val mobileNo: TextInputEditText = view.findViewById(R.id.textView_mobile_no)
        val shareDetailLayout: LinearLayout = view.findViewById(R.id.share_detail_layout)
        val shareInfoLayout: ConstraintLayout = view.findViewById(R.id.share_layout)
    }
}
