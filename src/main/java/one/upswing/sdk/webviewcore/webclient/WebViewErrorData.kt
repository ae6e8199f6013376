package one.upswing.sdk.webviewcore.webclient

/** A failed load of the web view: the WebViewClient error code and description, the page, and the text shown. */
data class WebViewErrorData(
    val errorCode: Int,
    val errorDesc: String,
    val currentUrl: String,
    val errorMsg: String,
)
