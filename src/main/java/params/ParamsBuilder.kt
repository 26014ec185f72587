package params

import android.os.Bundle

/**
 * Collects an analytics event's parameters into the Bundle Firebase takes.
 */
class ParamsBuilder {
    private val bundle = Bundle()

    fun put(key: String, value: String) = bundle.putString(key, value)

    fun put(key: String, value: Long) = bundle.putLong(key, value)

    fun put(key: String, value: Double) = bundle.putDouble(key, value)

    fun build(): Bundle = bundle
}
