package com.bradefen.ui.navigation.drawer;

/**
 * The object from the fragment's generatedComponent() is cast to this type before injection.
 */
public interface DrawerMenuInjector {
    abstract void inject(DrawerMenuFragment injectedFragment);
}
