package com.bradefen.ui.dashboard;

/**
 * Hilt_DashboardFragment casts its d() result to this type before injecting.
 */
public interface DashboardFragmentInjector {
    void inject(DashboardFragment fragment);
}
