/*
 * Maps campaign records between CampaignEntity objects and database rows. Writing goes through
 * toContentValues, which encrypts the trigger path and the last primary event with CipherUtils
 * before storage. Reading goes through readCampaigns or readCampaign, which decrypt the same two
 * columns and parse them back into JSON. Both directions use the same context and sdkInstance, and
 * the row layout must stay in step, because the writer names its columns while the reader picks
 * them by position.
 */
package app.campaign

import model.CampaignModule
import core.SdkInstance
import entity.CampaignEntity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import security.CipherUtils
import org.json.JSONObject

class CampaignMapper(private val context: Context, private val sdkInstance: SdkInstance) {

    fun toContentValues(campaignEntity: CampaignEntity): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("campaign_id", campaignEntity.campaignId)
        contentValues.put("module", campaignEntity.module.name)
        contentValues.put("trigger_campaign_path", CipherUtils.encrypt(context, sdkInstance, campaignEntity.triggerCampaignPath.toString()))
        contentValues.put("primary_event_time", campaignEntity.primaryEventTime)
        contentValues.put("campaign_expiry_time", campaignEntity.campaignExpiryTime)
        contentValues.put("time_for_secondary_event", campaignEntity.timeForSecondaryEvent)
        contentValues.put("job_id", campaignEntity.jobId)
        // A null lastPrimaryEvent is stored as an encrypted "{}", which EnrichedEventJson.fromJson
        // later turns back into null because the name key is absent.
        contentValues.put("last_primary_event", CipherUtils.encrypt(context, sdkInstance, EnrichedEventJson.toJson(campaignEntity.lastPrimaryEvent).toString()))
        return contentValues
    }

    /**
     * Reads column 0 of every row; a null or empty cursor yields an empty list.
     */
    fun readIds(cursor: Cursor?): List<String> {
        if (cursor == null || !cursor.moveToFirst()) {
            return emptyList()
        }
        val result = mutableListOf<String>()
        do {
            result.add(cursor.getString(0))
        } while (cursor.moveToNext())
        return result
    }

    fun readCampaigns(cursor: Cursor?): List<CampaignEntity> {
        if (cursor == null || !cursor.moveToFirst()) {
            return emptyList()
        }
        val result = mutableListOf<CampaignEntity>()
        do {
            result.add(readCampaign(cursor))
        } while (cursor.moveToNext())
        return result
    }

    /**
     * Reads the current row by column position, using indices 1 to 8, so the query's column order
     * must match the fields below. CampaignModule.valueOf throws if the stored name is not a
     * constant of the enum; names written by toContentValues round-trip.
     */
    fun readCampaign(cursor: Cursor): CampaignEntity {
        val campaignId = cursor.getString(1)
        
        val moduleName = cursor.getString(2)
        val module = CampaignModule.valueOf(moduleName)
        
        val encryptedPath = cursor.getString(3)
        val triggerPath = CipherUtils.decrypt(context, sdkInstance, encryptedPath)
        
        val triggerCampaignPath = JSONObject(triggerPath)
        val primaryEventTime = cursor.getLong(4)
        val campaignExpiryTime = cursor.getLong(5)
        val timeForSecondaryEvent = cursor.getLong(6)
        val jobId = cursor.getInt(7)
        
        val encryptedEvent = cursor.getString(8)
        val jsonLastPrimaryEvent = CipherUtils.decrypt(context, sdkInstance, encryptedEvent)
        
        val lastPrimaryEvent = EnrichedEventJson.fromJson(JSONObject(jsonLastPrimaryEvent))
        
        return CampaignEntity(
            campaignId = campaignId,
            module = module,
            triggerCampaignPath = triggerCampaignPath,
            primaryEventTime = primaryEventTime,
            campaignExpiryTime = campaignExpiryTime,
            timeForSecondaryEvent = timeForSecondaryEvent,
            jobId = jobId,
            lastPrimaryEvent = lastPrimaryEvent
        )
    }
}
