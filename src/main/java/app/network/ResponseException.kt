package app.network

/**
 * The error the API services fail with when the backend answers with an error status.
 */
typealias ResponseException = retrofit2.HttpException
