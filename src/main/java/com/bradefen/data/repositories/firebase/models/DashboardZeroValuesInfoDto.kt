/*
 * Dashboard zero-values notice, with an optional enabled flag, title and body that each default to
 * null.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class DashboardZeroValuesInfoDto(
    val enabled: Boolean? = null,
    val title: MultilanguageTextDto? = null,
    val body: MultilanguageTextDto? = null
)
