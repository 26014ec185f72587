package host;

import com.bradefen.ui.popupcontent.CustomSnackbar;

/**
 * A screen that shows snackbars in its own {@link CustomSnackbar}.
 */
public interface SnackbarHost {
    CustomSnackbar getSnackbar();
}
