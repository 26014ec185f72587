package app.documents.repository

import io.reactivex.rxjava3.core.Maybe
import api.DocumentsApiService
import api.DocumentsProxyService
import retrofit2.Response
import app.base.DispatcherProvider
import app.result.ApiErrorBase
import result.Result
import app.safecall.callAndTransform
import app.safecall.callAndTransformToUnit
import app.stats.availability.AvailabilityYear
import app.utils.toResultState
import com.bradefen.domain.model.documents.DocumentInfo
import documents.DocumentRepository
import mapping.toDocumentInfo
import documents.mapping.toDocumentSendRequestDto
import documents.mapping.toStatisticalDocumentSendRequestDto
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import converters.toAvailabilityYears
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
     * @param systemId The ID of the system.
     * @param year The year.
     * @return A [Result] containing a list of [AvailabilityYear].
     */
    override suspend fun getStatisticalDocumentsForExchangedSystemAvailability(systemId: String, year: String): Result<List<AvailabilityYear>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
            // Year comes before systemId in this call, which is the reverse of this method's
            // parameter order.
            callAndTransform(call = { documentsProxyService.migrateSystem(year, systemId) }, mapper = { response -> response.toAvailabilityYears() }).toResultState()
        }
    }

    /**
     * Downloads a statistical document.
     *
     * @param weekOfYear The week of the year.
     * @param systemId The ID of the system.
     * @param year The year.
     * @return An [InputStream] containing the document.
     */
    override suspend fun downloadStatisticalDocument(weekOfYear: String, systemId: String, year: String) : InputStream{
        return withContext(appCoroutineDispatchers.main()) {
            // Only getting the body runs inside withContext; the caller reads the returned stream
            // later and must close it to release the response.
            documentsProxyService.downloadWeeklyReport(weekOfYear, systemId, year).byteStream()
        }
    }

    /**
     * Fetches the availability of statistical documents for a given system ID.
     *
     * @param systemId The ID of the system.
     * @return A [Result] containing a list of [AvailabilityYear].
     */
    override suspend fun getStatisticalDocumentsAvailability(systemId: String): Result<List<AvailabilityYear>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
            callAndTransform(call = { documentsProxyService.fetchDocuments(systemId) }, mapper = { response -> response.toAvailabilityYears() }).toResultState()
        }
    }

    /**
     * Deletes a document.
     *
     * @param documentId The ID of the document to delete.
     * @return A [Result] containing the boolean value returned by the service.
     */
    override suspend fun deleteDocument(documentId: String): Result<Boolean, ApiErrorBase>{
        return withContext(appCoroutineDispatchers.main()) {
            // The mapper passes the service's Boolean through unchanged; toResultState is applied
            // after leaving withContext, so only the call itself runs on main().
            callAndTransform(call = { documentsApiService.checkDocument(documentId) }, mapper = { response -> response })
        }.toResultState()
    }

    /**
     * Downloads a statistical document for an exchanged system.
     *
     * @param weekOfYear The week of the year.
     * @param systemId The ID of the system.
     * @param year The year.
     * @param documentId The ID of the document.
     * @return An [InputStream] containing the document.
     */
    override suspend fun downloadStatisticalDocumentForExchangedSystem(weekOfYear: String, systemId: String, year: String, documentId: String): InputStream {
        return withContext(appCoroutineDispatchers.main()) {
            // The returned stream belongs to the caller, who must close it; reading happens
            // outside this dispatcher switch.
            documentsProxyService.migrateWeeklyReport(weekOfYear, systemId, year, documentId).byteStream()
        }
    }

    /**
     * Downloads a document.
     *
     * @param documentId The ID of the document to be downloaded.
     * @return An [InputStream] containing the downloaded document.
     */
    override suspend fun downloadDocument(documentId: String): InputStream {
        return withContext(appCoroutineDispatchers.main()) {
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
     * @param userId The ID of the user to fetch document information for.
     * @return A [Result] containing a list of [DocumentInfo] objects.
     */
    override suspend fun getPersonalDocuments(userId: String): Result<List<DocumentInfo>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
            // Each item is mapped on its own, so an empty response gives an empty list, not an
            // error.
            callAndTransform(call = { documentsProxyService.fetchDocumentInfos(userId) }, mapper = { response -> response.map { it.toDocumentInfo() } }).toResultState()
        }
    }

    /**
     * Fetches the general document list, which needs no user or system ID, and maps each item to
     * DocumentInfo.
     */
    override suspend fun getGeneralDocuments(): Result<List<DocumentInfo>, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
            callAndTransform(call = { documentsProxyService.fetchAllDocumentInfos() }, mapper = { response -> response.map { it.toDocumentInfo() } }).toResultState()
        }
    }

    /**
     * Sends a list of statistical documents via e-mail for a given user.
     *
     * @param userId The ID of the user.
     * @param documents The list of [DocumentInfo] objects to send.
     * @param systemId The ID of the system.
     * @return A [Result] indicating success or failure.
     */
    override suspend fun sendStatisticalDocumentsViaEmail(userId: String, documents: List<DocumentInfo>, systemId: String): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
            // Any response content is dropped; success only means the call completed without an
            // error.
            callAndTransformToUnit {
                // An empty documents list is not rejected here; the request is still sent with an
                // empty list.
                documentsProxyService.uploadDocuments(
                    userId = userId,
                    documents = documents.map { it.toStatisticalDocumentSendRequestDto(systemId) }
                )
            }
        }.toResultState()
    }

    /**
     * Sends a list of statistical documents of an exchanged system via e-mail for a given user.
     *
     * @param userId The ID of the user.
     * @param systemId The ID of the system.
     * @param documents The list of [DocumentInfo] objects to send.
     * @param weekOfYear The week of the year.
     * @return A [Result] indicating success or failure.
     */
    override suspend fun sendStatisticalDocumentsForExchangedSystemViaEmail(userId: String, systemId: String, documents: List<DocumentInfo>, weekOfYear: String): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
            callAndTransformToUnit {
                documentsProxyService.migrateDocuments(
                    systemId = systemId,
                    userId = userId,
                    documents = documents.map {
                        // Unlike sendStatisticalDocumentsViaEmail, this passes weekOfYear to
                        // toStatisticalDocumentSendRequestDto; systemId goes to the request
                        // itself, not into each document.
                        it.toStatisticalDocumentSendRequestDto(weekOfYear)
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
    override suspend fun sendDocumentsViaEmail(systemId: String, documents: List<DocumentInfo>): Result<Unit, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main()) {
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
