/*
 * Lists local File objects as rows showing the name, the last-modified date and the size in
 * kilobytes. A tap opens the file in another app. The array and context are supplied by the
 * two-argument constructor, which also creates the inflater. On a tap, createOpenIntent wraps the
 * file in a FileProvider content URI, guesses its MIME type from the file extension, and sends an
 * ACTION_VIEW intent with read permission.
 */
package app.attachment

import com.jallenor.entmail.and.R
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileListAdapter2() : BaseAdapter() {
    private var files: Array<File> = arrayOf()
    private var mContext: Context? = null
    private var inflater: LayoutInflater? = null

    constructor(file: Array<File>, context: Context) : this() {
        this.files = file
        this.mContext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * The authority string must match a FileProvider declared by the app. The file must also lie
     * under one of that provider's configured paths.
     */
    private fun createOpenIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(
            mContext!!, "com.jallenor.mail.and.fileprovider", file
        )
        // The extension is the text after the last dot, so "photo.tar.gz" gives "gz". A name with
        // no dot makes lastIndexOf return -1, so the whole name becomes the extension. The MIME
        // type lookup may then return null, and the intent is sent without a type.
        val extension = file.name.substring(file.name.lastIndexOf(".") + 1)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, type)

        return intent
    }

    override fun getItem(position: Int): File {
        return files[position]
    }

    override fun getCount(): Int {
        return files.size
    }

    /**
     * Ids are positions, so they are not stable when the array is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val file = getItem(position)

        val view: View = convertView ?: inflater!!.inflate(R.layout.file_row, null)
        val name = view.findViewById(R.id.text1) as TextView?

        val details = view.findViewById(R.id.text2) as TextView?

        // populate the views
        val date = Date(file.lastModified())
        // File.lastModified() returns 0 for a file that no longer exists, which would show as
        // 01/01/1970 in UTC.
        val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val formatedDateString = format.format(date)

        name!!.text = file.name
        // Integer division truncates, so a 1500-byte file shows as 1 KB.
        details!!.text = String.format(mContext!!.getString(R.string.file_desc), formatedDateString, file.length() / 1024)

        // The listener is rebound on each getView call, so a recycled row always opens the file it
        // currently shows.
        view.setOnClickListener(View.OnClickListener {
            val i = createOpenIntent(file)

            try {
                mContext!!.startActivity(i)
            } catch (e: Exception) {
                Toast.makeText(mContext, mContext!!.getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show()
            }
        })

        return view
    }

}
