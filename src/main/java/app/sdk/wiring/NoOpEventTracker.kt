package app.sdk.wiring

/** The event tracker used while the partner's analytics feature is off: events go nowhere. */
class NoOpEventTracker : MessageListener {
    override fun onMessage(internalCustomerId: String, guestSessionToken: String, status: String, precedence: String) {}
}
