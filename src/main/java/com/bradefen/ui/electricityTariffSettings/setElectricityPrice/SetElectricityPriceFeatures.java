/*
 * Feature switch whose isEnabled returns true with no condition.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice;

public final class SetElectricityPriceFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
