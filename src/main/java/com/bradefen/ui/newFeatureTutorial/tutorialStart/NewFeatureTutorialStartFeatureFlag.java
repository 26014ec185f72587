package com.bradefen.ui.newFeatureTutorial.tutorialStart;

public final class NewFeatureTutorialStartFeatureFlag {
    /**
     * Always returns true; no configuration or state is consulted.
     */
    public static boolean isEnabled() {
        return true;
    }
}
