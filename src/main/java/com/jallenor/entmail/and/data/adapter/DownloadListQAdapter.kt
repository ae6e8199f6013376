/*
 * Lists download entries described by DownloadFolderListModel, each carrying a content Uri, name,
 * modified time and size, instead of File objects. Each row shows the name, the modified date and
 * the size in KB; a tap opens the entry's Uri with ACTION_VIEW and a MIME type resolved through
 * CommonUtility.getMimeType from the content resolver. As with the file-based list, the secondary
 * constructor must be used, because mContext and inflater are dereferenced with !!.
 */
package com.jallenor.entmail.and.data.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.model.DownloadFolderListModel
import com.jallenor.entmail.and.utils.CommonUtility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The no-argument form leaves the list empty, so getCount is 0 and getView is never called while
 * the context is still null.
 */
class DownloadListQAdapter() : BaseAdapter() {


    var cursorList: List<DownloadFolderListModel> = arrayListOf()
    var mContext: Context? = null
    var inflater: LayoutInflater? = null

    constructor(list : List<DownloadFolderListModel>,  context: Context) : this() {
        cursorList = list
        mContext = context
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return cursorList.size
    }

    override fun getItem(position: Int): DownloadFolderListModel {
        return cursorList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val item = getItem(position)
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater!!.inflate(R.layout.list_single_sugges, null)
        }

            val text1 = convertView!!.findViewById<TextView>(R.id.text1)
            val text2 = convertView.findViewById<TextView>(R.id.text2)
        text1.text = item.name
        val date = Date()
        // modified is stored in seconds
        date.time = item.modified.toLong() * 1000.toLong()
        // Locale.US keeps the date digits in ASCII whatever the device locale is.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // The size in KB uses integer division: 2047 bytes shows 1, and anything under 1024 bytes
        // shows 0.
        text2.text = String.format(mContext!!.getString(R.string.file_desc), dateFormat.format(date), item.size.toLong() / 1024)

        convertView.setOnClickListener {
            val intent = getOpenFileIntentUsingUri(item.uri)
            try {
                // A failed start, such as no app for the MIME type, is printed and the tap does
                // nothing else.
                mContext!!.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return convertView
    }


    /**
     * The Uri is handed over unchanged. FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
     * it through the content resolver.
     */
    private fun getOpenFileIntentUsingUri(uri: Uri): Intent {

        val mime = CommonUtility.getMimeType(uri,mContext!!.contentResolver)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, mime)
        return intent
    }
}
