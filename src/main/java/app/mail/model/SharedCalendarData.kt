package app.mail.model

import json.JsonName

/**
 * id and userid may be null; every JSON-named field is non-null and read-only.
 */
data class SharedCalendarData(
    var id: Long?,
    var userid: Long?,
    @JsonName("display_name") val displayName: String,
    @JsonName("permissions") val permissions: String,
    @JsonName("shared_by") val sharedBy: String,
    @JsonName("shared_to") val sharedTo: String,
    @JsonName("status") val status: String
)
