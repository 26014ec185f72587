/*
 * Backs a text input row that has a hint, a unit, an optional info bottom sheet and an optional
 * time picker. Every change to text runs the caller's validateInput. The editable flag recolors
 * the background tint between primary and disabled. Dialogs and pickers are never opened here:
 * each is requested as an event posted on the parent view model, and the picker reports back
 * through a callback that writes into text.
 */
package com.bradefen.ui.commonViews

import android.content.res.ColorStateList
import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import app.energy.removeNonDigits
import events.NavigationEvent
import java.time.LocalTime
import resources.ResourceProvider

class TimeInputViewModel(
    val resourceProvider: ResourceProvider,
    @StringRes private val hintRes: Int,
    @StringRes private val unitRes: Int,
    @StringRes private val infoRes: Int?,
    private val validateInput: () -> Unit,
    @ColorRes private val backgroundColorRes: Int = R.color.colorSurface,
    val showPickerOnClick: Boolean = false,
    val inputType: Int = InputType.TYPE_CLASS_NUMBER,
    private val contentDescription: String = "",
    private val parent: BaseViewModel,
    private val nextFocusDown: () -> Unit
) : BaseBindingViewModel(R.layout.text_input_with_info_dialog_layout) {
    /**
     * The background color is resolved once at construction, so later theme changes are not picked
     * up.
     */
    val backgroundColor: Int = resourceProvider.getColor(backgroundColorRes)
    var errorVisible = ObservableBoolean(false)
    val rangeText = ObservableField<String>()
    val backgroundTint = ObservableField<ColorStateList>(
        ColorStateList.valueOf(
            resourceProvider.getColor(
                R.color.colorPrimary
            )
        )
    )
    /**
     * The callback fires only on changes, and the initial tint already matches the starting
     * editable state of true. Setting false switches to the disabled color, and setting true again
     * restores primary.
     */
    val editable =
        ObservableBoolean(true).also {
            it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val isEditable = it.get()

                    backgroundTint.set(
                        if (isEditable) ColorStateList.valueOf(
                            resourceProvider.getColor(
                                R.color.colorPrimary
                            )
                        )
                        else ColorStateList.valueOf(resourceProvider.getColor(R.color.colorDisabled))
                    )
                }
            })
        }
    val savedValue: ObservableField<String> = ObservableField("")
    val hasInfo: ObservableBoolean = ObservableBoolean(false)
    private val infoHidden: ObservableBoolean = ObservableBoolean(infoRes == null)

    init {
        updateHasInfo()
    }

    /**
     * Throws if savedValue has been set to null; it starts as an empty string.
     */
    fun requireSavedValue() = savedValue.get()!!

    /**
     * Runs validateInput on every change, including values from setText and the time picker.
     */
    val text = ObservableField<String>("").also {
        it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val value = it.get()
                validateInput()
            }
        })
    }

    val textOrEmpty get() = text.get() ?: ""
    fun setText(value: String) {
        text.set(value)
    }

    fun isFilled(): Boolean {
        // Treats the literal strings "null" and "-" as unfilled, along with null and blank text.
        return text.get().isNullOrBlank().not() && text.get() != "null" && text.get() != "-"
    }

    private fun updateHasInfo() {
        // Info exists only when a resource is given and it resolves to a non-empty string.
        hasInfo.set(infoRes != null && resourceProvider.getString(infoRes).isNotEmpty())
    }

    val clickListener = View.OnClickListener {
        showInfoDialog()
    }

    /**
     * Enter moves focus only on key down, so one press does not advance twice. Returning false
     * leaves the event unconsumed for other handlers.
     */
    val keyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            nextFocusDown.invoke()
        }
        false
    }

    fun showInfoDialog() {
        // A non-editable field or a missing info resource shows nothing. Otherwise the hint
        // becomes the sheet title and the info text its message, with only an OK button visible.
        if (editable.get() && infoRes != null) {

            val title = resourceProvider.getString(hintRes)
            val message = resourceProvider.getString(infoRes)

            val positiveButton = ButtonConfiguration(
                textRes = R.string.ok,
                isVisible = true
            )
            val negativeButton = ButtonConfiguration(
                isVisible = false
            )

            parent.postEvent(
                MainActivity.ShowBottomSheetEvent(
                    BottomSheetDialogConfig(
                        title,
                        message,
                        null,
                        null,
                        positiveButton,
                        negativeButton
                    )
                )
            )
        }
    }

    fun openTimePicker() {
        if (showPickerOnClick) {
            // The picker callback writes the chosen time back into text.
            parent.postEvent(OpenTimePickerEvent(::setTimePickerText))
        }
    }

    private fun setTimePickerText(hour: Int, minutes: Int) {
        // LocalTime.toString gives zero-padded hours and minutes, for example 7 and 5 become
        // "07:05". LocalTime.of throws if the hour is outside 0..23 or the minute outside 0..59.
        text.set(LocalTime.of(hour, minutes).toString())
    }

    /**
     * Carries the callback that the screen handling the event must call with the picked hour and
     * minute.
     */
    class OpenTimePickerEvent(val timePickerCallback: (hour: Int, minutes: Int) -> Unit) :
        NavigationEvent()

    val hint get() = resourceProvider.getString(hintRes)
    val unit get() = resourceProvider.getString(unitRes)

    /**
     * True only when removeNonDigits returns a non-empty all-digit string, and false when it
     * returns null.
     */
    fun isNumeric() = text.get().removeNonDigits()?.let { it.isNotEmpty() && TextUtils.isDigitsOnly(it) } ?: false

    companion object {
        const val MAX_LINES = 8
    }
}
