/*
 * When invoked, passes the location fetcher's activity to i7.h_2.a and returns its result.
 */
package app.sdk.wiring

class ContextProvider(private val source: LocationFetcher) : () -> Any {
    override fun invoke(): Any = i7.h_2.a(source.activity)
}
