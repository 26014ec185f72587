/*
 * Feature switch whose isEnabled check always returns true.
 */
package com.bradefen.ui.backup;

public final class BackupFlags {

    public static boolean isEnabled() {
        return true;
    }

}
