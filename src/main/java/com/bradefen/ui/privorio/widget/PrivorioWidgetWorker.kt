/*
 * Runs when the provider's delayed job fires and broadcasts the refresh action directly to the
 * widget provider. It reports success as soon as the broadcast is sent, without waiting for the
 * refresh.
 */
package com.bradefen.ui.privorio.widget

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class PrivorioWidgetWorker(private val context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        context.sendBroadcast(Intent(context, PrivorioChargingModeWidgetProvider::class.java).apply {
            action = "action_refresh_privorio_widgets"
        })
        return Result.success()
    }

    companion object
}
