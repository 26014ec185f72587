/*
 * Copies the given access manager into the fragment's field directly; a null argument is stored
 * unchanged.
 */
package com.bradefen.ui.monitor.tutorials;

public final class TutorialsViewModelBinder {

    public static void bindViewModel(MonitorTutorialsDialogFragment fragment, MonitorTutorialsAccessManager monitorTutorialsAccessManager) {
        fragment.monitorTutorialsAccessManager = monitorTutorialsAccessManager;
    }
}
