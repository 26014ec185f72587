package app.documents.repository

import io.reactivex.rxjava3.core.Maybe
import api.DocumentsApiService
import api.DocumentsProxyService
import retrofit2.Response
import app.base.DispatcherProvider
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.safecall.callAndTransformToUnit
import app.stats.availability.AvailabilityYear
import app.utils.toResultState
import com.bradefen.domain.model.documents.DocumentInfo
import documents.DocumentRepository
import documents.mapping.toDocumentInfo
import documents.mapping.toDocumentSendRequestDto
import documents.mapping.toStatisticalDocumentSendRequestDto
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.InputStream

/**
 * Implementation of [DocumentRepository] for fetching and manipulating document data.
 *
 * @property documentsApiService The primary API service for document operations.
 * @property documentsProxyService The proxy API service for document operations.
 * @property appCoroutineDispatchers Provides dispatchers for coroutine execution.
 */
class DocumentsRepositoryImpl(
    private val documentsApiService: DocumentsApiService,
    private val documentsProxyService: DocumentsProxyService,
    private val appCoroutineDispatchers: DispatcherProvider
) : DocumentRepository {

    /**
     * Fetches the availability of statistical documents for an exchanged system.
     *
     * @param exchangedSystemId The ID of the exchanged system.
     * @param newSystemId The ID of the system that replaced it.
     * @return A [Result] containing a list of [AvailabilityYear].
     */
    override suspend fun migrateSystem(exchangedSystemId: String, newSystemId: String): Result<List<AvailabilityYear>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // The new system comes before the exchanged one in this call, which is the reverse of
            // this method's parameter order.
            callAndTransform({ documentsProxyService.migrateSystem(newSystemId, exchangedSystemId) }) { response -> response }.toResultState()
        }
    }

    /**
     * Downloads a statistical document.
     *
     * @param systemId The ID of the system.
     * @param weekNumber The week of the year.
     * @param year The year.
     * @return An [InputStream] containing the document.
     */
    override suspend fun downloadWeeklyReport(systemId: String, weekNumber: String, year: String) : InputStream{
        return withContext(appCoroutineDispatchers.main) {
            // Only getting the body runs inside withContext; the caller reads the returned stream
            // later and must close it to release the response.
            documentsProxyService.downloadWeeklyReport(weekNumber, systemId, year).byteStream()
        }
    }

    /**
     * Fetches the availability of statistical documents for a given system ID.
     *
     * @param systemId The ID of the system.
     * @return A [Result] containing a list of [AvailabilityYear].
     */
    override suspend fun fetchDocuments(systemId: String): Result<List<AvailabilityYear>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            callAndTransform({ documentsProxyService.fetchDocuments(systemId) }) { response -> response }.toResultState()
        }
    }

    /**
     * Deletes a document.
     *
     * @param documentId The ID of the document to delete.
     * @return A [Result] containing the boolean value returned by the service.
     */
    override suspend fun checkDocument(documentId: String): Result<Boolean, ApiErrorBase>{
        return withContext(appCoroutineDispatchers.main) {
            // The mapper passes the service's Boolean through unchanged; toResultState is applied
            // after leaving withContext, so only the call itself runs on main().
            callAndTransform({ documentsApiService.checkDocument(documentId) }) { response -> response }
        }.toResultState()
    }

    /**
     * Downloads a statistical document for an exchanged system.
     *
     * @param newSystemId The ID of the system.
     * @param exchangedSystemId The ID of the exchanged system.
     * @param weekNumber The week of the year.
     * @param year The year.
     * @return An [InputStream] containing the document.
     */
    override suspend fun migrateWeeklyReport(newSystemId: String, exchangedSystemId: String, weekNumber: String, year: String): InputStream {
        return withContext(appCoroutineDispatchers.main) {
            // The returned stream belongs to the caller, who must close it; reading happens
            // outside this dispatcher switch.
            documentsProxyService.migrateWeeklyReport(weekNumber, newSystemId, year, exchangedSystemId).byteStream()
        }
    }

    /**
     * Downloads a document.
     *
     * @param documentId The ID of the document to be downloaded.
     * @return An [InputStream] containing the downloaded document.
     */
    override suspend fun downloadDocument(documentId: String): InputStream {
        return withContext(appCoroutineDispatchers.main) {
            // The returned stream belongs to the caller, who must close it; reading happens
            // outside this dispatcher switch.
            documentsProxyService.downloadDocument(documentId).byteStream()
        }
    }

    // Loads the document's content as bytes; a missing body yields an empty array.
    override fun observeDocument(documentId: String): Maybe<ByteArray> =
        documentsApiService.observeDocument(documentId).toMaybe()
            .map(DocumentBytesMapper())

    /**
     * bytes() reads the whole body into memory, so each emission holds the complete document.
     */
    private class DocumentBytesMapper : io.reactivex.rxjava3.functions.Function<Response<ResponseBody>, ByteArray> {
        override fun apply(response: Response<ResponseBody>): ByteArray =
            response.body()?.bytes() ?: byteArrayOf()
    }

    /**
     * Fetches the personal documents for a given user ID.
     *
     * @param systemId The ID of the system to fetch document information for.
     * @return A [Result] containing a list of [DocumentInfo] objects.
     */
    override suspend fun fetchDocumentInfos(systemId: String): Result<List<DocumentInfo>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // Each item is mapped on its own, so an empty response gives an empty list, not an
            // error.
            callAndTransform({ documentsProxyService.fetchDocumentInfos(systemId) }) { response -> response.map { it.toDocumentInfo() } }.toResultState()
        }
    }

    /**
     * Fetches the general document list, which needs no user or system ID, and maps each item to
     * DocumentInfo.
     */
    override suspend fun fetchAllDocumentInfos(): Result<List<DocumentInfo>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            callAndTransform({ documentsProxyService.fetchAllDocumentInfos() }) { response -> response.map { it.toDocumentInfo() } }.toResultState()
        }
    }

    /**
     * Fetches the goodwill-payment documents of a system, one for each month paid.
     *
     * @param systemId The ID of the system.
     * @return A [Result] containing a list of [DocumentInfo] objects.
     */
    override suspend fun fetchGoodwillPaymentDocumentInfos(systemId: String): Result<List<DocumentInfo>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            callAndTransform({ documentsProxyService.fetchGoodwillPaymentDocuments(systemId) }) { response -> response.data.map { it.toDocumentInfo() } }.toResultState()
        }
    }

    /**
     * Downloads a goodwill-payment document.
     *
     * @param documentId The ID of the document to be downloaded.
     * @return An [InputStream] containing the downloaded document.
     */
    override suspend fun getGoodwillPaymentDocument(documentId: String): InputStream {
        return withContext(appCoroutineDispatchers.main) {
            documentsProxyService.downloadGoodwillPaymentDocument(documentId).byteStream()
        }
    }

    /**
     * Sends a list of statistical documents of a system via e-mail.
     *
     * @param systemId The ID of the system.
     * @param documents The list of [DocumentInfo] objects to send.
     * @param year The year of the documents.
     * @return A [Result] indicating success or failure.
     */
    override suspend fun uploadDocuments(systemId: String, documents: List<DocumentInfo>, year: String): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // Any response content is dropped; success only means the call completed without an
            // error.
            callAndTransformToUnit {
                // An empty documents list is not rejected here; the request is still sent with an
                // empty list.
                documentsProxyService.uploadDocuments(
                    systemId = systemId,
                    documents = documents.map { it.toStatisticalDocumentSendRequestDto(year) }
                )
            }
        }.toResultState()
    }

    /**
     * Sends a list of statistical documents of an exchanged system via e-mail.
     *
     * @param newSystemId The ID of the system.
     * @param exchangedSystemId The ID of the exchanged system.
     * @param documents The list of [DocumentInfo] objects to send.
     * @param year The year of the documents.
     * @return A [Result] indicating success or failure.
     */
    override suspend fun migrateDocuments(newSystemId: String, exchangedSystemId: String, documents: List<DocumentInfo>, year: String): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            callAndTransformToUnit {
                documentsProxyService.migrateDocuments(
                    newSystemId = newSystemId,
                    exchangedSystemId = exchangedSystemId,
                    documents = documents.map {
                        // The system ids go to the request itself, not into each document.
                        it.toStatisticalDocumentSendRequestDto(year)
                    }
                )
            }
        }.toResultState()
    }

    /**
     * Sends a list of documents via e-mail.
     *
     * @param systemId The ID of the system.
     * @param documents The list of [DocumentInfo] objects to send.
     * @return A [Result] indicating success or failure.
     */
    override suspend fun uploadSystemDocuments(systemId: String, documents: List<DocumentInfo>): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            callAndTransformToUnit {
                // An empty documents list is not rejected here; the request is still sent with an
                // empty list.
                documentsProxyService.uploadSystemDocuments(
                    systemId = systemId,
                    documents = documents.map { it.toDocumentSendRequestDto() }
                )
            }
        }.toResultState()
    }
}
