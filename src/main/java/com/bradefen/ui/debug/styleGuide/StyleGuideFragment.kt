/*
 * Hosts the style guide screen: a Hilt-injected fragment that inflates fragment_style_guide and
 * binds StyleGuideViewModel through the given variable id.
 */
package com.bradefen.ui.debug.styleGuide

import app.ui.binding.StyleGuideBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseFragment

@AndroidEntryPoint
class StyleGuideFragment :
    Hilt_StyleGuideFragment<StyleGuideBinding, StyleGuideViewModel>(
        R.layout.fragment_style_guide,
        // data binding variable id
        9,
        StyleGuideViewModel::class
    )
