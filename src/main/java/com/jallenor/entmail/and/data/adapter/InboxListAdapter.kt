/*
 * Binds a list of MailItemData rows into a RecyclerView. Items that carry an adView are shown as
 * ad rows, and all other items are shown as mail rows with sender, subject, time, flag, read state
 * and swipe actions. onCreateViewHolder and onBindViewHolder both choose their path through
 * getItemViewType, and binding a mail row sets its texts before running the private apply methods
 * for read status, icon animation, picture and clicks. Multi-select state is kept in two
 * SparseBooleanArrays keyed by position, plus mCurrentSelectedIndex and mReverseAllAnimations;
 * toggleSelection, clearSelections and resetAnimationIndex change these before a rebind so each
 * icon flip plays once. Clicks go to MessageAdapterListener, and the remove and restore methods
 * edit the shared list in place, then notify the RecyclerView.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.graphics.Color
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
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger
import ui.animation.CardFlipAnimator
import com.jallenor.entmail.and.utils.extensions.isFreeMail
import com.jallenor.entmail.and.utils.extensions.isHandleWithProMailConfiguration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The no-argument primary constructor leaves mContext, mListener, mSelectedItems and
 * mAnimationItemsIndex null, and many methods dereference them with !!. Instances used for display
 * are therefore built with the four-argument constructor.
 */
