package one.upswing.sdk.data.local

import com.google.gson.reflect.TypeToken
import one.upswing.sdk.partnerprefconfig.domain.model.FeaturePref
import one.upswing.sdk.partnerprefconfig.domain.model.PartnerTheme

/** The stored feature prefs' JSON type, read by PartnerConfigStore.getFeaturePref. */
class `UpswingSharedPreferenceStore$getFeaturePref$type$1` : TypeToken<FeaturePref>()

/** The stored partner theme's JSON type, read by PartnerConfigStore.getPartnerTheme. */
class `UpswingSharedPreferenceStore$getPartnerTheme$type$1` : TypeToken<PartnerTheme>()
