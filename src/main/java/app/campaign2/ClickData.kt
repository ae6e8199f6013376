/*
 * Campaign data for a click: the given BaseData passed to the BaseData constructor, plus an
 * Action.
 */
package app.campaign2

import inapp.action.Action

class ClickData(baseData: BaseData, val action: Action) : BaseData(baseData) {
    override fun toString(): String {
        return "ClickData(accountMeta=$accountMeta, campaignData=$campaignData, action=$action)"
    }
}
