/*
 * Feature switch whose isEnabled always returns true, checking no condition.
 */
package com.bradefen.ui.electricityTariffSettings;

public final class ElectricityTariffFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
