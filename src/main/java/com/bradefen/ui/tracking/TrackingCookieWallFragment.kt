/*
 * Shows the consent wall as a bottom-sheet dialog bound to TrackingCookieWallViewModel, passing
 * false where the settings and timezone dialogs pass true.
 */
package com.bradefen.ui.tracking

import app.ui.binding.CookieWallBaseBinding
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import com.bradefen.R

@AndroidEntryPoint
class TrackingCookieWallFragment :
    Hilt_TrackingCookieWallFragment<CookieWallBaseBinding, TrackingCookieWallViewModel>(
        R.layout.fragment_cookie_wall,
        BR.viewModel,
        TrackingCookieWallViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        false
    )
