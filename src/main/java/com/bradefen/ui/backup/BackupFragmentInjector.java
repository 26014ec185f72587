package com.bradefen.ui.backup;

/**
 * The object returned by generatedComponent() is cast to this before injection.
 */
public interface BackupFragmentInjector {
    void inject(BackupFragment fragment);
}
