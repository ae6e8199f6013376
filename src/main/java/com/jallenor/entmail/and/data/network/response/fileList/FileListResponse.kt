package com.jallenor.entmail.and.data.network.response.fileList

import x9.c_2

/**
 * rmail defaults to null, so code reading this response must handle it being absent.
 */
data class FileListResponse(
    @c_2("rmail")
    var rmail: Rmail? = null
)
