package threehoursinjector;

import com.bradefen.ui.monitor.threeHours.MonitorThreeHoursFragment;

/**
 * Hilt_MonitorThreeHoursFragment casts its component to this type to inject the fragment.
 */
public interface ThreeHoursInjector {
    void inject(MonitorThreeHoursFragment fragment);
}
