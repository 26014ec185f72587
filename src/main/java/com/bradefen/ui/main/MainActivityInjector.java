/*
 * The component implements this to fill a MainActivity's injected fields.
 */
package com.bradefen.ui.main;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
