package app.sdk.wiring

/** The outcome of a UPI payment: SuccessResult2 or FailedResult. */
abstract class TransactionResult
