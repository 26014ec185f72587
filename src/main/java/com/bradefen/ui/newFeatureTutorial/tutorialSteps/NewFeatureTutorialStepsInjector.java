package com.bradefen.ui.newFeatureTutorial.tutorialSteps;

/**
 * The object from the fragment's generatedComponent() is cast to this type before injection.
 */
public interface NewFeatureTutorialStepsInjector {
    void inject(NewFeatureTutorialStepsFragment injectedFragment);
}
