package app.sdk.wiring

/**
 * Builds a new publisher from the reporter's lifecycle owner, web view and logger.
 */
class PublishEventStateProvider(private val source: StatusReporter) : Function0<WebViewEventPublisher> {
    override fun invoke(): WebViewEventPublisher {
        return WebViewEventPublisher(source.lifecycleOwner, source.webView, source.logger)
    }
}
