package app.sdk.wiring

/**
 * Represents the result of a successful UPI transaction.
 *
 * @param transactionDetails Transaction details containing payment information
 */
data class SuccessResult2(val transactionDetails: UpiTransactionDetailsResult) : TransactionResult() {
    /**
     * Labels the field upiTransactionDetailsResult, which differs from the property name.
     */
    override fun toString(): String {
        return "Success(upiTransactionDetailsResult=$transactionDetails)"
    }
}
