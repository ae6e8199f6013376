/*
 * Returns a newly built RemoteConfigRepository on every call; nothing is cached.
 */
package app.sdk.wiring

object DefaultInstanceProvider : () -> RemoteConfigRepository {
    override fun invoke(): RemoteConfigRepository = RemoteConfigRepository()
}
