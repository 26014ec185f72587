/*
 * Marker type for chart filters, Serializable so they fit in navigation bundles.
 */
package com.bradefen.ui.dashboard

import java.io.Serializable

interface ChartFilterType : Serializable
