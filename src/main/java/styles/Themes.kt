package styles

import com.bradefen.R

/**
 * The app's theme resources that code applies at run time.
 */
object Themes {
    val BOTTOM_SHEET = R.style.BottomSheetDialogTheme
    val FULL_SCREEN = R.style.FullScreenDialogTheme
}
