package com.bradefen.ui.main

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class InputIntentResultContract : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * Set by createIntent and read by parseResult, so parsing a result before any launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputIntent: Intent

    override fun createIntent(context: Context, input: Intent): Intent {
        inputIntent = input
        return input
    }

    // Copies the launch intent's extras onto the result intent and returns the result intent, or
    // the launch intent when the result has none.
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        inputIntent.extras?.let { intent?.putExtras(it) }
        return ActivityResult(resultCode, intent ?: inputIntent)
    }

}
