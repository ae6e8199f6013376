package app.sdk.wiring

/** The event tracker used while the partner's analytics feature is off: events go nowhere. */
class NoOpEventTracker : MessageListener {
    override fun onMessage(appName: String, packageName: String, appIcon: String, dateTime: String) {}
}
