/*
 * Forwards real-time Remote Config updates for one key into a callbackFlow. On a matching update
 * it activates the new values, then sends Unit to the producer scope, so collectors see activated
 * values. Errors are only logged.
 */
package app.remoteconfig2

import timber.log.Timber
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

class RemoteConfigListener internal constructor(
  private val key: String,
  private val dataSource: RemoteConfigDataSource,
  private val producerScope: ProducerScope<Unit>
) : ConfigUpdateListener {

  override fun onUpdate(configUpdate: ConfigUpdate) {
    // Updates that do not include this key are ignored.
    if (configUpdate.updatedKeys.contains(key)) {
      Timber.d("RemoteConfig \"$key\" updated ")
      // Activate the updated values before notifying collectors.
      dataSource.remoteConfig.activate().addOnCompleteListener { emitUpdate() }
    }
  }

  /**
   * The flow is not closed on error, so later updates can still emit.
   */
  override fun onError(error: FirebaseRemoteConfigException) {
    Timber.e(error)
  }

  private fun emitUpdate() {
    // trySendBlocking blocks the calling thread until the value is buffered or the channel closes.
    producerScope.trySendBlocking(Unit)
  }
}
