/*
 * Declares the data-access contract for a system's documents: yearly availability, document
 * metadata, and checking, downloading, uploading and migrating documents. Listing, checking,
 * uploading and migration calls return a Result parameterized with ApiErrorBase. Download calls
 * return a raw InputStream.
 */
package documents

import io.reactivex.rxjava3.core.Maybe
import app.result.ApiErrorBase
import app.result.Result
import app.stats.availability.AvailabilityYear
import com.bradefen.domain.model.documents.DocumentInfo
import java.io.InputStream

interface DocumentRepository {
    suspend fun fetchDocuments(systemId: String): Result<List<AvailabilityYear>, ApiErrorBase>

    /**
     * This is the only member that is not a suspend function; its bytes arrive through an RxJava
     * Maybe, which may complete without emitting.
     */
    fun observeDocument(documentId: String): Maybe<ByteArray>

    suspend fun downloadWeeklyReport(
        systemId: String,
        weekNumber: String,
        year: String,
    ): InputStream

    suspend fun checkDocument(documentId: String): Result<Boolean, ApiErrorBase>
    suspend fun downloadDocument(documentId: String): InputStream

    suspend fun fetchDocumentInfos(systemId: String): Result<List<DocumentInfo>, ApiErrorBase>
    suspend fun fetchAllDocumentInfos(): Result<List<DocumentInfo>, ApiErrorBase>
    suspend fun fetchGoodwillPaymentDocumentInfos(systemId: String): Result<List<DocumentInfo>, ApiErrorBase>
    suspend fun getGoodwillPaymentDocument(documentId: String): InputStream
    suspend fun uploadDocuments(
        systemId: String,
        documents: List<DocumentInfo>,
        year: String
    ): Result<Unit, ApiErrorBase>

    suspend fun uploadSystemDocuments(
        systemId: String,
        documents: List<DocumentInfo>
    ): Result<Unit, ApiErrorBase>

    /**
     * Parameter order differs from migrateSystem, which takes exchangedSystemId first, so callers
     * passing ids by position must follow each signature.
     */
    suspend fun migrateWeeklyReport(
        newSystemId: String,
        exchangedSystemId: String,
        weekNumber: String,
        year: String
    ): InputStream

    suspend fun migrateSystem(
        exchangedSystemId: String,
        newSystemId: String
    ): Result<List<AvailabilityYear>, ApiErrorBase>

    suspend fun migrateDocuments(
        newSystemId: String,
        exchangedSystemId: String,
        documents: List<DocumentInfo>,
        year: String
    ): Result<Unit, ApiErrorBase>
}
