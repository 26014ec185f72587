/*
 * isEnabled returns true unconditionally; no state or configuration is read.
 */
package com.bradefen.ui.electricityTariffSettings.tariffTypeSelection;

public final class TariffTypeSelectionFlags {
    public static boolean isEnabled() {
        return true;
    }
}
