/*
 * Holds a system status string, optional timestamp and firmware version.
 */
package com.bradefen.data.api.states.models

import androidx.annotation.Keep
import java.time.Instant

/**
 * Only timestamp may be null.
 */
@Keep
data class SystemStatusDto(
    val systemStatus: String,
    val timestamp: Instant?,
    val firmwareVersion: String,
)
