/*
 * Shows each promotion as a clickable row. A click sets the launching activity's result to that
 * offer and closes the activity.
 */
package app.payment.sheet

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.zenrovex.indiasdk.model.CCPromotionList

/**
 * Offers list of PromotionsActivity. Choosing an offer returns its code, card names and payment
 * option type to the checkout screen that launched it.
 */
@Composable
fun Promotions(promotionList: ArrayList<Parcelable>) {
    // The composable must be hosted where LocalContext is the Activity itself; a ContextWrapper
    // here throws ClassCastException.
    val activity = LocalContext.current as Activity
    LazyColumn {
        // Entries that are not CCPromotionList are dropped, so a list holding none of them shows
        // nothing.
        items(promotionList.filterIsInstance<CCPromotionList>()) { promo ->
            Column(
                Modifier.fillMaxWidth().clickable {
                    // The result is set before finish so that the launching activity receives it;
                    // null promo fields are put as null extras.
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("promoCode", promo.promo_code)
                            .putExtra("card_name", promo.promo_card_name)
                            .putExtra("payment_option", promo.promo_pay_opt_type)
                    )
                    activity.finish()
                }.padding(16.dp)
            ) {
                // The title falls back from the name to the code, then to an empty string.
                Text(promo.promo_name ?: promo.promo_code ?: "")
                Text(promo.promo_desc ?: "")
            }
        }
    }
}
