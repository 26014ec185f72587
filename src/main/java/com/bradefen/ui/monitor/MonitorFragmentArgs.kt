/*
 * Rebuilds the monitor screen's required chart filter argument from a navigation Bundle.
 * fromBundle is the only path from a Bundle, and it throws when the key is absent, when the stored
 * value is null, or when MonitorChartFilter is neither Parcelable nor Serializable. Equality,
 * hashing and the string form all depend only on the filter.
 */
package com.bradefen.ui.monitor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bradefen.ui.monitor.chart.MonitorChartFilter
import java.io.Serializable

class MonitorFragmentArgs(
    val filter: MonitorChartFilter
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonitorFragmentArgs {
            // Setting the class loader before any read lets the Bundle rebuild the app's own
            // filter class when it unparcels.
            bundle.classLoader = MonitorFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("filter")) {
                throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
            } else {
                val filter: MonitorChartFilter?
                if (Parcelable::class.java.isAssignableFrom(MonitorChartFilter::class.java) || Serializable::class.java.isAssignableFrom(
                        MonitorChartFilter::class.java
                    )
                ) {
                    // bundle.get returns an untyped value, so a value of another type fails this
                    // cast with ClassCastException rather than with either message below.
                    filter =
                        bundle.get("filter") as MonitorChartFilter?
                    if (filter == null) {
                        throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
                    } else {
                        return MonitorFragmentArgs(filter)
                    }
                } else {
                    throw UnsupportedOperationException(MonitorChartFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }


    /**
     * Two instances are equal exactly when their filters are equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorFragmentArgs)
            return false
        if (filter != other.filter)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        return result
    }
    override fun toString(): String {
        return "MonitorFragmentArgs(filter=$filter)"
    }
}
