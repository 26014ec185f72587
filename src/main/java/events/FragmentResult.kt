/*
 * Contract pairing a fragment result request key with its Bundle handler.
 */
package events

import android.os.Bundle

interface FragmentResult {
    fun getRequestKey(): String
    fun onResult(resultBundle: Bundle)
}
