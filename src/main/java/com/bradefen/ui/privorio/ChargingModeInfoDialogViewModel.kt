/*
 * Backs the charging-mode info sheet with two observable values: the resource config that the
 * layout binds to, and a flag that says whether a title was supplied. loadConfig fills both from
 * the navigation Bundle, and dismiss only posts an event for the host to act on.
 */
package com.bradefen.ui.privorio

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import de.ka.jamit.arch.base.BaseViewModel.EmptyEvent
import app.energy.getSerializableCompat
import com.bradefen.R

internal class ChargingModeInfoDialogViewModel(eventProvider: EventProvider) : BaseViewModel(eventProvider) {

    val configLiveData = ObservableField<PrivorioChargingModeInfoDialogConfig>()
    /**
     * Starts as true, so it stays true until a config is loaded.
     */
    val visible = ObservableBoolean(true)

    /**
     * Nothing is closed here; posting EmptyEvent is the whole action.
     */
    fun dismiss() {
        postEvent(EmptyEvent)
    }

    /**
     * The key must match the one PrivorioDetailsFragment uses when navigating here. A missing or
     * mistyped entry leaves both fields unchanged.
     */
    fun loadConfig(bundle: Bundle) {
        (bundle.getSerializableCompat(
            "privorioBottomSheetConfig",
            PrivorioChargingModeInfoDialogConfig::class.java
        ) as? PrivorioChargingModeInfoDialogConfig)?.let {
            // A copy is stored with the title replaced by app_name when it is null, so the bound
            // title is never null. For example, header h, content c and no title is stored as (h,
            // c, app_name).
            configLiveData.set(
                PrivorioChargingModeInfoDialogConfig(
                    header = it.header,
                    content = it.content,
                    title = it.title ?: R.string.app_name
                )
            )
            // This is based on the original title, so it is false when app_name was only filled in
            // as a fallback.
            visible.set(it.title != null)
        }
    }

    companion object
}
