package api

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Single documents by id: deleting one and loading its content. Its paths follow the gateway URL,
 * which already names the API version and flavor.
 */
interface DocumentsApiService {

    @DELETE("documents/{documentId}")
    suspend fun checkDocument(@Path("documentId") documentId: String): Response<Boolean>

    @Streaming
    @GET("documents/{documentId}/content")
    fun observeDocument(@Path("documentId") documentId: String): Single<Response<ResponseBody>>
}
