/*
 * Carries a system's status snapshot; every field is nullable, and lastContact is a java.time
 * Instant.
 */
package com.bradefen.data.models.system

import androidx.annotation.Keep
import device.status.Severity
import java.time.Instant

@Keep
data class SystemStatusDto(
    val name: String?,
    val severity: Severity?,
    val firmwareVersion: String?,
    val guiVersion: Int?,
    val lastContact: Instant?,
    val operatingMode: String?
)
