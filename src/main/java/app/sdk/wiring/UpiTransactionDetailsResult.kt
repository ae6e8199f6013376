/*
 * Holds a UPI transaction's response fields, any of which may be null.
 */
package app.sdk.wiring

data class UpiTransactionDetailsResult(
    val transactionId: String?,
    val responseCode: String?,
    val approvalRefNo: String?,
    val transactionRefId: String?,
)
