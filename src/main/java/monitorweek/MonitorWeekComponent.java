package monitorweek;

import com.bradefen.ui.monitor.week.MonitorWeekFragment;

/**
 * Hilt_MonitorWeekFragment casts its component to this type to inject the fragment.
 */
public interface MonitorWeekComponent {
    void inject(MonitorWeekFragment monitorWeekFragment);
}
