/*
 * Gate for the savings formula dialog; isEnabled unconditionally returns true.
 */
package com.bradefen.ui.monitor.cards.draveRio.dialog;

public final class SavingsFormulaDialogFlags {
    public static boolean isEnabled() {
        return true;
    }
}
