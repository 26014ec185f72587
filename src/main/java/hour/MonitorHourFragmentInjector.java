package hour;

import com.bradefen.ui.monitor.hour.MonitorHourFragment;

/**
 * Hilt_MonitorHourFragment casts its component to this type to inject the fragment.
 */
public interface MonitorHourFragmentInjector {
    void injectMonitorHourFragment(MonitorHourFragment fragment);
}
