/*
 * Lets the user pick cloud files in an ObdeToSaveAttachmentFragment and turns them into share
 * links that go back to the calling screen. Dagger injects the presenter and the fragment
 * provider. On first start the fragment is placed in frame_fragment, and the attachmentFragment
 * field is kept pointing at whatever instance sits in that frame. The done menu item sends the
 * fragment's selection to the presenter's shareBulk, and the presenter answers through
 * onShareSuccess, which builds a numbered link message, returns it as the "msg" extra and
 * finishes. The activity is attached to the presenter in onResume and detached in onPause.
 */
package com.jallenor.entmail.and.obdeTo.ui

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import app.ui.base.BaseDrawerActivity
import com.jallenor.entmail.and.R
import com.jallenor.entmail.and.data.network.response.obdeto_share.bulk_share.ShareResult
import com.jallenor.entmail.and.ContextModule
import com.jallenor.entmail.and.di.component.DaggerControllerComponent
import javax.inject.Inject
import javax.inject.Provider
import model.*
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.ui.obdeto.ObdeToShareAttachmentContract
import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter

class ObdeToAttachmentActivity : BaseDrawerActivity(), ObdeToShareAttachmentContract.View {
    /**
     * Set by attachFragment or bindFragmentListener; while it is null, done gets a null selection
     * and only shows the "No file selected." toast.
     */
    private var attachmentFragment: ObdeToSaveAttachmentFragment? = null

    @Inject
    lateinit
    var mObdeToSaveAttachmentFragmentProvider: Provider<ObdeToSaveAttachmentFragment>

    @Inject
    lateinit
    var mPresenter: ObdeToShareAttachmentPresenter

    private fun bindFragmentListener(activity: ObdeToAttachmentActivity) {
        // After a back stack change the fragment in frame_fragment may be a different instance, so the
        // field is re-pointed at it, but only when it is an ObdeToSaveAttachmentFragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_fragment)

        if (fragment != null) {
            if (fragment is ObdeToSaveAttachmentFragment) {
                activity.attachmentFragment = fragment
            }
        }
    }

    /**
     * Builds a new fragment from the provider, passes it an Intent carrying a "parentid" extra,
     * and adds it to frame_fragment without a back stack entry.
     */
    private fun attachFragment() {
        attachmentFragment = mObdeToSaveAttachmentFragmentProvider.get()

        val intent = Intent()
        intent.putExtra("parentid", "")

        attachmentFragment!!.setArguments(intent)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frame_fragment, attachmentFragment!!).commit()
    }

    override fun getLayoutResId(): Int? {
        return R.layout.activity_obdeto_attachment
    }

    override fun setupViews() {
        setupNavigation(null)
        setTitle(R.string.title_obdeto_attachment)
        // Only an empty frame gets a new fragment; after recreation the restored fragment is bound
        // instead, so a second one is not added on top.
        if (supportFragmentManager.findFragmentById(R.id.frame_fragment) == null) {
            attachFragment()
        } else {
            bindFragmentListener(this)
        }
        supportFragmentManager.addOnBackStackChangedListener { bindFragmentListener(this) }
    }

    override fun hasNavigationDrawer(): Boolean {
        // Locks the drawer as a side effect each time this is queried and reports that there is no
        // drawer.
        lockDrawer()

        return false
    }

    override fun setupToolbar() {
        // Dagger fills mPresenter and mObdeToSaveAttachmentFragmentProvider here; both are
        // lateinit, so reading either before this runs throws
        // UninitializedPropertyAccessException.
        DaggerControllerComponent.builder()
                .contextModule(ContextModule(this))
                .commonRepositoryComponent(appComponent)
                .build()
                .inject(this)
    }

    override fun setupNavigationMenu() {
    }

    override fun populateNavItems(dynamicList: List<*>) {
    }

    override fun shouldHideActionBar(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_obdeto_attachment, menu)

        return true
    }

    override fun onPause() {
        mPresenter.onDetach()
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                val selected: List<FileItem>? = attachmentFragment?.getSelectedItems()

                // Done returns true in every case so the menu event is consumed; a null or empty
                // selection only shows a toast.
                if (selected != null && selected.isNotEmpty()) {
                    // The loader stays up until onShareSuccess hides it.
                    attachmentFragment?.showLoader()
                    mPresenter.shareBulk(selected)

                } else {
                    Toast.makeText(this, "No file selected.", Toast.LENGTH_SHORT).show()
                }

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onAttach(this)
    }

    override fun onGetFileList(files: List<CloudFileData>?, refreshed: Boolean) {
    }

    /**
     * When refreshed is false, only a failure toast is shown and the activity stays open with no
     * result set.
     */
    override fun onShareSuccess(sharedIds: List<ShareResult>?, files: List<CloudFileData>, refreshed: Boolean) {
        attachmentFragment?.hideLoader()

        val linksBuilder = StringBuilder()

        if (!refreshed) {
            Toast.makeText(this, "Attachment from Obdeto failed !", Toast.LENGTH_SHORT).show()

        } else {
            if (sharedIds != null && !sharedIds.isEmpty()) {
                linksBuilder.append(getString(R.string.compose_info_obdeto_msg))
                var id = 0

                // Share results are matched to the selected files by position
                for (shareId: ShareResult in sharedIds as List<ShareResult>) {
                    // files must hold at least as many entries as sharedIds. The share key fills
                    // the first two format arguments, followed by the file name and size.
                    val link = String.format(getString(R.string.r_cloud_attachment_template_2),
                            shareId.shareKey,
                            shareId.shareKey,
                            (files[id] as FileItem).fileName,
                            (files[id] as FileItem).fileSize)
                    // The link was built from files[id] before the pre-increment, so the first
                    // link is prefixed "1" and uses files[0], and the second is prefixed "2" and
                    // uses files[1].
                    linksBuilder.append((++id).toString() + link)
                }
            }

            val result = Intent()
            // With no share results nothing was appended, so the caller receives an empty "msg".
            if (linksBuilder.isBlank()) {
                result.putExtra("msg", "")

            } else {
                result.putExtra("msg", linksBuilder.toString())
            }

            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }
}
