/*
 * Empty final class with no members and no behavior.
 */
package com.bradefen.ui.privorio.shortcut;

public final class EmptyShortcutMarkerB {
}
