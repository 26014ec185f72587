package com.bradefen.ui.nosystem

import app.ui.binding.NoSystemAvailableBindingBase
import app.base.NavigationScope
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.ViewModelFragment

/**
 * Reuses the NoSystemAvailableBindingBase binding type, with its own layout resource and view
 * model.
 */
@AndroidEntryPoint
class InitErrorFragment :
    ViewModelFragment<NoSystemAvailableBindingBase, InitErrorViewModel>(
        2131558493,
        9,
        viewModelKClass = InitErrorViewModel::class,
        scope = NavigationScope.ACTIVITY_POOL
    )
