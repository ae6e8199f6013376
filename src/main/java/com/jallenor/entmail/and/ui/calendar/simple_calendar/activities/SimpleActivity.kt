/*
 * Makes BaseSimpleActivity concrete by answering its icon and launcher-name hooks with empty
 * values.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.activities

import com.simplemobiletools.commons.activities.BaseSimpleActivity

class SimpleActivity : BaseSimpleActivity() {

    override fun getAppIconIDs() = ArrayList<Int>()

    override fun getAppLauncherName() = ""
}
