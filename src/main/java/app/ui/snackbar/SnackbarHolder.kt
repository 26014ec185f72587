package app.ui.snackbar

import com.bradefen.ui.popupcontent.CustomSnackbar

/**
 * A screen that shows its snackbars in a view of its own.
 */
interface SnackbarHolder {
    val snackbar: CustomSnackbar
}
