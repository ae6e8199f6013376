/*
 * Gson deserializer that reads a JSON object with string keys into a map of PartnerConfig and
 * wraps that map in SDKRemoteConfigData. Parsing uses a new default Gson, not the passed context,
 * so adapters registered on the outer Gson do not apply to the nested values. A failed parse
 * returns an empty config instead of throwing.
 */
package one.upswing.sdk.partnerprefconfig.util;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.collections.MapsKt;

import one.upswing.sdk.partnerprefconfig.domain.model.PartnerConfig;
import one.upswing.sdk.partnerprefconfig.domain.model.SDKRemoteConfigData;

public final class PartnerPrefConfigDeserializer implements JsonDeserializer {
    /**
     * typeOfT and context are not used; the result is always an SDKRemoteConfigData.
     */
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        SDKRemoteConfigData remoteConfigData;
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the full Map<String, PartnerConfig> type,
            // which a plain Class cannot carry past erasure.
            TypeToken<Map<String, PartnerConfig>> mapType = new TypeToken<Map<String, PartnerConfig>>() {};
            Map<String, PartnerConfig> configMap = gson.fromJson(json, mapType.getType());
            remoteConfigData = new SDKRemoteConfigData(configMap);
        } catch (Exception e) {
            // Unreadable config falls back to an empty one.
            remoteConfigData = new SDKRemoteConfigData(MapsKt.emptyMap());
        }
        return remoteConfigData;
    }
}
