package network.rest

/**
 * What a REST call gives back: either [ResponseSuccess] with the body or [ResponseFailure] with the
 * error code and message.
 */
sealed interface ApiResponse
