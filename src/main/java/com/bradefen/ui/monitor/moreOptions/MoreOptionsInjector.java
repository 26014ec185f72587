/*
 * The interface the fragment component is cast to when it injects a
 * MonitorMoreOptionsDialogFragment.
 */
package com.bradefen.ui.monitor.moreOptions;

public interface MoreOptionsInjector {

    void inject(MonitorMoreOptionsDialogFragment fragment);
}
