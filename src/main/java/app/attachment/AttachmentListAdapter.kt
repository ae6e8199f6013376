/*
 * Shows downloaded attachments, given as DownloadFolderListModel entries, as rows that display a
 * name plus a line with the modified date and the size in kilobytes. Tapping a row opens the
 * item's content URI in another app through an ACTION_VIEW intent. The list, context and inflater
 * come only from the two-argument constructor. getView and createOpenIntent dereference the
 * context and inflater with !!, so an adapter built with the no-argument constructor can only
 * report an empty list.
 */
package app.attachment

import com.jallenor.entmail.and.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import app.model.DownloadFolderListModel
import app.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

internal class AttachmentListAdapter() : BaseAdapter() {
    private var mContext: Context? = null
    private var inflater: LayoutInflater? = null
    private var items: List<DownloadFolderListModel> = ArrayList()

    constructor(list: List<DownloadFolderListModel>, context: Context): this() {
        this.items = list
        this.mContext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Looks up the MIME type for the URI with CommonUtils.getMimeType through the content
     * resolver. The read-permission flag lets the receiving app open the content URI.
     */
    private fun createOpenIntent(uri: Uri): Intent {
        val resolver = mContext!!.contentResolver

        val type = CommonUtils.getMimeType(uri, resolver)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, type)

        return intent
    }

    override fun getItem(position: Int): DownloadFolderListModel {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Ids are plain positions, so they change whenever the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val file = getItem(position)

        // A recycled row is reused as it is. A new row is inflated without a parent, so the layout
        // parameters on the root of file_row are not applied.
        val view = convertView ?: inflater!!.inflate(R.layout.file_row, null)

        val name = view.findViewById(R.id.text1) as TextView?

        val details = view.findViewById(R.id.text2) as TextView?

        // populate the views; the modified time is stored in seconds
        name!!.text = file.name
        // `modified` is in seconds and is widened to Long before the multiplication, so it cannot
        // overflow. For example, 86400 becomes 86,400,000 ms, which formats as "02/01/1970" in
        // UTC. The size is divided as an integer, so 2560 bytes shows as 2 and anything under 1024
        // bytes shows as 0.
        val modifiedString = String.format(mContext!!.getString(R.string.file_desc), SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date(file.modified.toLong() * 1000L)),
            file.size.toLong() / 1024)

        details!!.text = modifiedString

        // The listener is set again on every bind, so a recycled row opens the URI of its current
        // item.
        view.setOnClickListener(View.OnClickListener {
            val i = createOpenIntent(file.uri)

            // startActivity throws when no installed app handles the intent. The user then gets a
            // short toast instead of a crash.
            try {
                mContext!!.startActivity(i)
            } catch (e: Exception) {
                Toast.makeText(mContext, mContext!!.getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show()
            }
        })

        return view
    }

}
