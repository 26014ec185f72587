package com.bradefen.ui.electricityTariffSettings.setFeedInTariff;

/**
 * The object from generatedComponent() must implement this, or the cast in injectOnce fails.
 */
public interface SetFeedInTariffInjector {
    void inject(SetFeedInTariffDialogFragment setFeedInTariffDialogFragment);
}
