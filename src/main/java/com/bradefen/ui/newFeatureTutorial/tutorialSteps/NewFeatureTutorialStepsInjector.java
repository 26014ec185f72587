package com.bradefen.ui.newFeatureTutorial.tutorialSteps;

/**
 * The object from the fragment's d() is cast to this type before injection.
 */
public interface NewFeatureTutorialStepsInjector {
    void inject(NewFeatureTutorialStepsFragment injectedFragment);
}
