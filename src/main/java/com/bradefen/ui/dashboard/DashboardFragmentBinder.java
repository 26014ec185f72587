/*
 * Static setter that stores the given DemoAccessManager into the fragment's demoAccessManager
 * field.
 */
package com.bradefen.ui.dashboard;

import app.tutorials.DemoAccessManager;

public final class DashboardFragmentBinder {
    public static void bindFactory(DashboardFragment fragment, DemoAccessManager demoAccessManager) {
        fragment.demoAccessManager = demoAccessManager;
    }
}
