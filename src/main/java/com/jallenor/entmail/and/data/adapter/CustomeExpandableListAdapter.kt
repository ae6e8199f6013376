/*
 * Supplies an ExpandableListView with menu headers and their child entries, all MenuModel objects,
 * where each header's children are looked up in a map keyed by the header object itself. Rows are
 * inflated only when no recycled view is passed in, and each bind resets icon visibility and
 * background before applying the item's own state, so a reused row does not keep another item's
 * look. Selection lives in three position fields; the two setters store them and call
 * notifyDataSetChanged so visible rows rebind and the selected one turns light gray. Clicks go out
 * through OnOptionSelect, while the Inbox header's expand area collapses or expands its group
 * directly.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.model.MenuModel

import java.util.HashMap

class CustomeExpandableListAdapter(context: Context, listDataHeader:  List<MenuModel>,
                                   listChildData: HashMap<MenuModel, List<MenuModel>>, listener: OnOptionSelect) : BaseExpandableListAdapter() {

    private val mListener: OnOptionSelect = listener
    private val context: Context = context
    private val listDataHeader: List<MenuModel> = listDataHeader
    private val listChildData: HashMap<MenuModel, List<MenuModel>> = listChildData

    /**
     * -1 marks "nothing selected": positions start at 0, so no row ever matches it.
     */
    private var mGroupSelectedItem =  -1
    private var mChildSelectedItem =  -1
    /**
     * A child selection is the pair (group, child), and both must match. With (2, 0) stored, child
     * 0 of group 1 stays white.
     */
    private var mChildGroupPosition =  -1

    /**
     * onTextClick is fired only from the Inbox header's text area, and onChildIconClick only from
     * the icon of a child that has a resourceId.
     */
    interface OnOptionSelect {
        fun onTextClick(groupPosition: Int, isExpanded: Boolean)
        fun onChildIconClick(childPosition: Int, childName: String)
    }

    /**
     * One group is highlighted at a time; the refresh repaints the previously selected row white.
     */
    fun setGroupSelectedItem(selectedItem: Int) {
        mGroupSelectedItem = selectedItem
        notifyDataSetChanged()
    }

    fun setChildSelectedItem(groupPosition: Int, selectedItem: Int) {
        mChildSelectedItem = selectedItem
        mChildGroupPosition = groupPosition
        notifyDataSetChanged()
    }

    /**
     * The child list is found by looking up the header object in the map. Callers must ask only
     * for groups that have an entry, which getChildrenCount ensures by reporting 0 for the others.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): MenuModel {
        return listChildData[listDataHeader[groupPosition]]!![childPosititon]
    }

    /**
     * Ids are child positions and are unique only within one group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val child = getChild(groupPosition, childPosition)
        // Inflate only when there is no recycled row to reuse.
        if (convertView == null) {
            val infalInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.list_group_child, null)
        }
        val imageView = convertView!!.findViewById<ImageView>(R.id.img_menu_icon)
        // Hide the icon first, because a recycled row may still show another child's icon.
        imageView.visibility = View.GONE
        val txtListChild = convertView.findViewById<TextView>(R.id.textView_childListItem)
        val childName = child.menuName
        // The text "---" in a name is shown as "/", so "Work---Projects" reads "Work/Projects".
        // The listener still gets the raw childName.
        txtListChild.text = childName!!.replace("---", "/")
        if (child.resourceId != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(child.resourceId!!)
            /**
             * Click action for the child item icon only.
             */
            imageView.setOnClickListener { mListener?.onChildIconClick(childPosition, childName) }
        }

        // The stored group and child positions must both match this row for it to be highlighted.
        if (mChildGroupPosition == groupPosition && childPosition == mChildSelectedItem) {
            convertView.setBackgroundColor(Color.LTGRAY)
        } else {
            convertView.setBackgroundColor(Color.WHITE)
        }
        return convertView
    }

    /**
     * Headers with no entry in the map report 0 children, so they have nothing to expand.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (listChildData[listDataHeader[groupPosition]] == null)
            0
        else
            listChildData[listDataHeader[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return this.listDataHeader[groupPosition]
    }

    override fun getGroupCount(): Int {
        return this.listDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        val headerTitle = getGroup(groupPosition) as MenuModel
        var convertView = convertView
        if (convertView == null) {
            val infalInflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.list_group_header, null)
        }
        val clickableAdditionalBox = convertView!!.findViewById<LinearLayout>(R.id.layout_text)
        val lblListHeader = convertView.findViewById<TextView>(R.id.textView_listHeaderItem)


        val downSwipeArrow = convertView.findViewById<ImageView>(R.id.img_expand_list)
        val headerIcon = convertView.findViewById<ImageView>(R.id.img_menu_icon_header)
        val clickableExpandBox = convertView.findViewById<RelativeLayout>(R.id.view_expand)


        // Reset the arrow and header icon to hidden; the branches below turn them back on for the
        // headers that need them.
        downSwipeArrow.visibility = View.GONE
        headerIcon.visibility = View.GONE

        lblListHeader.setTypeface(null, Typeface.BOLD)
        lblListHeader.text = headerTitle.menuName
        if (headerTitle.resourceId != null) {
            headerIcon.visibility = View.VISIBLE
            headerIcon.setImageResource(headerTitle.resourceId!!)
        }
        // On this header, the menu name is replaced by the hide or show text to match the
        // expansion state, and the arrow points up when the group is expanded.
        if (headerTitle.id == "Show More folders") {
            downSwipeArrow.visibility = View.VISIBLE
            if (isExpanded)
            {
                lblListHeader.text=context.resources.getString(R.string.hide_folder)
                downSwipeArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
            }else
            {
                lblListHeader.text=context.resources.getString(R.string.show_folder)
                downSwipeArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            }

        }
        // The Calendar header keeps its menu name and only flips the arrow.
        if (headerTitle.id == "Calendar") {
            downSwipeArrow.visibility = View.VISIBLE
            if (isExpanded) {
                downSwipeArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
            } else {
                downSwipeArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            }
        }
        if (headerTitle.id == "Inbox") {
            // The arrow appears only when the model says it has children and the map actually
            // holds at least one.
            if (headerTitle.hasChildren && getChildrenCount(groupPosition) > 0) {
                downSwipeArrow.visibility = View.VISIBLE
            } else {
                downSwipeArrow.visibility = View.GONE
            }
            clickableAdditionalBox.isClickable = true
            // The isExpanded passed to the listener is the value from when this row was bound.
            clickableAdditionalBox.setOnClickListener { mListener?.onTextClick(groupPosition, isExpanded) }

            // This area toggles the group itself, using the isExpanded captured at bind time. It
            // sets the arrow directly so the arrow flips right away, and it requires the parent to
            // be an ExpandableListView.
            clickableExpandBox.setOnClickListener {
                if (isExpanded) {
                    (parent as ExpandableListView).collapseGroup(groupPosition)
                    downSwipeArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
                } else {
                    (parent as ExpandableListView).expandGroup(groupPosition, true)
                    downSwipeArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                }
            }
        } else {
            // For every other header, turn off the click handling, so a recycled Inbox row does
            // not keep the Inbox handlers.
            clickableAdditionalBox.isClickable = false
            clickableExpandBox.setOnClickListener(null)
            clickableExpandBox.isClickable = false
        }
        // Group highlight works the same way as the child highlight, keyed only by group position.
        if (groupPosition == mGroupSelectedItem) {
            convertView.setBackgroundColor(Color.LTGRAY)
        } else {
            convertView.setBackgroundColor(Color.WHITE)
        }
        return convertView
    }

    /**
     * Ids are positions rather than values tied to an item, so they are not reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Every child is selectable, so the list view passes child clicks on to its own listeners.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
