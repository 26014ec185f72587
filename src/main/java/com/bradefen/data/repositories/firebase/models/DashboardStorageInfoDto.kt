/*
 * Dashboard storage info settings where every field has a default, and dialog defaults to an empty
 * dialog rather than null.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class DashboardStorageInfoDto(
    val enabled: Boolean? = null,
    val title: MultilanguageTextDto? = null,
    val subtitle: MultilanguageTextDto? = null,
    val dialog: DashboardStorageInfoDialogDto = DashboardStorageInfoDialogDto(),
)
