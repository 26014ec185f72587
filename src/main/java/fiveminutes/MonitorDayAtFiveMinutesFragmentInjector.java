package fiveminutes;

import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesFragment;

/**
 * Hilt_MonitorDayAtFiveMinutesFragment casts its component to this type to inject the fragment.
 */
public interface MonitorDayAtFiveMinutesFragmentInjector {
    void injectMonitorDayAtFiveMinutesFragment(MonitorDayAtFiveMinutesFragment fragment);
}
