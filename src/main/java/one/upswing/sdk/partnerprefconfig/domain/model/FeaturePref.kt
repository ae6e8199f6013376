package one.upswing.sdk.partnerprefconfig.domain.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName name matches its property name. With no arguments, crash monitoring defaults to
 * DISABLED and the rest to OPTIONAL.
 */
@Keep
class FeaturePref(
    @SerializedName("biometric") val biometric: FeaturePrefEnum = FeaturePrefEnum.OPTIONAL,
    @SerializedName("crashMonitoring") val crashMonitoring: FeaturePrefEnum = FeaturePrefEnum.DISABLED,
    @SerializedName("analytics") val analytics: FeaturePrefEnum = FeaturePrefEnum.OPTIONAL,
    @SerializedName("firebase") val firebase: FeaturePrefEnum = FeaturePrefEnum.OPTIONAL,
)
