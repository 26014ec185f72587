/*
 * Declares one method that receives an ImprintFragment for injection.
 */
package com.bradefen.ui.imprint;

public interface ImprintFragmentInjector {
    void inject(ImprintFragment fragment);
}
