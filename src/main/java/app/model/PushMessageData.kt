/*
 * Carries one push message's fields; only title, id, badge, visible and silent must be given, the
 * rest default.
 */
package app.model

class PushMessageData(
    val title: String?,
    val id: String,
    val badge: Int?,
    private val visible: Boolean,
    val silent: Boolean,
    val pinned: Boolean = false,
    val message: String? = null,
    val imageUrl: String? = null,
    val actionUrl: String? = null,
    val category: String? = null
)
