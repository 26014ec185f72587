package com.bradefen.ui.commons.pdfReader.fromUrl

import com.bradefen.BR
import com.bradefen.ui.commons.pdfReader.OpenPdfViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The PDF reader for a PDF given by its web address (OpenPdfFromUrlFragmentArgs).
 */
@AndroidEntryPoint
class OpenPdfFromUrlFragment : Hilt_OpenPdfFromUrlFragment<OpenPdfViewModel>(
    BR.viewModel,
    OpenPdfViewModel::class
)
