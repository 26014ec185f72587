/*
 * The interface the fragment component is cast to when it injects a
 * MonitorTutorialsDialogFragment.
 */
package com.bradefen.ui.monitor.tutorials;

public interface TutorialsInjector {

    void inject(MonitorTutorialsDialogFragment fragment);
}
