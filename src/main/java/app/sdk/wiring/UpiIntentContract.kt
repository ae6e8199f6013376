/*
 * Launches a UPI app for a payment and turns its answer into a TransactionResult. createIntent
 * builds a VIEW intent from the deep link, and parseResult sorts the returned result into success
 * or failure.
 */
package app.sdk.wiring

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the UPI app with the payment deep link; its answer ("response" extra) becomes a TransactionResult. */
class UpiIntentContract : ActivityResultContract<UpiPaymentRequiredData, TransactionResult>() {

    override fun createIntent(context: Context, input: UpiPaymentRequiredData): Intent =
        Intent(Intent.ACTION_VIEW, input.upiIntentDeepLink).apply {
            // With a blank package name the intent stays implicit, so the system picks any
            // installed app that handles the link.
            if (input.upiAppPackageName.isNotBlank()) setPackage(input.upiAppPackageName)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): TransactionResult {
        val response = intent?.getStringExtra("response")
        // Success needs both RESULT_OK and a non-blank response. A cancelled return that still
        // carries response text becomes FailedResult with that text.
        return if (resultCode == Activity.RESULT_OK && !response.isNullOrBlank()) {
            SuccessResult2(TransactionResponseParser.parseTransactionResponse(response))
        } else {
            FailedResult(response ?: "No response from the UPI app")
        }
    }
}
