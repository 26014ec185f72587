/*
 * Holds the observable text, colors and visibility flags for one colored status line, plus an
 * optional description that can be opened as a bottom sheet. Callers pass either a string resource
 * to bindText or a ready string to applyState; both end in applyState, the only place that writes
 * the observables. The description stored by the latest applyState decides what showDescription
 * shows.
 */
package app.ui.details

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import resources.ResourceProvider
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel

class StatusItem(
    private val resProvider: ResourceProvider,
    textRes: Int? = null,
    stateColorCombination: ColorCombination? = null,
    private var stateDescription: Description? = null,
    private val parent: BaseViewModel? = null
) : BaseBindingViewModel(R.layout.item_system_state) {

    /**
     * Holds a resolved color value, not a resource id; 0 means no color combination was given.
     */
    val textColorRes = ObservableInt(0)
    val backgroundColorRes = ObservableInt(0)
    val text = ObservableField("")
    val textVisible = ObservableBoolean(false)
    val descriptionVisible = ObservableBoolean(false)

    /**
     * With every constructor default the item starts with empty, hidden text, both colors at 0 and
     * no description button.
     */
    init {
        bindText(textRes, stateColorCombination, stateDescription)
    }

    fun showDescription() {
        // Does nothing without a description or without a parent; otherwise asks the parent for a
        // sheet with an OK button and a hidden negative button.
        stateDescription?.let { description ->
            parent?.postEvent(
                MainActivity.ShowBottomSheetEvent(
                    BottomSheetDialogConfig(
                        title = resProvider.getString(description.title),
                        content = description.description.let { resProvider.getString(it) },
                        positiveButtonConfig = ButtonConfiguration(R.string.ok),
                        negativeButtonConfig = ButtonConfiguration(isVisible = false)
                    )
                )
            )
        }
    }

    fun bindText(
        textRes: Int?,
        stateColorCombination: ColorCombination?,
        stateDescription: Description?
    ) {
        val text = textRes?.let { resProvider.getString(it) }
        applyState(text, stateColorCombination, stateDescription)
    }

    fun applyState(
        text: String?,
        stateColorCombination: ColorCombination?,
        stateDescription: Description?
    ) {
        this.text.set(text ?: "")
        this.textColorRes.set(stateColorCombination?.textColorRes?.let { resProvider.getColor(it) } ?: 0)
        this.backgroundColorRes.set(
            stateColorCombination?.backgroundColorRes?.let { resProvider.getColor(it) } ?: 0)
        this.stateDescription = stateDescription

        // Visibility follows the stored text, so null or empty text hides the line even when
        // colors are set.
        this.textVisible.set(!this.text.get().isNullOrEmpty())
        this.descriptionVisible.set(stateDescription != null)
    }

    data class ColorCombination(
        @ColorRes val textColorRes: Int,
        @ColorRes val backgroundColorRes: Int
    )

    data class Description(
        @StringRes val title: Int,
        @StringRes val description: Int
    )
}
