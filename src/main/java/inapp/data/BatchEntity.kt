/*
 * Batch record: row id, replaceable JSON payload and batch identifier.
 */
package inapp.data

import org.json.JSONObject

data class BatchEntity(
    val id: Long,
    var payload: JSONObject,
    val batchId: String
) {
    /**
     * Embeds the payload as JSONObject's compact JSON text.
     */
    override fun toString(): String = "TestInAppBatchEntity(id=$id, payload=$payload, batchId=$batchId)"
}
