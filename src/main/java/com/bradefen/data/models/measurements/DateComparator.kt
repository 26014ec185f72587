/*
 * Orders PrivorioMeasurement values by timestamp, so sorting with it puts the earliest first.
 */
package com.bradefen.data.models.measurements

import app.valneto.PrivorioMeasurement

class DateComparator: Comparator<PrivorioMeasurement> {
    override fun compare(o1: PrivorioMeasurement, o2: PrivorioMeasurement): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}
