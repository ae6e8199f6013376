/*
 * Declares the SDK's partner settings contract: reads of the partner code, theme, UI mode, feature
 * flags, bridge domain, reserved keys and stored values, and writes of the remote config and the
 * denied-permission map. It also exposes an encrypted store that is opened lazily, on its first
 * use.
 */
package app.sdk.wiring

import one.upswing.sdk.partner.UpswingTheme
import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePref
import one.upswing.sdk.partnerprefconfig.domain.model.PartnerTheme
import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData

/** The SDK's partner settings and encrypted storage (PartnerConfigStore). */
interface ConfigProvider {
    val featureStore: Lazy<EncryptedPrefs>

    fun getReservedKeys(): Array<String>

    fun getFeaturePref(): FeaturePref

    fun getPartnerCode(): String

    fun getPartnerTheme(): PartnerTheme

    fun getActiveUiMode(): UpswingTheme

    fun getBridgeDomain(): String

    fun readFromPersistentStorage(key: String): String

    fun clearAll()

    fun saveRemoteConfig(configData: SDKRemoteConfigData)

    fun getDeniedPermissionList(): Map<String, Boolean>

    fun saveDeniedPermissions(deniedPermissions: Map<String, Boolean>)
}
