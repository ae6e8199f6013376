package app.sdk.wiring

/** The outcome of ConfigFetchTask's HTTP request: ApiSuccess or FailureResult. */
abstract class ApiResult
