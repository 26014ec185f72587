package com.bradefen.ui.dashboard;

/**
 * Hilt_DashboardFragment casts its generatedComponent() result to this type before injecting.
 */
public interface DashboardFragmentInjector {
    void inject(DashboardFragment fragment);
}
