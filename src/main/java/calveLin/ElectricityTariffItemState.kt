package calveLin

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bradefen.R
import app.result.ApiErrorBase
import resources.ResourceProvider

/**
 * Manages visibility and summary text for the electricity tariff item UI states.
 */
class ElectricityTariffItemState(private val resProvider: ResourceProvider) :
    SummaryTextProvider {

    /**
     * Every change of contentVisible recomputes priceVisible. ObservableBoolean notifies only when
     * the value actually changes, so setting the same value leaves priceVisible as it is.
     */
    val contentVisible = ObservableBoolean(false).also {
        it.addOnPropertyChangedCallback(ArrowVisibilityListener())
    }

    val priceVisible = ObservableBoolean(false)

    /** Controls visibility of the right arrow. */
    val arrowVisible = ObservableBoolean(false)

    val dynamicTariffActive = ObservableBoolean(false)

    val chevronVisible = ObservableBoolean(false)

    val primaryVisible = ObservableBoolean(false)

    /** Text shown in the summary line. */
    override val summaryText = ObservableField("")

    val loadingVisible = ObservableBoolean(false)

    /** Set the visibility flags for the error state. */
    private fun resetVisibility() {
        loadingVisible.set(false)
        primaryVisible.set(true)
        priceVisible.set(true)
        contentVisible.set(false)
        arrowVisible.set(false)
        chevronVisible.set(false)
        dynamicTariffActive.set(false)
    }

    /** Update the arrow visibility flag and the related visibility flags. */
    fun setShowRightArrowIcon(showRightArrowIcon: Boolean) {
        arrowVisible.set(showRightArrowIcon)
        // Reads dynamicTariffActive as it is now, so callers set that flag first. The chevron
        // stays hidden while it is true.
        chevronVisible.set(!dynamicTariffActive.get())
        primaryVisible.set(false)
        // Clearing contentVisible fires the listener while primaryVisible is already false, so the
        // price stays hidden.
        contentVisible.set(false)
        priceVisible.set(false)
    }

    /** Show the loading state. */
    fun showLoading() {
        // Leaves contentVisible and priceVisible as they were.
        loadingVisible.set(true)
        primaryVisible.set(false)
        chevronVisible.set(false)
        summaryText.set(resProvider.getString(R.string.loading))
    }

    /** Update the UI to present an error to the user. */
    fun showError(error: ApiErrorBase) {
        resetVisibility()
        summaryText.set(
            if (error is ApiErrorBase.NoInternetConnection) {
                resProvider.getString(R.string.network_connection_error)
            } else {
                resProvider.getString(R.string.common_error)
            }
        )
    }

    /** Listener reacting to content visibility changes to update the price visibility. */
    inner class ArrowVisibilityListener : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Price shows only when content is hidden and primary is shown. A change to
            // primaryVisible alone does not trigger this.
            priceVisible.set(!contentVisible.get() && primaryVisible.get())
        }
    }
}
