/*
 * API failure carrying only a message. hashCode and toString fold in the fixed GotException
 * status, so failures with equal messages hash alike.
 */
package app.sdk.wiring

data class FailureResult(val exceptionMessage: String) : ApiResult() {
    // The error status is always GotException
    override fun hashCode(): Int {
        return ErrorStatus.GotException.hashCode() * 31 + exceptionMessage.hashCode()
    }

    override fun toString(): String {
        return "Failure(errorStatus=${ErrorStatus.GotException}, exceptionMessage=$exceptionMessage)"
    }
}
