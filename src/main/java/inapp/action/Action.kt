/*
 * Base for in-app actions; stores the ActionType and prints it in toString.
 */
package inapp.action

import actionmodel.ActionType

internal abstract class Action(@JvmField val actionType: ActionType) {

    override fun toString(): String {
        return "Action(actionType=$actionType)"
    }
}
