/*
 * Pairs one chart value with the instant it belongs to.
 */
package com.bradefen.ui.cloud.items.chart

import java.time.Instant

data class CloudMeasurement(val value: Float, val date: Instant)
