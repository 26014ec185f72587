/*
 * Retrofit endpoints of the documents proxy. The list and availability calls return Response, so a
 * caller checks the status on the response. The content downloads return a bare ResponseBody
 * instead, so Retrofit throws an HttpException for a non-2xx status. With @Streaming, the
 * downloaded bytes are read from the network as the caller consumes them rather than buffered
 * first. The calls for an exchanged system repeat the statistics calls with both system ids in the
 * path.
 */
package api

import app.stats.availability.AvailabilityYear
import com.bradefen.data.api.documents.models.GoodwillPaymentDocumentsDto
import com.bradefen.data.models.documents.DocumentInfoDto
import com.bradefen.data.models.documents.DocumentSendRequestDto
import com.bradefen.data.models.documents.StatisticalDocumentSendRequestDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * The documents proxy: general, personal and system documents, the goodwill-payment documents of a
 * system and the weekly statistical reports of a system, also of a system it was exchanged for.
 */
interface DocumentsProxyService {

    @GET("v1/documents")
    suspend fun fetchAllDocumentInfos(): Response<List<DocumentInfoDto>>

    @GET("v1/systems/{systemId}/documents")
    suspend fun fetchDocumentInfos(@Path("systemId") systemId: String): Response<List<DocumentInfoDto>>

    @Streaming
    @GET("v1/documents/{documentId}/content")
    suspend fun downloadDocument(@Path("documentId") documentId: String): ResponseBody

    @GET("v1/systems/{systemId}/goodwill-payments/documents")
    suspend fun fetchGoodwillPaymentDocuments(@Path("systemId") systemId: String): Response<GoodwillPaymentDocumentsDto>

    @Streaming
    @GET("v1/goodwill-payments/documents/{documentId}/content")
    suspend fun downloadGoodwillPaymentDocument(@Path("documentId") documentId: String): ResponseBody

    @POST("v1/systems/{systemId}/documents/send")
    suspend fun uploadSystemDocuments(
        @Path("systemId") systemId: String,
        @Body documents: List<DocumentSendRequestDto>
    ): Response<Unit>

    /**
     * Reads the statistics availability of the system as a list of AvailabilityYear.
     */
    @GET("v1/systems/{systemId}/statistics/availability")
    suspend fun fetchDocuments(@Path("systemId") systemId: String): Response<List<AvailabilityYear>>

    @Streaming
    @GET("v1/systems/{systemId}/statistics/{year}/weeks/{weekOfYear}")
    suspend fun downloadWeeklyReport(
        @Path("weekOfYear") weekOfYear: String,
        @Path("systemId") systemId: String,
        @Path("year") year: String
    ): ResponseBody

    @POST("v1/systems/{systemId}/statistics/send")
    suspend fun uploadDocuments(
        @Path("systemId") systemId: String,
        @Body documents: List<StatisticalDocumentSendRequestDto>
    ): Response<Unit>

    /**
     * Reads the statistics availability for the pair of newSystemId and exchangedSystemId; it is
     * the exchanged-system counterpart of fetchDocuments.
     */
    @GET("v1/systems/{newSystemId}/exchanged/{exchangedSystemId}/statistics/availability")
    suspend fun migrateSystem(
        @Path("newSystemId") newSystemId: String,
        @Path("exchangedSystemId") exchangedSystemId: String
    ): Response<List<AvailabilityYear>>

    /**
     * The positional order is weekOfYear, newSystemId, year, exchangedSystemId. Swapping the two
     * ids still builds a valid URL, but for the wrong pair.
     */
    @Streaming
    @GET("v1/systems/{newSystemId}/exchanged/{exchangedSystemId}/statistics/{year}/weeks/{weekOfYear}")
    suspend fun migrateWeeklyReport(
        @Path("weekOfYear") weekOfYear: String,
        @Path("newSystemId") newSystemId: String,
        @Path("year") year: String,
        @Path("exchangedSystemId") exchangedSystemId: String
    ): ResponseBody

    @POST("v1/systems/{newSystemId}/exchanged/{exchangedSystemId}/statistics/send")
    suspend fun migrateDocuments(
        @Path("newSystemId") newSystemId: String,
        @Path("exchangedSystemId") exchangedSystemId: String,
        @Body documents: List<StatisticalDocumentSendRequestDto>
    ): Response<Unit>
}
