package com.bradefen.ui.nosystem

import app.ui.binding.NoSystemAvailableBindingBase
import app.base.NavigationScope
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.ViewModelFragment

/**
 * Same binding type as InitErrorFragment, but a different layout resource and view model.
 */
@AndroidEntryPoint
class NoSystemAvailableFragment :
    ViewModelFragment<NoSystemAvailableBindingBase, NoSystemAvailableViewModel>(
        2131558508,
        9,
        viewModelKClass = NoSystemAvailableViewModel::class,
        scope = NavigationScope.ACTIVITY_POOL
    )
