/*
 * Pairs a campaign's display rules with a delay value.
 */
package app.inapp.model

data class DisplayControl(
    val rules: Rules,
    val delay: Long
)
