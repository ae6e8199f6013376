/*
 * Drives an expandable navigation menu. Each group header is a MenuModel from listDataHeader, and
 * its children are looked up in listChildData using that same header object as the key.
 * setSelectedChild and setHighlightedGroup store indices that getChildView and getGroupView
 * compare against positions to grey the matching row. The identifiers "Show More folders",
 * "Calendar" and "Inbox" change how a header is drawn. The Inbox header also forwards taps to
 * MenuListener, and child badge taps go there too.
 */
package app.attachment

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
import app.model.MenuModel
import java.util.HashMap

class MenuExpandableAdapter(
    private val context: Context,
    private val listDataHeader: List<MenuModel>,
    private val listChildData: HashMap<MenuModel, List<MenuModel>>,
    private val listener: MenuListener
) : BaseExpandableListAdapter() {

    /**
     * -1 means nothing is selected or highlighted, because no position ever equals it.
     */
    private var selectedChildIndex = -1
    private var selectedGroupIndex = -1
    private var highlightedGroupIndex = -1

    override fun getChild(groupPosition: Int, childPosition: Int): MenuModel {
        // Requires a map entry for the group. A missing entry throws here, while getChildrenCount
        // reports 0 for it, so the list never asks for children of such a group.
        return listChildData[listDataHeader[groupPosition]]!![childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val data = getChild(groupPosition, childPosition)
        // Inflates a row only when there is no recycled view to reuse.
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.folder_group_child, null)
        }

        val badge = convertView!!.findViewById<ImageView>(R.id.childIcon)
        // The badge is hidden first, because a recycled row may still show the previous child's
        // icon.
        badge.visibility = View.GONE

        val title = convertView.findViewById<TextView>(R.id.labelText)
        val titleStr = data.title!!
        // Titles store "/" as "---", so "Work---Reports" is displayed as "Work/Reports". The
        // listener still receives the raw title containing "---".
        title.text = titleStr.replace("---", "/")

        if (data.badge !== null) {
            val drawableIcon = data.badge!!
            badge.visibility = View.VISIBLE
            badge.setImageResource(drawableIcon)
            // The callback passes the child position within its group, not the group position.
            badge.setOnClickListener {
                if (listener != null) listener.onChildClicked(childPosition, titleStr)
            }
        }

        // Both indices must match. Selecting child 0 of group 2 does not grey child 0 of any other
        // group.
        if (groupPosition == selectedGroupIndex && childPosition == selectedChildIndex)
            convertView.setBackgroundColor(Color.LTGRAY)
        else convertView.setBackgroundColor(Color.WHITE)

        return convertView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A header with no entry in the map counts as having no children.
        return if (listChildData[listDataHeader[groupPosition]] == null) 0 else listChildData[listDataHeader[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return listDataHeader[groupPosition]
    }

    override fun getGroupCount(): Int {
        return listDataHeader.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }
    
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val data = getGroup(groupPosition) as MenuModel
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.folder_group_header, null)
        }

        val layout = convertView!!.findViewById<LinearLayout>(R.id.root)
        val title = convertView.findViewById<TextView>(R.id.groupLabelText)
        val indicator: ImageView = convertView.findViewById(R.id.indicator)
        val badge: ImageView = convertView.findViewById(R.id.groupIcon)
        val indicatorArea: RelativeLayout = convertView.findViewById(R.id.indicatorArea)

        // Both icons start hidden on every bind, so recycled headers don't keep state from another
        // group.
        indicator.visibility = View.GONE
        badge.visibility = View.GONE

        title.setTypeface(null, Typeface.BOLD)
        title.text = data.title

        if (data.badge !== null) {
            val drawableIcon =  data.badge !!
            badge.visibility = View.VISIBLE
            badge.setImageResource(drawableIcon)
        }

        // For this entry, the title is replaced with show_less or show_more text. The chevron
        // points up when the group is expanded and down when it is collapsed.
        if (data.identifier == "Show More folders") {
            indicator.visibility = View.VISIBLE
            if (isExpanded) {
                title.text = context.resources.getString(R.string.show_less)
                indicator.setImageResource(R.drawable.chevron_top_white)
            } else {
                title.text = context.resources.getString(R.string.show_more)
                indicator.setImageResource(R.drawable.chevron_bottom_white)
            }
        }

        // For Calendar, the indicator stays hidden, though its image still follows the expansion
        // state.
        if (data.identifier == "Calendar") {
            indicator.visibility = View.GONE
            if (isExpanded) {
                indicator.setImageResource(R.drawable.chevron_top_white)
            } else {
                indicator.setImageResource(R.drawable.chevron_bottom_white)
            }
        }
        if (data.identifier == "Inbox") {
            // A silent Inbox shows the chevron only when it has children. A non-silent Inbox never
            // shows it.
            if (data.isSilent) {
                if (getChildrenCount(groupPosition) > 0) indicator.visibility = View.VISIBLE else indicator.visibility = View.GONE
            } else indicator.visibility = View.GONE

            layout.isClickable = true
            // Tapping the header body does not expand or collapse the group. It reports the
            // isExpanded value captured when the view was bound.
            layout.setOnClickListener {
                if (listener!=null) listener.onGroupExpandChanged(groupPosition, isExpanded)
            }
            // The indicator area toggles the group itself. This assumes the parent is an
            // ExpandableListView, and the chevron is swapped at once instead of waiting for the
            // next bind.
            indicatorArea.setOnClickListener {
                if (isExpanded) {
                    (parent as ExpandableListView).collapseGroup(groupPosition)
                    indicator.setImageResource(R.drawable.chevron_bottom_white)
                } else {
                    (parent as ExpandableListView).expandGroup(groupPosition, true)
                    indicator.setImageResource(R.drawable.chevron_top_white)
                }
            }
        } else {
            // Listeners are cleared for every other group, so a recycled Inbox row does not keep
            // its click handling.
            layout.isClickable = false
            indicatorArea.setOnClickListener(null)
            indicatorArea.isClickable = false
        }

        if (groupPosition == highlightedGroupIndex) convertView.setBackgroundColor(Color.LTGRAY)
        else convertView.setBackgroundColor(Color.WHITE)

        return convertView
    }

    /**
     * Stores both indices and calls notifyDataSetChanged, which rebinds the visible rows so their
     * backgrounds update.
     */
    fun setSelectedChild(group: Int, child: Int) {
        selectedChildIndex = child
        selectedGroupIndex = group
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so they are reported as unstable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Pass -1 to remove the highlight, since no group position matches it.
     */
    fun setHighlightedGroup(group: Int) {
        highlightedGroupIndex = group
        notifyDataSetChanged()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Receives badge taps on child rows and header taps on the Inbox group.
     */
    interface MenuListener {
        fun  onChildClicked(position: Int, title: String)

        fun  onGroupExpandChanged(groupPosition: Int, isExpanded: Boolean)
    }
}
