/*
 * Hosts the no-system screen, inflating fragment_no_system into the shared
 * NoSystemAvailableBindingBase binding, backed by NoSystemAvailableViewModel and scoped to
 * NavigationScope.ACTIVITY_POOL.
 */
package com.bradefen.ui.nosystem

import app.ui.binding.NoSystemAvailableBindingBase
import app.base.NavigationScope
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoSystemAvailableFragment :
    Hilt_NoSystemAvailableFragment<NoSystemAvailableBindingBase, NoSystemAvailableViewModel>(
        R.layout.fragment_no_system,
        9,
        NoSystemAvailableViewModel::class,
        NavigationScope.ACTIVITY_POOL
    )
