/*
 * Uploads one field-exchange photo in the background through WorkManager, reading the photo's URI,
 * labels and system id from the worker's input data. createWork passes them to the user repository
 * and publishes the URI on the repository's success or failure stream. It then maps the outcome to
 * a WorkManager result, deleting the local image after a successful upload or once retries run
 * out. getForegroundInfoAsync supplies the notification used when the work runs in the foreground.
 */
package com.bradefen.domain.usecase.fieldExchange

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.hilt.work.HiltWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import com.google.common.util.concurrent.ListenableFuture
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import com.bradefen.R
import repository.UserRepository

@HiltWorker
internal class PhotoUploadWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val workerParameters: WorkerParameters,
    private val imageScaler: ImageScaler,
    val userRepository: UserRepository
) : RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        // A missing key fails the work at once, with no retry, and the image is left in place.
        val uri = inputData.getString(KEY_URI_EXTRA)?.toUri() ?: return Single.just(Result.failure())
        val fieldLabels = inputData.getString(KEY_LABEL_EXTRA) ?: return Single.just(Result.failure())
        val systemId = inputData.getString(KEY_SYSTEM_ID_EXTRA) ?: return Single.just(Result.failure())

        Logger.d("--> Create Work $systemId, $fieldLabels, $uri \n Run attempt: ${runAttemptCount + 1}")

        return userRepository.uploadFieldExchangePhoto(systemId, fieldLabels, uri)
            .doOnComplete {
                deleteImage(uri)
                userRepository.uploadSuccesses().onNext(uri)
            }
            .doOnError {
                userRepository.uploadFailures().onNext(uri)
                it.stackTraceToString()
            }
            .subscribeOn(Schedulers.io())
            .toSingleDefault(Result.success())
            .onErrorReturn {
                // runAttemptCount starts at 0, so attempts with counts 0 through 10 return retry.
                // The attempt with count 11, logged as run attempt 12, fails for good and deletes
                // the image.
                if (runAttemptCount > MAX_RETRY_COUNT) {
                    deleteImage(uri)
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
    }

    private fun deleteImage(uri: Uri) {
        Logger.d("--> Delete image: $uri")
        imageScaler.delete(uri)
    }

    /**
     * On Android 12 and above the base implementation is returned unchanged; only older versions
     * build the notification here.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // Below Android 12 the foreground notification is built here
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super.getForegroundInfoAsync()
        } else {
            CallbackToFutureAdapter.getFuture { completer ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        UPLOAD_CHANNEL_ID,
                        context.getString(
                            R.string.notification_channel_photo_upload
                        ),
                        NotificationManager.IMPORTANCE_LOW
                    )
                    NotificationManagerCompat.from(applicationContext)
                        .createNotificationChannel(channel)
                }

                val foregroundInfo =
                    NotificationCompat.Builder(applicationContext, "channel_id")
                        .setChannelId(UPLOAD_CHANNEL_ID)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(
                            context.getString(
                                R.string.field_exchange_upload_notification
                            )
                        )
                        .setSmallIcon(R.drawable.ic_upload)
                        .build()
                // Every run reports the same UPLOAD_NOTIFICATION_ID.
                completer.set(ForegroundInfo(UPLOAD_NOTIFICATION_ID, foregroundInfo))
            }
        }
    }

    companion object {
        const val UPLOAD_NOTIFICATION_ID = 1234
        private const val UPLOAD_CHANNEL_ID = "photo_upload_channel"
        /**
         * Bound on runAttemptCount checked in createWork; see the worked count there.
         */
        private const val MAX_RETRY_COUNT = 10

        /**
         * Input-data keys that callers must fill when enqueuing the work; createWork fails without
         * retry if any of them is absent.
         */
        const val KEY_URI_EXTRA = "uri_extra"
        const val KEY_LABEL_EXTRA = "label_extra"
        const val KEY_SYSTEM_ID_EXTRA = "system_id_extra"
    }
}
