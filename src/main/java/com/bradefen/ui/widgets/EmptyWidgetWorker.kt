/*
 * A worker whose doWork does nothing and reports success at once, so any request for it completes
 * without side effects.
 */
package com.bradefen.ui.widgets

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker

class EmptyWidgetWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        return Result.success()
    }

    companion object
}
