package popup

import com.bradefen.ui.popupcontent.CustomSnackbar

/**
 * A screen that shows snackbars in its own [CustomSnackbar].
 */
interface SnackbarProvider {
    fun provideSnackbar(): CustomSnackbar
}
