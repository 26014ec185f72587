package privacy;

import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogFragment;

/**
 * Injects {@link DataPrivacyDialogFragment}; the fragment component implements it (the fragment's generated
 * injector).
 */
public interface DataPrivacyDialogFragmentInjector {
    void inject(DataPrivacyDialogFragment fragment);
}
