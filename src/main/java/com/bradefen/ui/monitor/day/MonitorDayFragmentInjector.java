/*
 * Declares the single method a component uses to inject MonitorDayFragment.
 */
package com.bradefen.ui.monitor.day;

public interface MonitorDayFragmentInjector {
    void injectMonitorDayFragment(MonitorDayFragment monitorDayFragment);
}
