package monitoryear;

import com.bradefen.ui.monitor.year.MonitorYearFragment;

/**
 * Hilt_MonitorYearFragment casts its component to this type to inject the fragment.
 */
public interface MonitorYearComponent {
    void inject(MonitorYearFragment monitorYearFragment);
}
