package com.bradefen.ui.newFeatureTutorial.tutorialStart;

/**
 * The object from the fragment's generatedComponent() is cast to this type before injection.
 */
public interface NewFeatureTutorialStartInjector {
    void inject(NewFeatureTutorialStartFragment injectedFragment);
}
