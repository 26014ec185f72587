/*
 * Feature switch: isEnabled returns true every time, unconditionally.
 */
package com.bradefen.ui.electricityTariffSettings.providerSelection;

public final class ElectricityProviderSelectionFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
