/*
 * Feature switch whose isEnabled gives true for every call.
 */
package com.bradefen.ui.electricityTariffSettings.setFeedInTariff;

public final class SetFeedInTariffFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
