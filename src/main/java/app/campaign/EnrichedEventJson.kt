/*
 * Converts an EnrichedEvent to and from a JSON object holding its name and attributes, with null
 * and the empty object mapping to each other.
 */
package app.campaign

import core.EnrichedEvent
import org.json.JSONObject

object EnrichedEventJson {
    fun toJson(event: EnrichedEvent?): JSONObject {
        if (event == null) return JSONObject()
        return JSONObject()
            .put("enrichedEventName", event.name)
            .put("enrichedEventAttribute", event.attributes)
    }

    fun fromJson(event: JSONObject): EnrichedEvent? {
        // An object without the name key, such as the "{}" written for a null event, gives null; a
        // missing attribute object becomes an empty one.
        if (!event.has("enrichedEventName")) return null
        return EnrichedEvent(
            event.getString("enrichedEventName"),
            event.optJSONObject("enrichedEventAttribute") ?: JSONObject()
        )
    }
}
