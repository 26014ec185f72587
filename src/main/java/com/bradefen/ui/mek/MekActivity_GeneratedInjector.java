package com.bradefen.ui.mek;

/**
 * The component that injects {@link MekActivity}; inject() casts the generated component to it.
 */
public interface MekActivity_GeneratedInjector {
    void inject(MekActivity activity);
}
