package com.bradefen.ui.commons.pdfReader.fromUrl;

/**
 * The fragment component implements this, so that Hilt_OpenPdfFromUrlFragment can inject the
 * fragment through it.
 */
public interface OpenPdfFromUrlFragmentInjector {
    void inject(OpenPdfFromUrlFragment fragment);
}
