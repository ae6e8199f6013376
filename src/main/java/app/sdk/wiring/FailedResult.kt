package app.sdk.wiring

/**
 * Represents the result of a failed UPI transaction.
 *
 * @param errorMessage Error message describing the failure reason
 */
data class FailedResult(val errorMessage: String) : TransactionResult() {
    /**
     * Prints as Failed(...) rather than the generated FailedResult(...).
     */
    override fun toString(): String {
        return "Failed(errorMessage=$errorMessage)"
    }
}
