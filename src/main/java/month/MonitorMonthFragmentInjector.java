package month;

import com.bradefen.ui.monitor.month.MonitorMonthFragment;

/**
 * Hilt_MonitorMonthFragment casts its component to this type to inject the fragment.
 */
public interface MonitorMonthFragmentInjector {
    void injectMonitorMonthFragment(MonitorMonthFragment monitorMonthFragment);
}
