/*
 * Gate for the energy sources dialog; isEnabled unconditionally returns true.
 */
package com.bradefen.ui.monitor.cards.energySources.dialog;

public final class EnergySourcesDialogFlags {
    public static boolean isEnabled() {
        return true;
    }
}
