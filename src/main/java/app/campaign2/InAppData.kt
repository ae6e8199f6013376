/*
 * Pairs base campaign data with an Activity; toString shows only the Activity's class name.
 */
package app.campaign2

import android.app.Activity

class InAppData(private val activity: Activity, baseData: BaseData) : BaseData(baseData) {
    override fun toString(): String {
        return "InAppData(activity='${activity.javaClass.name}', campaignData=$campaignData,accountMeta=$accountMeta)"
    }
}
