package com.bradefen.ui.belnolin;

/**
 * inject() casts generatedComponent() to this, so the component must implement it.
 */
public interface BelnoLinDialogInjector {
    void inject(BelnoLinDialogFragment fragment);
}
