package com.bradefen.data.api.commonModels

import androidx.annotation.Keep

import na.SerializedName

@Keep
data class MeasurementResponse(
    @SerializedName(name = "wert") val value: Double,
    @SerializedName(name = "einheit") val unit: String,
)
