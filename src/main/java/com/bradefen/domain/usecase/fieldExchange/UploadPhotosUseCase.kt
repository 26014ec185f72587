/*
 * Turns two lists of photo Uris into one upload job per photo and an observable of their outcomes.
 * Front photos come first, then back ones, each tagged with its label. The jobs are queued with
 * WorkManager only when the returned observable is subscribed. The outcomes come from the
 * repository's success and failure streams, kept to this call's Uris.
 */
package com.bradefen.domain.usecase.fieldExchange

import android.net.Uri
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import io.reactivex.rxjava3.core.Observable
import repository.UserRepository

/**
 * Hands each photo to a [PhotoUploadWorker] and reports each one's outcome; null when there is no
 * photo to upload.
 */
class UploadPhotosUseCase(
    private val workManager: WorkManager,
    private val userRepository: UserRepository
) {
    fun upload(systemId: String, step2Photos: List<Uri>, step3Photos: List<Uri>): Observable<UploadResult>? {
        // Each Uri is paired with its label. A Uri given twice is queued twice and counted twice,
        // though the set below holds it once.
        val photos = step2Photos.map { it to LABEL_STEP_2 } + step3Photos.map { it to LABEL_STEP_3 }
        if (photos.isEmpty()) return null
        // Every result carries the total, e.g. two front photos and one back photo give 3.
        val count = photos.size
        val uris = photos.map { it.first }.toSet()
        val finished = userRepository.uploadSuccesses()
            .filter { it in uris }
            .map<UploadResult> { UploadResult.Finished(it.lastPathSegment.orEmpty(), count) }
        val failed = userRepository.uploadFailures()
            .filter { it in uris }
            .map<UploadResult> { UploadResult.Failed(it.lastPathSegment.orEmpty(), count) }
        return Observable.merge(finished, failed)
            .doOnSubscribe { photos.forEach { (uri, label) -> enqueue(systemId, label, uri) } }
    }

    private fun enqueue(systemId: String, label: String, uri: Uri) {
        val request = OneTimeWorkRequestBuilder<PhotoUploadWorker>()
            .setInputData(
                workDataOf(
                    PhotoUploadWorker.KEY_URI_EXTRA to uri.toString(),
                    PhotoUploadWorker.KEY_LABEL_EXTRA to label,
                    PhotoUploadWorker.KEY_SYSTEM_ID_EXTRA to systemId
                )
            )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        workManager.enqueue(request)
    }

    private companion object {
        const val LABEL_STEP_2 = "front"
        const val LABEL_STEP_3 = "back"
    }
}
