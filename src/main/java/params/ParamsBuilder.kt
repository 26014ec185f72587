package params

import android.os.Bundle

/**
 * Collects the parameters of an analytics event into the bundle Firebase Analytics logs.
 */
class ParamsBuilder {
    private val bundle = Bundle()

    fun put(key: String, value: Long) = bundle.putLong(key, value)

    fun put(key: String, value: Double) = bundle.putDouble(key, value)

    fun put(key: String, value: String) = bundle.putString(key, value)

    fun build(): Bundle = Bundle(bundle)
}
