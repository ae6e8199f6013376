package com.jallenor.entmail.and.data.network.response.obdeto_preview_edit

/**
 * Unlike SaveToObdeToResponse, rmail here is non-null and has no default.
 */
data class ObdetoPreviewEditResponse(
    val rmail: Rmail
)
