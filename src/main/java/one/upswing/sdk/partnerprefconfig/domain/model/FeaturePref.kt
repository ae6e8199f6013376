package one.upswing.sdk.partnerprefconfig.domain.model

import androidx.annotation.Keep

import x9.c_2

/**
 * Each c_2 name matches its property name. With no arguments, crash monitoring defaults to
 * DISABLED and the rest to OPTIONAL.
 */
@Keep
class FeaturePref(
    @c_2("biometric") val biometric: FeaturePrefEnum = FeaturePrefEnum.OPTIONAL,
    @c_2("crashMonitoring") val crashMonitoring: FeaturePrefEnum = FeaturePrefEnum.DISABLED,
    @c_2("analytics") val analytics: FeaturePrefEnum = FeaturePrefEnum.OPTIONAL,
    @c_2("firebase") val firebase: FeaturePrefEnum = FeaturePrefEnum.OPTIONAL,
)
