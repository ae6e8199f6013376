/*
 * Remote-config result wrapping the fetched config data, which may be null.
 */
package app.sdk.wiring

import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData

data class RemoteConfigSuccess(val data: SDKRemoteConfigData?) : RemoteConfigResult()
