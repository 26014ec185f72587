/*
 * Assigns the given j9.a_2 store directly to the fragment's store field.
 */
package com.bradefen.ui.settings;

public final class SettingsStoreInjector {
    public static void injectStore(SettingsFragment instance,
        j9.a_2 store) {
        instance.store = store;
    }
}
