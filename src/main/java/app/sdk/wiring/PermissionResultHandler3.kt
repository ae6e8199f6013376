/*
 * Sends a permission request outcome to the web page as a PERMISSION_REQUEST_RESULT_V2 event. The
 * payload holds the result's enum name as status, plus the requested permission's name.
 */
package app.sdk.wiring

/**
 * Callback class for handling permission request results.
 */
internal class PermissionResultHandler3(

    private val host: JsBridge,
    private val permissionName: String

) : (PermissionResult) -> Unit {

    override fun invoke(result: PermissionResult) {
        val data = mapOf(
            "status" to result.name,
            "permissionName" to permissionName
        )
        host.responseSender.sendResponse(
            BridgeEventType.PERMISSION_REQUEST_RESULT_V2,
            data
        )
    }
}
