/*
 * Shows the promotions passed in by the launching intent in a Compose screen on a white surface.
 */
package com.zenrovex.indiasdk

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.payment.sheet.Promotions
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color

class PromotionsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Surface(
                color = Color.White,
            ) {
                // The !! throws NullPointerException if the intent lacks a "promotions" ArrayList
                // of Parcelable, so every launcher must supply one.
                val promotions: ArrayList<Parcelable> =
                    intent.getParcelableArrayListExtra("promotions")!!
                Promotions(promotionList = promotions)
            }
        }
    }
}
