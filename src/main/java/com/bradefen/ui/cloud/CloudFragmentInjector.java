package com.bradefen.ui.cloud;

/**
 * The object returned by generatedComponent() is cast to this before injection.
 */
public interface CloudFragmentInjector {
    void inject(CloudFragment fragment);
}
