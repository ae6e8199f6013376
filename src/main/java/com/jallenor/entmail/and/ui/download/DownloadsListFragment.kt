/*
 * Shows downloaded files in a list. On API 29 and above it gets entries from MediaStoreUtils
 * through the content resolver. Below that it lists a directory on external storage, oldest file
 * first. The findViews method picks the matching adapter and attaches it to the lazily found
 * ListView.
 */
package com.jallenor.entmail.and.ui.download

import android.content.Intent
import android.os.Build
import android.os.Environment
import android.widget.BaseAdapter
import android.widget.ListView
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.adapter.DownloadListAdapter
import com.jallenor.entmail.and.data.adapter.DownloadListQAdapter
import com.jallenor.entmail.and.ui.base.BaseFragment
import com.jallenor.entmail.and.utils.DirectoryBuilder
import com.jallenor.entmail.and.utils.MediaStoreUtils
import java.io.File

class DownloadsListFragment : BaseFragment() {
    /**
     * Resolved on first access through requireView(), so it must not be touched before the
     * fragment's view exists or it throws.
     */
    private val list_view by lazy { requireView().findViewById<ListView>(R.id.list_view) }

    override fun findViews() {
        // The two branches use different adapters because one gets MediaStore results and the
        // other gets plain File objects.
        val adapter: BaseAdapter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = requireContext().contentResolver
            val data = MediaStoreUtils.listFilesQ(resolver)
            DownloadListQAdapter(data, requireContext())
        } else {
            // A directory that cannot be listed shows an empty list.
            val data = getlist() ?: emptyArray()
            DownloadListAdapter(data, requireContext())
        }
        list_view.adapter = adapter
    }

    /**
     * Get files list, oldest first
     */
    private fun getlist(): Array<File>? {
        val dir = DirectoryBuilder.createDir(
            "${Environment.getExternalStorageDirectory().path}/rediffmail/downloads/",
            false
        )
        // listFiles() returns null when the path is not a readable directory, and the caller turns
        // that into an empty array.
        return dir.listFiles()?.apply {
            // Sorting is skipped for zero or one file, where order cannot change. The sort is
            // ascending, so smaller lastModified values come first.
            if (this.size > 1) {
                sortBy { it.lastModified() }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_download_list


    override fun initPresenter() {

    }

    override fun setArguments(intent: Intent) {

    }
}
