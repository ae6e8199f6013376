/*
 * Action carrying a notification request count, which is private and read only by toString.
 */
package inapp.action

import actionmodel.ActionType

internal class RequestNotificationAction(action: ActionType, private val requestCount: Int) :
    Action(action) {

    override fun toString(): String {
        return "RequestNotificationAction(requestCount=$requestCount)"
    }
}
