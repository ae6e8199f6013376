/*
 * Shows a mixed list of mail rows and ad rows in a RecyclerView. A row whose item has a non-null
 * sendState is an ad row, and the View held in sendState is placed into an ad container; every
 * other row is bound as a mail row. Selection is kept in two SparseBooleanArrays keyed by adapter
 * position. toggleSelection and selectAll change that state, and the next bind plays a card flip
 * on the affected rows. Taps and long presses on a row are forwarded to OnMailActionListener as
 * adapter positions. Most methods dereference the context and selection arrays with !!, so they
 * depend on the four-argument constructor having run.
 */
package app.attachment

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.mail.model.MailItemData
import app.util.CommonUtils
import app.util.DebugLogger
import feature.PermissionUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ui.animation.CardFlipAnimator

class InboxListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by selectAll and cleared by resetSelectAllMode; while it is set, rows still in
     * selectedItemsBackup play the deselect flip when they are rebound.
     */
    private var selectAllMode = false
    /**
     * Items may be null; a null item or a null sendState gives view type 0.
     */
    var mailItems: MutableList<MailItemData?>? = ArrayList()
        private set
    private var colorCodes: Map<String, String> = LinkedHashMap()
    private var folderName = ""
    /**
     * The position whose flip animation should play on its next bind; -1 means none, and it is
     * reset after one flip.
     */
    private var activePosition = -1
    private var mContext: Context? = null
    var listener: OnMailActionListener? = null
        private set
    /**
     * Holds only positions whose value is true, because deselecting deletes the key, so size() is
     * the selected count.
     */
    private var selectedItems: SparseBooleanArray? = null
    /**
     * Mirrors selectedItems through toggleSelection, but selectAll does not clear it; this keeps a
     * record of which rows were selected before.
     */
    private var selectedItemsBackup: SparseBooleanArray? = null
    private var isSentFolder = false

    constructor(
        context: Context,
        mailItems: MutableList<MailItemData?>?,
        listener: OnMailActionListener,
        isSentFolder: Boolean
    ) : this() {
        // The no-argument primary constructor leaves context and both arrays null, so this
        // constructor fills everything the binding code reads.
        mContext = context
        this.mailItems = mailItems
        this.listener = listener
        selectedItems = SparseBooleanArray()
        selectedItemsBackup = SparseBooleanArray()
        this.isSentFolder = isSentFolder
        loadColorCodes()
    }

    /**
     * Empties the live selection but leaves the backup, then rebinds every row so the previously
     * selected rows flip back.
     */
    fun selectAll() {
        selectAllMode = true
        selectedItems!!.clear()
        notifyDataSetChanged()
    }

    /**
     * GONE is 8, the same value as View.GONE. Hiding sets the card height to 0 so the row takes no
     * space; showing restores it from the dp_100 dimension. The holder must be an
     * AdContainerViewHolder or the cast throws.
     */
    fun setAdVisibility(visibility: Int, holder: RecyclerView.ViewHolder) {
        (holder as AdContainerViewHolder).itemView.visibility = visibility
        var adCard = holder.itemView.findViewById<CardView>(R.id.idCardContainer)
        val params = adCard.layoutParams
        if (visibility == GONE) {
            params.height = 0
            adCard.layoutParams = params
        } else {
            params.height = mContext!!.resources.getDimensionPixelSize(R.dimen.dp_100)
            adCard.layoutParams = params
        }
    }

    // First position whose view type is 1, or -1 if there is none
    fun findFirstMailPosition(): Int {
        val totalItems = mailItems?.size
        if (totalItems != null && totalItems >= 0) {
            var position = 0
            while (position < totalItems) {
                if (getItemViewType(position) == 1) {
                    return position
                }
                position++
            }
        }
        return -1
    }

    /**
     * Throws if the list or the item at that position is null.
     */
    fun getMailItem(position: Int): MailItemData = mailItems!![position]!!

    fun getSelectedCount(): Int = selectedItems!!.size()

    /**
     * Keys come back in ascending order, because SparseBooleanArray keeps its keys sorted.
     */
    fun getSelectedPositions(): List<Int>{
        val positions = ArrayList<Int>(selectedItems!!.size())
        for (index in 0 until selectedItems!!.size()) {
            positions.add(selectedItems!!.keyAt(index))
        }
        return positions
    }

    /**
     * Rebinding the rows from position onward refreshes the positions captured by
     * bindClickListeners, which have all shifted down by one.
     */
    fun removeItemAt(position: Int) {
        if (position >= mailItems!!.size) {
            return
        }
        mailItems!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mailItems!!.size)
    }

    /**
     * Removes by equality rather than by index, then notifies using the given position, so the
     * caller must pass the item's current index.
     */
    fun removeItem(mailItem: MailItemData, position: Int) {
        if (position >= mailItems!!.size) {
            return
        }
        mailItems!!.remove(mailItem)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mailItems!!.size)
    }

    /**
     * Removes each item by equality and refreshes the whole list.
     */
    fun removeItems(mailList: List<MailItemData>, positionList: List<Int>) {
        for (item in mailList) {
            mailItems!!.remove(item)
        }
        notifyDataSetChanged()
    }

    /**
     * Ends select-all mode and forgets the backup, so later binds stop playing the deselect flip.
     */
    fun resetSelectAllMode() {
        selectAllMode = false
        selectedItemsBackup!!.clear()
    }

    override fun getItemCount(): Int = mailItems!!.size

    /**
     * Uses the item's currIndex as its id and throws if that is null; a null item falls back to
     * its position.
     */
    override fun getItemId(position: Int): Long {
        val item = mailItems!![position]
        if (item != null) {
            return item.currIndex!!.toLong()
        }
        return position.toLong()
    }

    /**
     * View type 1 means an ad row, which onCreateViewHolder inflates as an ad container; 0 means a
     * mail row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mailItems!![position]
        return if (item?.sendState == null) 0 else 1
    }

    fun addMailItem(itemData: MailItemData, position: Int) {
        // A position equal to the size is accepted and appends the item; anything larger is
        // ignored.
        if (position > mailItems!!.size) {
            return
        }
        mailItems!!.add(position, itemData)
        notifyItemInserted(position)
    }

    fun setFolderName(folderName: String) {
        this.folderName = folderName
    }

    /**
     * Recording activePosition makes updateSelectionState animate this row once when
     * notifyItemChanged rebinds it. Both arrays are updated together.
     */
    fun toggleSelection(position: Int) {
        activePosition = position
        if (selectedItems!!.get(position, false)) {
            selectedItems!!.delete(position)
            selectedItemsBackup!!.delete(position)
        } else {
            selectedItems!!.put(position, true)
            selectedItemsBackup!!.put(position, true)
        }
        notifyItemChanged(position)
    }

    private fun loadColorCodes() {
        // Parses the color_code XML resource into a map at construction time.
        val parser = mContext!!.resources.getXml(R.xml.color_code)
        colorCodes = CommonUtils.parseColorMap(parser)
    }

    private fun clearActivePosition() {
        activePosition = -1
    }

    /**
     * Recycled rows can keep a rotationY left over from an earlier flip, so it is reset before the
     * view is shown.
     */
    private fun resetRotation(view: View) {
        if (view.rotationY != 0f){
            view.rotationY =0f
        }
    }

    /**
     * A selected row shows avatarContainer and an unselected row shows iconContainer. Each pass
     * resets visibility, rotation and alpha first, so a recycled view starts clean. The flip plays
     * only for the row just toggled, or, on the deselect side, for rows left in the backup after
     * selectAll.
     */
    private fun updateSelectionState(holder: MailItemViewHolder, position: Int) {
        if (selectedItems!!.get(position, false)) {
            holder.iconContainer.visibility = View.GONE
            resetRotation(holder.avatarContainer)
            holder.avatarContainer.visibility = View.VISIBLE
            holder.avatarContainer.alpha = 1.0f
            if (activePosition == position) {
                CardFlipAnimator.playCardFlip(mContext!!, holder.avatarContainer, holder.iconContainer, true)
                clearActivePosition()
            }
        } else {
            holder.avatarContainer.visibility = View.GONE
            resetRotation(holder.iconContainer)
            holder.iconContainer.visibility = View.VISIBLE
            holder.iconContainer.alpha = 1.0f
            if ((selectAllMode && selectedItemsBackup!!.get(position, false)) || activePosition == position) {
                CardFlipAnimator.playCardFlip(mContext!!, holder.avatarContainer, holder.iconContainer, false)
                clearActivePosition()
            }
        }
    }

    /**
     * The newsletter check runs after the read or unread bookmark icon is set, so for newsletter
     * items with the feature enabled it replaces that icon.
     */
    private fun bindStatusIcons(holder: MailItemViewHolder, item: MailItemData) {
        if (item.readStatusFlag == 1) {
            holder.importantIcon.setImageResource(R.drawable.ic_bookmark_read)
        } else {
            holder.importantIcon.setImageResource(R.drawable.ic_bookmark_unread)
        }
        // Handle newsletter-specific icon
        if (PermissionUtils.isNewsletterFeatureEnabled(this) && !TextUtils.isEmpty(item.type) && item.type == "newsletter") {
            if (item.readStatusFlag == 1) {
                holder.importantIcon.setImageResource(R.drawable.ic_news_read)
            } else {
                holder.importantIcon.setImageResource(R.drawable.ic_news_unread)
            }
        }
        // Handle forward/replied icons
        if (!TextUtils.isEmpty(item.type)) {
            if (item.type.equals("forward", true)) {
                holder.attachmentIcon.visibility = View.VISIBLE
                holder.attachmentIcon.setImageResource(R.drawable.ic_forward_review)
            } else if (item.type.equals("replied", true)) {
                holder.attachmentIcon.visibility = View.VISIBLE
                holder.attachmentIcon.setImageResource(R.drawable.ic_forward)
            } else {
                holder.attachmentIcon.visibility = View.GONE
            }
        } else {
            holder.attachmentIcon.visibility = View.GONE
        }
    }


    /**
     * Years are compared first, so the day-of-year check only matters within the same year. Both
     * Calendars use the default time zone, and Locale.US fixes the month abbreviations.
     */
    private fun formatTimestamp(timestamp: Long): String {
        val now = Calendar.getInstance()
        val date = Calendar.getInstance()
        date.timeInMillis = timestamp
        val locale = Locale.US
        return when {
            // Different year - always show date (e.g., "8 Jun 2024")
            now.get(Calendar.YEAR) != date.get(Calendar.YEAR) -> {
                SimpleDateFormat("d MMM yyyy", locale).format(date.timeInMillis)
            }
            // Same day - show time (e.g., "14:25")
            now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) -> {
                SimpleDateFormat("HH:mm", locale).format(date.timeInMillis)
            }
            // Same year, other day - show date and time
            else -> {
                SimpleDateFormat("d MMM HH:mm", locale).format(date.timeInMillis)
            }
        }
    }

    // Reduces the raw sender to a display name: the address in angle brackets,
    // the quoted part without surrounding quotes and backslashes, or the text before "<"
    private fun bindSender(holder: MailItemViewHolder, item: MailItemData) {
        // Writes the reduced name back into item.sender, so later binds of the same item start
        // from the already reduced value.
        var sender = item.sender
        DebugLogger.logDebug(DebugLogger.logFileName, "InboxListAdapter--> FormatSender--> $sender")
        if (sender!!.contains("\"")) {
            // For a sender written as "\Name\" <a@b> with literal quote marks, the split gives
            // ["", "\Name\", " <a@b>"], so parts[1] is the quoted part.
            val parts = sender.split("\"")
            if (parts.size > 1) {
                if (parts[1].contains("<") && parts[1].contains(">") && parts[1].indexOf("<") >= 0 && parts[1].indexOf(">") >= 0 && parts[1].indexOf("<") < parts[1].indexOf(">")) {
                    sender = parts[1].substring(parts[1].indexOf("<") + 1, parts[1].indexOf(">"))
                    item.sender = sender
                    holder.subjectText.setText(sender)
                } else {
                    val builder = StringBuilder()
                    // Joins every part between the first and last quote. With only one quote mark
                    // there are two parts, this loop does nothing, and the displayed name is
                    // empty.
                    for (part in 1 until parts.size - 1) {
                        builder.append(parts[part])
                    }
                    var displayName = builder.toString()
                    // Strips leading backslashes and quotes. Continuing the example, "\Name\"
                    // becomes "Name\".
                    if (!(!displayName.startsWith("\\") && !displayName.startsWith("\""))) {
                        var startPos = 0
                        val length = displayName.length
                        while (startPos < length) {
                            val char = displayName[startPos]
                            if (char != '\\' && char != '\"') {
                                break
                            }
                            startPos++
                        }
                        displayName = displayName.subSequence(startPos, displayName.length).toString()
                    }
                    // Walks back from the end past backslashes and quotes; "Name\" becomes "Name".
                    // If every character is stripped, endPos reaches -1 and the result is empty.
                    if (displayName.endsWith("\\") || displayName.endsWith("\"")) {
                        var endPos = displayName.length - 1
                        while (endPos >= 0) {
                            val endChar = endPos - 1
                            val char = displayName[endPos]
                            if (char != '\\' && char != '\"') {
                                break
                            }
                            endPos = endChar
                        }
                        displayName = displayName.subSequence(0, endPos + 1).toString()
                    }
                    item.sender = displayName
                    holder.subjectText.setText(displayName)
                }
            }
        } else {
            // Without quotes, Name <a@b> gives the prefix "Name " with its trailing space kept,
            // while <a@b> has an empty prefix and falls back to the address, "a@b".
            if (sender.contains("<") && sender.contains(">") && sender.lastIndexOf("<") < sender.lastIndexOf(">")) {
                var newName = sender.substring(sender.indexOf("<") + 1, sender.indexOf(">"))
                val namePrefix = sender.substring(0, sender.lastIndexOf("<"))
                if (!TextUtils.isEmpty(namePrefix)) {
                    newName = namePrefix
                }
                item.sender = newName
                holder.subjectText.setText(newName)
                return
            }
            holder.subjectText.setText(item.sender)
        }
    }

    /**
     * Resets to normal weight and read colors first, so a recycled row never keeps the bold style;
     * unread items (readStatusFlag not 1) then get bold text and other colors.
     */
    private fun bindTextStyles(holder: MailItemViewHolder, item: MailItemData) {
        holder.subjectText.setTypeface(null, Typeface.NORMAL)
        holder.senderText.setTypeface(null, Typeface.NORMAL)
        holder.subjectText.setTextColor(ContextCompat.getColor(mContext!!, R.color.defalut_time_textcolor))
        holder.senderText.setTextColor(ContextCompat.getColor(mContext!!, R.color.email_body_text_color))
        if (item.readStatusFlag == 1) {
            holder.subjectText.setTypeface(null, Typeface.NORMAL)
            holder.senderText.setTypeface(null, Typeface.NORMAL)
            holder.subjectText.setTextColor(ContextCompat.getColor(mContext!!, R.color.defalut_time_textcolor))
            holder.senderText.setTextColor(ContextCompat.getColor(mContext!!, R.color.email_body_text_color))
        } else {
            holder.subjectText.setTypeface(null, Typeface.BOLD)
            holder.senderText.setTypeface(null, Typeface.BOLD)
            holder.subjectText.setTextColor(ContextCompat.getColor(mContext!!, R.color.bookmark_yellow_color))
            holder.senderText.setTextColor(ContextCompat.getColor(mContext!!, R.color.defalut_time_textcolor))
        }
    }

    /**
     * Each lambda captures the position at bind time, which is why the remove methods rebind the
     * rows that follow. bottomRow and leftActionContainer both map to onItemFlag.
     */
    private fun bindClickListeners(holder: MailItemViewHolder, position: Int) {
        holder.contentRow.setOnClickListener { listener!!.onItemMove(position) }
        holder.replyIcon.setOnClickListener { listener!!.onItemOpen(position) }
        holder.bottomRow.setOnClickListener { listener!!.onItemFlag(position) }
        holder.leftActionContainer.setOnClickListener { listener!!.onItemFlag(position) }
        holder.bottomRow.setOnLongClickListener {
            listener!!.onItemLongPress(position)
            it.performHapticFeedback(0)
            true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1 inflates the ad container; 0 and any other value inflate the mail row layout.
        return when (viewType) {
            1 -> {
                val adView = LayoutInflater.from(parent.context).inflate(R.layout.item_ad_container, parent, false)
                AdContainerViewHolder(adView)
            }

            0 -> {
                val emailView = LayoutInflater.from(parent.context).inflate(R.layout.item_mail_inbox, parent, false)
                MailItemViewHolder(emailView)
            }

            else -> {
                val emailView = LayoutInflater.from(parent.context).inflate(R.layout.item_mail_inbox, parent, false)
                MailItemViewHolder(emailView)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // An out-of-range position is only logged, and the view keeps whatever it last showed.
        if (mailItems.isNullOrEmpty() || position < 0 || position >= mailItems!!.size) {
            DebugLogger.logDebug(
                DebugLogger.logFileName,
                "----InboxListAdapter onBindViewHolder return ----position $position mailitemdatasize ${mailItems?.size}"
            )
        }else{
            val item = mailItems!![position]
            if (getItemViewType(position) == 1) {
                val adHolder = holder as AdContainerViewHolder
                val viewContainer = adHolder.itemView as ViewGroup
                // The ad View is carried in the item's sendState field.
                val adView = item?.sendState
                // A View can have only one parent, and addView throws if it already has one. The
                // container is emptied, and the ad view is detached from any earlier parent before
                // it is added.
                if (viewContainer.childCount > 0) {
                    viewContainer.removeAllViews()
                }
                if (viewContainer.parent != null) {
                    val parentContainer = viewContainer.parent as ViewGroup
                    parentContainer.removeView(adView)
                }
                if (adView?.parent != null) {
                    (adView.parent as ViewGroup).removeAllViews()
                }
                viewContainer.addView(adView)
            } else {
                val holders = holder as MailItemViewHolder
                // The label and avatar switch on an exact, case-sensitive match with "Junk".
                if (folderName == "Junk") {
                    holders.avatarImage.setImageResource(R.drawable.ic_avatar_message_disable)
                    holders.folderLabel.setText(R.string.txt_status_spam)
                } else {
                    holders.avatarImage.setImageResource(R.drawable.ic_avatar_mail)
                    holders.folderLabel.setText(R.string.txt_Inbox)
                }
                // Newsletter items hide checkContainer only while the newsletter feature is
                // enabled.
                if (PermissionUtils.isNewsletterFeatureEnabled(this) && !TextUtils.isEmpty(item!!.type) && item.type == "newsletter") {
                    holders.checkContainer.visibility = View.GONE
                } else {
                    holders.checkContainer.visibility = View.VISIBLE
                }
                // size is compared as the string "0".
                if (item?.size == "0") {
                    holders.starIcon.setImageResource(R.drawable.ic_task_active)
                    holders.statusLabel.setText(R.string.txt_status_unread)
                } else {
                    holders.starIcon.setImageResource(R.drawable.ic_task_delete)
                    holders.statusLabel.setText(R.string.txt_status_read)
                }
                // The flag check ignores case, so "Flagged" and "FLAGGED" both count as flagged;
                // an empty or missing flag is treated as unflagged.
                val flagText: String?
                if (!TextUtils.isEmpty(item?.mailFlag)) {
                    flagText = item?.mailFlag
                    var defaultFlagState = flagText!!.lowercase(Locale.ROOT)
                    if (defaultFlagState == "flagged") {
                        holders.checkIcon.setImageResource(R.drawable.ic_flag_inbox)
                        holders.flagLabel.setText(R.string.txt_Flagged)
                        holders.forwardIcon.visibility = View.VISIBLE
                    } else {
                        holders.checkIcon.setImageResource(R.drawable.ic_flag_uncheck)
                        holders.flagLabel.setText(R.string.txt_Unflagged)
                        holders.forwardIcon.visibility = View.GONE
                    }
                } else {
                    holders.checkIcon.setImageResource(R.drawable.ic_flag_uncheck)
                    holders.flagLabel.setText(R.string.txt_Unflagged)
                    holders.forwardIcon.visibility = View.GONE
                }
                bindSender(holders, item!!)
                // The subject is rendered as HTML into senderText and throws if it is null.
                holders.senderText.text = HtmlCompat.fromHtml(item.subject!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
                holders.timeText.text = item.subject
                holders.timeText.visibility = View.GONE
                if (!TextUtils.isEmpty(item.timestamp)) {
                    // The timestamp is a string of seconds, multiplied by 1000 for milliseconds; a
                    // non-numeric value makes toLong throw NumberFormatException.
                    holders.dateText.text = formatTimestamp(item.timestamp!!.toLong() * 1000)
                } else {
                    holders.dateText.text = ""
                }
                // For the sent folder, desFolder is shown with "---" turned into "/", so
                // "Inbox---Work" reads "Inbox/Work". "Sent_messages", matched ignoring case, shows
                // as "Sent Items".
                if (isSentFolder) {
                    holders.recipientText.visibility = View.VISIBLE
                    holders.replyIcon.visibility = View.GONE
                    val desFolder = item.desFolder?.replace("---", "/")
                    holders.recipientText.text = desFolder
                    if (item.desFolder.equals("Sent_messages", true)) {
                        holders.recipientText.text = "Sent Items"
                    }
                } else {
                    holders.recipientText.visibility = View.GONE
                    holders.replyIcon.visibility = View.VISIBLE
                }
                // Runs after the sent-folder branch: "No" or empty hides replyIcon and "Yes" shows
                // it, while any other value keeps the visibility set above.
                if (item.attachments == "No" || TextUtils.isEmpty(item.attachments)) {
                    holders.replyIcon.visibility = View.GONE
                } else if (item.attachments == "Yes") {
                    holders.replyIcon.visibility = View.VISIBLE
                }
                if (PermissionUtils.isSelectionFeatureEnabled(this)) {
                    holders.selectionContainer.visibility = View.VISIBLE
                } else {
                    holders.selectionContainer.visibility = View.GONE
                }
                // The activated state drives the row's selected look, read from the same array as
                // updateSelectionState.
                holder.itemView.isActivated = selectedItems!!.get(position, false)
                bindTextStyles(holders, item)
                // Selection is applied after the text styles and before the icons and listeners;
                // each helper sets only its own views.
                updateSelectionState(holders, position)
                bindStatusIcons(holders, item)
                bindClickListeners(holders, position)
            }
        }
        
    }

    inner class AdContainerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each callback receives an adapter position. contentRow calls onItemMove, replyIcon calls
     * onItemOpen, bottomRow and leftActionContainer call onItemFlag, and long presses call
     * onItemLongPress.
     */
    interface OnMailActionListener {
        fun onItemLongPress(position: Int)
        fun onItemOpen(position: Int)
        fun onItemFlag(position: Int)
        fun onItemMove(position: Int)
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values on
     * these fields.
     */
    inner class MailItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnLongClickListener, View.OnClickListener {
        val leftActionContainer: RelativeLayout = itemView.findViewById(R.id.left_action_container)
        val rightActionContainer: RelativeLayout = itemView.findViewById(R.id.right_action_container)
        val middleActionContainer: RelativeLayout = itemView.findViewById(R.id.middle_action_container)
        val actionRow: LinearLayout = itemView.findViewById(R.id.idAlphabetLayout)
        val checkContainer: RelativeLayout = itemView.findViewById(R.id.containter_check)
        val avatarImage: ImageView = itemView.findViewById(R.id.img_avatar)
        val selectionContainer: RelativeLayout = itemView.findViewById(R.id.items_container)
        val checkIcon: ImageView = itemView.findViewById(R.id.img_flag_un_check)
        val starIcon: ImageView = itemView.findViewById(R.id.star_icon)
        val folderLabel: TextView = itemView.findViewById(R.id.tv_name_account)
        val statusLabel: TextView = itemView.findViewById(R.id.label_value)
        val flagLabel: TextView = itemView.findViewById(R.id.text_view_flag)
        val attachmentContainer: RelativeLayout = itemView.findViewById(R.id.attach_icon_layouts)
        val dateContainer: RelativeLayout = itemView.findViewById(R.id.time_and_icon_rl)
        val subjectText: TextView = itemView.findViewById(R.id.subject_id)
        val senderText: TextView = itemView.findViewById(R.id.sender_id)
        val timeText: TextView = itemView.findViewById(R.id.locked_mail)
        val draftLabel: TextView = itemView.findViewById(R.id.account_id)
        val attachmentIcon: ImageView = itemView.findViewById(R.id.attach_icon)
        val dateText: TextView = itemView.findViewById(R.id.time_text)
        val replyIcon: ImageView = itemView.findViewById(R.id.reply_icon)
        val forwardIcon: ImageView = itemView.findViewById(R.id.flag_id)
        val importantIcon: ImageView = itemView.findViewById(R.id.reply_icon_check)
        val bottomRow: LinearLayout = itemView.findViewById(R.id.idReplyFlagLayout)
        val contentRow: RelativeLayout = itemView.findViewById(R.id.idDataShowLayout)
        val avatarContainer: RelativeLayout = itemView.findViewById(R.id.image_layouts)
        val iconContainer: RelativeLayout = itemView.findViewById(R.id.image_finish_layouts)
        val recipientText: TextView = itemView.findViewById(R.id.subject_id_image)

        /**
         * Long-pressing anywhere on the row calls onLongClick, separate from the long-press
         * listener that bindClickListeners puts on bottomRow.
         */
        init {
            itemView.setOnLongClickListener(this)
        }

        override fun onClick(view: View?) {
        }

        /**
         * Uses adapterPosition, which is read at the moment of the press, rather than a position
         * captured during binding.
         */
        override fun onLongClick(view: View): Boolean {
            listener!!.onItemLongPress(adapterPosition)
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            return true
        }
    }

    companion object {
        /**
         * Has the same value as View.GONE and is compared against the visibility argument of
         * setAdVisibility.
         */
        const val GONE = 8
    }
}
