/*
 * Shows an array of files as a plain list, one row per file with its name, last-modified date and
 * size in KB, and opens a file when its row is tapped. The secondary constructor must be used,
 * because getView and the intent builder dereference mContext and inflater with !!. A tap builds
 * an ACTION_VIEW intent that carries a FileProvider content URI, a MIME type guessed from the file
 * extension, and a read-permission grant for the receiving app.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.FileProvider

import com.jallenor.entmail.and.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The no-argument form leaves list empty, so getCount is 0 and getView is never reached while
 * context and inflater are still null.
 */
class DownloadListAdapter() : BaseAdapter() {


    var list: Array<File> = arrayOf()
    var mContext: Context? = null
    var inflater: LayoutInflater? = null

    constructor(file: Array<File>, context: Context) : this() {
        list = file
        mContext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): File = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val item = getItem(position)
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.list_single_sugges, null)
        }

        val text1 = convertView!!.findViewById<TextView>(R.id.text1)
        val text2 = convertView.findViewById<TextView>(R.id.text2)
        val date = Date(item.lastModified())
        // Locale.US keeps the date digits in ASCII whatever the device locale is.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        text1.text = item.name
        // The size in KB uses integer division and rounds down: 1500 bytes shows 1, and anything
        // under 1024 bytes shows 0.
        text2.text = String.format(mContext!!.getString(R.string.file_desc), dateFormat.format(date), item.length() / 1024)

        convertView.setOnClickListener {
            val intent = getOpenFileIntent(item)

            // If startActivity fails, for example because no app handles the type, the error is
            // only printed and the tap has no visible effect.
            try {
                mContext!!.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return convertView
    }

    /**
     * getUriForFile gives a content URI under the given authority and throws
     * IllegalArgumentException for files outside that provider's configured paths.
     */
    private fun getOpenFileIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(mContext!!, "com.jallenor.mail.and.fileprovider", file)
        val mime = MimeTypeMap.getSingleton()

        // The extension is the text after the last dot: "report.pdf" gives "pdf". A name with no
        // dot gives lastIndexOf -1, so the whole name is used, and an unknown extension yields a
        // null type.
        val ext = file.name.substring(file.name.lastIndexOf(".") + 1)
        val type = mime.getMimeTypeFromExtension(ext)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, type)
        return intent
    }

}
