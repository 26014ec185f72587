package app.network

/**
 * The Retrofit response the API services answer with.
 */
typealias ApiResponse<T> = retrofit2.Response<T>
