/*
 * Optional screen name and context set; either may be null.
 */
package app.inapp.model

data class Rules(
    val screenName: String?,
    val context: Set<String>?
)
