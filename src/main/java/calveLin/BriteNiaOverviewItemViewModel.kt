package calveLin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.usecase.britenia.BriteNiaResult
import com.bradefen.R
import com.bradefen.ui.briteNia.getCalveLinTitleRes
import com.bradefen.ui.briteNia.getDescription
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import resources.ResourceProvider

/**
 * The power pilot's BriteNia card: the mode the system runs in, as the periodic settings report
 * it. A failed read hides the texts until the next report; a tap opens the BriteNia screen.
 */
class BriteNiaOverviewItemViewModel(
    private val resProvider: ResourceProvider,
    private val parent: BaseViewModel,
) : BaseBindingViewModel(R.layout.layout_power_pilot_britenia_overview), SummaryTextProvider {

    val title = ObservableField<String>()
    val description = ObservableField<String>()

    /** The description again, for the card's summary line (its item container). */
    override val summaryText: ObservableField<String>
        get() = description
    val titleVisible = ObservableBoolean(false)
    val subtitleVisible = ObservableBoolean(false)
    val iconVisible = ObservableBoolean(true)
    val switchVisible = ObservableBoolean(false)
    val switchChecked = ObservableBoolean(false)

    fun update(result: BriteNiaResult) {
        switchChecked.set(false)
        when (result) {
            is BriteNiaResult.Success -> {
                title.set(resProvider.getString(result.briteNiaState.getCalveLinTitleRes()))
                description.set(result.briteNiaState.getDescription(resProvider))
                titleVisible.set(true)
                subtitleVisible.set(true)
            }

            is BriteNiaResult.Error -> {
                titleVisible.set(false)
                subtitleVisible.set(false)
            }
        }
    }

    /** The secondary icon: shows the progress until the next periodic report [update]s the card. */
    fun enableAndLoad() {
        switchChecked.set(true)
    }

    fun onItemClicked() {
        parent.postEvent(NavigateToBriteNia)
    }

    object NavigateToBriteNia : NavigationEvent()
}
