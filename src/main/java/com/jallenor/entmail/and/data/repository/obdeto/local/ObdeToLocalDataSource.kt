/*
 * Local store for cloud files, cloud folders and share results, exposed through ObdeToDataSource.
 * Each method hands its work to one of three injected DAOs. Inserts return nothing, reads return
 * Flowables straight from the DAO, and deletes return Completables. Single-item inserts of files
 * and shares stamp the user id from SystemParamsConfig first, while list inserts write rows
 * exactly as given. Logout empties all three tables one after another.
 */
package com.jallenor.entmail.and.data.repository.obdeto.local

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao
import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData
import com.jallenor.entmail.and.data.repository.obdeto.ObdeToDataSource
import com.jallenor.entmail.and.utils.SystemParamsConfig
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class ObdeToLocalDataSource @Inject constructor(
    cloudFileDao: CloudFileDao,
    cloudFolderDao: CloudFolderDao,
    shareListDao: ShareListDao
) : ObdeToDataSource {

    private val mCloudFileDao: CloudFileDao = cloudFileDao
    private val mCloudFolderDao: CloudFolderDao = cloudFolderDao
    private val mShareListDao: ShareListDao = shareListDao

    /**
     * This Function Insert List of Files to Cloud File Table
     *
     * @param list list of Files
     */
    fun insertCloudFileList(list: List<CloudFileData>) {
        // The list is turned into an array so it can be spread into the DAO's vararg insertAll;
        // rows keep whatever userid they already hold.
        list.toTypedArray().let { mCloudFileDao.insertAll(*it) }
    }

    /**
     * This Function Insert each File to Cloud File Table
     */
    fun insertCloudFile(cloudFileData: CloudFileData) {
        // Sets the row's userid from SystemParamsConfig before writing, so callers need not fill
        // it in themselves.
        cloudFileData.apply {
            userid = SystemParamsConfig.getUserId()
        }
        mCloudFileDao.insert(cloudFileData)
    }

    fun getFileWithFilter(type: String, parentId: String): Flowable<List<CloudFileData>> {
        // An empty type means no type filter, so every file under parentId is returned; otherwise
        // only files matching type are returned.
        return if (TextUtils.isEmpty(type)) {
            mCloudFileDao.getFilesWithAllFilter(parentId)
        } else {
            mCloudFileDao.getFilesWithFilter(type, parentId)
        }
    }

    fun getSharedByMeFiles(): Flowable<List<CloudFileData>> {
        return mCloudFileDao.getSharedByMeFiles(1)
    }

    fun getSharedWithMeFiles(): Flowable<List<CloudFileData>> {
        return mCloudFileDao.getSharedWithMeFiles(2)
    }

    fun getAllCloudFiles(): Flowable<List<CloudFileData>> {
        return mCloudFileDao.all
    }

    fun getAllCloudFiles(parentId: String): Flowable<List<CloudFileData>> {
        return mCloudFileDao.getFilesWithParentId(parentId)
    }

    fun getAllCloudFilesWithoutSharedFolder(parentId: String): Flowable<List<CloudFileData>> =
        mCloudFileDao.getFilesWithParentIdWithoutShareFolder(parentId)

    fun deleteAllFilesWithParentId(parentId: String): Completable =
            mCloudFileDao.deleteWithParentId(parentId)

    fun deleteCloudFile(nodeId: String): Completable =
            mCloudFileDao.deleteWithId(nodeId)

    fun insertCloudFolderList(list: List<CloudFolderData>) {
        list.toTypedArray().let { mCloudFolderDao.insertAll(*it) }
    }

    fun insertCloudFolder(cloudFolderData: CloudFolderData) {
        mCloudFolderDao.insert(cloudFolderData)
    }

    fun getAllCloudFolder(): Flowable<List<CloudFolderData>> {
        return mCloudFolderDao.all
    }

    fun insertShareList(list: List<ShareResultData>) {
        list.toTypedArray().let { mShareListDao.insertAll(*it) }
    }

    fun insertShare(data: ShareResultData) {
        // Same user id stamping as insertCloudFile, applied to the share row before it is
        // inserted.
        data.apply {
            userid = SystemParamsConfig.getUserId()
        }
        mShareListDao.insert(data)
    }

    fun getAllShareList(id: String): Flowable<List<ShareResultData>> {
        return mShareListDao.getFilesWithParentId(id)
    }

    fun deleteShareById(id: String): Completable = mShareListDao.deleteWithId(id)

    /**
     * Clears cloud files, then share results, then cloud folders. Each later delete is wrapped in
     * defer, so its DAO call is made only once the previous Completable completes. If one delete
     * fails, the chain errors and the tables after it are left untouched.
     */
    fun logout(): Completable =
        mCloudFileDao.deleteAll()
            .andThen(Completable.defer {
                mShareListDao.deleteAll()
            })
            .andThen(Completable.defer {
                mCloudFolderDao.deleteAll()
            })
}
