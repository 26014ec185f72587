package app.ui.textfield

import app.base.BaseBindingViewModel
import com.bradefen.R

/**
 * Binds the empty-screen layout and has no state or behaviour of its own.
 */
class EmptyScreen : BaseBindingViewModel(R.layout.layout_empty_screen)
