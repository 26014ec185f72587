package viewmodel

import androidx.databinding.ObservableBoolean
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel

/**
 * The mEK activity's state: whether a token request is running.
 */
class MekViewModel(eventProvider: EventProvider) : BaseViewModel(eventProvider) {
    val loading = ObservableBoolean(false)
}
