package com.bradefen.ui.privorio.shortcut;

public final class ShortcutActivityInjections {
    /**
     * Writes the field directly, so shortcutViewModel must stay visible to this package.
     */
    public static final void injectComponentManager(ShortcutActivity shortcutActivity, PrivorioShortcut privorioShortcut) {
        shortcutActivity.shortcutViewModel = privorioShortcut;
    }
}
