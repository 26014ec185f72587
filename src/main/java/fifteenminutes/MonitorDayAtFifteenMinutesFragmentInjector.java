package fifteenminutes;

import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesFragment;

/**
 * Hilt_MonitorDayAtFifteenMinutesFragment casts its component to this type to inject the fragment.
 */
public interface MonitorDayAtFifteenMinutesFragmentInjector {
    void injectMonitorDayAtFifteenMinutesFragment(MonitorDayAtFifteenMinutesFragment fragment);
}
