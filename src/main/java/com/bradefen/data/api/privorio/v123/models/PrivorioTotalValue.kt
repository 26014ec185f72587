package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep
import unnamed.FieldName

@Keep
data class PrivorioTotalValue(
    @FieldName(name = "privorio_AKTUELLE_SCHEINLEISTUNG")
    val privorioCurrentOutput: Float = 0f,
)
