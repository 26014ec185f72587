package com.bradefen.ui.surveys.zenloop;

/**
 * The component that injects {@link ZenloopSurveyFragment}; inject() casts the generated component to it.
 */
public interface ZenloopSurveyFragment_GeneratedInjector {
    void inject(ZenloopSurveyFragment fragment);
}
