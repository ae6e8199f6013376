package app.sdk.wiring

/**
 * Must run in a coroutine, since emitting to copyResults can suspend.
 */
suspend fun CardCopyHandler.emitCopyResult(item: ConfigHolderBase) {
    copyResults.emit(item)
}
