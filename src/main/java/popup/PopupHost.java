package popup;

import com.bradefen.ui.popupcontent.CustomSnackbar;

/**
 * The main screen, which shows snackbars in its own {@link CustomSnackbar} and copies texts for its
 * screens.
 */
public interface PopupHost {
    CustomSnackbar getCustomSnackbar();

    void copyToClipboard(String text);
}
