/*
 * Injects the dependencies of one MonitorCalendarFragment on each call to injectFragment.
 */
package di;

import com.bradefen.ui.monitor.calendar.MonitorCalendarFragment;

public interface MonitorCalendarInjector {
  void injectFragment(MonitorCalendarFragment fragment);
}
