/*
 * Bundles one mail notification: a uidl and an int type, plus optional message details.
 */
package app.mail.model

data class NotificationData(
    var uidl: String,
    var type: Int,
    var mailtype: String?,
    var isSwiped: Int,
    var extraInfo: String?,
    var filename: String?,
    var subject: String?,
    var sender: String?,
    val desfolder: String?
)
