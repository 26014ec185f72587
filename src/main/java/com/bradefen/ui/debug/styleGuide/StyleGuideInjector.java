/*
 * Contract that injectIfNeeded casts the fragment's component to before injecting a
 * StyleGuideFragment.
 */
package com.bradefen.ui.debug.styleGuide;

public interface StyleGuideInjector {
   void inject(StyleGuideFragment styleGuideFragment);
}
