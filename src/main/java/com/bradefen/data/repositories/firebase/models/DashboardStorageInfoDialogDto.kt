/*
 * Title and body of a dashboard storage dialog; the null defaults allow construction with no
 * arguments.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class DashboardStorageInfoDialogDto(
    val title: MultilanguageTextDto? = null,
    val body: MultilanguageTextDto? = null
)
