/*
 * Injects the dependencies of one DayResolutionDialogFragment on each call to inject.
 */
package dayresolutioninjector;

import com.bradefen.ui.monitor.moreOptions.dayResolution.DayResolutionDialogFragment;

public interface DayResolutionInjector {
  void inject(DayResolutionDialogFragment fragment);
}
