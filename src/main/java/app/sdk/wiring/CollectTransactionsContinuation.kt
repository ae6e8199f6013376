package app.sdk.wiring

/**
 * Must run in a coroutine, since emitting to configEvents can suspend.
 */
suspend fun CardCopyHandler.collectTransactions(item: ConfigHolderBase) {
    configEvents.emit(item)
}
