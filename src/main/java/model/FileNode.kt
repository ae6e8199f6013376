package model

import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData

/** A folder of the drive tree (listdir) as the move picker names it; children hold the sub-folders. */
typealias FileNode = CloudFolderData

val FileNode.id: String? get() = nodeid
val FileNode.parentId: String? get() = parentid
val FileNode.title: String? get() = nodename
