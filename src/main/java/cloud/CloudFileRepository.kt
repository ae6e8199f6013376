/*
 * Implements CloudRepository by forwarding each call directly to one of two FileApi instances and
 * returning its Observable or Single unchanged, with no mapping, caching or retry in between.
 * Arguments are passed positionally, so each call's order must match the parameter order of the
 * FileApi method it uses. The user id and session token are read from AppSettings at call time
 * with !!, so they must be set before any method except downloadFile and uploadFilePart runs, or a
 * NullPointerException is thrown before any request is built.
 */
package cloud

import app.cookie.FileApi

import app.obdeto.repository.CloudRepository

import app.util.AppSettings

import http.MultipartBody

import io.reactivex.Observable
import io.reactivex.Single

import upload.MultipartBuilder

/**
 * Metadata calls go through obdeToApiService; chunk upload and download go through
 * obdeToApiServiceUploadDownload. Most calls append the format "json", the constant 1, then the
 * current user id and session token.
 */
class CloudFileRepository(
    private val obdeToApiService: FileApi,
    private val obdeToApiServiceUploadDownload: FileApi,
    private val fileUploader: MultipartBuilder
) : CloudRepository {

    override fun getRootNodes(): Observable<RootFileResponse> {
        return obdeToApiService.listDirectory(
            "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun getSharedNodes(): Observable<StorageUsageDTO> {
        return obdeToApiService.getUsage(
            "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun createFolder(
        parentId: String,
        folderName: String
    ): Observable<CreateFolderResponse> {
        return obdeToApiService.createFolder(
            parentId, folderName, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun createFile(
        parentId: String,
        fileName: String,
        fileType: String
    ): Observable<CreateFolderResponse> {
        return obdeToApiService.createDocument(
            parentId, fileName, fileType, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun moveNode(
        fromNodeId: String,
        toNodeId: String
    ): Observable<CreateFolderResponse> {
        return obdeToApiService.moveFile(
            fromNodeId, toNodeId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    /**
     * Sends nodeId to the API's deleteFile call; the result is typed CreateFolderResponse.
     */
    override fun getNode(nodeId: String): Observable<CreateFolderResponse> {
        return obdeToApiService.deleteFile(nodeId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!)
    }

    /**
     * Sends nodeId to the API's deleteFolder call.
     */
    override fun deleteNode(nodeId: String): Observable<CreateFolderResponse> {
        return obdeToApiService.deleteFolder(nodeId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!)
    }

    /**
     * Sends nodeId as the single id argument of deleteMultipleFiles.
     */
    override fun getNodeDetails(nodeId: String): Observable<CreateFolderResponse> {
        return obdeToApiService.deleteMultipleFiles(
            nodeId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    /**
     * Uses the upload/download API with only the url and the constant 1, so no AppSettings value
     * is read and a missing login does not throw here.
     */
    override fun downloadFile(url: String): Observable<Response<ResponseBody>> {
        return obdeToApiServiceUploadDownload.downloadFile(url, 1)
    }

    override fun getChildren(parentId: String): Observable<ListFilesResponse> {
        return obdeToApiService.listFiles(
            parentId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    /**
     * Same request as getChildren with page added last, after the session token.
     */
    override fun getChildrenPage(
        parentId: String,
        page: Int
    ): Observable<ListFilesResponse> {
        return obdeToApiService.listFilesPaged(
            parentId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!, page
        )
    }

    /**
     * searchString and parentId come before the shared suffix, and page is appended after the
     * session token.
     */
    override fun searchNodes(
        searchString: String,
        parentId: String,
        page: Int
    ): Observable<SearchFileResponse> {
        return obdeToApiService.searchFiles(
            searchString, parentId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!, page
        )
    }

    /**
     * Passes the five names in declared order to saveToObdeTo, ahead of the shared suffix.
     */
    override fun uploadFile(
        file_name: String,
        attach_fileName: String,
        fileType: String,
        folder: String,
        parentid: String
    ): Observable<FileUploadResponse> {
        return obdeToApiService.saveToObdeTo(
            file_name, attach_fileName, fileType, folder, parentid, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun uploadFilePart(
        parentId: String,
        filename: String,
        fileId: String,
        filetype: String,
        chunkStart: Int,
        chunkend: Int,
        fileSize: String,
        hasNext: Boolean,
        part: MultipartBody.Part
    ): Single<SaveChunkToNasResponse> {
        // Sends one chunk as multipart: each scalar becomes a text part from fileUploader, in the
        // order parentId, filename, chunkStart, chunkend, "json", "1", fileId, filetype, fileSize,
        // then the binary part and the hasNext flag. No user id or session token is sent. Example:
        // chunkStart 0 and chunkend 1048575 become the text parts "0" and "1048575".
        return obdeToApiServiceUploadDownload.uploadFile(
            fileUploader.createTextPart(parentId),
            fileUploader.createTextPart(filename),
            fileUploader.createTextPart(chunkStart.toString()),
            fileUploader.createTextPart(chunkend.toString()),
            fileUploader.createTextPart("json"),
            fileUploader.createTextPart("1"),
            fileUploader.createTextPart(fileId),
            fileUploader.createTextPart(filetype),
            fileUploader.createTextPart(fileSize),
            part,
            if (hasNext) fileUploader.createTextPart("1") else
                fileUploader.createTextPart("0")
        )
    }

    override fun shareNode(
        nodeId: String,
        mailId: String,
        mobileNo: String,
        intCode: String,
        validity: String,
        intPermission: Int,
        oneTimeView: Int
    ): Observable<CreateFolderResponse> {
        // Arguments go in the order nodeId, mailId, mobileNo, intCode, validity, oneTimeView,
        // intPermission, then the shared suffix.
        return obdeToApiService.share(
            nodeId,
            mailId,
            mobileNo,
            intCode,
            validity,
            oneTimeView,
            intPermission,
            "json",
            1,
            AppSettings.userId!!,
            AppSettings.sessionToken!!
        )
    }

    override fun deleteNodes(nodeids: String): Observable<CreateFolderResponse> {
        // The nodeids string is passed to shareBulk unchanged as one argument.
        return obdeToApiService.shareBulk(nodeids, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!)
    }

    override fun shareByMail(
        nodeId: String,
        mailId: String
    ): Observable<ShareByMailResponse> {
        // Sends nodeId and mailId to the API's deleteShare call.
        return obdeToApiService.deleteShare(nodeId, mailId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!)
    }

    override fun shareByMobile(
        nodeId: String,
        mailId: String,
        mobileNo: String,
        intCode: String,
        validity: String,
        intPermission: Int
    ): Observable<ShareByMailResponse> {
        // Calls editShare with the same leading fields as shareNode but without a oneTimeView
        // argument.
        return obdeToApiService.editShare(
            nodeId, mailId, mobileNo, intCode, validity, intPermission, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun renameFile(
        nodeId: String,
        parentId: String,
        fileName: String
    ): Observable<RenameFileResponse> {
        // Differs from renameFolder only in the endpoint used.
        return obdeToApiService.renameFile(nodeId, parentId, fileName, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!)
    }

    override fun renameFolder(
        nodeId: String,
        parentId: String,
        folderName: String
    ): Observable<RenameFileResponse> {
        return obdeToApiService.renameFolder(
            nodeId, parentId, folderName, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!
        )
    }

    override fun getNodePath(nodeId: String): Observable<NodePathResponse> {
        // Sends nodeId to listShares; the result is typed NodePathResponse.
        return obdeToApiService.listShares(nodeId, "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!)
    }

    override fun getNodesPage(page: Int): Observable<RootFileResponse> {
        // Paged listing with no parent id: page is appended after the session token.
        return obdeToApiService.listNodesPaged(
            "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!, page
        )
    }

    override fun getTrashedNodes(page: Int): Observable<RootFileResponse> {
        // Calls listSharedWithMe with page last.
        return obdeToApiService.listSharedWithMe(
            "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!, page
        )
    }

    override fun getNodesByParentPage(
        parentId: String,
        page: Int
    ): Observable<ListFilesResponse> {
        // Both parentId and page follow the session token here, whereas getChildrenPage puts
        // parentId first.
        return obdeToApiService.listSharedWithMeByParent(
            "json", 1, AppSettings.userId!!, AppSettings.sessionToken!!, parentId,
            page
        )
    }
}
