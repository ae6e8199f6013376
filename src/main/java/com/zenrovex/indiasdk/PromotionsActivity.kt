package com.zenrovex.indiasdk

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.payment.sheet.Promotions
import P0.l0_2
import v0.z1_2

class PromotionsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            z1_2(
                color = l0_2.b.f(),
            ) {
                // The launching intent must carry a "promotions" parcelable list. If it is absent,
                // the !! throws NullPointerException.
                val promotions: ArrayList<Parcelable> =
                    intent.getParcelableArrayListExtra("promotions")!!
                Promotions(promotionList = promotions)
            }
        }
    }
}
