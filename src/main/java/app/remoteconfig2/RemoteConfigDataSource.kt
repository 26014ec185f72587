/*
 * Wraps Firebase Remote Config for reading values, a one-time check that picks one of two
 * callbacks, and a Flow that signals real-time updates for a single key. Both the check and the
 * Flow first call fetchAndActivate; the Flow then registers a RemoteConfigListener, which shares
 * this instance's remoteConfig to activate new values.
 */
package app.remoteconfig2

import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import app.remoteconfig4.remoteConfig
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RemoteConfigDataSource {

  internal val remoteConfig = Firebase.remoteConfig

  /**
   * A failed task calls neither callback, so the caller hears nothing on fetch failure.
   */
  private fun onInfoCheckComplete(
    infoCallback: () -> Unit,
    noInfoCallback: () -> Unit,
    task: Task<Boolean?>
  ) {
    if (task.isSuccessful) {
      val shouldShowInfo = task.result!!
      if (shouldShowInfo) {
        infoCallback()
      } else {
        noInfoCallback()
      }
    }
  }

  fun checkInfoAvailability(
    noInfoCallback: () -> Unit,
    infoCallback: () -> Unit
  ) {
    remoteConfig
      .fetchAndActivate()
      .addOnCompleteListener { task -> onInfoCheckComplete(infoCallback, noInfoCallback, task) }
  }

  /**
   * Getters read whatever values are currently active.
   */
  fun getBoolean(key: String) = remoteConfig.getBoolean(key)

  fun getLong(key: String) = remoteConfig.getLong(key)

  fun getString(key: String): String = remoteConfig.getString(key)

  // Emits whenever a real-time config update contains the given key.
  @OptIn(ExperimentalCoroutinesApi::class)
  fun observeRemoteConfigByKey(key: String): Flow<Unit> {
    return callbackFlow {
      var registration: ConfigUpdateListenerRegistration? = null
      // The fetch may complete after collection stops; the flag prevents a listener being
      // registered on a closed flow.
      var closed = false
      remoteConfig
        .fetchAndActivate()
        .addOnCompleteListener {
          if (closed) return@addOnCompleteListener
          val listener = RemoteConfigListener(
            key = key,
            dataSource = this@RemoteConfigDataSource,
            producerScope = this
          )
          registration = remoteConfig.addOnConfigUpdateListener(listener)
        }
      // Runs when the collector cancels or the flow closes, removing the listener if the fetch had
      // finished and registered it.
      awaitClose {
        closed = true
        registration?.remove()
      }
    }
  }
}
