/*
 * Declares the single method that injects a ShortcutActivity.
 */
package com.bradefen.ui.privorio.shortcut;

public interface ShortcutActivityInjector {
    void injectShortcutActivity(ShortcutActivity shortcutActivity);
}
