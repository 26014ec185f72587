/*
 * Runs the widget dashboard use case once for each WorkManager request. A non-success result is
 * only logged as an error. The worker still returns success, so WorkManager records the run as
 * finished and does not retry it.
 */
package com.bradefen.ui.widgets

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import logging.Logger
import app.usecase.dashboard.GetDashboardForWidgetsUseCase

class DashboardWidgetWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val getDashboardUseCase: GetDashboardForWidgetsUseCase,
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        val result = getDashboardUseCase()
        if (result !is GetDashboardForWidgetsUseCase.WidgetsResult.Success) {
            Logger.default.error(IllegalArgumentException("Load dashboard data failed with ${result::class.java}"))
        }
        return Result.success()
    }

    companion object
}
