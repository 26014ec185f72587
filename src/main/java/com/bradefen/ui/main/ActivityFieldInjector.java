/*
 * Two static setters that write a Provider and a NetworkStateMonitor straight into a
 * MainActivityBase's fields. Each one overwrites whatever the field held before.
 */
package com.bradefen.ui.main;

import app.binding.adapters.NetworkStateMonitor;
import callback.Provider;

public final class ActivityFieldInjector {
    public static void injectFirstDependency(MainActivityBase instance, Provider provider) {
        instance.provider = provider;
    }

    public static void injectSecondDependency(MainActivityBase instance, NetworkStateMonitor networkStateMonitor) {
        instance.networkStateMonitor = networkStateMonitor;
    }
}
