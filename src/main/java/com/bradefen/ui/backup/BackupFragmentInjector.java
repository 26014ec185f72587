package com.bradefen.ui.backup;

/**
 * The object returned by d() is cast to this before injection.
 */
public interface BackupFragmentInjector {
    void inject(BackupFragment fragment);
}
