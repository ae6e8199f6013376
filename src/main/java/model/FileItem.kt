package model

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData

/**
 * A drive file or folder row as the drive screens name it: the listing's CloudFileData. Type "0" is
 * a folder; the names below are the ones the screens and their adapter read.
 */
typealias FileItem = CloudFileData

var FileItem.nodeId: String
    get() = id
    set(value) { id = value }
var FileItem.fileName: String?
    get() = name
    set(value) { name = value }
var FileItem.fileType: String?
    get() = type
    set(value) { type = value }
val FileItem.time: String? get() = tsago
val FileItem.fileSize: String? get() = size
val FileItem.sharedWith: String? get() = share_email
val FileItem.sharedBy: String? get() = owner
val FileItem.path: String get() = id
val FileItem.systemFolderFlag: String? get() = sysfolder
val FileItem.shareKey: String? get() = share_key
val FileItem.previewUrl: String? get() = previewlink
