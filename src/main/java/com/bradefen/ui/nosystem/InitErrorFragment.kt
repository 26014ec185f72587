/*
 * Hosts the init error screen, inflating fragment_init_error into a NoSystemAvailableBindingBase
 * binding backed by InitErrorViewModel and scoped to NavigationScope.ACTIVITY_POOL.
 */
package com.bradefen.ui.nosystem

import app.ui.binding.NoSystemAvailableBindingBase
import app.base.NavigationScope
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InitErrorFragment :
    Hilt_InitErrorFragment<NoSystemAvailableBindingBase, InitErrorViewModel>(
        R.layout.fragment_init_error,
        9,
        InitErrorViewModel::class,
        NavigationScope.ACTIVITY_POOL
    )