class InboxListAdapter() :
    RecyclerView.Adapter<ViewHolder>() {

    var mContext: Context? = null
    /**
     * The caller owns this list and the adapter shares it. The remove and restore methods insert
     * and delete in it directly, and formatSender writes a reformatted sender back into each item.
     * getItemViewType treats a null element as a mail row.
     */
    var mMailItemData: MutableList<MailItemData?>? = ArrayList()
    var mListener: MessageAdapterListener? = null
    private var mFromSearch: Boolean = false

    /**
     * Filled once by initColorMap from the color_code XML resource.
     */
    private var mColorMap: Map<String, String> = mutableMapOf()

    interface MessageAdapterListener {
        fun onDeleteButtonClicked(position: Int)
        fun onIconClicked(position: Int)
        fun onIconImportantClicked(position: Int)
        fun onMessageRowClicked(position: Int)
        fun onMoveButtonClicked(position: Int)
        fun onReadButtonClicked(position: Int)
        fun onRowLongClicked(position: Int)
        fun onSpamButtonClicked(position: Int)
    }

    /**
     * Keys are adapter positions at the time of selection. Only true values are stored, because
     * deselecting deletes the key instead of writing false.
     */
    private var mSelectedItems: SparseBooleanArray? = null
    /**
     * Holds the positions toggled since the last resetAnimationIndex. Together with
     * mReverseAllAnimations, it lets every such row flip back after clearSelections.
     */
    private var mAnimationItemsIndex: SparseBooleanArray? = null

    private var mReverseAllAnimations = false

    // index is used to animate only the selected row
    private var mCurrentSelectedIndex = -1
    /**
     * Compared with "Junk" during binding, so set it before the rows are bound or rebound.
     */
    private var mFolderName: String = ""

    /**
     * Creates both sparse arrays and loads the color map, so the context must already be able to
     * read resources here.
     */
    constructor(
        context: Context,
        messages: MutableList<MailItemData?>?,
        listener: MessageAdapterListener,
        fromSearch: Boolean
    ) : this() {
        mContext = context
        mMailItemData = messages
        mListener = listener
        mSelectedItems = SparseBooleanArray()
        mAnimationItemsIndex = SparseBooleanArray()
        mFromSearch = fromSearch
        initColorMap()
    }

    fun setFolderName(folderName: String) {
        this.mFolderName = folderName
    }

    /**
     * Each view is looked up once per inflated row, and the holder is then reused across binds, so
     * every bind must set each state it changes.
     */
    inner class InboxItemHolder(view: View) : ViewHolder(view),
        View.OnLongClickListener, View.OnClickListener {

        var viewForeground: RelativeLayout = view.findViewById(R.id.view_foreground)
        var viewBackGround: RelativeLayout = view.findViewById(R.id.view_background)

        var viewLeftSwipe: RelativeLayout = view.findViewById(R.id.left_swipe_options_layout)
        var viewRightSwipe: LinearLayout = view.findViewById(R.id.right_swipe_options_layout)

        var spamButtonLayout: RelativeLayout = view.findViewById(R.id.spam_btn_layout)
        var spamButtonImageView: ImageView = view.findViewById(R.id.report_spam_icon)
        var flagButtonLayout: RelativeLayout = view.findViewById(R.id.flag_mail_layout)
        var flagButtonImageView: ImageView = view.findViewById(R.id.flag_mail_icon)
        var markUnreadImageView: ImageView = view.findViewById(R.id.mark_unread_icon)
        var spamButtonText: TextView = view.findViewById(R.id.report_spam_text)
        var markReadText: TextView = view.findViewById(R.id.mark_read_text)
        var flagMailText: TextView = view.findViewById(R.id.flag_mail_text)

        var moveButtonLayout: RelativeLayout = view.findViewById(R.id.move_btn_layout)
        var unreadButtonLayout: RelativeLayout = view.findViewById(R.id.unread_btn_layout)

        var from: TextView = view.findViewById(R.id.from)
        var subject: TextView = view.findViewById(R.id.txt_primary)
        var message: TextView = view.findViewById(R.id.txt_secondary)
        var iconText: TextView = view.findViewById(R.id.icon_text)
        var iconType: ImageView = view.findViewById(R.id.icon_type)
        var timestamp: TextView = view.findViewById(R.id.timestamp)
        var iconImp: ImageView = view.findViewById(R.id.icon_star)
        var iconFlag: ImageView = view.findViewById(R.id.icon_flag)
        var imgProfile: ImageView = view.findViewById(R.id.icon_profile)
        var messageContainer: LinearLayout = view.findViewById(R.id.message_container)
        var iconContainer: RelativeLayout = view.findViewById(R.id.select_icon_container)
        var iconBack: RelativeLayout = view.findViewById(R.id.icon_back)
        var iconFront: RelativeLayout = view.findViewById(R.id.icon_front)
        val folderName: TextView = view.findViewById(R.id.folder_name)


        /**
         * Only the long click is registered on the root view, and onClick is empty. Taps reach the
         * listener through the child listeners set in applyClickEvents.
         */
        init {
            view.setOnLongClickListener(this)
        }

        override fun onLongClick(v: View): Boolean {
            // Reads the holder's current absoluteAdapterPosition rather than the position captured
            // at bind time.
            mListener!!.onRowLongClicked(absoluteAdapterPosition)
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            return true
        }

        override fun onClick(v: View) {}
    }

    /**
     * Any view type other than the ad type, including unknown values, inflates the mail row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            MAIL_ITEM_VIEW_TYPE -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_row_inbox, parent, false)
                InboxItemHolder(itemView)
            }
            BANNER_AD_VIEW_TYPE -> {
                val bannerLayoutView =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_row_inbox_ads, parent, false)
                AdViewHolder(bannerLayoutView)
            }
            else -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_row_inbox, parent, false)
                InboxItemHolder(itemView)
            }
        }
    }

    /**
     * Scans from the top for the first position whose item has an adView. For example, with an ad
     * item at index 6 the loop stops at 6 and returns it. The method returns -1 when the list is
     * null or empty or contains no ad row.
     */
    fun findHolderPositionForAds(): Int {
        mMailItemData?.let {
            val listSize = it.size
            if (listSize >= 0) {
                var threadPosition = 0
                while (threadPosition < listSize && getItemViewType(threadPosition) != BANNER_AD_VIEW_TYPE) {
                    threadPosition++
                }
                return if (threadPosition == listSize) -1 else threadPosition
            } else {
                return -1
            }
        }
        return -1

    }

    /**
     * The holder must be an AdViewHolder, or the cast throws. Hiding the row also sets the card
     * height to 0 so the collapsed row takes no space, and showing it restores the ad_row_size
     * height.
     */
    fun findAdsHolderAndChangeVisibility(visibility: Int, holder: RecyclerView.ViewHolder) {
        val adViewHolder = holder as AdViewHolder
        adViewHolder.itemView.visibility = visibility

        val adContainer = adViewHolder.itemView.findViewById<CardView>(R.id.ad_card_view)
        val params = adContainer.layoutParams
        if (visibility == View.GONE) {
            params.height = 0
            adContainer.layoutParams = params
        } else {
            params.height = mContext!!.resources.getDimensionPixelSize(R.dimen.ad_row_size)
            adContainer.layoutParams = params
        }
    }

    /**
     * The position must be in range for a non-null list. Only a non-null adView makes a row an ad;
     * a null item counts as mail.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mMailItemData!![position]?.adView != null) {
            BANNER_AD_VIEW_TYPE
        } else {
            MAIL_ITEM_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Guards against binds that arrive after the list has shrunk. Such binds are logged and
        // leave the holder showing whatever it held before.
        if (mMailItemData.isNullOrEmpty() || position < 0 || position >= mMailItemData?.size ?: 0) {
            Logger.fileLogger(
                Logger.DEBUG_FILE_NAME,
                "----InboxListAdapter onBindViewHolder return ----position $position mailitemdatasize ${mMailItemData?.size}"
            )
            return
        }
        val message = mMailItemData?.get(position)
        if (BANNER_AD_VIEW_TYPE == getItemViewType(position)) {
            // A View can have only one parent, and addView throws if the ad view is still attached
            // elsewhere. The holder is therefore emptied and the ad view detached from any earlier
            // parent before it is added.
            val adHolder = holder as AdViewHolder
            val bannerLayoutView = holder.itemView as ViewGroup

            if (bannerLayoutView.childCount > 0) {
                bannerLayoutView.removeAllViews()
            }

            if (bannerLayoutView.parent != null) {
                (bannerLayoutView.parent as ViewGroup).removeView(message?.adView)
            }

            if (message?.adView?.parent != null) {
                (message.adView?.parent as ViewGroup).removeAllViews()
            }
            bannerLayoutView.addView(message?.adView)
            return
        }


        val holderData = holder as InboxItemHolder
        // In the folder named "Junk", the spam swipe action turns into a mark-safe action.
        if (mFolderName == "Junk") {
            holderData.spamButtonImageView.setImageResource(R.drawable.ic_shield_check)
            holderData.spamButtonText.setText(R.string.mark_safe)
        } else {
            holderData.spamButtonImageView.setImageResource(R.drawable.icon_spam_button)
            holderData.spamButtonText.setText(R.string.report_spam)
        }

        holderData.spamButtonLayout.visibility = View.VISIBLE
        // When isFreeMail() holds, newsletter items hide the spam action. The message!! here
        // throws on a null item.
        if (isFreeMail()) {
            if (!TextUtils.isEmpty(message!!.type)) {
                if (message.type == "newsletter") {
                    holderData.spamButtonLayout.visibility = View.GONE
                }
            }
        }
        // The read button shows the action to take: "0" offers mark-as-read, and any other value,
        // including null, offers mark-as-unread.
        if (message?.flagreadstatus == "0") {
            holderData.markUnreadImageView.setImageResource(R.drawable.icon_read_button)
            holderData.markReadText.setText(R.string.mark_as_read)
        } else {
            holderData.markUnreadImageView.setImageResource(R.drawable.ic_markunread_black_24dp)
            holderData.markReadText.setText(R.string.mark_as_unread)
        }

        // mailflag is compared after lowercasing, so "Flagged" and "FLAGGED" both show the red
        // flag button and the row's flag icon.
        if (!TextUtils.isEmpty(message?.mailflag)) {
            if (message?.mailflag!!.lowercase() == "flagged") {

                holderData.flagButtonImageView.setImageResource(R.drawable.ic_flag_red_24dp)
                holderData.flagMailText.setText(R.string.unflag_mail)
                holderData.iconFlag.visibility = View.VISIBLE
            } else {
                holderData.flagButtonImageView.setImageResource(R.drawable.ic_flag_white_24dp)
                holderData.flagMailText.setText(R.string.flag_mail)
                holderData.iconFlag.visibility = View.GONE
            }
        } else {
            holderData.flagButtonImageView.setImageResource(R.drawable.ic_flag_white_24dp)
            holderData.flagMailText.setText(R.string.flag_mail)
            holderData.iconFlag.visibility = View.GONE
        }

        // A mail row needs a non-null item, sender and subject, and each one is dereferenced with
        // !!.
        formatSender(holderData, message!!)
        // The subject is parsed as HTML so that tags and entities render. The secondary line gets
        // the raw subject but stays hidden.
        holderData.subject.text =
            HtmlCompat.fromHtml(message.subject!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
        holderData.message.text = message.subject
        holderData.message.visibility = View.GONE

        if (!TextUtils.isEmpty(message.timestamp)) {
            // The timestamp is stored as seconds in text form and multiplied by 1000 to get
            // milliseconds. A non-numeric value throws NumberFormatException.
            holderData.timestamp.text = dateFormatting(message.timestamp!!.toLong() * 1000)
        } else {
            holderData.timestamp.text = ""
        }

        // Search results show a folder label in place of iconImp. A value such as
        // "Work---Projects" displays as "Work/Projects", and "sent_messages" in any letter case
        // displays as "Sent Items".
        if (mFromSearch) {
            holderData.folderName.visibility = View.VISIBLE
            holderData.iconImp.visibility = View.GONE
            holderData.folderName.text = message.desfolder?.replace("---", "/")
            if (message.desfolder.equals("Sent_messages", ignoreCase = true)) {
                holderData.folderName.text = "Sent Items"
            }
        } else {
            holderData.folderName.visibility = View.GONE
            holderData.iconImp.visibility = View.VISIBLE
        }
        // This overrides the iconImp visibility chosen above. "No" or an empty value hides the
        // icon, "Yes" shows it even in search results, and any other value keeps the earlier
        // choice.
        if ((message.attachments == "No"
                    ) || TextUtils.isEmpty(message.attachments)
        ) {
            holderData.iconImp.visibility = View.GONE
        } else if (message.attachments == "Yes") {
            holderData.iconImp.visibility = View.VISIBLE
        }

        if (isHandleWithProMailConfiguration()) {
            holderData.flagButtonLayout.visibility = View.VISIBLE
        } else {
            holderData.flagButtonLayout.visibility = View.GONE
        }

        // The activated state gives the row its selected look from mSelectedItems.
        // applyIconAnimation runs after this and may clear mCurrentSelectedIndex once its flip has
        // played.
        holderData.itemView.isActivated = mSelectedItems!![position, false]
        applyReadStatus(holderData, message)
        applyIconAnimation(holderData, position)
        applyProfilePicture(holderData, message)
        applyClickEvents(holderData, position)
    }

    /**
     * Handles three shapes of sender. If the sender contains a double quote, it is split on
     * quotes. When the second piece holds a <...> pair, the text inside the brackets is shown.
     * Otherwise the pieces between the first and last quote are joined and edge backslashes and
     * quotes are trimmed, so "Name" <addr> shows Name. Without quotes but with a '<' before the
     * last '>', the text before the last '<' is shown, for example "Name " with its space kept, or
     * the bracketed address if that text is empty. The result is stored back into message.sender,
     * so later binds parse the shortened value.
     */
    private fun formatSender(holder: InboxItemHolder, message: MailItemData) {
        var name: String
        var email: String?
        val fullFrom = message.sender
        Logger.fileLogger(Logger.DEBUG_FILE_NAME, "InboxListAdapter--> FormatSender--> $fullFrom")
        if (fullFrom!!.contains("\"")) {
            val froms = fullFrom.split("\"")
            if (froms.size > 1) {
                if (froms[1].contains("<") && froms[1].contains(">")
                    && froms[1].indexOf("<") >= 0 && froms[1].indexOf(">") >= 0
                    && (froms[1].indexOf("<") < froms[1].indexOf(">"))
                ) {
                    email = froms[1].substring(froms[1].indexOf("<") + 1, froms[1].indexOf(">"))
                    message.sender = email
                    holder.from.text = email
                } else {
                    var concatFrom = ""
                    for (index in 1 until froms.size - 1) {
                        concatFrom += froms[index]
                    }
                    if (concatFrom.startsWith("\\") || concatFrom.startsWith("\"")) {
                        concatFrom = concatFrom.trimStart { char -> (char == '\\' || char == '"') }
                    }

                    if (concatFrom.endsWith("\\") || concatFrom.endsWith("\"")) {
                        concatFrom = concatFrom.trimEnd { char -> (char == '\\' || char == '"') }
                    }
                    message.sender = concatFrom
                    holder.from.text = concatFrom
                }
            }
        } else {
            if (fullFrom.contains("<") && fullFrom.contains(">")) {
                val lastOpenBracket = fullFrom.lastIndexOf("<")
                if (lastOpenBracket < fullFrom.lastIndexOf(">")) {
                    email = fullFrom.substring(1 + fullFrom.indexOf("<"), fullFrom.indexOf(">"))
                    val nameAddress = fullFrom.substring(0, lastOpenBracket)
                    if (!TextUtils.isEmpty(nameAddress)) {
                        name = nameAddress
                        email = name
                    }
                    message.sender = email
                    holder.from.text = email
                } else {
                    holder.from.text = message.sender
                }


            } else {
                holder.from.text = message.sender
            }
        }

    }

    /**
     * Uses the device's default Calendar. A message from the same calendar day is shown as
     * "HH:mm", one from another day of the same year as "d MMM HH:mm", and one from any other
     * year, past or future, as "d MMM yyyy". Locale.US keeps the month abbreviations in English.
     */
    private fun dateFormatting(timeStamp: Long): String {
        val date = StringBuilder()
        val currentCal = Calendar.getInstance()

        val messageCal = Calendar.getInstance()
        messageCal.timeInMillis = timeStamp
        val today = SimpleDateFormat("HH:mm", Locale.US)
        val sameYear = SimpleDateFormat("d MMM HH:mm", Locale.US)
        val nextYear = SimpleDateFormat("d MMM yyyy", Locale.US)

        if (currentCal.get(Calendar.YEAR) == messageCal.get(Calendar.YEAR)) {
            if (currentCal.get(Calendar.DAY_OF_YEAR) == messageCal.get(Calendar.DAY_OF_YEAR)) {
                date.append(today.format(messageCal.timeInMillis))
            } else {
                date.append(sameYear.format(messageCal.timeInMillis))
            }

        } else {
            date.append(nextYear.format(messageCal.timeInMillis))
        }
        return date.toString()
    }

    /**
     * Each lambda captures the position at bind time, which stays stale after a list edit until
     * the row is rebound. This is why the remove and restore methods notify a range change. The
     * message container and the foreground view both trigger the row click.
     */
    private fun applyClickEvents(holder: InboxItemHolder, position: Int) {
        holder.iconContainer.setOnClickListener { _ ->
            mListener!!.onIconClicked(position)
        }

        holder.iconImp.setOnClickListener { _ ->
            mListener!!.onIconImportantClicked(position)
        }

        holder.messageContainer.setOnClickListener { _ ->
            mListener!!.onMessageRowClicked(position)
        }
        holder.viewForeground.setOnClickListener {
            mListener!!.onMessageRowClicked(position)
        }
        holder.messageContainer.setOnLongClickListener { v ->
            mListener!!.onRowLongClicked(position)
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            true
        }
    }

    /**
     * Shows the open envelope when flagReadStatus is 1 and the closed one otherwise. Newsletter
     * items replace it with their own read or unread image when isFreeMail() holds. Types
     * "forward" and "replied", matched without regard to case, show a type icon; any other type
     * hides it.
     */
    private fun applyProfilePicture(holder: InboxItemHolder, message: MailItemData) {
        if (message.flagReadStatus == 1) {
            holder.imgProfile.setImageResource(R.drawable.ic_open_email)
        } else {
            holder.imgProfile.setImageResource(R.drawable.ic_close_email)
        }
        if (isFreeMail()) {
            if (!TextUtils.isEmpty(message.type)) {
                if (message.type == "newsletter") {
                    if (message.flagReadStatus == 1) {
                        holder.imgProfile.setImageResource(R.drawable.newsletter_read)
                    } else {
                        holder.imgProfile.setImageResource(R.drawable.newsletter_unread)
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(message.type)) {
            if (message.type.equals("forward", true)) {
                holder.iconType.visibility = View.VISIBLE
                holder.iconType.setImageResource(R.drawable.ic_next)
            } else if (message.type.equals("replied", true)) {
                holder.iconType.visibility = View.VISIBLE
                holder.iconType.setImageResource(R.drawable.ic_blue_reply)
            } else {
                holder.iconType.visibility = View.GONE
            }
        } else {
            holder.iconType.visibility = View.GONE
        }

    }

    /**
     * Splits on '@' and compares the last piece, lowercased, against three fixed domain names.
     * Input with no '@' compares the whole string.
     */
    private fun checkIfRediffDomain(email: String): Boolean {
        val domain = email.split("@")
        return (domain[domain.size - 1].lowercase() == "rediff-inc.com" || domain[domain.size - 1].lowercase() == "jallenor.com" || domain[domain.size - 1].lowercase() == "rediff.co.in")
    }

    /**
     * Looks up an array resource named "mdcolor_" plus typeColor, so "400" resolves "mdcolor_400".
     * It picks a random index in [0, length) and falls back to gray when the array is missing or
     * the entry has no color. The TypedArray is recycled after use.
     */
    private fun getRandomMaterialColor(typeColor: String): Int {
        var returnColor = Color.GRAY
        val arrayId = mContext!!.resources.getIdentifier(
            "mdcolor_$typeColor", "array",
            mContext!!.packageName
        )

        if (arrayId != 0) {
            val colors = mContext!!.resources.obtainTypedArray(arrayId)
            val index = (Math.random() * colors.length()).toInt()
            returnColor = colors.getColor(index, Color.GRAY)
            colors.recycle()
        }
        return returnColor
    }

    private fun initColorMap() {
        val parser = mContext!!.resources.getXml(R.xml.color_code)
        mColorMap = CommonUtility.xmlParser(parser)
    }

    /**
     * A selected row shows the back face, and the flip plays only for the row just toggled, after
     * which the index is cleared so later rebinds do not replay it. An unselected row shows the
     * front face and flips back either when it was just toggled off or while mReverseAllAnimations
     * is set and the row is in mAnimationItemsIndex.
     */
    private fun applyIconAnimation(holder: InboxItemHolder, position: Int) {
        if (mSelectedItems!![position, false]) {
            holder.iconFront.visibility = View.GONE
            resetIconYAxis(holder.iconBack)
            holder.iconBack.visibility = View.VISIBLE
            holder.iconBack.alpha = 1f
            if (mCurrentSelectedIndex == position) {
                CardFlipAnimator.playCardFlip(mContext!!, holder.iconBack, holder.iconFront, true)
                resetCurrentIndex()
            }
        } else {
            holder.iconBack.visibility = View.GONE
            resetIconYAxis(holder.iconFront)
            holder.iconFront.visibility = View.VISIBLE
            holder.iconFront.alpha = 1f
            if ((mReverseAllAnimations && mAnimationItemsIndex!![position, false]) || mCurrentSelectedIndex == position) {
                CardFlipAnimator.playCardFlip(mContext!!, holder.iconBack, holder.iconFront, false)
                resetCurrentIndex()
            }
        }
    }

    // As the views will be reused, sometimes the icon appears as
    // flipped because older view is reused. Reset the Y-axis to 0
    private fun resetIconYAxis(view: View) {
        if (view.rotationY != 0f) {
            view.rotationY = 0f
        }
    }

    /**
     * Call this once the flip-back animations started by clearSelections have played. Until then,
     * every rebind of a previously toggled row replays its flip.
     */
    fun resetAnimationIndex() {
        mReverseAllAnimations = false
        mAnimationItemsIndex!!.clear()
    }

    override fun getItemId(position: Int): Long {
        // A non-null item must have a non-null currindex, or this throws. A null item uses its
        // position as the id.
        return mMailItemData!![position]?.let { it.currindex!!.toLong() } ?: position.toLong()
    }

    /**
     * Applies the read style first and then sets the final style. flagReadStatus 1 counts as read,
     * and any other value gets the bold unread style.
     */
    private fun applyReadStatus(holder: InboxItemHolder, message: MailItemData) {
        holder.from.setTypeface(null, Typeface.NORMAL)
        holder.subject.setTypeface(null, Typeface.NORMAL)
        holder.from.setTextColor(ContextCompat.getColor(mContext!!, R.color.subject))
        holder.subject.setTextColor(ContextCompat.getColor(mContext!!, R.color.message))

        if (message.flagReadStatus == 1) {
            holder.from.setTypeface(null, Typeface.NORMAL)
            holder.subject.setTypeface(null, Typeface.NORMAL)
            holder.from.setTextColor(ContextCompat.getColor(mContext!!, R.color.subject))
            holder.subject.setTextColor(ContextCompat.getColor(mContext!!, R.color.message))
        } else {
            holder.from.setTypeface(null, Typeface.BOLD)
            holder.subject.setTypeface(null, Typeface.BOLD)
            holder.from.setTextColor(ContextCompat.getColor(mContext!!, R.color.from))
            holder.subject.setTextColor(ContextCompat.getColor(mContext!!, R.color.subject))
        }
    }

    override fun getItemCount(): Int {
        return mMailItemData!!.size
    }

    /**
     * Marks pos as the one row to animate, flips its entry in both arrays, and rebinds only that
     * row.
     */
    fun toggleSelection(pos: Int) {
        mCurrentSelectedIndex = pos
        if (mSelectedItems!![pos, false]) {
            mSelectedItems!!.delete(pos)
            mAnimationItemsIndex!!.delete(pos)
        } else {
            mSelectedItems!!.put(pos, true)
            mAnimationItemsIndex!!.put(pos, true)
        }
        notifyItemChanged(pos)
    }

    /**
     * Empties the selection but keeps mAnimationItemsIndex, so the full rebind flips back every
     * row toggled since the last resetAnimationIndex.
     */
    fun clearSelections() {
        mReverseAllAnimations = true
        mSelectedItems!!.clear()
        notifyDataSetChanged()
    }

    fun getSelectedItemCount(): Int {
        return mSelectedItems!!.size()
    }

    /**
     * Keys come out in ascending order, because SparseBooleanArray keeps its keys sorted.
     */
    fun getSelectedItems(): List<Int> {
        val items = ArrayList<Int>(mSelectedItems!!.size())
        for (i in 0 until mSelectedItems!!.size()) {
            items.add(mSelectedItems!!.keyAt(i))
        }
        return items
    }

    /**
     * Removes the item without notifying the RecyclerView, so the caller must notify it. Selection
     * keys are not shifted.
     */
    fun removeData(position: Int) {
        mMailItemData!!.removeAt(position)
        resetCurrentIndex()
    }

    private fun resetCurrentIndex() {
        mCurrentSelectedIndex = -1
    }

    fun changeSwipeBackGround() {

    }


    /**
     * Removes the first element equal to mailItem. The position is used only for the bounds check
     * and the notifications, so it must match where that item was. Rebinding from that position
     * onward refreshes the positions captured by applyClickEvents.
     */
    fun removeItem(mailItem: MailItemData, position: Int) {
        if (position >= mMailItemData!!.size) {
            return
        }
        mMailItemData!!.remove(mailItem)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mMailItemData!!.size)

    }


    /**
     * Removes each item by equality, then rebinds the whole list.
     */
    fun removeMultipleItems(
        mailList: List<MailItemData>,
        positionList: List<Int>,
    ) {
        for (item in mailList) {
            mMailItemData!!.remove(item)
        }
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        if (position >= mMailItemData!!.size) {
            return
        }

        mMailItemData!!.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, mMailItemData!!.size)

    }

    /**
     * A position equal to the size appends the item; a larger position is ignored.
     */
    fun restoreItem(itemData: MailItemData, position: Int) {
        if (position > mMailItemData!!.size) {
            return
        }
        mMailItemData!!.add(position, itemData)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, mMailItemData!!.size)

    }

    /**
     * Throws if the position is out of range or the item there is null.
     */
    fun getItem(position: Int): MailItemData {
        return mMailItemData!![position]!!
    }

    inner class AdViewHolder(view: View) : ViewHolder(view) {

    }

    companion object {
        const val AD_INDEX = 6
        private const val MAIL_ITEM_VIEW_TYPE = 0
        private const val BANNER_AD_VIEW_TYPE = 1

    }

}
