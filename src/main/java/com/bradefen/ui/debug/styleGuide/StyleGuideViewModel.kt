/*
 * Backs a debug style guide screen with observable state for data binding. Five icon and toggle
 * pairs start as the closed-eye drawable with false. Each toggle method flips its boolean and then
 * picks the open or closed drawable from the new value, so each icon stays in step with its
 * toggle. Two text fields start at "123" and carry a change callback that recomputes a too-long
 * flag. The alert and snackbar methods post events with fixed configs through postEvent, and
 * whatever handles those events shows them.
 */
package com.bradefen.ui.debug.styleGuide

import android.graphics.drawable.Drawable
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomAlert.AlertConfig
import com.bradefen.ui.popupcontent.CustomAlert.AlertType
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarType
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import app.events.ShowAlertEvent
import snackbar.ShowSnackbarEvent
import resources.ResourceProvider

@HiltViewModel
class StyleGuideViewModel
    @Inject
    constructor(
        eventProvider: EventProvider,
        private val resProvider: ResourceProvider,
    ) : BaseViewModel(eventProvider) {
        // Starts closed to match firstToggle being false; only toggleFirstIcon changes it
        // afterwards.
        val firstIcon =
            ObservableField<Drawable?>(
                resProvider.getDrawable(R.drawable.ic_close_eye),
            )
        val firstToggle = ObservableBoolean(false)

        val secondIcon =
            ObservableField<Drawable?>(
                resProvider.getDrawable(R.drawable.ic_close_eye),
            )
        val secondToggle = ObservableBoolean(false)

        val thirdIcon =
            ObservableField<Drawable?>(
                resProvider.getDrawable(R.drawable.ic_close_eye),
            )
        val thirdToggle = ObservableBoolean(false)

        val fourthIcon =
            ObservableField<Drawable?>(
                resProvider.getDrawable(R.drawable.ic_close_eye),
            )
        val fourthToggle = ObservableBoolean(false)

        // False fits the initial "123" (3 characters); it is recomputed only when firstText
        // changes, never at construction.
        val firstTextTooLong = ObservableBoolean(false)
        // Hard-coded English text; its 5 must match the limit checked in validateFirstText and
        // validateSecondText.
        val lengthErrorMessage = "Can not be longer than 5 characters."
        // The callback is attached inside also, before the property is assigned, but it reads
        // firstText only on later changes, after construction. The private setter keeps outside
        // code from swapping in a field without the callback.
        var firstText =
            ObservableField("123").also { observed ->
                observed.addOnPropertyChangedCallback(
                    object : OnPropertyChangedCallback() {
                        override fun onPropertyChanged(
                            observable: Observable?,
                            propertyId: Int,
                        ) {
                            observed.get()
                            // Example: typing "123456" gives length 6, which is over 5, so
                            // firstTextTooLong becomes true; deleting back to "12345" sets it
                            // false again.
                            validateFirstText()
                        }
                    },
                )
            }
            private set

        // Same rule as firstTextTooLong, driven by secondText's callback.
        val secondTextTooLong = ObservableBoolean(false)
        var secondText =
            ObservableField("123").also { observed ->
                observed.addOnPropertyChangedCallback(
                    object : OnPropertyChangedCallback() {
                        override fun onPropertyChanged(
                            observable: Observable?,
                            propertyId: Int,
                        ) {
                            observed.get()
                            validateSecondText()
                        }
                    },
                )
            }
            private set

        val fifthIcon =
            ObservableField<Drawable?>(
                resProvider.getDrawable(R.drawable.ic_close_eye),
            )
        val fifthToggle = ObservableBoolean(false)

        // SMALL alert with body text only, no title or icon.
        fun showSmallAlert() {
            postEvent(
                ShowAlertEvent(
                    config =
                        AlertConfig(
                            type = AlertType.SMALL,
                            text = "This is a very important message! You should read it!",
                        ),
                ),
            )
        }

        // BIG alert that adds a title and an icon to the same body text.
        fun showBigAlert() {
            postEvent(
                ShowAlertEvent(
                    config =
                        AlertConfig(
                            type = AlertType.BIG,
                            title = "Very important title!",
                            text = "This is a very important message! You should read it!",
                            iconRes = R.drawable.ic_logo,
                        ),
                ),
            )
        }

        // Both error snackbars use type ERROR and differ only in their string resource.
        fun showErrorSnackbar() {
            postEvent(
                ShowSnackbarEvent(
                    config =
                        SnackbarConfig(
                            type = SnackbarType.ERROR,
                            stringRes = R.string.error_text,
                        ),
                ),
            )
        }

        fun showSecondErrorSnackbar() {
            postEvent(
                ShowSnackbarEvent(
                    config =
                        SnackbarConfig(
                            type = SnackbarType.ERROR,
                            stringRes = R.string.grades_filter_header,
                        ),
                ),
            )
        }

        // Flip first, then read the new value: false becomes true and shows ic_open_eye, and the
        // next call goes back to ic_close_eye. The other four toggle methods follow the same
        // order.
        fun toggleSecondIcon() {
            secondToggle.set(!secondToggle.get())

            if (secondToggle.get()) {
                secondIcon.set(resProvider.getDrawable(R.drawable.ic_open_eye))
            } else {
                secondIcon.set(resProvider.getDrawable(R.drawable.ic_close_eye))
            }
        }

        fun toggleThirdIcon() {
            thirdToggle.set(!thirdToggle.get())

            if (thirdToggle.get()) {
                thirdIcon.set(resProvider.getDrawable(R.drawable.ic_open_eye))
            } else {
                thirdIcon.set(resProvider.getDrawable(R.drawable.ic_close_eye))
            }
        }

        fun toggleFifthIcon() {
            fifthToggle.set(!fifthToggle.get())

            if (fifthToggle.get()) {
                fifthIcon.set(resProvider.getDrawable(R.drawable.ic_open_eye))
            } else {
                fifthIcon.set(resProvider.getDrawable(R.drawable.ic_close_eye))
            }
        }

        fun toggleFourthIcon() {
            fourthToggle.set(!fourthToggle.get())

            if (fourthToggle.get()) {
                fourthIcon.set(resProvider.getDrawable(R.drawable.ic_open_eye))
            } else {
                fourthIcon.set(resProvider.getDrawable(R.drawable.ic_close_eye))
            }
        }

        fun toggleFirstIcon() {
            firstToggle.set(!firstToggle.get())

            if (firstToggle.get()) {
                firstIcon.set(resProvider.getDrawable(R.drawable.ic_open_eye))
            } else {
                firstIcon.set(resProvider.getDrawable(R.drawable.ic_close_eye))
            }
        }

        // Same snackbar path with type SUCCESS.
        fun showSuccessSnackbar() {
            postEvent(
                ShowSnackbarEvent(
                    config =
                        SnackbarConfig(
                            type = SnackbarType.SUCCESS,
                            stringRes = R.string.quick_menu_grades,
                        ),
                ),
            )
        }

        // Limit is strictly greater than 5, so exactly 5 characters passes; the !! throws
        // NullPointerException if the field is ever set to null.
        private fun validateFirstText() {
            firstTextTooLong.set(firstText.get()!!.length > 5)
        }

        private fun validateSecondText() {
            secondTextTooLong.set(secondText.get()!!.length > 5)
        }
    }
