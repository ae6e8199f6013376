/*
 * Holds the layout's ids for the container, the no-internet panel, its retry and go-back buttons
 * and message.
 */
package webbridge

import com.jallenor.entmail.and.R

/** The views of UpswingActivity's layout (ResourceIds.upswingActivityLayout). */
object ViewIds {
    val containerLayout = R.id.upswing_container
    val internetErrorLayout = R.id.upswing_internet_error
    val retryBtn = R.id.upswing_retry
    val gotBackTextBtn = R.id.upswing_go_back
    val errorMsgTv = R.id.upswing_error_message
}
