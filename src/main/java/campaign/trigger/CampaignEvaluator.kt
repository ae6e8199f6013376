/*
 * Routes campaign trigger calls from the SDK to evaluator handlers taken from
 * CampaignEvaluatorProvider.instance. A handler is chosen either by SDK instance alone or by SDK
 * instance plus campaign module. Database migration is handed to a newly built CampaignMigrator.
 * Each method looks up its handler on every call and forwards its arguments unchanged, so any
 * caching, ordering or state lives in the provider and the handlers.
 */
package campaign.trigger

import model.CampaignEvaluationListener
import model.CampaignModule
import model.EvaluationTriggerPoint
import sdk.EnrichedEvent
import sdk.SdkInstance
import android.content.Context
import app.campaign.CampaignMigrator
import database.DbAdapter

internal object CampaignEvaluator {

    fun evaluateModule(
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignEvaluationListener: CampaignEvaluationListener
    ) {
        // forInstance needs no Context, and here the module is passed to the handler rather than
        // used to pick one.
        val handler = CampaignEvaluatorProvider.instance.forInstance(sdkInstance)
        handler.evaluateModule(module, campaignEvaluationListener)
    }

    fun initialiseModule(context: Context, sdkInstance: SdkInstance, module: CampaignModule) {
        val handler = CampaignEvaluatorProvider.instance.forModule(context, sdkInstance, module)
        handler.initialise()
    }

    fun evaluateCampaign(
        context: Context,
        sdkInstance: SdkInstance,
        campaignId: String,
        moduleName: String,
        evaluationTriggerPoint: EvaluationTriggerPoint
    ) {
        // valueOf matches the enum constant name exactly and is case-sensitive. An unknown
        // moduleName throws IllegalArgumentException before any handler is looked up.
        val handler = CampaignEvaluatorProvider.instance.forModule(
            context = context,
            sdkInstance = sdkInstance,
            module = CampaignModule.valueOf(moduleName)
        )

        handler.evaluateCampaign(campaignId, evaluationTriggerPoint)
    }

    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter,
    ) {
        // A new migrator is built on each call, pairing the unencrypted instance and adapter as
        // one side and the encrypted pair as the other.
        CampaignMigrator(
            context = context,
            unencryptedSdkInstance = unencryptedSdkInstance,
            encryptedSdkInstance = encryptedSdkInstance,
            unencryptedDbAdapter = unencryptedDbAdapter,
            encryptedDbAdapter = encryptedDbAdapter

        ).migrate()
    }

    fun onEvent(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        event: EnrichedEvent
    ) {
        CampaignEvaluatorProvider.instance
            .forModule(context, sdkInstance, module)
            .onEvent(event)
    }

    fun onAppForeground(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule
    ) {
        CampaignEvaluatorProvider.instance
            .forModule(context, sdkInstance, module)
            .onAppForeground()
    }

    fun onCampaignsSynced(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignsData: List<*>
    ) {
        CampaignEvaluatorProvider.instance
            .forModule(context, sdkInstance, module)
            .onCampaignsSynced(campaignsData)
    }

}
