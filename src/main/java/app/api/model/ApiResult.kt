package app.api.model

/**
 * The outcome of a call to the TV service: [Success] with the decoded response, or [ErrorResult]
 * with a message.
 */
sealed class ApiResult {
    data class Success(val data: Any?) : ApiResult()
}
