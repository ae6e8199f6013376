package app.sdk.wiring

/** URLs the web page asked to open outside the web view (setExternalUrls). */
object ExternalUrls {
    val origins: MutableSet<String> = mutableSetOf()
}
