/*
 * Lists the accounts a calendar is shared with, or shared from, under a single header row, showing
 * each entry's email, description and permission. Position 0 is always the header and data rows
 * are offset by one, so the list index equals the adapter position minus one. The isSharedWithMe
 * flag decides behaviour. When it is true, the action area is hidden and a tap opens the calendar
 * for that email and permission. When it is false, a tap opens a bottom sheet whose edit and
 * delete entries call the listener with the list index and email, then close the sheet.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.model.SharedCalendarInfoModel
import app.util.ActivityNavigator

/**
 * <H3> CalendarSharedByMeAdapter </H3>
 *         <p>
 *         This class is Adapter class
 *         used to show list of shared/to share calendar email
 *         and their permission if they have in common
 *         </p>
 *
 */
class CalendarSharedByMeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER: Int = 0
        private const val TYPE_ITEM: Int = 1
    }

    /**
     * Null only after the no-argument constructor; getItemCount and binding dereference it with a
     * non-null assertion.
     */
    private var mSharedCalendarList: List<SharedCalendarInfoModel>? = null

    private var mContext: Context? = null
    private var mIsShareWithMe: Boolean = false
    private var mCalendarActionClick: OnCalendarActionClick? = null

    interface OnCalendarActionClick {
        fun onEditBtnClick(position: Int, email: String)
        fun onDeleteBtnClick(position: Int, email: String)
    }

    constructor() : super()

    constructor(
            context: Context,
            list: List<SharedCalendarInfoModel>,
            isSharedWithMe: Boolean,
            listener: OnCalendarActionClick) {
        mSharedCalendarList = list
        mContext = context
        mIsShareWithMe = isSharedWithMe
        mCalendarActionClick = listener
    }

    /**
     * Builds the adapter without a listener, so edit and delete in the bottom sheet only dismiss
     * it.
     */
    constructor(
            context: Context,
            list: List<SharedCalendarInfoModel>,
            isSharedWithMe: Boolean) {
        mSharedCalendarList = list
        mContext = context
        mIsShareWithMe = isSharedWithMe
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_calendar_share_header, parent, false);
            return CalendarShareHeaderHolder(view);
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_shared_calendar_user, parent, false);
            return CalendarShareHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders are not bound here, so the header shows its layout as inflated.
        if (holder is CalendarShareHolder) {
            if (position > 0) {
                // With a list of three entries the adapter has four rows, and position 2 binds
                // index 1.
                val model = mSharedCalendarList!![position - 1]

                if (mIsShareWithMe)
                    holder.layoutAction.visibility = View.GONE
                else
                    holder.layoutAction.visibility = View.VISIBLE

                holder.textViewEmail.setText(model.email)
                holder.textViewDesc.setText(model.desc)
                holder.textViewPermission.setText(model.permission)
                holder.itemView.setOnClickListener {
                    if (mIsShareWithMe) {
                        val shareCalenderIntent = Intent();
                        // Extras carry the owner's email and permission and flag the calendar as
                        // shared.
                        shareCalenderIntent.putExtra("SHARED_CALENDAR_EMAIL", model.email)
                        shareCalenderIntent.putExtra("SHARE_CALENDAR_PERMISSION", model.permission)
                        shareCalenderIntent.putExtra("IS_SHARED_CALENDAR", true)
                        ActivityNavigator.openCalendar(mContext!!, shareCalenderIntent)
                    } else {
                        // Passes the list index, not the adapter position, so callbacks can
                        // address the list directly.
                        showBottomSheet(position - 1,model.email)
                    }
                }
            }
        }
    }

    private fun showBottomSheet(position: Int, email: String) {
        // Inflated with no parent because the view becomes the dialog's content.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_actions, null)
        val dialog = BottomSheetDialog(mContext!!);
        dialog.setContentView(view);
        dialog.show();
        val editLayout = view.findViewById<RelativeLayout>(R.id.layout_edit)
        val deleteLayout = view.findViewById<RelativeLayout>(R.id.layout_delete)
        // Each action calls the listener if one was supplied, then dismisses the sheet in either
        // case.
        editLayout.setOnClickListener {
            if (mCalendarActionClick != null) {
                mCalendarActionClick!!.onEditBtnClick(position,email)
            }
            dialog.dismiss()
        }
        deleteLayout.setOnClickListener {
            if (mCalendarActionClick != null) {
                mCalendarActionClick!!.onDeleteBtnClick(position, email)
            }
            dialog.dismiss()
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header, so an empty list still yields a row count of 1.
        return mSharedCalendarList!!.size + 1;
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    inner class CalendarShareHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewAction: TextView = view.findViewById(R.id.textView_action);
    }

    inner class CalendarShareHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewEmail: TextView = view.findViewById(R.id.textView_email);
        val textViewDesc: TextView = view.findViewById(R.id.textView_detail);
        val textViewPermission: TextView = view.findViewById(R.id.textView_permission);
        val layoutAction: RelativeLayout = view.findViewById(R.id.layout_action);
        val imageViewAction: ImageView = view.findViewById(R.id.imgView_action);
    }
}
