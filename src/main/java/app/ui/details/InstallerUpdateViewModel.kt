/*
 * Backs a maintenance card switch for installer online monitoring. bind sets the switch from
 * system details, and toggleUpdate requests the opposite state through the access use case. The
 * use case's result callbacks then settle the switch, raise an error snackbar or lock further
 * toggling.
 */
package app.ui.details

import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import app.domain.usecase.UserAccessUseCase
import app.energy.subscribeSingle
import snackbar.ShowSnackbarEvent
import resources.ResourceProvider
import app.system.SystemDetails
import com.bradefen.ui.commonViews.InstallerInfoViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseViewModel
import com.bradefen.R

class InstallerUpdateViewModel(
    private val resProvider: ResourceProvider,
    private val updateInstallerAccess: UserAccessUseCase,
    val navigator: BaseViewModel
) : BaseBindingViewModel(R.layout.system_maintance_card_item) {

    val installerUpdateView = InstallerInfoViewModel(resProvider, navigator)
    val onlineMonitoringAllowed = ObservableBoolean(false)
    /**
     * While this is true, toggleUpdate does nothing; only the use case's third callback sets it.
     */
    val updateLocked = ObservableBoolean(false)

    /**
     * y is the requested access state; the snackbar callback sets onlineMonitoringAllowed back to !y,
     * the value before the toggle.
     */
    private fun setInstallerAccess(y: Boolean) {

        // Of the three callbacks, the second applies y and the third reports the lock; the switch
        // is not changed until a callback runs.
        updateInstallerAccess.checkAccess(y).subscribeSingle(
            { _ ->

                onlineMonitoringAllowed.set(!y)

                val config = CustomSnackbar.SnackbarConfig(
                    type = CustomSnackbar.SnackbarType.ERROR,
                    stringRes = R.string.local_connection_error
                )

                navigator.postEvent(ShowSnackbarEvent(config))
            },
            {

                // onlineMonitoringAllowed follows the requested state only in this callback.
                onlineMonitoringAllowed.set(y)

            }, { locked ->

                updateLocked.set(locked)
            })
    }

    fun toggleUpdate() {

        if (updateLocked.get()) {

            return
        }

        // For example, a switch that is off (false) requests true.
        val updateEnabled = onlineMonitoringAllowed.get().not()

        setInstallerAccess(updateEnabled)
    }

    fun bind(technicalData: SystemDetails) {

        installerUpdateView.showInstaller(technicalData.installer)

        // A missing installer or flag counts as not allowed.
        val onlineMonitoringAllowed = technicalData.installer?.onlineMonitoringAllowed ?: false

        // The let only passes the value on; because the local name shadows the property, the
        // property is written through this.
        onlineMonitoringAllowed.let { enabled ->

            this.onlineMonitoringAllowed.set(enabled)
        }
    }
}
