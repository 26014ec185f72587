package com.bradefen.ui.additionalPackages;

/**
 * The component that injects {@link AdditionalPackagesFragment}; injectIfNeeded() casts the generated component to it.
 */
public interface AdditionalPackagesFragmentInjector {
    void inject(AdditionalPackagesFragment fragment);
}
