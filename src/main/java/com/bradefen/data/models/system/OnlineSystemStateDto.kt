package com.bradefen.data.models.system

import Oa.g_2
import androidx.annotation.Keep
import java.time.Instant

/**
 * Only id is non-null; since and state may each be absent.
 */
@Keep
data class OnlineSystemStateDto(
    val id: String,
    @g_2(name = "since") val since: Instant?,
    @g_2(name = "state") val state: String?
)
