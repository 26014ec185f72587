/*
 * Backs one row of a privorio selection list, exposing observable fields that the row layout binds
 * to. The tint starts as white. The icon and text colour are computed from the privorio when the
 * object is built and are computed again only when refresh runs. select marks the row as chosen
 * and passes the privorio to the callback.
 */
package com.bradefen.ui.privorio.items.selection

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import com.bradefen.R
import com.bradefen.domain.model.privorio.Privorio
import resources.ResourceProvider

class PrivorioItemViewModel(
    val privorio: Privorio,
    val privorioName: String,
    private val onSelectedCallback: (Privorio) -> Unit,
    private val resProvider: ResourceProvider,
    isSelected: Boolean
) : BaseBindingViewModel(R.layout.layout_privorio_selection_item) {

    val selected = ObservableBoolean(isSelected)
    val tint = ObservableInt(resProvider.getColor(R.color.white))
    /**
     * These initializers call resolveIcon and resolveTextColor during construction, which works
     * because privorio and resProvider are constructor properties that are already assigned.
     */
    val icon: ObservableField<Drawable?> = ObservableField(resolveIcon())
    val textColor: ObservableField<Int> = ObservableField(resolveTextColor())

    private fun resolveTextColor(): Int {
        // A charging privorio gets the primary colour, and every other state gets gray.
        return if (privorio.state.isCharging) {
            resProvider.getColor(R.color.primary)
        } else {
            resProvider.getColor(R.color.gray)
        }
    }

    private fun updateTextColor() {
        textColor.set(resolveTextColor())
    }

    /**
     * A privorio with usage prohibited gets the exclude icon regardless of its state.
     */
    private fun resolveIcon(): Drawable? = if (privorio.prohibitUsage) {
        resProvider.getDrawable(R.drawable.ic_exclude)
    } else {
        resProvider.getDrawable(R.drawable.ic_cp)
    }

    private fun updateIcon() {
        icon.set(resolveIcon())
    }

    /**
     * The flag is set before the callback runs, so the callback already sees this row as selected.
     */
    fun select() {
        selected.set(true)
        onSelectedCallback(privorio)
    }

    /**
     * Only the flag changes here, and the callback is not invoked.
     */
    fun setSelected(isSelected: Boolean) {
        selected.set(isSelected)
    }

    /**
     * Re-reads privorio.state and prohibitUsage, so call it after those change.
     */
    fun refresh() {
        updateTextColor()
        updateIcon()
    }
}
