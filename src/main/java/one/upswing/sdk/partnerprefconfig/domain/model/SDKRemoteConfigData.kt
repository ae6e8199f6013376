package one.upswing.sdk.partnerprefconfig.domain.model

import androidx.annotation.Keep

/** The remote partner preference config: each partner code with its config. */
@Keep
data class SDKRemoteConfigData(val configMap: Map<String, PartnerConfig>)
