package app.sdk.wiring

/** LazyContextHolder.Companion: the one holder of the process, built on the first caller's context. */
class CompanionHolder : LazySingleton<LazyContextHolder>(ContextFactory)
