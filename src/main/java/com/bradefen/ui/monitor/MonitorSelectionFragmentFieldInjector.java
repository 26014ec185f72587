/*
 * Static helper that assigns a MonitorTutorialsAccessManager to a MonitorSelectionFragment's
 * monitorTutorialsAccessManager field. The method declares its own type parameters, so it needs no
 * instance of this class.
 */
package com.bradefen.ui.monitor;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.monitor.tutorials.MonitorTutorialsAccessManager;

public final class MonitorSelectionFragmentFieldInjector<T extends ViewDataBinding, E extends MonitorBaseViewModel> {
  public static <T extends ViewDataBinding, E extends MonitorBaseViewModel> void injectTutorial(
      MonitorSelectionFragment<T, E> fragment,
      MonitorTutorialsAccessManager tutorialsAccessManager) {
    fragment.monitorTutorialsAccessManager = tutorialsAccessManager;
  }
}
