package injection;

import com.bradefen.ui.forceUpdate.ForceUpdateDialogFragment;

/**
 * Injects {@link ForceUpdateDialogFragment}; the fragment component implements it (the fragment's generated
 * injector).
 */
public interface ForceUpdateHost {
    void inject(ForceUpdateDialogFragment fragment);
}
