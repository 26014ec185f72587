/*
 * Binding view model for the PIN header view, with no state of its own.
 */
package app.pin

import app.base.BaseBindingViewModel
import com.bradefen.R

class PinHeaderLayout : BaseBindingViewModel(R.layout.view_pin_header)
