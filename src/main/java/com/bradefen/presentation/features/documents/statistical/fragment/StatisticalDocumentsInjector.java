/*
 * Declares the inject call that Hilt_StatisticalDocumentsFragment makes through its component.
 */
package com.bradefen.presentation.features.documents.statistical.fragment;

public interface StatisticalDocumentsInjector {
    void inject(StatisticalDocumentsFragment frag);
}
