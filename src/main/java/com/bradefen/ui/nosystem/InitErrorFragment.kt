package com.bradefen.ui.nosystem

import app.ui.binding.NoSystemAvailableBindingBase
import app.base.NavigationScope
import dagger.hilt.android.AndroidEntryPoint

/**
 * Reuses the NoSystemAvailableBindingBase binding type, with its own layout resource and view
 * model.
 */
@AndroidEntryPoint
class InitErrorFragment :
    Hilt_InitErrorFragment<NoSystemAvailableBindingBase, InitErrorViewModel>(
        2131558493,
        9,
        InitErrorViewModel::class,
        NavigationScope.ACTIVITY_POOL
    )
